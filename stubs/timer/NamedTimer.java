// Stand-in for the thread-naming build tool's NamedTimer (package timer, not served here): a
// java.util.Timer whose thread carries the given name.
package timer;

import java.util.Timer;

public class NamedTimer extends Timer {
    public NamedTimer(String name) {
        super(name);
    }
}
