/*
 * Singleton that owns the banner, interstitial and rewarded-video ads and reports their outcomes
 * to a UnityInterface. initMadsSdk must run first with an activity, the banner frame and the
 * callback. Each ad's listener is set before its first load, which is posted 500 ms later on the
 * handler. Failures and closes go to the callback, and closing an interstitial or video
 * immediately reloads it. A Timer thread reloads the banner periodically. It is throttled by
 * limit_cnt and isCloseBanner, which the banner listener writes.
 */
package com.lordarex.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.glink.glinklibrary.ads.BannerAD;
import com.glink.glinklibrary.ads.InterstitialAD;
import com.glink.glinklibrary.ads.RewardRewardVideoAD;
import com.glink.glinklibrary.base.listener.ADListener;
import com.glink.glinklibrary.base.listener.BannerListener;
import com.glink.glinklibrary.base.listener.InterstitialListener;
import com.glink.glinklibrary.base.listener.RewardVideoListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.entity.ADType;
import com.glink.glinklibrary.manager.GLinkADManager;
import com.glink.glinklibrary.utils.ADLog;

import java.util.Timer;
import java.util.TimerTask;

public class MAdsManager {
    /**
     * Created once by getInstance, which checks it both outside and inside the class lock.
     */
    private static MAdsManager instance = null;
    private FrameLayout bannerView = null;
    private BannerAD banner;
    /**
     * Banner failure count: onReady sets it to 1 and each onFail adds 1. The timer stops loading
     * once it exceeds 5; for example, ready (1) followed by five failures gives 6.
     */
    private int limit_cnt = 0;
    /**
     * Set by the banner's onClose. The timer then skips three ticks, counting them in
     * isCloseBannerCnt: 1, 2, then 3 > 2 resets both. The fourth tick loads again, about 90 s at
     * the 30 s period.
     */
    private boolean isCloseBanner = false;
    private int isCloseBannerCnt = 0;
    private InterstitialAD interstitial = null;
    private RewardRewardVideoAD rewardRewardVideoAD = null;
    /**
     * Null until initMadsSdk runs, so every listener checks it before reporting to Unity.
     */
    private UnityInterface u3dCallback;
    private boolean isRaward = false;
    private final boolean openBannerAD = true;
    private final boolean openIntersititial = true;
    private final boolean openRewardedVideo = true;
    /**
     * Built when the singleton is constructed, so it uses the looper of the thread that first
     * called getInstance. Its message codes come from Constants, and each one runs the matching
     * load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == Constants.BannerAD) {
                loadBanner();
            } else if (msg.what == Constants.Interstitial) {
                loadInters();
            } else if (msg.what == Constants.RewardedVideo) {
                loadVideo();
            }
        }
    };

    private MAdsManager() {
    }

    public static MAdsManager getInstance() {
        if (instance == null) {
            synchronized (MAdsManager.class) {
                if (instance == null) {
                    instance = new MAdsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Order is banner, then the banner reload timer, video and interstitial. Each call creates new
     * ad objects and starts another Timer.
     */
    public void initMadsSdk(Activity activity, FrameLayout bannerview, UnityInterface unityInterface) {
        this.u3dCallback = unityInterface;
        initBanner(activity, bannerview);
        TimerTaskSave();
        initVideo(activity);
        initInters(activity);
    }

    /**
     * Lets a caller holding only a Context initialise GLinkADManager, with the outcome reported
     * through the listener.
     */
    public void initGlink(Context context, ADListener listener) {
        GLinkADManager.init(context, listener);
    }

    /**
     * The banner is tied to the given frame with height 100 under the placement name "banner"; the
     * frame is kept for showBanner and hideBanner.
     */
    private void initBanner(Activity activity, FrameLayout bannerView) {
        this.bannerView = bannerView;
        ADInfo adInfo = new ADInfo();
        adInfo.adType = ADType.BANNER;
        adInfo.adView = this.bannerView;
        adInfo.adHeigth = 100;
        this.banner = new BannerAD(activity, adInfo, "banner");
        this.banner.setBannerListener(new BannerListener() {
            @Override
            public void onReady() {
                ADLog.log_D("Banner =============== onReady");
                limit_cnt = 1;
            }

            @Override
            public void onFail(String code, String msg) {
                ADLog.log_D("Banner =============== onFail： code: " + code + "   msg:" + msg);
                limit_cnt++;
                if (u3dCallback != null) {
                    u3dCallback.bannerFail();
                }
            }

            @Override
            public void onClicked() {
                ADLog.log_D("Banner =============== onClicked");
            }

            @Override
            public void onShow() {
                ADLog.log_D("Banner =============== onShow");
            }

            @Override
            public void onClose() {
                ADLog.log_D("Banner =============== onClose");
                isCloseBanner = true;
            }
        });

        // The first load is deferred while the frame is hidden at once. A banner that loads
        // therefore stays invisible until showBanner.
        handler.sendEmptyMessageDelayed(Constants.BannerAD, 500);
        hideBanner();
    }

    private void loadBanner() {
        if (banner != null) {
            banner.load();
        } else {
            Log.e("TAG", "banner 未初始化 请先初始化banner...");
        }
    }

