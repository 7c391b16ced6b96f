/*
 * Checks each JSBridge entry by what MetaAdApi last recorded, what reached the script, and how
 * adManager's states and banner close count change. Each test starts with a new adManager, an
 * empty call list and a new MainActivity. On Robolectric's main thread runOnUiThread runs its
 * action at once, so results are checked right after each call.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import demo.Ad.AdCanstantConfig;
import demo.Ad.Constants;
import demo.Ad.adManager;

import layaair.game.browser.ExportJavaFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity activity;

    @Before
    public void start() {
        // Drops the singleton so show states and close counts from an earlier test don't carry
        // over.
        adManager._instance = null;
        ExportJavaFunction.calls.clear();
        // Creating the activity runs onCreate, which sets JSBridge.mMainActivity and initialises
        // the SDK with the configured key.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startSetsActivityAndInitialisesSdk() {
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MetaAdApi.get().initialized);
        assertEquals(AdCanstantConfig.appKey, MetaAdApi.get().appKey);
    }

    @Test
    public void rewardedVideoSendsRewardThenClose() {
        JSBridge.loadADViedo();
        assertEquals(AdCanstantConfig.rewardAdId, MetaAdApi.get().placement);
        // The video plays through at once: a success result, then 1.
        assertEquals(Arrays.asList("loadADViedo {\"code\":0,\"message\":\"播放成功\"}", "loadADViedo 1"), sent());

        ExportJavaFunction.calls.clear();
        ((IAdCallback.IVideoIAdCallback) MetaAdApi.get().callback).onAdClickSkip();
        assertEquals(Arrays.asList("loadADViedo {\"code\":-1,\"message\":\"跳过广告\"}"), sent());
    }

    @Test
    public void rewardedVideoFailsBeforeSdkInitialised() {
        String appKey = AdCanstantConfig.appKey;
        AdCanstantConfig.appKey = "";
        try {
            // A second activity re-initialises the SDK with an empty key, so init fails and the
            // show below fails too; the finally restores the key for later tests.
            Robolectric.buildActivity(MainActivity.class).setup();
        } finally {
            AdCanstantConfig.appKey = appKey;
        }
        JSBridge.loadADViedo();
        assertEquals(Arrays.asList("loadADViedo {\"code\":-1}"), sent());
    }

    @Test
    public void fullScreenShowsOnlyWhenAllowedAndReady() throws InterruptedException {
        JSBridge.loadFullScreen();
        // Full-screen is not yet allowed, so nothing is sent.
        assertEquals(0, sent().size());

        int refreshTime = Constants.fullScreenRefreshTime;
        Constants.fullScreenRefreshTime = 1000;
        try {
            JSBridge.setCanShowFullScreen(true);
            JSBridge.loadFullScreen();
            // The second call is ignored because the first show set the state to 0, so only one
            // result pair is sent.
            JSBridge.loadFullScreen();
        } finally {
            Constants.fullScreenRefreshTime = refreshTime;
        }
        assertEquals(AdCanstantConfig.fullScreenAdId, MetaAdApi.get().placement);
        assertEquals(Arrays.asList("loadFullScreen {\"code\":0,\"message\":\"播放成功\"}", "loadFullScreen 1"), sent());
        assertEquals(0, adManager.getInstance().fullScreenAdShowState);
        // Polls every 100 ms, at most 100 times (about 10 s), until the 1000 ms refresh brings the
        // state back to 1.
        for (int i = 0; i < 100 && adManager.getInstance().fullScreenAdShowState == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, adManager.getInstance().fullScreenAdShowState);
    }

    @Test
    public void bannerClosedByViewerStartsCooldown() {
        JSBridge.showBanner();
        IAdCallback listener = MetaAdApi.get().banner;
        assertEquals(AdCanstantConfig.bannerAdId, MetaAdApi.get().placement);
        assertEquals("BannerAdListener", listener.getClass().getSimpleName());

        listener.onAdClose();
        assertEquals(0, adManager.getInstance().bannerAdShowState);
        assertEquals(1, adManager.getInstance().bannerCloseCount);
        assertEquals("CloseBanner", ExportJavaFunction.calls.get(0)[0]);
        // The value compares as the character '1', so a Character is sent, not a String.
        assertEquals('1', ExportJavaFunction.calls.get(0)[1]);

        // With the state at 0 this call is ignored, so MetaAdApi's last callback is still the
        // closed listener.
        JSBridge.showBanner();
        assertSame(listener, MetaAdApi.get().callback);
    }

    @Test
    public void hideBannerLeavesFlagsAsTheyAre() {
        JSBridge.showBanner();
        JSBridge.hideBanner();
        assertNull(MetaAdApi.get().banner);
        assertEquals(1, adManager.getInstance().bannerAdShowState);
        assertEquals(0, adManager.getInstance().bannerCloseCount);
        assertEquals(0, sent().size());
    }

    @Test
    public void insertStartsItsCooldown() {
        JSBridge.showADInsert();
        IAdCallback shown = MetaAdApi.get().callback;
        assertEquals(AdCanstantConfig.insertAdId, MetaAdApi.get().placement);
        assertEquals(0, adManager.getInstance().insertAdShowState);
        assertEquals(0, sent().size());

        // The first show set the insert state to 0, so this call is ignored.
        JSBridge.showADInsert();
        assertSame(shown, MetaAdApi.get().callback);
    }

    /** What reached the script, as "method value". */
    private static List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (Object[] call : ExportJavaFunction.calls) {
            sent.add(call[0] + " " + call[1]);
        }
        return sent;
    }
}
