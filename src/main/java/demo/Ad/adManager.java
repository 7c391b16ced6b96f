/*
 * Wraps MetaAdApi for the game. initSdk starts the SDK, and the show methods for banner,
 * full-screen, insert and reward ads pass slot ids from AdCanstantConfig to the SDK. Video
 * outcomes reach JS through ExportJavaFunction.CallBackToJS on JSBridge, as JSON with a code field
 * or the plain string "1". Each ad kind has a public state flag and a cooldown Timer. A refresh
 * method sets the flag to 0, and after the Constants interval a timer task sets it back to 1 and
 * cancels itself. None of the show methods here read these flags before calling the SDK.
 */
package demo.Ad;

import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

import demo.JSBridge;

import java.util.Timer;
import java.util.TimerTask;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class adManager {
    /**
     * JSBridge.mMainActivity must be set before this call, because its Application is passed to
     * init. Success and failure are only logged, so no caller is told the outcome.
     */
    public void initSdk(){
        MetaAdApi.get().init(JSBridge.mMainActivity.getApplication(), AdCanstantConfig.appKey,new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.v("MetaAdApi","onInitSuccess");
            }
            @Override
            public void onInitFailed(int errCode, String error) {
                Log.d("MetaAdApi","onInitFailed: " + errCode + " " + error);
            }
        });
    }

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static adManager _instance = null;

    public static adManager getInstance() {
        if (_instance == null) {
            _instance = new adManager();
        }
        return _instance;
    }

    public Timer refreshFullScreenTimer;
    /**
     * 1 means no full-screen cooldown is running. 0 means refreshFullScreen has started one and
     * its timer has not fired yet.
     */
    public int fullScreenAdShowState = 1;

    /**
     * Cancels any running cooldown first so only one timer exists, then marks the ad unavailable.
     * The task is scheduled as repeating, but its first run at 60000 ms sets the flag to 1 and
     * cancels its own Timer, so it runs once.
     */
    public void refreshFullScreen() {
        int FULL_SCREEN_REFRESH_TIME = Constants.fullScreenRefreshTime;
        clearFullScreenRefresh();
        fullScreenAdShowState = 0;
        refreshFullScreenTimer = new Timer();
        refreshFullScreenTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fullScreenAdShowState = 1;
                // Cancelling inside the task ends the repeating schedule and nulls the field.
                clearFullScreenRefresh();
            }
        }, FULL_SCREEN_REFRESH_TIME, FULL_SCREEN_REFRESH_TIME);
    }

    /**
     * Does nothing when no timer exists. A cancelled Timer cannot be scheduled again, so each
     * refresh method builds a new one.
     */
    public void clearFullScreenRefresh() {
        if (refreshFullScreenTimer != null) {
            refreshFullScreenTimer.cancel();
            refreshFullScreenTimer = null;
        }
    }

    /**
     * Written only by setCanShowFullScreen; nothing in this class reads it.
     */
    public boolean canShowFullScreen = false;
    /**
     * Set to 1 by the reward cooldown task. No method here ever sets it to 0.
     */
    public int rewardAdShowState = 1;

    public Timer refreshInsertTimer;
    public int insertAdShowState = 1;

    /**
     * Follows the same pattern as refreshFullScreen for insert ads: the flag is 0 for
     * insertRefreshTime (60000 ms), then the task restores it to 1 and cancels its Timer.
     */
    public void refreshInsert() {
        int INSERT_REFRESH_TIME = Constants.insertRefreshTime;
        clearInsertRefresh();
        insertAdShowState = 0;
        refreshInsertTimer = new Timer();
        refreshInsertTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                insertAdShowState = 1;
                clearInsertRefresh();
            }
        }, INSERT_REFRESH_TIME, INSERT_REFRESH_TIME);
    }

    public void clearInsertRefresh() {
        if (refreshInsertTimer != null) {
            refreshInsertTimer.cancel();
            refreshInsertTimer = null;
        }
    }

    public Timer refreshBannerTimer;
    public int bannerAdShowState = 1;
    /**
     * Increased by one on each banner listener onAdClose. It starts at 0 and nothing here resets
     * it.
     */
    public int bannerCloseCount = 0;

    /**
     * Called from a banner listener's onAdClose, so the 60000 ms banner cooldown counts from the
     * user closing the banner, not from when it appeared.
     */
    public void refreshBanner() {
        int BANNER_REFRESH_TIME = Constants.bannerRefreshTime;

        bannerAdShowState = 0;
        clearBannerRefresh();

        refreshBannerTimer = new Timer();
        refreshBannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                bannerAdShowState = 1;
                clearBannerRefresh();
            }
        }, BANNER_REFRESH_TIME, BANNER_REFRESH_TIME);
    }

    public void clearBannerRefresh() {
        if (refreshBannerTimer != null) {
            refreshBannerTimer.cancel();
            refreshBannerTimer = null;
        }
    }

    public Timer refreshRewardTimer;

    /**
     * Only schedules the task that sets rewardAdShowState to 1 after rewardRefreshTime. No method
     * in this class calls it or sets the flag to 0.
     */
    public void refreshReward() {
        int REWARD_REFRESH_TIME = Constants.rewardRefreshTime;
        clearRewardRefresh();
        refreshRewardTimer = new Timer();
        refreshRewardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                rewardAdShowState = 1;
                clearRewardRefresh();
            }
        }, REWARD_REFRESH_TIME, REWARD_REFRESH_TIME);
    }

    public void clearRewardRefresh() {
        if (refreshRewardTimer != null) {
            refreshRewardTimer.cancel();
            refreshRewardTimer = null;
        }
    }

    /**
     * Each call passes a new BannerAdListener bound to this manager. That listener calls
     * loadBanner again on a click, so every click requests a fresh banner.
     */
    public void loadBanner() {
        MetaAdApi.get().showBannerAd(AdCanstantConfig.bannerAdId, new BannerAdListener(this));
    }

    public void showBanner() {
        loadBanner();
    }

    /**
     * Does not start the banner cooldown or change bannerCloseCount itself.
     */
    public void hideBanner() {
        MetaAdApi.get().closeBannerAd();
    }

    public void setCanShowFullScreen(boolean canShow) {
        this.canShowFullScreen = canShow;
    }

    /**
     * Plays the full-screen slot through the video API, and JS receives each result under the name
     * loadFullScreen. A show failure sends {"code":-1}, a skip sends code -1 with a message, a
     * reward sends code 0, and a close sends "1". One playback can therefore reach JS more than
     * once.
     */
    private void loadFullScreen() {
        MetaAdApi.get().showVideoAd(AdCanstantConfig.fullScreenAdId,new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShowFailed(int errCode, String error) {
                Log.d("JSBridge showADVideo", "onVideoShowFail: " + error);
                JSONObject object = new JSONObject();
                try {
                    // If put fails, the catch prints the trace and the call below still sends
                    // whatever the object holds.
                    object.put("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreen", object.toString());
            }
            @Override
            public void onAdClick() {
                //视频点击
                Log.d("MetaAdApi", "onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.v("JSBridge showADVideo", "onVideoShow");
                // The full-screen cooldown starts as soon as the ad appears, so
                // fullScreenAdShowState reads 0 for the next 60000 ms.
                refreshFullScreen();
            }

            @Override
            public void onAdClose() {
                //视频关闭
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreen", "1");
            }

            @Override
            public void onAdClickSkip() {
                //视频跳过
                Log.d("MetaAdApi", "onAdClickSkip");
                JSONObject object = new JSONObject();
                try {
                    object.put("code", -1);
                    object.put("message", "跳过广告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreen", object.toString());
            }

            // The Boolean overload does nothing here; only the no-argument onAdClose reports to
            // JS.
            @Override
            public void onAdClose(Boolean aBoolean) {
                //视频关闭
            }

            @Override
            public void onAdReward() {
                //视频播完回调
                Log.v("JSBridge showADVideo", "onVideoReward");
                JSONObject object = new JSONObject();
                try {
                    object.put("code", 0);
                    object.put("message", "播放成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadFullScreen", object.toString());
            }
        });
    }

    /**
     * Plays the ad regardless of canShowFullScreen and fullScreenAdShowState, since neither is
     * checked.
     */
    public void showFullScreen() {
        loadFullScreen();
    }

    private void loadADInsert() {
        // Each event is only logged: nothing is sent to JS for an insert.
        MetaAdApi.get().showVideoAd(AdCanstantConfig.insertAdId, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShowFailed(int errCode, String error) {
                Log.d("JSBridge showADInsert", "onVideoShowFail: " + error);
            }
            @Override
            public void onAdClick() {
                Log.d("MetaAdApi", "onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.v("JSBridge showADInsert", "onVideoShow");
                // The insert cooldown starts once the ad is shown.
                refreshInsert();
            }

            @Override
            public void onAdClose() {
                Log.d("MetaAdApi", "onAdClose");
            }

            @Override
            public void onAdClickSkip() {
                Log.d("MetaAdApi", "onAdClickSkip");
            }

            @Override
            public void onAdClose(Boolean aBoolean) {

            }

            @Override
            public void onAdReward() {
                Log.v("JSBridge showADInsert", "onVideoReward");
            }
        });
    }

    public void showADInsert() {
        loadADInsert();
    }

    /**
     * Sends the reward video's results under the JS name loadADViedo, in the same message shapes
     * as loadFullScreen. Its onAdShow starts no cooldown, so rewardAdShowState is left unchanged.
     */
    private void loadADViedo() {
        MetaAdApi.get().showVideoAd(AdCanstantConfig.rewardAdId, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShowFailed(int errCode, String error) {
                Log.d("JSBridge showADVideo", "onVideoShowFail: " + error);
                JSONObject object = new JSONObject();
                try {
                    object.put("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadADViedo", object.toString());
            }
            @Override
            public void onAdClick() {
                //视频点击
                Log.d("MetaAdApi", "onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.v("JSBridge showADVideo", "onVideoShow");
            }

            @Override
            public void onAdClose() {
                //视频关闭
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadADViedo", "1");
            }

            @Override
            public void onAdClickSkip() {
                //视频跳过
                Log.d("MetaAdApi", "onAdClickSkip");
                JSONObject object = new JSONObject();
                try {
                    object.put("code", -1);
                    object.put("message", "跳过广告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadADViedo", object.toString());
            }

            @Override
            public void onAdClose(Boolean aBoolean) {

            }

            // Code 0 here is the only message that marks a completed view. The "1" from onAdClose
            // carries no outcome.
            @Override
            public void onAdReward() {
                //视频播完回调
                Log.v("JSBridge showADVideo", "onVideoReward");
                JSONObject object = new JSONObject();
                try {
                    object.put("code", 0);
                    object.put("message", "播放成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loadADViedo", object.toString());
            }
        });
    }

    /**
     * Delegates directly to loadADViedo without checking any state flag or cooldown.
     */
    public void showADVideo() {
        loadADViedo();
    }

}
