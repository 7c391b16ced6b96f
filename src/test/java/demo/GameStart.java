/*
 * Runs the app under Robolectric by hand: creating the activity hooks up JSBridge and starts the
 * SDK, then each listed entry is invoked by reflection, in order.
 */
package demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example, not a test: launches MainActivity as a phone would, then plays the engine's
 * part, calling the JSBridge entries named in the system property js (comma separated, a boolean
 * argument after a colon). Log lines and what reaches the script are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        // Routes Log output to the console.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String call : System.getProperty("js", "loadADViedo,setCanShowFullScreen:true,loadFullScreen,showBanner,hideBanner,showADInsert").split(",")) {
            // An empty property, as -Djs=, splits into one empty string, which is skipped.
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("JSBridge." + call);
            String[] parts = call.split(":");
            // setCanShowFullScreen:true splits into two parts and calls the boolean overload;
            // parseBoolean gives false for anything but true in any letter case.
            if (parts.length > 1) {
                JSBridge.class.getMethod(parts[0], boolean.class).invoke(null, Boolean.parseBoolean(parts[1]));
            } else {
                JSBridge.class.getMethod(parts[0]).invoke(null);
            }
        }
    }
}
