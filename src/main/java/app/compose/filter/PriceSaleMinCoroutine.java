/*
 * A coroutine body that turns the edited minimum price into a new price range in a shared
 * MutableState. create and invoke each build a fresh copy with the same texts and state, and
 * invoke runs the body immediately with Unit. The body never suspends: it rounds the entered price
 * down to a 10000 step, checks it against the 1 to 300000 band and writes one FloatRange.
 */
package app.compose.filter;

import coroutines.Continuation;
import coroutines.internal.DebugMetadata;
import coroutines.internal.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import numbers.FloatMath;
import ranges.BoundedRange;
import ranges.FloatRange;
import results.ResultKt;
import runtime.MutableState;
import text.NumberParser;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSaleSectionKt$PriceSaleSection$1$1", f = "PriceSaleSection.kt", l = {}, m = "invokeSuspend")
public final class PriceSaleMinCoroutine extends SuspendLambda implements Function2 {

    public final String editedText;
    public final String otherText;
    public final MutableState<BoundedRange<Float>> rangeState;

    public PriceSaleMinCoroutine(String editedText, String otherText, MutableState<BoundedRange<Float>> rangeState, Continuation continuation) {
        super(2, continuation);
        this.editedText = editedText;
        this.otherText = otherText;
        this.rangeState = rangeState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        PriceSaleMinCoroutine priceSaleMinCoroutine = new PriceSaleMinCoroutine(this.editedText, other, state, continuation);
        return priceSaleMinCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        PriceSaleMinCoroutine priceSaleMinCoroutine = new PriceSaleMinCoroutine(this.editedText, other, state, continuation);
        return priceSaleMinCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String edited = this.editedText;
        Float parsed = NumberParser.toFloatOrNull(edited);
        if (parsed == null) {
            // Unparseable text counts as 1, the bottom of the band.
            parsed = new Float(1.0f);
        }
        float enteredValue = parsed.floatValue();
        float step = 10000;
        // Rounds down to a 10000 step, for example "15000" gives floor(1.5) = 1, so 10000. "5000"
        // gives 0, which leads to the zero case below.
        float roundedMin = FloatMath.normalize(((float) Math.floor(enteredValue / step)) * step);
        Float parsedOther = NumberParser.toFloatOrNull(this.otherText);
        MutableState<BoundedRange<Float>> state = this.rangeState;
        float otherValue;
        if (parsedOther != null) {
            otherValue = parsedOther.floatValue();
        } else {
            // With no parseable maximum text, the current range end is the upper bound.
            otherValue = state.getValue().end().floatValue();
        }
        // A value in 1 to 300000 is paired with the other value in order. A non-empty value that
        // rounded to 0 becomes (1, other). A non-empty value above the band, such as "400000",
        // becomes (other, 300000). An empty edit gives (1, other).
        state.setValue(edited.length() > 0 && 1.0f <= roundedMin && roundedMin <= 300000.0f
                ? roundedMin > otherValue ? new FloatRange(otherValue, roundedMin) : new FloatRange(roundedMin, otherValue)
                : edited.length() > 0 && (!(1.0f <= roundedMin) || !(roundedMin <= 300000.0f))
                ? roundedMin == 0.0f ? new FloatRange(1.0f, otherValue) : new FloatRange(otherValue, 300000.0f)
                : new FloatRange(1.0f, otherValue));
        return Unit.INSTANCE;
    }
}
