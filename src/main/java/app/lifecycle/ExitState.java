/*
 * Keeps a process-wide initialized flag, set by markInitialized, beside a static set whose
 * elements are held through weak keys.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ExitState {
    private static final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    private static boolean initialized = false;

    public static void markInitialized() {
        initialized = true;
    }
}
