package com.glink.glinklibrary.ads;

import android.app.Activity;
import android.app.Dialog;

import com.glink.glinklibrary.base.listener.BaseADListener;
import com.glink.glinklibrary.manager.GLinkADManager;

/**
 * Part of the GLink ad SDK stand-in (not the real SDK): an ad that a load makes ready and a show
 * opens in a dialog, using it up; dismissing the dialog closes it.
 */
abstract class FullScreenAD<L extends BaseADListener> {
    L listener;
    private final Activity activity;
    private final int colour;
    private volatile boolean ready;

    FullScreenAD(Activity activity, int colour) {
        this.activity = activity;
        this.colour = colour;
    }

    public void init() {
    }

    public void load() {
        if (GLinkADManager.failing) {
            listener.onFail(Placeholder.FAIL_CODE, "stand-in: no ad to load");
            return;
        }
        ready = true;
        listener.onReady();
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        Placeholder.onMain(() -> {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
            dialog.setContentView(Placeholder.make(activity, colour, view -> dialog.dismiss()));
            dialog.setOnDismissListener(d -> closed());
            dialog.show();
            listener.onShow();
        });
    }

    void closed() {
        listener.onClose();
    }
}
