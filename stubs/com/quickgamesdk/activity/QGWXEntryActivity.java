package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the QuickGame SDK (not the real SDK): WeChat's entry screen, which takes the
 * result that WeChat opened it with and closes.
 */
public class QGWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("QGWXEntryActivity", "WeChat result: " + getIntent().getExtras());
        finish();
    }
}
