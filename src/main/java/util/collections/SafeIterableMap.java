/*
 * Keeps key-value entries in a doubly linked list whose iterators survive removals made during
 * iteration. Every iterator returned by iterator() is recorded in a WeakHashMap. remove tells each
 * recorded iterator about the doomed entry before unlinking it, so the iterator can move its
 * cursor or end mark while the neighbor links are still intact. equals, hashCode and toString all
 * use that same ascending iterator.
 */
package util.collections;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
   /**
    * Weak keys let iterators that are no longer referenced drop out of this set without any
    * unregister call; the Boolean value is never read.
    */
   public final WeakHashMap<SupportRemove<K, V>, Boolean> listeners = new WeakHashMap<>();
   public Entry<K, V> tail;
   public Entry<K, V> head;
   public int size = 0;

   public Entry<K, V> find(K key) {
      Entry<K, V> entry;
      // Takes time linear in size, and returns null when no key equals the one given, including
      // when the list is empty.
      for (entry = this.head; entry != null && !entry.key.equals(key); entry = entry.next) {
         // walks the list until the key matches
      }

      return entry;
   }

   public V remove(@NonNull K key) {
      Entry<K, V> entry = this.find(key);
      V result;
      if (entry == null) {
         result = null;
      } else {
         --this.size;
         // Listeners run before the links change, because the ascending and descending iterators
         // read entry.prev and entry.next to step past the entry, and those links are nulled
         // below.
         if (!this.listeners.isEmpty()) {
            Iterator<SupportRemove<K, V>> iterator = this.listeners.keySet().iterator();

            while (iterator.hasNext()) {
               iterator.next().onEntryRemoved(entry);
            }
         }

         // Unlinking the head moves head to its successor, and unlinking the tail moves tail back,
         // so removing the only entry leaves both null.
         Entry<K, V> prev = entry.prev;
         if (prev != null) {
            prev.next = entry.next;
         } else {
            this.head = entry.next;
         }

         Entry<K, V> next = entry.next;
         if (next != null) {
            next.prev = prev;
         } else {
            this.tail = prev;
         }

         entry.next = null;
         entry.prev = null;
         result = entry.value;
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SafeIterableMap)) {
         return false;
      } else {
         SafeIterableMap otherMap = (SafeIterableMap) other;
         // Size is compared first as a cheap exit. Entries are then compared pairwise in list
         // order, so two maps holding the same pairs in different orders are unequal.
         if (this.size != otherMap.size) {
            return false;
         } else {
            Iterator<Map.Entry<K, V>> iterator = this.iterator();

            Iterator otherIterator;
            for (otherIterator = otherMap.iterator(); iterator.hasNext() && otherIterator.hasNext(); ) {
               Map.Entry<K, V> entry = iterator.next();
               Object otherEntry = otherIterator.next();
               if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                  return false;
               }
            }

            boolean same;
            if (iterator.hasNext() || otherIterator.hasNext()) {
               same = false;
            } else {
               same = true;
            }

            return same;
         }
      }
   }

   @Override
   public final int hashCode() {
      Iterator<Map.Entry<K, V>> iterator = this.iterator();

      int hash;
      // Summing entry hashes ignores order, so two maps that differ only in order still share a
      // hash, which the equals contract allows.
      for (hash = 0; iterator.hasNext(); ) {
         hash += iterator.next().hashCode();
      }

      return hash;
   }

   @Override
   @NonNull
   public final Iterator<Map.Entry<K, V>> iterator() {
      // Starts at head and stops after the tail captured now, so entries linked past that tail
      // later are not visited; registering the iterator lets remove adjust it.
      SafeIterableMap.AscendingIterator<K, V> iterator = new SafeIterableMap.AscendingIterator<>(this.head, this.tail);
      this.listeners.put(iterator, Boolean.FALSE);
      return iterator;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      Iterator<Map.Entry<K, V>> iterator = this.iterator();

      while (iterator.hasNext()) {
         builder.append(iterator.next().toString());
         if (iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }

   /**
    * Links are mutable but key and value are final; setValue always throws, and hashCode is the
    * key hash XOR the value hash, the form Map.Entry specifies.
    */
   public static final class Entry<K, V> implements java.util.Map.Entry<K, V> {
      public Entry<K, V> next;
      @NonNull
      public final K key;
      @NonNull
      public final V value;
      public Entry<K, V> prev;

      public Entry(@NonNull K key, @NonNull V value) {
         this.key = key;
         this.value = value;
      }

      @Override
      public final boolean equals(Object other) {
         boolean same = true;
         if (other == this) {
            return true;
         } else if (!(other instanceof SafeIterableMap.Entry)) {
            return false;
         } else {
            SafeIterableMap.Entry otherEntry = (SafeIterableMap.Entry) other;
            if (!this.key.equals(otherEntry.key) || !this.value.equals(otherEntry.value)) {
               same = false;
            }

            return same;
         }
      }

      @Override
      @NonNull
      public final K getKey() {
         return this.key;
      }

      @Override
      @NonNull
      public final V getValue() {
         return this.value;
      }

      @Override
      public final int hashCode() {
         return this.key.hashCode() ^ this.value.hashCode();
      }

      @Override
      public final V setValue(V value) {
         throw new UnsupportedOperationException("An entry modification is not supported");
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append(this.key);
         builder.append("=");
         builder.append(this.value);
         return builder.toString();
      }
   }

   /**
    * cursor is the entry next() will return and end is the last entry it will return. Subclasses
    * set the direction: retreatNode gives the cursor's next step, and advanceNode moves end back
    * toward the cursor.
    */
   public abstract static class ListIterator2<K, V> extends SupportRemove<K, V> implements Iterator {
      public SafeIterableMap.Entry<K, V> cursor;
      public SafeIterableMap.Entry<K, V> end;

      public ListIterator2(SafeIterableMap.Entry<K, V> cursor, SafeIterableMap.Entry<K, V> end) {
         this.end = end;
         this.cursor = cursor;
      }

      public abstract SafeIterableMap.Entry<K, V> advanceNode(SafeIterableMap.Entry<K, V> entry);

      @Override
      public final boolean hasNext() {
         boolean hasMore;
         if (this.cursor != null) {
            hasMore = true;
         } else {
            hasMore = false;
         }

         return hasMore;
      }

      @Override
      public final void onEntryRemoved(@NonNull SafeIterableMap.Entry<K, V> entry) {
         SafeIterableMap.Entry<K, V> node = this.end;
         // When the removed entry is both cursor and end, nothing remains to visit, so both are
         // cleared.
         if (node == entry && entry == this.cursor) {
            this.cursor = null;
            this.end = null;
         }

         node = this.end;
         // Removing end moves it one step back. For example, ascending over A, B, C with the
         // cursor at B, removing C sets end to B, so B is still returned and iteration then stops.
         if (node == entry) {
            this.end = this.advanceNode(node);
         }

         node = this.cursor;
         // A removed cursor moves on to the following entry, unless it was the end, in which case
         // iteration is over.
         if (node == entry) {
            if (node != this.end && this.end != null) {
               entry = this.retreatNode(node);
            } else {
               entry = null;
            }

            this.cursor = entry;
         }

      }

      @Override
      public final Object next() {
         SafeIterableMap.Entry<K, V> current = this.cursor;
         SafeIterableMap.Entry<K, V> last = this.end;
         SafeIterableMap.Entry<K, V> following;
         // Reaching end, or having no end, clears the cursor, so hasNext turns false after this
         // entry.
         if (current != last && last != null) {
            following = this.retreatNode(current);
         } else {
            following = null;
         }

         this.cursor = following;
         return current;
      }

      public abstract SafeIterableMap.Entry<K, V> retreatNode(SafeIterableMap.Entry<K, V> entry);
   }

   /**
    * Walks from head to tail: the cursor steps through next, and a removed end moves back through
    * prev.
    */
   public static final class AscendingIterator<K, V> extends SafeIterableMap.ListIterator2<K, V> {
      public AscendingIterator(SafeIterableMap.Entry<K, V> cursor, SafeIterableMap.Entry<K, V> end) {
         super(cursor, end);
      }

      @Override
      public final SafeIterableMap.Entry<K, V> advanceNode(SafeIterableMap.Entry<K, V> entry) {
         return entry.prev;
      }

      @Override
      public final SafeIterableMap.Entry<K, V> retreatNode(SafeIterableMap.Entry<K, V> entry) {
         return entry.next;
      }
   }

   /**
    * The mirror image: the cursor steps through prev, and a removed end moves through next.
    */
   public static final class DescendingIterator<K, V> extends SafeIterableMap.ListIterator2<K, V> {
      public DescendingIterator(SafeIterableMap.Entry<K, V> cursor, SafeIterableMap.Entry<K, V> end) {
         super(cursor, end);
      }

      @Override
      public final SafeIterableMap.Entry<K, V> advanceNode(SafeIterableMap.Entry<K, V> entry) {
         return entry.next;
      }

      @Override
      public final SafeIterableMap.Entry<K, V> retreatNode(SafeIterableMap.Entry<K, V> entry) {
         return entry.prev;
      }
   }

   // Follows the live links from the head, so entries added later are still visited
   public final class HeadIterator extends SupportRemove<K, V> implements Iterator {
      /**
       * current is the last entry returned, and beforeStart means none has been returned yet.
       */
      public SafeIterableMap.Entry<K, V> current;
      public boolean beforeStart = true;

      @Override
      public final void onEntryRemoved(@NonNull SafeIterableMap.Entry<K, V> entry) {
         SafeIterableMap.Entry<K, V> last = this.current;
         if (entry == last) {
            // Removing the current entry steps back to its predecessor, or back to before-start
            // when it was the head, so next() resumes from the live head.
            this.beforeStart = (this.current = last.prev) == null;
         }
      }

      @Override
      public final boolean hasNext() {
         if (this.beforeStart) {
            return SafeIterableMap.this.head != null;
         }
         SafeIterableMap.Entry<K, V> last = this.current;
         return last != null && last.next != null;
      }

      @Override
      public final Object next() {
         if (this.beforeStart) {
            this.beforeStart = false;
            this.current = SafeIterableMap.this.head;
         } else {
            SafeIterableMap.Entry<K, V> last = this.current;
            this.current = last != null ? last.next : null;
         }
         return this.current;
      }
   }

   public abstract static class SupportRemove<K, V> {
      public abstract void onEntryRemoved(@NonNull SafeIterableMap.Entry<K, V> entry);
   }
}
