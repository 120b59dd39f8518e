/*
 * Suspend lambda that logs a failed remote-config fetch. Its single String argument is written to
 * the error log under the SessionConfigFetcher tag, and Unit is returned without suspending.
 */
package lj;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mm.ResultKt;
import qm.Continuation;
import rm.CoroutineSingletons;
import sm.DebugMetadata;
import sm.SuspendLambda;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class a_2$c extends SuspendLambda implements Function2 {
    public Object j;

    public a_2$c(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call makes a new instance of arity 2 and stores the argument in j, so separate runs
        // do not share a message.
        a_2$c continuation2 = new a_2$c(2, continuation);
        continuation2.j = obj;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String; create captures it before the body runs.
        return ((a_2$c) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // j holds the message set by create; string concatenation prints a null message as the
        // text null.
        String str = (String) this.j;
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + str);
        return Unit.INSTANCE;
    }
}
