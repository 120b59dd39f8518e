package containers;

import app.disposable.Disposable;

/**
 * Holds Disposables: add, remove without disposing, and remove-and-dispose.
 */
public interface DisposableSet {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean removeAndDispose(Disposable disposable);
}
