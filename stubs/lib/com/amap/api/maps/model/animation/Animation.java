// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written here because its renderer is native GL, which cannot run here.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    /**
     * Ignored here, unlike AMap, whose animation runs for the duration set.
     */
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
