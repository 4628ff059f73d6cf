package com.glink.glinklibrary.base.listener;

/** Stand-in for the GLink ad SDK (not the real SDK): how init answers. */
public interface ADListener {
    void Success();

    void Failed(String des);
}
