/*
 * Drives the launch splash in Robolectric. With both permissions granted, an ad appears 500 ms
 * after setup, and tapping it finishes the splash and starts MainActivity. Without them, the
 * splash requests both permissions, asks again after a cancel or a denial that still warrants a
 * rationale, and gives up after a plain denial. If the ad network's init fails, the game opens at
 * once and no ad is added.
 */
package com.lordarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.glink.glinklibrary.manager.GLinkADManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GlinkSplashActivityTest {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * failing is static, so resetting it keeps the one test that sets it from changing the later
     * tests' init and loads.
     */
    @After
    public void sdkWorks() {
        GLinkADManager.failing = false;
    }

    /**
     * Relies on the splash layout: the root sits first under android.R.id.content, and the ad
     * container sits first under that root.
     */
    private static ViewGroup splashContainer(GlinkSplashActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** The splash has finished and opened the game screen, which is then started as Android would. */
    private static void assertOpenedGame(GlinkSplashActivity activity) {
        assertTrue(activity.isFinishing());
        // Takes the intent from the shadow's queue, so each call sees the next started activity.
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        // Creating MainActivity from that intent runs its onCreate, which would fail the test if
        // the intent could not start it.
        Robolectric.buildActivity(MainActivity.class, game).setup();
    }

    @Test
    public void launchShowsSplashAdThenOpensTheGame() {
        // Granted before setup, so no permission request is made and the splash goes straight to
        // the ad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        GlinkSplashActivity activity = Robolectric.setupActivity(GlinkSplashActivity.class);
        ViewGroup splash = splashContainer(activity);
        // Nothing is shown yet; the ad arrives only once the main looper advances 500 ms.
        assertEquals(0, splash.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, splash.getChildCount());
        // Back returns true (consumed) and does not finish, so the ad cannot be skipped with the
        // back key.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        // The ad's click listener removes the view and calls onClose, which should end the splash.
        splash.getChildAt(0).performClick();
        assertOpenedGame(activity);
    }

    /** Answers the activity's pending permission request as the system does; null cancels it. */
    private static void answerPermissionRequest(GlinkSplashActivity activity, Integer result) {
        // Robolectric records requestPermissions as an activity started for result, and
        // receiveResult delivers the answer. A null intent gives empty arrays, which Android
        // treats as a cancelled request.
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions));
        // Both permissions get the same result, for example {DENIED, DENIED}.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result == null ? null : new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result, result}));
    }

    @Test
    public void missingPermissionsAreAskedForUntilGranted() {
        GlinkSplashActivity activity = Robolectric.setupActivity(GlinkSplashActivity.class);
        // Only the first permission warrants a rationale, which should make a denial lead to
        // another request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        answerPermissionRequest(activity, null);
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED);
        // After the grant, no further request is pending.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, splashContainer(activity).getChildCount());
    }

    @Test
    public void permissionsRefusedForGoodOpenTheGame() {
        GlinkSplashActivity activity = Robolectric.setupActivity(GlinkSplashActivity.class);
        // With no rationale set, a single denial is final and the game opens.
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        assertOpenedGame(activity);
    }

    @Test
    public void failedSdkInitOpensTheGameAtOnce() {
        // Makes GLinkADManager.init answer Failed and every ad load answer onFail.
        GLinkADManager.failing = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        GlinkSplashActivity activity = Robolectric.setupActivity(GlinkSplashActivity.class);

        // Checked before any looper time passes, so the game must open during setup itself.
        assertOpenedGame(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Even after the 500 ms delay, no ad view is added.
        assertEquals(0, splashContainer(activity).getChildCount());
    }
}
