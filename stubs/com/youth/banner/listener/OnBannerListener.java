package com.youth.banner.listener;

/** Stand-in for Youth Banner 1.4's click listener (not served): the position is in the images. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
