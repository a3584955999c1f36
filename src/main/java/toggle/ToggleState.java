/*
 * Eagerly created singleton holding a volatile enabled flag that disable sets to false, visible to
 * all threads.
 */
package toggle;

public class ToggleState {

    private static ToggleState INSTANCE = new ToggleState();

    private volatile boolean enabled;

    public static ToggleState getInstance() {
        return INSTANCE;
    }

    public void disable() {
        enabled = false;
    }

    private ToggleState() { }
}
