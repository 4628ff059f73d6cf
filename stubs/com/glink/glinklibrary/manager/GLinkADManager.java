package com.glink.glinklibrary.manager;

import android.app.Activity;
import android.content.Context;

import com.glink.glinklibrary.base.listener.ADListener;

/**
 * Stand-in for the GLink ad SDK (not the real SDK): a plain ad network that always has a plain
 * ad, unless a test sets {@link #failing}.
 */
public class GLinkADManager {
    /** Set only by a test: init answers Failed, and every splash or load answers onFail. */
    public static volatile boolean failing = false;

    public static void init(Context context, ADListener listener) {
        if (failing) {
            listener.Failed("stand-in: ad network unavailable");
        } else {
            listener.Success();
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestory(Activity activity) {
    }
}
