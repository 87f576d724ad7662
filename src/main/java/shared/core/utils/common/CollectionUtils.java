/*
 * Returns true only for a non-null collection that holds at least one element.
 */
package shared.core.utils.common;

import java.util.Collection;

/**
 * Null-safe checks on collections.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
