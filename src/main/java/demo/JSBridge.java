/*
 * Static entries through which the game's script asks adManager to show or hide ads. Every entry
 * posts through mMainActivity, which MainActivity.onCreate sets. Full-screen, banner and insert
 * calls go ahead only when adManager's matching state is 1.
 */
package demo;

import android.app.Activity;

import demo.Ad.adManager;

/**
 * The game's script calls these static methods through the LayaAir engine, from the engine's own
 * thread, so each runs its call on the UI thread. Results come back under the entry's name.
 */
public class JSBridge {
    public static Activity mMainActivity = null;

    public static void loadADViedo() {
        mMainActivity.runOnUiThread(() -> adManager.getInstance().showADVideo());
    }

    public static void setCanShowFullScreen(boolean canShow) {
        mMainActivity.runOnUiThread(() -> adManager.getInstance().setCanShowFullScreen(canShow));
    }

    public static void loadFullScreen() {
        mMainActivity.runOnUiThread(() -> {
            adManager manager = adManager.getInstance();
            // Both gates must pass, so the call does nothing before setCanShowFullScreen(true) or
            // while a shown ad has set the state to 0.
            if (manager.canShowFullScreen && manager.fullScreenAdShowState == 1) {
                manager.showFullScreen();
            }
        });
    }

    public static void showBanner() {
        mMainActivity.runOnUiThread(() -> {
            // After a viewer closes the banner the state is 0, so this does nothing.
            if (adManager.getInstance().bannerAdShowState == 1) {
                adManager.getInstance().showBanner();
            }
        });
    }

    public static void hideBanner() {
        mMainActivity.runOnUiThread(() -> adManager.getInstance().hideBanner());
    }

    public static void showADInsert() {
        mMainActivity.runOnUiThread(() -> {
            if (adManager.getInstance().insertAdShowState == 1) {
                adManager.getInstance().showADInsert();
            }
        });
    }
}
