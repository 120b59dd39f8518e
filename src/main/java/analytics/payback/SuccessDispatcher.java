/*
 * Routes a task's success value to one of two targets, chosen by the type tag given at
 * construction. Type 0 passes the value to a ReviewCallback; any other type casts it to Boolean
 * and passes it, with the target, to RemoteConfigManager.b.
 */
package analytics.payback;

import app.callbacks.ReviewCallback;
import com.google.firebase.perf.config.RemoteConfigManager;
import tasks.OnSuccessListener;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int type;
    public final Object target;

    public SuccessDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The target's class must match the type tag, because the cast happens only when the
        // success value arrives, not at construction.
        switch (this.type) {
            case 0:
                ((ReviewCallback) this.target).invoke(obj);
                return;
            default:
                RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
                return;
        }
    }
}
