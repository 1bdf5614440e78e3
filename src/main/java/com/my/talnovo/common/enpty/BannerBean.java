/*
 * Holds the image path of one banner ad, set once through the constructor and read back.
 */
package com.my.talnovo.common.enpty;

public class BannerBean {
    public String ad_image_path;

    public BannerBean(String ad_image_path) {
        this.ad_image_path = ad_image_path;
    }

    public String getAd_image_path() {
        return ad_image_path;
    }
}
