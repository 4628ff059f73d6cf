package com.glink.glinklibrary.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.glink.glinklibrary.base.listener.SplashListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.manager.GLinkADManager;

/** Stand-in for the GLink ad SDK (not the real SDK): a splash ad that a tap closes. */
public class SplashAD {
    public SplashAD(Activity activity, String placement) {
    }

    public void getSplashAD(Activity activity, ADInfo adInfo, SplashListener listener) {
        if (GLinkADManager.failing) {
            listener.onFail(Placeholder.FAIL_CODE, "stand-in: no splash ad");
            return;
        }
        Placeholder.fill(adInfo.adView, 0xFF1565C0, ViewGroup.LayoutParams.MATCH_PARENT, listener);
    }
}
