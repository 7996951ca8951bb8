// Stand-in for the tween engine's static setup: the accessor registry and the value count limit.
package tween;

import java.util.HashMap;
import java.util.Map;

public final class TweenSetup {
    private static final Map<Class<?>, ShapeAccessor> accessors = new HashMap<>();
    private static int attributeLimit = 3;

    private TweenSetup() {
    }

    public static void register(Class<?> type, ShapeAccessor accessor) {
        accessors.put(type, accessor);
    }

    public static void setAttributeLimit(int limit) {
        attributeLimit = limit;
    }

    public static int getAttributeLimit() {
        return attributeLimit;
    }

    /** The accessor registered for type or its nearest superclass. */
    public static ShapeAccessor find(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            ShapeAccessor accessor = accessors.get(c);
            if (accessor != null) return accessor;
        }
        throw new IllegalArgumentException("No tween accessor for " + type.getName());
    }
}
