/*
 * Finishes a reset step as a coroutine body that finishes in one call: it invokes the keyboard
 * callback if one was supplied, then calls setShown(false) on the focus manager. create copies
 * both captured references into a new instance, and invoke runs that instance at once and returns
 * Unit. Each call makes a new instance, so the same captured pair can be launched more than once.
 */
package app.compose.filter;

import coroutines.Continuation;
import focus.FocusManager;
import keyboard.KeyboardActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.DebugMetadata;
import lambdas.SuspendLambda;
import results.ResultKt;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSectionKt$RangePriceSection$9$1$2$1", f = "PriceSection.kt", l = {}, m = "invokeSuspend")
public final class PriceRangeResetCoroutine extends SuspendLambda implements Function2 {
  // When null, this callback is skipped.
  public final KeyboardActionCallback keyboardCallback;

  // Must be non-null, as setShown is called on it every time.
  public final FocusManager focusManager;

  public PriceRangeResetCoroutine(KeyboardActionCallback keyboardCallback, FocusManager focusManager, Continuation<? super PriceRangeResetCoroutine> completion) {
    super(2, (Continuation) completion);
    this.keyboardCallback = keyboardCallback;
    this.focusManager = focusManager;
  }

  @Override
  public final Continuation<Unit> create(Object value1, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new PriceRangeResetCoroutine(keyboardCallback, focusManager, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    return ((PriceRangeResetCoroutine) create(value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    KeyboardActionCallback callback = keyboardCallback;
    // The callback runs first and so sees the state from before setShown(false) is called.
    if (callback != null) {
      callback.onAction();
    }
    // This call is made with or without a callback.
    focusManager.setShown(false);
    return Unit.INSTANCE;
  }
}
