/*
 * Validates the height field when it loses focus and wipes it when it regains focus while in
 * error. Five MutableStates are shared with the caller: focus, field value, error flag, error
 * message and a dismiss flag. Unfocused with empty text either consumes the dismiss flag or raises
 * the empty-height error; unfocused with text checks the 120 to 200 range; focused with an error
 * clears the text. The body has no suspension point, so it finishes in one invokeSuspend call.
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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.review.size.InputHeightSectionKt$InputHeightSection$2$1", f = "InputHeightSection.kt", l = {}, m = "invokeSuspend")
public final class InputHeightErrorEffect extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> $dismissState;
    public final MutableState<Boolean> $errorState;
    public final MutableState $focused;
    public final MutableState<String> $heightErrorState;
    public final MutableState<TextFieldValue> $heightState;

    public InputHeightErrorEffect(MutableState focusedState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.$focused = focusedState;
        this.$heightState = mutableState;
        this.$errorState = mutableState2;
        this.$heightErrorState = mutableState3;
        this.$dismissState = mutableState4;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MutableState<String> mutableState = this.$heightErrorState;
        MutableState<Boolean> mutableState2 = this.$dismissState;
        return (Continuation<Unit>) (Continuation) new InputHeightErrorEffect(this.$focused, this.$heightState, this.$errorState, mutableState, mutableState2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InputHeightErrorEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (!((Boolean) this.$focused.getValue()).booleanValue()) {
            MutableState<TextFieldValue> mutableState = this.$heightState;
            if (Integer.valueOf(mutableState.getValue().a.a.length()).intValue() == 0) {
                if (Integer.valueOf(mutableState.getValue().a.a.length()).intValue() == 0) {
                    MutableState<Boolean> mutableState2 = this.$dismissState;
                    // A true dismiss flag suppresses the error once: it is reset to false and no
                    // message is set, so the next empty blur does show the error.
                    if (mutableState2.getValue().booleanValue()) {
                        mutableState2.setValue(Boolean.FALSE);
                    } else {
                        this.$errorState.setValue(Boolean.TRUE);
                        this.$heightErrorState.setValue("키를 입력해 주세요.");
                    }
                }
            } else {
                // parseInt accepts only an optional sign and digits; any other text throws
                // NumberFormatException out of this block.
                Integer intValue = Integer.valueOf(Integer.parseInt(mutableState.getValue().a.a));
                // The valid range is 120 to 200 inclusive: 120 and 200 clear the error, 119 and
                // 201 set it, and the message is empty exactly when the flag is false.
                this.$errorState.setValue(Boolean.valueOf(!(120 <= intValue.intValue() && intValue.intValue() < 201)));
                int intValue2 = Integer.valueOf(Integer.parseInt(mutableState.getValue().a.a)).intValue();
                this.$heightErrorState.setValue((120 > intValue2 || intValue2 >= 201) ? "120 ~ 200cm 사이로 입력해 주세요." : "");
            }
        } else if (this.$errorState.getValue().booleanValue()) {
            // Focusing a field in error wipes its text, while the error flag stays set until the
            // next blur re-validates.
            this.$heightState.setValue(new TextFieldValue(6, 0L, ""));
        }
        return Unit.INSTANCE;
    }
}
