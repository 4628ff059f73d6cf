package com.glink.glinklibrary.entity;

import android.view.ViewGroup;

/** Stand-in for the GLink ad SDK (not the real SDK): where an ad is drawn, and how tall. */
public class ADInfo {
    public ADType adType;
    public ViewGroup adView;
    public int adHeigth;

    public void setAdView(ViewGroup adView) {
        this.adView = adView;
    }
}
