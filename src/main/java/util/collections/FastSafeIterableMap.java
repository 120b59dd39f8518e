/*
 * Replaces the base class's list walk in find with a HashMap lookup, which the base remove also
 * uses through dispatch; remove then drops the key from the index.
 */
package util.collections;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
   public final HashMap<K, Entry<K, V>> map = new HashMap<>();

   @Override
   public final Entry<K, V> find(K key) {
      return this.map.get(key);
   }

   @Override
   public final V remove(@NonNull K key) {
      V removed = super.remove(key);
      this.map.remove(key);
      return removed;
   }
}
