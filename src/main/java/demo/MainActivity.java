/*
 * Registers itself as JSBridge's activity before starting the ad SDK, so script calls can post to
 * it.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import demo.Ad.adManager;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        adManager.getInstance().initSdk();
    }
}
