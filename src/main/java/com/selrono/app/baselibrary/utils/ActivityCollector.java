package com.selrono.app.baselibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The base activities alive now, in the order they were created. */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
