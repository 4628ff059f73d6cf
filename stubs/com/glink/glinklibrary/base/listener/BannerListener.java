package com.glink.glinklibrary.base.listener;

/** Stand-in for the GLink ad SDK (not the real SDK): what a banner ad answers. */
public interface BannerListener extends BaseADListener {
}
