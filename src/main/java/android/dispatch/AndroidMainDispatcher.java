package android.dispatch;

import kotlin.coroutines.CoroutineContext;

import coroutines.core.DefaultDelay;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import coroutines.core.MainDispatcherBase;

public abstract class AndroidMainDispatcher extends MainDispatcherBase implements Delay {

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // Timeouts are scheduled by DefaultDelay.INSTANCE, not by this dispatcher.
        return DefaultDelay.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }
}
