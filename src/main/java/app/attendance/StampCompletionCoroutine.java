/*
 * Coroutine body that compares the captured newMonth with the pager's current page and calls
 * onPreviousClick only when they differ. invoke makes a fresh instance through create and runs
 * invokeSuspend with Unit. The body has no suspension point, so it completes in one pass and
 * returns Unit.
 */
package app.attendance;

import app.attendance2.ClearStampDataFunction;
import com.google.accompanist.pager.PagerState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.example.store.store_app.app.compose.item.attendance.MonthlyStampKt$MonthlyStamp$2$2$1",
    f = "MonthlyStamp.kt",
    l = {},
    m = "invokeSuspend")
public final class StampCompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final int newMonth;
  public final PagerState state;
  public final ClearStampDataFunction onPreviousClick;

  public StampCompletionCoroutine(int newMonth, PagerState state, ClearStampDataFunction onPreviousClick, Continuation continuation) {
    // Arity 2 matches the scope and continuation pair that invoke receives.
    super(2, continuation);
    this.newMonth = newMonth;
    this.state = state;
    this.onPreviousClick = onPreviousClick;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    // value is ignored; the same newMonth, state and onPreviousClick are copied into a new instance.
    return (Continuation<Unit>) (Continuation) new StampCompletionCoroutine(newMonth, state, onPreviousClick, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((StampCompletionCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failed result before the pager is touched.
    ResultKt.throwOnFailure(result);
    // The page is read at run time, so a page change between launch and run is seen. For example,
    // newMonth 3 with current page 2 calls onPreviousClick, while 3 and 3 does nothing.
    int current = state.getCurrentPage();
    if (newMonth != current) {
      onPreviousClick.invoke();
    }
    return Unit.INSTANCE;
  }
}
