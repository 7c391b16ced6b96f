package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meta.android.mpg.cm.MetaAdApi;

import demo.Ad.AdCanstantConfig;
import demo.Ad.adManager;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private MainActivity activity;

    @Before
    public void start() {
        adManager._instance = null;
        ExportJavaFunction.calls.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startSetsActivityAndInitialisesSdk() {
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MetaAdApi.get().initialized);
        assertEquals(AdCanstantConfig.appKey, MetaAdApi.get().appKey);
    }
}
