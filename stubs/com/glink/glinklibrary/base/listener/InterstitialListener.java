package com.glink.glinklibrary.base.listener;

/** Stand-in for the GLink ad SDK (not the real SDK): what an interstitial ad answers. */
public interface InterstitialListener extends BaseADListener {
}
