package app.compose.order;

import app.callbacks2.ActionHandler;

import app.lambdas.FindUserResultHandler;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;

import app.compose.content.r1_2;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Composable slot that draws the orderer phone text field, tracks its focus and dispatches edits
 * through inputSpec.
 */
public final class OrdererPhoneFieldLambda implements Function2 {

    public final FocusRequester fieldState;
    public final TextFieldValue textStyle;
    public final FindUserResultHandler inputSpec;
    public final r1_2 focusState;
    public final MutableState<Boolean> isFocused;

    public OrdererPhoneFieldLambda(FocusRequester fieldState, TextFieldValue textStyle, FindUserResultHandler inputSpec, r1_2 focusState, MutableState isFocused) {
        this.fieldState = fieldState;
        this.textStyle = textStyle;
        this.inputSpec = inputSpec;
        this.focusState = focusState;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when mask AND 11 equals 2 and composer.getSkipping() holds. Mask 2 can skip;
        // mask 3 always draws.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The focus modifier is built first, because the focus-change modifier below wraps it.
            androidx.compose.ui.Modifier focusModifier = androidx.compose.ui.focus.c_2.a(Modifier.Companion, fieldState);
            composer.startReplaceableGroup(-386321961);
            Object callback = composer.rememberedValue();
            Object emptyKey = Composer.Companion.getEmpty();
            // Remembered callbacks are created once and cached in the composer
            if (callback == emptyKey) {
                // Only built for an empty slot, so a later change of isFocused does not replace
                // this listener.
                callback = new FocusChangeListener(isFocused);
                composer.updateRememberedValue(callback);
            }
            Function1 onFocusChanged = (Function1) callback;
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier focusChangedModifier = androidx.compose.ui.focus.a_2.a(focusModifier, onFocusChanged);
            TextStyle style = new TextStyle(0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0, 0L, 16777211);
            composer.startReplaceableGroup(-386314016);
            FindUserResultHandler inputSpec = this.inputSpec;
            boolean changed = composer.changed(inputSpec);
            Object changeHandler = composer.rememberedValue();
            // A new handler is built when changed is true or the slot is still empty. Otherwise
            // the stored one is reused.
            if (changed || changeHandler == emptyKey) {
                changeHandler = new ActionHandler(2, inputSpec);
                composer.updateRememberedValue(changeHandler);
            }
            Function1 onValueChange = (Function1) changeHandler;
            composer.endReplaceableGroup();
            ComposableLambdaImpl shape = ComposableLambdaKt.composableLambda(composer, 1758596369, true, new PlaceholderDecorator(textStyle));
            // Arguments are passed by position. shape is the placeholder decorator built just
            // above.
            n0.j_2.a(textStyle, onValueChange, focusChangedModifier, false, false, style, focusState, null, false, 0, 0, null, null, null, null, shape, composer, 196608, 196608, 32664);
        }
        return Unit.INSTANCE;
    }
}
