/*
 * Keeps the map selection activity for SelectHelper callbacks and overrides no listener methods of
 * its own.
 */
package talnovo.callback;

import com.my.talnovo.activity.MapSelectActivity;
import talnovo.support.SelectHelper;

public class MapSelectListener implements SelectHelper.Listener {
    public final MapSelectActivity activity;

    public MapSelectListener(MapSelectActivity activity) {
        this.activity = activity;
    }

}
