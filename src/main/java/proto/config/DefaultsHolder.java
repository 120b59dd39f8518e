/*
 * Holds a default index constant of zero and a private, concurrent string-keyed map.
 */
package proto.config;

import java.util.concurrent.ConcurrentHashMap;

public final class DefaultsHolder {
    public static final int DEFAULT_INDEX = 0;

    private static final ConcurrentHashMap<String, Object> defaults = new ConcurrentHashMap<>();
}
