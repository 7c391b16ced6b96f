/*
 * Handles banner events from the Meta ad SDK for an adManager. Show success and failure are only
 * logged. A click asks the manager for another banner. A close starts the banner cooldown, counts
 * the close, and notifies JS through the CloseBanner callback.
 */
package demo.Ad;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

class BannerAdListener implements IAdCallback {
    final adManager manager;

    BannerAdListener(adManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        Log.v("JSBridge", "showBanner 成功");
    }

    @Override
    public void onAdShowFailed(int errCode, String error) {
        Log.v("JSBridge", "showBanner 失败"+error);
    }

    @Override
    public void onAdClick() {
        manager.loadBanner();
    }

    @Override
    public void onAdClose() {
        manager.refreshBanner();
        ++manager.bannerCloseCount;
        ExportJavaFunction.CallBackToJS(JSBridge.class, "CloseBanner",'1');
    }
}
