package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for a registry whose library the code does not name: the base activity and fragment
 * register themselves when created and leave when destroyed.
 */
public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final Set<Object> registered = Collections.newSetFromMap(new WeakHashMap<>());

    public static ComponentRegistry get() {
        return INSTANCE;
    }

    public void register(Object object) {
        registered.add(object);
    }

    public void unregister(Object object) {
        registered.remove(object);
    }
}
