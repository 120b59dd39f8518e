/*
 * Passes DataSetObserver change notifications to a DataChangedCallback; onChanged lets the
 * superclass handle the event first and then runs the callback.
 */
package ll;

import android.database.DataSetObserver;

public final class DataSetChangeObserver extends DataSetObserver {
    public final DataChangedCallback callback;

    public DataSetChangeObserver(DataChangedCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        this.callback.invoke();
    }
}
