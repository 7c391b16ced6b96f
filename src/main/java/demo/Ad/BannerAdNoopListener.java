/*
 * Banner callback that only logs show success or failure. Clicks and closes trigger no reload, no
 * cooldown and no JS call.
 */
package demo.Ad;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

class BannerAdNoopListener implements IAdCallback {
    final adManager manager;

    BannerAdNoopListener(adManager manager) {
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

    /**
     * Unlike BannerAdListener, a click does not load another banner.
     */
    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose() {

    }
}
