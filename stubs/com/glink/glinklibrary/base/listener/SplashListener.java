package com.glink.glinklibrary.base.listener;

/** Stand-in for the GLink ad SDK (not the real SDK): what a splash ad answers. */
public interface SplashListener extends BaseADListener {
    void onTimeOut();
}
