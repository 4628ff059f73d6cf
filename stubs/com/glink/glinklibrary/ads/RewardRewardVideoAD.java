package com.glink.glinklibrary.ads;

import android.app.Activity;

import com.glink.glinklibrary.base.listener.RewardVideoListener;

/** Stand-in for the GLink ad SDK (not the real SDK): a rewarded video, watched to its end. */
public class RewardRewardVideoAD extends FullScreenAD<RewardVideoListener> {
    public RewardRewardVideoAD(Activity activity, String placement) {
        super(activity, 0xFFE65100);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    void closed() {
        listener.onReward();
        super.closed();
    }
}
