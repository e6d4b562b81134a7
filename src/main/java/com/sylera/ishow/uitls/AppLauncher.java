/*
 * Finds the first installed package from a fixed candidate list, remembers it in a static field
 * and launches it through its launch intent. findInstalledApp must have returned true before
 * launchFoundApp does anything.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppLauncher {
	private static String[] candidatePackages = new String[] {
		"com.sylera.ishow"
		, "com.sylera.solnotor"
	};
	private static String foundPackage = "";
	
	public static boolean findInstalledApp(Context context) {
		// Candidates are tried in array order, and a missing package is logged and skipped.
		for(String pkg : candidatePackages) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
				if(info != null) {
					foundPackage = pkg;
					Log.i("aaa", "found:" + foundPackage);
					return true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		Log.i("aaa", "not found");
		return false;
	}
	
	public static void launchFoundApp(Context context) {
		if(foundPackage.isEmpty())
			return;
		
		try {
			context.startActivity(context.getPackageManager().getLaunchIntentForPackage(foundPackage));
		} catch(Exception e) {
		}
	}
	
}
