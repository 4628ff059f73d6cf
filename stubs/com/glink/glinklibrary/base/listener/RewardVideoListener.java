package com.glink.glinklibrary.base.listener;

/** Stand-in for the GLink ad SDK (not the real SDK): what a rewarded video answers. */
public interface RewardVideoListener extends BaseADListener {
    void onReward();
}
