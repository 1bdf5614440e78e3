// Stand-in for the youth Banner 1.4 library (com.youth.banner), written here because no registry serves it.
package com.youth.banner;

public class BannerConfig {
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
