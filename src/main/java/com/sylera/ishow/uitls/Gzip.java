/*
 * Compresses a string into a GZIP byte array, returning null if writing fails.
 */
package com.sylera.ishow.uitls;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class Gzip {
	public static byte[] compress(String str) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip;

			gzip = new GZIPOutputStream(out);

			// getBytes uses the platform default charset.
			gzip.write(str.getBytes());
			gzip.flush();
			gzip.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}
}
