/*
 * A coroutine body that turns the edited upper bound of a discount-rate filter into a new range in
 * a shared MutableState. create and invoke each build a fresh copy holding the same two texts and
 * the same state, and invoke runs its body at once with Unit. The body never suspends: it parses
 * both texts, falls back to defaults or the current range, and writes one ordered FloatRange kept
 * within 0 to 99.
 */
package app.compose.filter;

import coroutines.Continuation;
import coroutines.internal.DebugMetadata;
import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ranges.BoundedRange;
import ranges.FloatRange;
import results.ResultKt;
import runtime.MutableState;
import text.NumberParser;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSaleSectionKt$PriceSaleSection$4$1", f = "PriceSaleSection.kt", l = {}, m = "invokeSuspend")
public final class DiscountRateMaxCoroutine extends SuspendLambda implements Function2 {

    public final String editedText;
    public final String otherText;
    public final MutableState<BoundedRange<Float>> rangeState;

    public DiscountRateMaxCoroutine(String editedText, String otherText, MutableState<BoundedRange<Float>> rangeState, Continuation continuation) {
        super(2, continuation);
        this.editedText = editedText;
        this.otherText = otherText;
        this.rangeState = rangeState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        DiscountRateMaxCoroutine discountRateMaxCoroutine = new DiscountRateMaxCoroutine(this.editedText, other, state, continuation);
        return discountRateMaxCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        DiscountRateMaxCoroutine discountRateMaxCoroutine = new DiscountRateMaxCoroutine(this.editedText, other, state, continuation);
        return discountRateMaxCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before any state is read or written.
        ResultKt.throwOnFailure(result);
        String edited = this.editedText;
        Float parsed = NumberParser.toFloatOrNull(edited);
        // Text that does not parse counts as 99. It still passes the range test below when the
        // text is non-empty, so "abc" with other "10" gives (10, 99).
        float enteredValue = parsed != null ? parsed.floatValue() : 99.0f;
        String other = this.otherText;
        Float parsedOther = NumberParser.toFloatOrNull(other);
        MutableState<BoundedRange<Float>> state = this.rangeState;
        // With no parseable lower text, the current range start is the lower bound.
        float otherValue = parsedOther != null ? parsedOther.floatValue() : state.getValue().start().floatValue();
        // Valid input gives an ordered pair, for example "30" with "50" gives (30, 50) and "60"
        // with "50" gives (50, 60). Otherwise a non-empty lower text outside 0 to 99 pins both
        // ends to 99. Anything else, such as "120" with "10", gives (10, 99).
        state.setValue(edited.length() > 0 && 0.0f <= enteredValue && enteredValue <= 99.0f
                ? enteredValue < otherValue ? new FloatRange(enteredValue, otherValue) : new FloatRange(otherValue, enteredValue)
                : other.length() > 0 && (!(0.0f <= otherValue) || !(otherValue <= 99.0f)) ? new FloatRange(99.0f, 99.0f)
                : new FloatRange(otherValue, 99.0f));
        return Unit.INSTANCE;
    }
}
