package com.glink.glinklibrary.base.listener;

/** Stand-in for the GLink ad SDK (not the real SDK): what every kind of ad answers. */
public interface BaseADListener {
    void onReady();

    void onFail(String code, String msg);

    void onClicked();

    void onShow();

    void onClose();
}
