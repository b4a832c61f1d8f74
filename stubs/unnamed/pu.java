package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for an obfuscated registry whose library the code does not name: the base activity and
 * fragment register themselves when created (a) and leave when destroyed (b).
 */
public class pu {
    private static final pu INSTANCE = new pu();
    private final Set<Object> registered = Collections.newSetFromMap(new WeakHashMap<>());

    public static pu a() {
        return INSTANCE;
    }

    public void a(Object object) {
        registered.add(object);
    }

    public void b(Object object) {
        registered.remove(object);
    }
}