    /**
     * Only toggles the frame's visibility; the ad is neither loaded nor released.
     */
    public void showBanner() {
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void initInters(Activity activity) {
        interstitial = new InterstitialAD(activity, "interstitial");
        interstitial.init();
        interstitial.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onReady() {
                ADLog.log_D("Inters ===================== onReady ");
            }

            @Override
            public void onFail(String code, String msg) {
                ADLog.log_D("Inters ===================== onFail： code: " + code + "   msg:" + msg);
                if (u3dCallback != null) {
                    u3dCallback.interstitialFail();
                }
            }

            @Override
            public void onClicked() {
                ADLog.log_D("Inters ===================== onClicked");
            }

            @Override
            public void onShow() {
                ADLog.log_D("Inters ===================== onShow");
            }

            @Override
            public void onClose() {
                // The next interstitial is preloaded on close, before Unity is told, so a later
                // showInters can find it ready.
                loadInters();
                ADLog.log_D("Inters ===================== onClose");
                if (u3dCallback != null) {
                    u3dCallback.interstitialClose();
                }
            }
        });

        handler.sendEmptyMessageDelayed(Constants.Interstitial, 500);
    }

    private void loadInters() {
        if (interstitial != null) {
            interstitial.load();
        } else {
            Log.e("TAG", "interstitial 未初始化 请先初始化interstitial...");
        }
    }

    /**
     * Starts a load when the ad is not ready, then returns a fresh isReady result. Returns false
     * if initMadsSdk never ran.
     */
    public boolean getIntersFlag() {
        ADLog.log_D("=============== getIntersFlag");
        if (interstitial != null) {
            if (!interstitial.isReady()) {
                loadInters();
            }
            return interstitial.isReady();
        }
        return false;
    }

    /**
     * When not ready, this only starts a load and shows nothing. The caller gets no signal and
     * must ask again later.
     */
    public void showInters() {
        ADLog.log_D("=============== showInters");
        if (interstitial != null) {
            if (interstitial.isReady()) {
                interstitial.show();
            } else {
                loadInters();
            }
        }
    }

    private void initVideo(Activity activity) {
        rewardRewardVideoAD = new RewardRewardVideoAD(activity, "rewardedvideo");
        rewardRewardVideoAD.init();
        rewardRewardVideoAD.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onReward() {
                isRaward = true;
                ADLog.log_D("video ad is onReward");
            }

            @Override
            public void onReady() {
                ADLog.log_D("video ad is ready");
            }

            @Override
            public void onFail(String code, String msg) {
                isRaward = false;
                ADLog.log_D("video ad is fail, code: " + code + "    msg:" + msg);
                if (u3dCallback != null) {
                    u3dCallback.videoFail();
                }
            }

            @Override
            public void onClicked() {
                ADLog.log_D("video ad is onClicked");
            }

            @Override
            public void onShow() {
                ADLog.log_D("video ad is onshow");
            }

            @Override
            public void onClose() {
                // Runs on every close, whether or not onReward fired, before Unity gets
                // videoClose.
                PlayVideoCallBack();
                ADLog.log_D("video ad is onClose");
                if (u3dCallback != null) {
                    u3dCallback.videoClose();
                }
            }

        });
        handler.sendEmptyMessageDelayed(Constants.RewardedVideo, 500);
    }

    private void loadVideo() {
        if (rewardRewardVideoAD != null) {
            rewardRewardVideoAD.load();
        }
    }

    /**
     * Unlike getIntersFlag, this returns false straight after starting a load without re-checking
     * readiness.
     */
    public boolean getVideoFlag() {
        ADLog.log_D("=============== getVideoFlag");
        if (rewardRewardVideoAD != null) {
            if (rewardRewardVideoAD.isReady()) {
                return true;
            } else {
                loadVideo();
            }
        }
        return false;
    }

    public void showVideo() {
        ADLog.log_D("=============== showVideo");
        if (rewardRewardVideoAD != null) {
            if (rewardRewardVideoAD.isReady()) {
                rewardRewardVideoAD.show();
            } else {
                loadVideo();
            }
        }
    }

    /**
     * Clears the reward flag and preloads the next video.
     */
    private void PlayVideoCallBack() {
        isRaward = false;
        loadVideo();
    }

    // Periodically reloads the banner; stops after repeated failures and pauses for a few ticks after it is closed
    public void TimerTaskSave() {
        // The task runs on the Timer's own thread rather than the handler's, first after 20 s and
        // then every 30 s. It reads limit_cnt and isCloseBanner as the banner listener has last
        // written them.
        new Timer().scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ADLog.log_D("TimerTaskSave ================= limit_cnt : " + limit_cnt);
                // Past five failures each tick returns at once. The task itself keeps running.
                if (limit_cnt > 5) {
                    return;
                }
                if (isCloseBanner) {
                    isCloseBannerCnt++;
                    if (isCloseBannerCnt > 2) {
                        isCloseBannerCnt = 0;
                        isCloseBanner = false;
                    }
                    return;
                }
                loadBanner();
            }

        }, 20 * 1000, 30 * 1000);
    }

}
