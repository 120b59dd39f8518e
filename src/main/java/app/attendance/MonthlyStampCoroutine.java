/*
 * Coroutine body that checks the float held in the visible State once and, when it is 1.0 or more,
 * calls onDismiss with RewardType.NONE. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. The body finishes without suspending and returns Unit. The State is
 * read when the body runs, not when the instance is made.
 */
package app.attendance;

import app.attendance2.PlayAnimationFunction;
import app.attendance2.RewardType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.example.store.store_app.app.compose.item.attendance.MonthlyStampKt$MonthlyStamp$1$1",
    f = "MonthlyStamp.kt",
    l = {},
    m = "invokeSuspend")
public final class MonthlyStampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final PlayAnimationFunction onDismiss;
  public final androidx.compose.runtime.State visible;

  public MonthlyStampCoroutine(PlayAnimationFunction onDismiss, androidx.compose.runtime.State visible, Continuation continuation) {
    // Arity 2 matches the scope and continuation pair that invoke receives.
    super(2, continuation);
    this.onDismiss = onDismiss;
    this.visible = visible;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    // value is ignored; each run gets a fresh instance with the same captured values.
    return (Continuation<Unit>) (Continuation) new MonthlyStampCoroutine(onDismiss, visible, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((MonthlyStampCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows the failure if the incoming result holds one, before the State is read.
    ResultKt.throwOnFailure(result);
    // For example, 0.99f skips the call, while 1.0f or 1.5f triggers it. A value that is not a
    // Number throws ClassCastException.
    if (((Number) visible.getValue()).floatValue() >= 1.0f) {
      onDismiss.invoke(RewardType.NONE);
    }
    return Unit.INSTANCE;
  }
}
