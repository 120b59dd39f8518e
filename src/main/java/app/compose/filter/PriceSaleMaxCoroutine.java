/*
 * A coroutine body that turns the edited maximum price into a new price range in a shared
 * MutableState. create and invoke each build a fresh copy with the same texts and state, and
 * invoke runs the body at once with Unit. The body never suspends: it rounds the entered price up
 * to a 10000 step, checks it against the 1 to 300000 band and writes one ordered FloatRange.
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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.filter_dialog.PriceSaleSectionKt$PriceSaleSection$2$1", f = "PriceSaleSection.kt", l = {}, m = "invokeSuspend")
public final class PriceSaleMaxCoroutine extends SuspendLambda implements Function2 {

    public final String editedText;
    public final String otherText;
    public final MutableState<BoundedRange<Float>> rangeState;

    public PriceSaleMaxCoroutine(String editedText, String otherText, MutableState<BoundedRange<Float>> rangeState, Continuation continuation) {
        super(2, continuation);
        this.editedText = editedText;
        this.otherText = otherText;
        this.rangeState = rangeState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        PriceSaleMaxCoroutine priceSaleMaxCoroutine = new PriceSaleMaxCoroutine(this.editedText, other, state, continuation);
        return priceSaleMaxCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        String other = this.otherText;
        MutableState<BoundedRange<Float>> state = this.rangeState;
        PriceSaleMaxCoroutine priceSaleMaxCoroutine = new PriceSaleMaxCoroutine(this.editedText, other, state, continuation);
        return priceSaleMaxCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String edited = this.editedText;
        Float parsed = NumberParser.toFloatOrNull(edited);
        if (parsed == null) {
            // Unparseable text counts as the 300000 ceiling.
            parsed = new Float(300000.0f);
        }
        float enteredValue = parsed.floatValue();
        float step = 10000;
        // Rounds up to the next 10000, for example "123456" gives ceil(12.3456) = 13, so 130000,
        // before FloatMath.normalize. "0" rounds to 0, which fails the range test below.
        float roundedMax = FloatMath.normalize(((float) Math.ceil(enteredValue / step)) * step);
        String other = this.otherText;
        Float parsedOther = NumberParser.toFloatOrNull(other);
        MutableState<BoundedRange<Float>> state = this.rangeState;
        float otherValue;
        if (parsedOther != null) {
            otherValue = parsedOther.floatValue();
        } else {
            // With no parseable minimum text, the current range start is the lower bound.
            otherValue = state.getValue().start().floatValue();
        }
        // A non-empty rounded value in 1 to 300000 is paired with the other value in order.
        // Otherwise, a non-empty minimum outside that band sets both ends to 300000. Anything else
        // keeps the minimum up to 300000. For example, "" with "50000" gives (50000, 300000).
        state.setValue(edited.length() > 0 && 1.0f <= roundedMax && roundedMax <= 300000.0f
                ? roundedMax < otherValue ? new FloatRange(roundedMax, otherValue) : new FloatRange(otherValue, roundedMax)
                : other.length() > 0 && (!(1.0f <= otherValue) || !(otherValue <= 300000.0f))
                ? new FloatRange(300000.0f, 300000.0f) : new FloatRange(otherValue, 300000.0f));
        return Unit.INSTANCE;
    }
}
