package app.disposable;

import containers.DisposableSet;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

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

  public OpenHashSet<Disposable> disposables;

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
    OpenHashSet<Disposable> set;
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
   * CompositeException. throwIfFatal may end the loop early.
   */
  public static void disposeAll(OpenHashSet set) {
    if (set == null) {
      return;
    }
    List<Throwable> errors = null;
    Object[] array = set.keys();
    for (Object o : array) {
      if (o instanceof Disposable) {
        try {
          ((Disposable) o).dispose();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }
    if (errors != null) {
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }

  @Override
  public boolean remove(Disposable disposable) {
    java.util.Objects.requireNonNull(disposable, "Disposable item is null");
    if (disposed) {
      return false;
    }
    // Returns false once disposed, and also before the first add, because the set is only created
    // on demand.
    synchronized (this) {
      if (disposed) {
        return false;
      }

      OpenHashSet<Disposable> set = disposables;
      if (set == null) {
        return false;
      }
      if (!set.remove(disposable)) {
        return false;
      }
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
          OpenHashSet<Disposable> set = disposables;
          if (set == null) {
            // power-of-two capacity 16 with a 0.75 load factor
            set = new OpenHashSet<>();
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
    OpenHashSet<Disposable> set;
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
