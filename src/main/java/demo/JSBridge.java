package demo;

import android.app.Activity;

/**
 * The game's script calls these static methods through the LayaAir engine, from the engine's own
 * thread.
 */
public class JSBridge {
    public static Activity mMainActivity = null;
}
