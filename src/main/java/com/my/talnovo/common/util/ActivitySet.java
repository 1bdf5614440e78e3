/*
 * Keeps a static list that each activity adds itself to and removes itself from, so
 * removeAllActivity can finish every activity still listed.
 */
package com.my.talnovo.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open activities, so all can be finished at once. */
public class ActivitySet {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        // Loops over a copy so that a removeActivity call made while finishing cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
