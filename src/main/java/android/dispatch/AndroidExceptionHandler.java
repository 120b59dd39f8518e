/*
 * On API levels 26 and 27 only, forwards a coroutine's uncaught exception to the pre-handler
 * returned by Thread's static getUncaughtExceptionPreHandler; on any other level handleException
 * does nothing. The getter is found by reflection once. The outcome, a Method or null, is cached
 * in _preHandler, whose initial value is the handler itself as a not-yet-looked-up marker.
 */
package android.dispatch;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import coroutines.core.CoroutineExceptionHandler;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this handler until the lookup ran, then the found Method or null.
    private volatile Object _preHandler;

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26 && sdkInt < 28) {
                Object option = this._preHandler;
                Thread.UncaughtExceptionHandler thread = null;
                Method method;
                // Any value other than this means the lookup already ran; a cached null skips the
                // reflective call below.
                if (option != this) {
                    method = (Method) option;
                } else {
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        int modifiers = method.getModifiers();
                        // A non-public or instance method is cached as null, so later calls skip
                        // reflection entirely.
                        if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                            method = null;
                        }
                    } catch (Throwable lookupFailure) {
                        method = null;
                    }

                    // Two threads arriving together may both run the lookup; each writes an
                    // equivalent outcome.
                    this._preHandler = method;
                }

                Object result;
                if (method != null) {
                    result = method.invoke(null, (Object[]) null);
                } else {
                    result = null;
                }

                // The instanceof test also rejects a null result, so no handler means no
                // forwarding.
                if (result instanceof Thread.UncaughtExceptionHandler) {
                    thread = (Thread.UncaughtExceptionHandler) result;
                }

                if (thread != null) {
                    thread.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable throwable) {
            // Failures from reflection or from the pre-handler itself, checked ones included,
            // reach the caller unchanged.
            throw AndroidExceptionHandler.<RuntimeException>sneakyThrow(throwable);
        }
    }

    public AndroidExceptionHandler() {
        super(CoroutineExceptionHandler.Key.INSTANCE);
        this._preHandler = this;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
