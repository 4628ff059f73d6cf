package com.glink.glinklibrary.utils;

import android.util.Log;

/** Stand-in for the GLink ad SDK (not the real SDK): its debug log. */
public class ADLog {
    public static void log_D(String msg) {
        Log.d("ADLog", msg);
    }
}
