package app.compose.order;

import app.delivery.ui.DispatchLambda;
import app.delivery.ui.DispatchLambdaAlt;

import app.ui.compose.CategoryResultHandler;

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
 * Composable slot that draws the orderer name text field, tracks its focus and dispatches edits
 * through focusSpec.
 */
public final class OrdererNameFieldLambda implements Function2 {

    public final FocusRequester fieldState;
    public final TextFieldValue textStyle;
    public final CategoryResultHandler focusSpec;
    public final r1_2 focusState;
    public final MutableState<Boolean> isFocused;

    public OrdererNameFieldLambda(FocusRequester fieldState, TextFieldValue textStyle, CategoryResultHandler focusSpec, r1_2 focusState, MutableState isFocused) {
        this.fieldState = fieldState;
        this.textStyle = textStyle;
        this.focusSpec = focusSpec;
        this.focusState = focusState;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when mask AND 11 equals 2 and composer.getSkipping() holds. For example, mask
        // 2 can skip, but mask 6 gives 2 as well and can also skip.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The focus modifier is built first, because the focus-change callback below wraps it.
            androidx.compose.ui.Modifier focusModifier = androidx.compose.ui.focus.c_2.a(Modifier.Companion, fieldState);
            composer.startReplaceableGroup(-310320854);
            Object callback = composer.rememberedValue();
            Object emptyKey = Composer.Companion.getEmpty();
            // Remembered callbacks are created once and cached in the composer
            if (callback == emptyKey) {
                // Unlike the value handler below, this callback is only built for an empty slot
                // and is not rebuilt when isFocused changes.
                callback = new DispatchLambda(2, isFocused);
                composer.updateRememberedValue(callback);
            }
            Function1 onFocusChanged = (Function1) callback;
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier focusChangedModifier = androidx.compose.ui.focus.a_2.a(focusModifier, onFocusChanged);
            TextStyle style = new TextStyle(0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0, 0L, 16777211);
            composer.startReplaceableGroup(-310312909);
            CategoryResultHandler focusSpec = this.focusSpec;
            boolean changed = composer.changed(focusSpec);
            Object changeHandler = composer.rememberedValue();
            // A new handler is built when changed is true or nothing is stored yet. Otherwise the
            // stored handler is reused.
            if (changed || changeHandler == emptyKey) {
                changeHandler = new DispatchLambdaAlt(3, focusSpec);
                composer.updateRememberedValue(changeHandler);
            }
            Function1 onValueChange = (Function1) changeHandler;
            composer.endReplaceableGroup();
            ComposableLambdaImpl shape = ComposableLambdaKt.composableLambda(composer, 1570203776, true, new TextFieldDecorator(textStyle));
            // Arguments are passed by position. shape is the decorator built just above from
            // textStyle.
            n0.j_2.a(textStyle, onValueChange, focusChangedModifier, false, false, style, focusState, null, false, 0, 0, null, null, null, null, shape, composer, 196608, 196608, 32664);
        }
        return Unit.INSTANCE;
    }
}
