/*
 * getInstance builds a new instance on every call; it only carries the activity that UpdateHandler
 * shows its dialog in.
 */
package shared.client.core.base.update;

import android.app.Activity;

/** Holds the screen that checks for an update and offers it. */
public class UpdateAppUtils {
    public Activity context;

    public static UpdateAppUtils getInstance(Activity activity) {
        UpdateAppUtils utils = new UpdateAppUtils();
        utils.context = activity;
        return utils;
    }
}
