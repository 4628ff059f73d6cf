/*
 * Opens MainActivity in Robolectric and calls the ad methods on the MAdsManager instance that
 * MainActivity initialises, as the game would. UnitySendMessage logs each message under
 * UnityPlayer.TAG as "object.method(message)", so with an empty message the game's messages read
 * back as "MAdsManager.videoClose()". Ad loads land on the main looper, so each test advances it
 * with idleFor.
 */
package com.lordarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.evbetec.hero_managercn.R;
import com.glink.glinklibrary.base.listener.ADListener;
import com.glink.glinklibrary.manager.GLinkADManager;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The game screen and the ad calls that the Unity game makes on MAdsManager's singleton. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MAdsManager ads = MAdsManager.getInstance();

    @After
    public void sdkWorks() {
        GLinkADManager.failing = false;
    }

    /** Opens the game screen and lets the first loads, 500 ms after init, run. */
    private static MainActivity openGame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Banner loads are posted to the main handler, so they run only when the looper advances.
        idleFor(500);
        return activity;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> toldGame() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * The first idleFor(0) runs the posted show, which creates the dialog. dismiss() hands its
     * dismiss listener to a handler, so the second idleFor(0) is what delivers closed() and
     * onClose.
     */
    private static void closeShownAd() {
        idleFor(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        idleFor(0);
    }

    @Test
    public void gameScreenHoldsUnityViewAndHiddenBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FrameLayout unityView = activity.findViewById(R.id.UnityViewLayout);
        assertTrue(unityView.getChildAt(0) instanceof UnityPlayer);
        // Hidden straight after create, before any banner load has run.
        assertEquals(View.GONE, activity.findViewById(R.id.bannerLayout).getVisibility());
    }

    @Test
    public void bannerLoadsAfterInitAndShowsAndHides() {
        FrameLayout banner = openGame().findViewById(R.id.bannerLayout);
        // Placeholder.fill clears the container before adding the ad, so the count is exactly 1.
        assertEquals(1, banner.getChildCount());
        ads.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsAndItsCloseReachesTheGame() {
        openGame();
        assertTrue(ads.getIntersFlag());
        ads.showInters();
        closeShownAd();
        // The list must match exactly, so ready and show events must send the game nothing.
        assertEquals(List.of("MAdsManager.interstitialClose()"), toldGame());
    }

    @Test
    public void rewardedVideoShowsAndItsCloseReachesTheGame() {
        openGame();
        assertTrue(ads.getVideoFlag());
        ads.showVideo();
        closeShownAd();
        // Although closing the video also fires onReward, only the close message may reach the
        // game.
        assertEquals(List.of("MAdsManager.videoClose()"), toldGame());
    }

    @Test
    public void adFailuresReachTheGame() {
        GLinkADManager.failing = true;
        openGame();
        List<String> told = toldGame();
        // contains is used because the banner failure is posted while the other two fail at once,
        // so their order varies.
        assertTrue(told.contains("MAdsManager.bannerFail()"));
        assertTrue(told.contains("MAdsManager.interstitialFail()"));
        assertTrue(told.contains("MAdsManager.videoFail()"));
    }

    @Test
    public void initGlinkAnswersTheCallersListener() {
        List<String> answers = new ArrayList<>();
        ads.initGlink(RuntimeEnvironment.getApplication(), new ADListener() {
            @Override
            public void Success() {
                answers.add("Success");
            }

            @Override
            public void Failed(String des) {
                answers.add("Failed " + des);
            }
        });
        // Checked straight after the call, which expects the answer synchronously, as
        // GLinkADManager.init calls its listener directly.
        assertEquals(List.of("Success"), answers);
    }
}
