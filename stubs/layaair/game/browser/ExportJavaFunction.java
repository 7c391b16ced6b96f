// Stand-in for the LayaAir engine's bridge back to the game's script (no registry serves the
// engine): each call is printed and kept in order, where the start example and the tests read it.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {
    /** Each call as {method, value}. */
    public static final List<Object[]> calls = new ArrayList<>();

    /**
     * Prints and records the call, where LayaAir passes the value to the script's callback.
     */
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        System.out.println("CallBackToJS " + method + " " + value);
        calls.add(new Object[] {method, value});
    }
}
