// Stand-in for the youth Banner 1.4 library (com.youth.banner), written here because no registry serves it.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
