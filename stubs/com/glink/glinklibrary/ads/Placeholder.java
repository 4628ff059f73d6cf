package com.glink.glinklibrary.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.glink.glinklibrary.base.listener.BaseADListener;

/** Part of the GLink ad SDK stand-in (not the real SDK): the plain ad it shows, and its thread. */
final class Placeholder {
    static final String FAIL_CODE = "-1";

    private Placeholder() {
    }

    /** A solid block of the given colour with "Ad" on it; a tap on it runs onTap. */
    static TextView make(Context context, int colour, View.OnClickListener onTap) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        view.setOnClickListener(onTap);
        return view;
    }

    /** Shows the ad in container, in place of what was there; a tap on it takes it away and closes it. */
    static void fill(ViewGroup container, int colour, int height, BaseADListener listener) {
        container.removeAllViews();
        container.addView(make(container.getContext(), colour, view -> {
            container.removeView(view);
            listener.onClose();
        }), ViewGroup.LayoutParams.MATCH_PARENT, height);
        listener.onReady();
        listener.onShow();
    }

    /** Views are only touched on the main thread, whichever thread asks for an ad. */
    static void onMain(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
