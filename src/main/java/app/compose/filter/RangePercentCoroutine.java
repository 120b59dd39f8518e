/*
 * Checks the two percent bounds, as a coroutine body that finishes in one call, and reports the
 * results through onRangeChange. It acts only when autoFilled is false. It parses both texts, with
 * 0 as the default minimum and 99 as the default maximum, and then clears the upper bound, swaps
 * the bounds, or sends the upper text back as it is. create copies the captured values into a new
 * instance, and invoke runs it at once and returns Unit.
 */
package app.compose.filter;

import app.dialog.filter.ImeAction;
import app.dialog.filter.SendStringStateActionRef;
import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.DebugMetadata;
import lambdas.SuspendLambda;
import results.ResultKt;
import runtime.MutableState;
import text.NumberParser;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.RangePercentSectionKt$RangePercentSection$2$1", f = "RangePercentSection.kt", l = {}, m = "invokeSuspend")
public final class RangePercentCoroutine extends SuspendLambda implements Function2 {
  public final String minPercent;

  public final String maxPercent;

  public final SendStringStateActionRef onRangeChange;

  // When this holds true, the run leaves both bounds alone.
  public final MutableState<Boolean> autoFilled;

  public RangePercentCoroutine(String minPercent, String maxPercent, SendStringStateActionRef onRangeChange, MutableState autoFilled, Continuation completion) {
    super(2, completion);
    this.minPercent = minPercent;
    this.maxPercent = maxPercent;
    this.onRangeChange = onRangeChange;
    this.autoFilled = autoFilled;
  }

  @Override
  public final Continuation<Unit> create(Object value1, Continuation<?> completion) {
    SendStringStateActionRef onRangeChange = this.onRangeChange;
    MutableState<Boolean> autoFilled = this.autoFilled;
    return (Continuation<Unit>) (Continuation) new RangePercentCoroutine(minPercent, maxPercent, onRangeChange, autoFilled, completion);
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    return ((RangePercentCoroutine) create(value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    if (!autoFilled.getValue().booleanValue()) {
      String minPercent = this.minPercent;
      Float minValue = NumberParser.parseFloatOrNull(minPercent);
      // A minimum that cannot be parsed counts as 0.
      float min = minValue != null ? minValue.floatValue() : 0.0F;
      String maxPercent = this.maxPercent;
      Float maxValue = NumberParser.parseFloatOrNull(maxPercent);
      float max;
      if (maxValue != null) {
        max = maxValue;
      } else {
        // A maximum that cannot be parsed counts as 99, so text such as "abc" leads to the upper
        // bound being cleared.
        max = 99.0F;
      }
      SendStringStateActionRef onRangeChange = this.onRangeChange;
      // A maximum of 99 or more sends an empty upper bound, so "120" is sent as "".
      if (max >= 99.0F) {
        onRangeChange.invoke("", ImeAction.END);
      } else if (minPercent.length() > 0 && max < min) {
        // Swaps the bounds when the maximum is below the minimum.
        onRangeChange.invoke(max == 0.0F ? "" : maxPercent, ImeAction.START);
        // For a minimum of "30" and a maximum of "20", START gets "20" and END gets "30". With a
        // maximum of "0", START gets "" instead.
        onRangeChange.invoke(minPercent, ImeAction.END);
      } else {
        // In every other case, the upper text is sent back unchanged as the END bound, for example
        // "50" when the minimum is "10".
        onRangeChange.invoke(maxPercent, ImeAction.END);
      }
    }
    return Unit.INSTANCE;
  }
}
