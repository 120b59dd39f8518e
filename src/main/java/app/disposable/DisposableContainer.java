package app.disposable;

import containers.DisposableSet;
import errors.FatalErrors;
import errors.MultipleErrorsException;
import helpers.ErrorWrapper;
import helpers.ProbingHashSet;
import preconditions.SizeSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for Disposable instances that disposes added Disposables upon an external dispose call.
 *
 * <p>Note that there is a specific disposal behavior:
 *
 * <ul>
 *   <li>Once the container is disposed (DisposableContainer{@link #dispose()}), subsequent add
 *       attempts (DisposableContainer{@link #add(Disposable)}) will return false and dispose the
 *       provided Disposable instance.
 *   <li>A successful add (DisposableContainer{@link #add(Disposable)} call returning true) means
 *       the Disposable instance will be disposed along with the container once DisposableContainer
 *       {@link #dispose()} is called.
 * </ul>
 */
public final class DisposableContainer implements Disposable, DisposableSet {

  public ProbingHashSet<Disposable> disposables;

  public volatile boolean disposed;

  /**
   * An unsynchronized check lets repeat calls skip the lock. The second check under the lock stops
   * two racing callers from both disposing.
   */
  @Override
  public void dispose() {
    if (disposed) {
      return;
    }
    ProbingHashSet<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      // The set is detached under the lock so members can be disposed outside it. Other callers
      // are not blocked during disposal.
      disposed = true;
      set = disposables;
      disposables = null;
    }

    disposeAll(set);
  }

  /**
   * Disposes every Disposable in the key array and skips empty slots, so one failure does not stop
   * the rest. A null set returns at once. One error is rethrown wrapped and several become
   * MultipleErrorsException. throwIfFatal may end the loop early.
   */
  public static void disposeAll(ProbingHashSet set) {
    if (set == null) {
      return;
    }
    List<Throwable> errors = null;
    Object[] array = set.keys;
    for (Object o : array) {
      if (o instanceof Disposable) {
        try {
          ((Disposable) o).dispose();
        } catch (Throwable ex) {
          FatalErrors.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }
    if (errors != null) {
      if (errors.size() == 1) {
        throw ErrorWrapper.wrap(errors.get(0));
      }
      throw new MultipleErrorsException(errors);
    }
  }

  @Override
  public boolean remove(Disposable disposable) {
    SizeSpec.requireNonNull(disposable, "Disposable item is null");
    if (disposed) {
      return false;
    }
    // Returns false once disposed, and also before the first add, because the set is only created
    // on demand.
    synchronized (this) {
      if (disposed) {
        return false;
      }

      ProbingHashSet<Disposable> set = disposables;
      if (set == null) {
        return false;
      }
      Object[] keys = set.keys;
      int mask = set.mask;
      // open addressing: start at the spread hash slot and probe linearly until a match or an empty slot
      int hash = disposable.hashCode() * -1640531527;
      // XOR-folding the high 16 bits into the low ones lets the mask take account of them.
      int index = (hash ^ hash >>> 16) & mask;
      Object current = keys[index];
      if (current == null) {
        return false;
      }
      // An empty slot ends the probe, which means the item is absent.
      if (!current.equals(disposable)) {
        do {
          index = index + 1 & mask;
          current = keys[index];
          if (current == null) {
            return false;
          }
        } while (!current.equals(disposable));
      }
      set.removeAt(index, mask, keys);
    }

    return true;
  }

  @Override
  public boolean add(Disposable disposable) {
    // Double-checked like dispose. A Disposable offered after disposal is disposed at once and
    // false is returned.
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          ProbingHashSet<Disposable> set = disposables;
          if (set == null) {
            set = new ProbingHashSet<>();
            // power-of-two capacity with a 0.75 load factor
            int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
            // 15 has 28 leading zeros, so capacity is 1 << 4 = 16, mask is 15 and maxSize is 12.
            set.mask = capacity - 1;
            set.maxSize = (int) (0.75F * capacity);
            set.keys = new Object[capacity];
            disposables = set;
          }
          set.add(disposable);
          return true;
        }
      }
    }
    disposable.dispose();
    return false;
  }

  @Override
  public boolean removeAndDispose(Disposable disposable) {
    // Disposes only items this container held and removed. Returns false for anything else.
    if (remove(disposable)) {
      disposable.dispose();
      return true;
    }
    return false;
  }

  /**
   * Disposes the current members but leaves the container open, unlike dispose. Later adds still
   * succeed and rebuild the set.
   */
  public void clear() {
    if (disposed) {
      return;
    }
    ProbingHashSet<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      set = disposables;
      disposables = null;
    }

    disposeAll(set);
  }
}
