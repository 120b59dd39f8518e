/*
 * A coroutine body that turns the edited lower bound of a discount-rate filter into a new range in
 * a shared MutableState. create and invoke each build a fresh copy with the same texts and state,
 * and invoke runs the body immediately with Unit. The body never suspends: it parses both texts
 * and writes one ordered FloatRange bounded by 0 and 99.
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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSaleSectionKt$PriceSaleSection$3$1", f = "PriceSaleSection.kt", l = {}, m = "invokeSuspend")
public final class DiscountRateMinCoroutine extends SuspendLambda implements Function2 {

    public final String editedText;
    public final String otherText;
    public final MutableState<BoundedRange<Float>> rangeState;

    public DiscountRateMinCoroutine(String editedText, String otherText, MutableState<BoundedRange<Float>> rangeState, Continuation continuation) {
        super(2, continuation);
        this.editedText = editedText;
        this.otherText = otherText;
        this.rangeState = rangeState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        DiscountRateMinCoroutine discountRateMinCoroutine = new DiscountRateMinCoroutine(this.editedText, other, state, continuation);
        return discountRateMinCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        DiscountRateMinCoroutine discountRateMinCoroutine = new DiscountRateMinCoroutine(this.editedText, other, state, continuation);
        return discountRateMinCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before the state is touched.
        ResultKt.throwOnFailure(result);
        String edited = this.editedText;
        Float parsed = NumberParser.toFloatOrNull(edited);
        // Unparseable text counts as 0, which passes the 0 to 99 test below when the text is
        // non-empty.
        float enteredValue = parsed != null ? parsed.floatValue() : 0.0f;
        Float parsedOther = NumberParser.toFloatOrNull(this.otherText);
        MutableState<BoundedRange<Float>> state = this.rangeState;
        // With no parseable upper text, the current range end is the other bound.
        float otherValue = parsedOther != null ? parsedOther.floatValue() : state.getValue().end().floatValue();
        // A non-empty value in 0 to 99 is paired with the other value in order, for example "60"
        // with "40" gives (40, 60). A non-empty value outside that band drops the edit: "150" with
        // "40" gives (40, 99). An empty edit gives (0, other), so "" with "40" gives (0, 40).
        state.setValue(edited.length() > 0 && 0.0f <= enteredValue && enteredValue <= 99.0f
                ? enteredValue > otherValue ? new FloatRange(otherValue, enteredValue) : new FloatRange(enteredValue, otherValue)
                : edited.length() > 0 && (!(0.0f <= enteredValue) || !(enteredValue <= 99.0f)) ? new FloatRange(otherValue, 99.0f)
                : new FloatRange(0.0f, otherValue));
        return Unit.INSTANCE;
    }
}
