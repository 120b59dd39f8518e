/*
 * Applies an externally requested validation pass to the height field. The boolean $value is
 * copied into the validation state first; only when it is true is the message state set, for empty
 * text or for a number outside 120 to 200. An in-range value leaves the message state untouched,
 * so an earlier message is not cleared here.
 */
package app.ui.input;

import coroutines.core.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q2.TextFieldValue;

import sm.DebugMetadata;
import sm.SuspendLambda;

import mm.ResultKt;
import qm.Continuation;
import rm.CoroutineSingletons;

import u0.MutableState;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.size.InputHeightSectionKt$InputHeightSection$1$1", f = "InputHeightSection.kt", l = {}, m = "invokeSuspend")
public final class InputHeightValidationEffect extends SuspendLambda implements Function2 {
    public final MutableState<String> $errorState;
    public final MutableState<TextFieldValue> $heightState;
    public final MutableState<Boolean> $isValidationState;
    public final boolean $value;

    public InputHeightValidationEffect(boolean value, MutableState<Boolean> mutableState, MutableState<TextFieldValue> mutableState2, MutableState<String> mutableState3, Continuation<? super InputHeightValidationEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$value = value;
        this.$isValidationState = mutableState;
        this.$heightState = mutableState2;
        this.$errorState = mutableState3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MutableState<TextFieldValue> mutableState = this.$heightState;
        MutableState<String> mutableState2 = this.$errorState;
        return (Continuation<Unit>) (Continuation) new InputHeightValidationEffect(this.$value, this.$isValidationState, mutableState, mutableState2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InputHeightValidationEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is stored before the text is inspected, so a false request still turns
        // validation off although no message changes.
        this.$isValidationState.setValue(Boolean.valueOf(this.$value));
        if (this.$value) {
            MutableState<TextFieldValue> mutableState = this.$heightState;
            if (Integer.valueOf(mutableState.getValue().a.a.length()).intValue() == 0) {
                // Empty text gets its own message here instead of the range one.
                this.$errorState.setValue("\ud0a4\ub97c \uc785\ub825\ud574 주세요.");
            } else {
                // Non-digit text makes parseInt throw NumberFormatException; it is shown as the range message.
                int intValue;
                try {
                    intValue = Integer.valueOf(Integer.parseInt(mutableState.getValue().a.a)).intValue();
                } catch (NumberFormatException e) {
                    this.$errorState.setValue("120 ~ 200cm 사이로 입력해 주세요.");
                    // The early return is needed because intValue holds no value after a failed
                    // parse.
                    return Unit.INSTANCE;
                }
                // Accepted values are 120 through 200 inclusive; e.g. 119 or 201 set the range
                // message, while 150 sets nothing.
                if (120 > intValue || intValue >= 201) {
                    this.$errorState.setValue("120 ~ 200cm 사이로 입력해 주세요.");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
