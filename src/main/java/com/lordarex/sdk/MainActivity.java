package com.lordarex.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evbetec.hero_managercn.R;
import com.unity3d.player.UnityPlayer;

/**
 * Game screen: the Unity player's view with the banner container over it. Each ad event is sent
 * to the game under the UnityInterface method's own name.
 */
public class MainActivity extends Activity implements UnityInterface {
    /** The GameObject in the Unity scene that receives the ad events. */
    private static final String GAME_OBJECT = "MAdsManager";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((FrameLayout) findViewById(R.id.UnityViewLayout)).addView(new UnityPlayer(this));
        MAdsManager.getInstance().initMadsSdk(this, findViewById(R.id.bannerLayout), this);
    }

    @Override
    public void bannerFail() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "bannerFail", "");
    }

    @Override
    public void interstitialFail() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "interstitialFail", "");
    }

    @Override
    public void interstitialClose() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "interstitialClose", "");
    }

    @Override
    public void videoFail() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "videoFail", "");
    }

    @Override
    public void videoClose() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "videoClose", "");
    }
}
