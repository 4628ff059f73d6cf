package com.glink.glinklibrary.entity;

/** Stand-in for the GLink ad SDK (not the real SDK): the kinds of ad that an ADInfo names. */
public enum ADType {
    BANNER
}
