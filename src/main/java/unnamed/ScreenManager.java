package unnamed;

import java.util.Hashtable;

/**
 * The screens by the state they stand for, and the one that is current.
 */
public final class ScreenManager {
    private final Hashtable registered = new Hashtable();
    public Screen current;

    public final void register(int state, Screen screen) {
        this.registered.put(new Integer(state), screen);
    }

    public final void show(int state) {
        this.current = (Screen) this.registered.get(new Integer(state));
        this.current.reset();
    }
}
