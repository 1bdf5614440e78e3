// Stand-in for the youth Banner 1.4 library (com.youth.banner), written here because no registry serves it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Shows one banner image: the app loads {@code path} into {@code imageView}. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
