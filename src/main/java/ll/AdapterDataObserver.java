/*
 * Connects a RecyclerView observer to one DataChangedCallback. Every change notification, whatever
 * its position and count, runs the same callback, so the receiver learns only that something
 * changed, not what.
 */
package ll;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataObserver extends RecyclerView.g_2 {
    public final DataChangedCallback callback;

    public AdapterDataObserver(DataChangedCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void a() {
        this.callback.invoke();
    }

    @Override
    public final void b(int i, int i2) {
        this.callback.invoke();
    }

    @Override
    public final void c(int i, int i2, Object obj) {
        // Delegating to b already runs the callback once, so this notification runs it twice.
        b(i, i2);
        this.callback.invoke();
    }

    @Override
    public final void d(int i, int i2) {
        this.callback.invoke();
    }

    @Override
    public final void e(int i, int i2) {
        this.callback.invoke();
    }

    @Override
    public final void f(int i, int i2) {
        this.callback.invoke();
    }
}
