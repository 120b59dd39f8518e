/*
 * Map interface exposing a builder; the nested builder is itself a typed Map whose build returns a
 * PersistentMap.
 */
package app.collections.persistent;

import java.util.Map;

import markers.MappedMarker;
import markers.MutableMapMarker;

public interface PersistentMap<K, V> extends Map, MappedMarker {
    public PersistentMapBuilder<K, V> builder();

    public interface PersistentMapBuilder<K, V> extends Map<K, V>, MutableMapMarker {
        public PersistentMap<K, V> build();
    }
}
