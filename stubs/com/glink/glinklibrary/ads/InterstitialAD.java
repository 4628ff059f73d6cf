package com.glink.glinklibrary.ads;

import android.app.Activity;

import com.glink.glinklibrary.base.listener.InterstitialListener;

/** Stand-in for the GLink ad SDK (not the real SDK): an interstitial ad. */
public class InterstitialAD extends FullScreenAD<InterstitialListener> {
    public InterstitialAD(Activity activity, String placement) {
        super(activity, 0xFF6A1B9A);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
