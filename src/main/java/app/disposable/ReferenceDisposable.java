package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposable holding a reference that is run as a Runnable at most once when disposed.
 *
 * @param <T> the held reference type
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
  private static final long serialVersionUID = 6537757548749041217L;

  /**
   * getAndSet lets only one racing caller run the value. The held value must be a Runnable, or
   * dispose throws.
   */
  @Override
  public final void dispose() {
    if (get() != null) {
      T andSet = getAndSet(null);
      if (andSet != null) {
        ((Runnable) andSet).run();
      }
    }
  }

  @SuppressWarnings("unchecked")
  public ReferenceDisposable(Object value) {
    super((T) value);
  }
}
