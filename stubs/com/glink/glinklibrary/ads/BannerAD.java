package com.glink.glinklibrary.ads;

import android.app.Activity;

import com.glink.glinklibrary.base.listener.BannerListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.manager.GLinkADManager;

/** Stand-in for the GLink ad SDK (not the real SDK): a banner that each load puts in its container. */
public class BannerAD {
    private final ADInfo adInfo;
    private BannerListener listener;

    public BannerAD(Activity activity, ADInfo adInfo, String placement) {
        this.adInfo = adInfo;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.onMain(() -> {
            if (GLinkADManager.failing) {
                listener.onFail(Placeholder.FAIL_CODE, "stand-in: no banner ad");
                return;
            }
            Placeholder.fill(adInfo.adView, 0xFF2E7D32, adInfo.adHeigth, listener);
        });
    }
}
