/*
 * Shows a splash ad before the game starts. onCreate builds a full-screen frame and, once
 * phone-state and storage permissions are held, initialises GLinkADManager. On success it posts
 * handler message 0 after 500 ms, which loads the splash ad into that frame. Init failure, ad
 * timeout, ad failure and ad close each start MainActivity and finish this activity. If permission
 * is refused for good, the game also starts without the ad. Pause, resume and destroy are
 * forwarded to GLinkADManager.
 */
package com.lordarex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.glink.glinklibrary.ads.SplashAD;
import com.glink.glinklibrary.base.listener.ADListener;
import com.glink.glinklibrary.base.listener.SplashListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.manager.GLinkADManager;
import com.glink.glinklibrary.utils.ADLog;

public class GlinkSplashActivity extends Activity {
    private static final String TAG = "GlinkSplashActivity";
    /**
     * Frame the splash ad is drawn into. dispatchKeyEvent reads its visibility to decide whether
     * to swallow the back key.
     */
    private FrameLayout splashView;
    private final boolean openSplashAD = true;
    /**
     * Message 0 only arrives from a successful GLinkADManager.init and triggers the splash ad
     * load. Other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initSplashView();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is built in code with no layout resource: a LinearLayout whose only
        // child is the match-parent splash frame.
        LinearLayout linearLayout = new LinearLayout(this);
        this.splashView = new FrameLayout(this);
        this.splashView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.addView(this.splashView);
        setContentView(linearLayout);
        try {
            // Both permissions must already be held to init at once; otherwise both are requested
            // with code 1 and the flow continues in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                String[] permission = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this, permission, 1);
            } else {
                // On success the splash load waits 500 ms through the handler. On failure the ad
                // is skipped and the game starts directly.
                GLinkADManager.init(this, new ADListener() {
                    @Override
                    public void Success() {
                        handler.sendEmptyMessageDelayed(0, 500L);
                        Log.e(TAG, "GLinkADManager.init GLinkADManager.init Success...");
                    }

                    @Override
                    public void Failed(String des) {
                        startGame();
                        Log.e(TAG, "GLinkADManager.init Failed..." + des);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "requestPermissions Error:" + e);
        }
    }

    /**
     * Creates a SplashAD with the placement name "splash" and renders it into splashView. Timeout,
     * failure and close each lead to startGame. Click, show and ready only log.
     */
    public void initSplashView() {
        ADInfo adInfo = new ADInfo();
        adInfo.setAdView(this.splashView);
        new SplashAD(this, "splash").getSplashAD(this, adInfo, new SplashListener() {
            @Override
            public void onTimeOut() {
                ADLog.log_D("SplashAD onTimeOut: ");
                startGame();
            }

            @Override
            public void onFail(String code, String msg) {
                ADLog.log_D("SplashAD onFail: " + msg);
                startGame();
            }

            @Override
            public void onClicked() {
                ADLog.log_D("SplashAD onClicked");
            }

            @Override
            public void onShow() {
                ADLog.log_D("SplashAD onShow");
            }

            @Override
            public void onClose() {
                ADLog.log_D("SplashAD onClose");
                startGame();
            }

            @Override
            public void onReady() {
                ADLog.log_D("SplashAD onReady");
            }
        });
    }

    /**
     * requestCode is not checked. This class only ever requests with code 1, so every result is
     * treated as that request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the first result is granted, this runs the same init as onCreate. Otherwise, or when
        // the request is cancelled with no results, both permissions are requested again while the
        // system can still ask; once the user has refused for good, the game starts without them.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            GLinkADManager.init(this, new ADListener() {
                @Override
                public void Success() {
                    handler.sendEmptyMessageDelayed(0, 500L);
                    Log.e(TAG, "onRequestPermissionsResult----- GLinkADManager.init Success...");
                }

                @Override
                public void Failed(String des) {
                    startGame();
                    Log.e(TAG, "GLinkADManager.init Failed..." + des);
                }
            });
            return;
        }
        String[] needPermission = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, needPermission[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, needPermission[1])) {
            // A repeat request returns to this method, so the cycle continues until the first
            // permission is granted or the rationale check turns false.
            ActivityCompat.requestPermissions(this, needPermission, 1);
        } else {
            startGame();
        }
    }

    /**
     * finish() removes the splash from the back stack, so pressing back in the game does not
     * return here.
     */
    private void startGame() {
        Intent mainIntent = new Intent();
        mainIntent.setClass(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
        Log.d(TAG, "start game...");
    }

    /**
     * Nothing in this class changes splashView's visibility. Whether back is swallowed therefore
     * depends on its default VISIBLE state or on changes made by the ad library.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallow the back key while the splash view is visible
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && this.splashView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        // The superclass call comes first, then the ad manager is notified. Any exception from
        // either call is discarded.
        try {
            super.onPause();
            GLinkADManager.onPause(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        // Same pattern as onPause: resume the activity, then the ad manager, and drop any
        // exception.
        try {
            super.onResume();
            GLinkADManager.onResume(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The activity is destroyed first, then the ad manager is released. Exceptions are
        // ignored.
        try {
            super.onDestroy();
            GLinkADManager.onDestory(this);
        } catch (Exception e) {
        }
    }
}
