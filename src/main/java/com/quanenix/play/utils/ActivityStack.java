/*
 * Keeps one process-wide map of activities by caller-chosen key, so any code can look one up or
 * finish one or all of them. Putting under an existing key replaces the old entry without
 * finishing it and returns the replaced activity.
 */
package com.quanenix.play.utils;

import android.app.Activity;

import java.util.HashMap;

public class ActivityStack {

    private HashMap<String, Activity> activities = null;

    private static ActivityStack instance;

    private ActivityStack() {
        activities = new HashMap<String, Activity>();
    }

    public synchronized static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public Activity put(String key, Activity activity) {
        return activities.put(key, activity);
    }

    public Activity getActivity(String key) {
        return activities.get(key);
    }

    public void finishAll() {
        for (String key : activities.keySet()) {
            finishActivity(activities.get(key));
        }
        activities.clear();
    }

    public void remove(String key) {
        finishActivity(activities.remove(key));
    }

    /**
     * Skips null and activities already finishing, so remove on an unknown key does nothing.
     */
    private final void finishActivity(Activity activity) {
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

}
