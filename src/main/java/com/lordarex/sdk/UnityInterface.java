package com.lordarex.sdk;

/**
 * What MAdsManager tells the Unity game about its ads.
 */
public interface UnityInterface {
    void bannerFail();

    void interstitialFail();

    void interstitialClose();

    void videoFail();

    void videoClose();
}
