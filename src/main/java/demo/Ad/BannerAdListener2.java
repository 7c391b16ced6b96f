/*
 * Handles banner SDK events exactly as BannerAdListener does. Shows are only logged, a click
 * requests a new banner through adManager.loadBanner, and a close starts the cooldown, increments
 * bannerCloseCount and calls CloseBanner in JS.
 */
package demo.Ad;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

class BannerAdListener2 implements IAdCallback {
    final adManager manager;

    BannerAdListener2(adManager manager) {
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
