/*
 * Checks two things about WeChat's entry point. First, an intent that names the app's wxapi entry
 * class by its full name must resolve, through the manifest, to WXEntryActivity. Second, that
 * activity, started with such an intent, must finish during its own setup.
 */
package com.lordarex.fzqszs.quick.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void weChatResultIsTakenAndTheScreenCloses() {
        Context context = RuntimeEnvironment.getApplication();
        String app = "com.lordarex.fzqszs.quick";
        // The component is built from the package name plus ".wxapi.WXEntryActivity", so the
        // lookup fails if the class is moved or renamed in the manifest.
        Intent intent = new Intent().setComponent(new ComponentName(app, app + ".wxapi.WXEntryActivity"))
                .putExtra("_wxapi_command_type", 1);
        // resolveActivity returns null for an unknown component, and reading activityInfo then
        // fails the test with an exception.
        assertEquals(WXEntryActivity.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // isFinishing is true only if finish() was called during create, start and resume.
        assertTrue(activity.isFinishing());
    }
}
