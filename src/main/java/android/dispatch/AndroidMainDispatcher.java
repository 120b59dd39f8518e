package android.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AndroidMainDispatcher extends MainCoroutineDispatcher implements Delay {

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // Timeouts are scheduled by the default delay, not by this dispatcher.
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }
}
