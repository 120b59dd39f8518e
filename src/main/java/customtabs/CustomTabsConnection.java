/*
 * Binds only long enough to warm up the service: once connected, it asks the service to warm up
 * and then unbinds itself through ownerContext.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public final Context ownerContext;

    public CustomTabsConnection(Context context) {
        super();
        this.ownerContext = context;
    }

    @Override
    public void onServiceConnected(@NonNull ComponentName name, @NonNull ConnectedClient client) {
        try {
            // A RemoteException from warmup is caught, so the unbind below still runs.
            client.service.warmup();
        } catch (RemoteException ignored) {
        }
        ownerContext.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
