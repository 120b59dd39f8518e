package android.dispatch;

import kotlin.coroutines.CoroutineContext;

import coroutines.core.DefaultDelay;
import coroutines.core.Delay;
import coroutines.core.DisposableHandle;
import coroutines.core.MainDispatcherBase;

public abstract class AndroidMainDispatcher extends MainDispatcherBase implements Delay {

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // Timeouts are scheduled by DefaultDelay.INSTANCE, not by this dispatcher.
        return DefaultDelay.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }
}
