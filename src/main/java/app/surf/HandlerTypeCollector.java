/*
 * Gathers, depth first, the listener types nearest BotListener by following directly declared
 * proper sub-interfaces of BotListener, and then superclasses that are assignable to it.
 */
package app.surf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class HandlerTypeCollector {
    private final static Class eventType = BotListener.class;
    private final Set visited = new HashSet();

    final List types = new ArrayList();

    public HandlerTypeCollector(Class handlerType) {
        collectTypes(handlerType, 0);
    }

    private void collectTypes(Class type, int level) {
        var result = true;
        for (var nextType : type.getInterfaces()) {
            if (nextType != eventType && eventType.isAssignableFrom(nextType)) {
                result = false;
                collectTypes(nextType, level + 1);
            }
        }
        // A type is added only when it declares no such sub-interface itself, and visited adds
        // each one once; for example, C implements A, A extends BotListener gives [A].
        if (result && visited.add(type)) {
            types.add(type);
        }
        if ((type = type.getSuperclass()) != null && eventType.isAssignableFrom(type)) {
            collectTypes(type, level + 1);
        }
    }
}
