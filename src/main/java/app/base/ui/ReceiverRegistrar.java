/*
 * Registers a broadcast receiver on a BaseBindingActivity with flags value 2, which is
 * Context.RECEIVER_EXPORTED, and returns registerReceiver's result.
 */
package app.base.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistrar {

    public static Intent registerReceiverCompat(BaseBindingActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        return activity.registerReceiver(receiver, filter, 2);
    }
}
