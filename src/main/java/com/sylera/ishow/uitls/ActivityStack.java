/*
 * Process-wide registry of Activity instances, reached through the lazily built singleton from
 * getInstance. Two independent maps hold activities: one keyed by class name and one by a
 * free-form name. Each map has its own add, finish-one and finish-all methods, and every finish
 * path goes through finishIfRunning. The current activity is a separate slot that the finish
 * methods never touch.
 */
package com.sylera.ishow.uitls;

import android.app.Activity;

import java.util.HashMap;

public class ActivityStack {
    
    private static ActivityStack intstance;
    private Activity currentActivity;
    
    /** 活动ActivityList */
    private HashMap<String, Activity> activities = null;

    private HashMap<String, Activity> namedActivities = null;

    private ActivityStack() {
        activities = new HashMap<String, Activity>();
        namedActivities = new HashMap<String, Activity>();
    }

    public static synchronized ActivityStack getInstance() {
        if (intstance == null) {
            intstance = new ActivityStack();
        }
        return intstance;
    }

    /**
     * Returns the activity previously stored under the same key, and that replaced activity is not
     * finished.
     */
    public Activity addActivity(String clsName, Activity activity) {
        return activities.put(clsName, activity);
    }

    public Activity addNamedActivity(String name, Activity activity) {
        return namedActivities.put(name,activity);
    }

    public Activity getActivity(String name) {
        return activities.get(name);
    }

    /**
     * Finishes every entry first and clears the map afterwards, so the map is not changed while
     * its key set is iterated.
     */
    public void finishAllActivities() {
        for (String clsName : activities.keySet()) {
            finishIfRunning(activities.get(clsName));
        }
        activities.clear();
    }

    public void finishAllNamedActivities() {
        for (String name : namedActivities.keySet()) {
            finishIfRunning(namedActivities.get(name));
        }
        namedActivities.clear();
    }

    public void finishActivity(String clsName) {
        Activity activity = activities.remove(clsName);
        finishIfRunning(activity);
    }

    public void finishNamedActivity(String name) {
        Activity activity = namedActivities.remove(name);
        finishIfRunning(activity);
    }


    private final void finishIfRunning(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
