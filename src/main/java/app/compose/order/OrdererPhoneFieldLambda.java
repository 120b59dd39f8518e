/*
 * Builds the phone text field of the orderer form. It joins fieldState and a FocusChangeListener
 * onto a modifier, and remembers that listener and an ActionHandler in the composer. It then
 * passes the text style, handler, modifier, a fixed z_2 style, focusState and a
 * PlaceholderDecorator built from textStyle to n0.j_2.a.
 */
package app.compose.order;

import app.callbacks2.ActionHandler;

import app.lambdas.FindUserResultHandler;

import c1.a_2;
import c1.b_2;

import k2.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.s_2;

import app.compose.content.r1_2;

import p2.e0_2;

import q2.h0_2;

import u0.g1_2;
import u0.k_2;
import u0.k_2$a_2$a;

public final class OrdererPhoneFieldLambda implements Function2 {

    public final s_2 fieldState;
    public final h0_2 textStyle;
    public final FindUserResultHandler inputSpec;
    public final r1_2 focusState;
    public final g1_2<Boolean> isFocused;

    public OrdererPhoneFieldLambda(s_2 fieldState, h0_2 textStyle, FindUserResultHandler inputSpec, r1_2 focusState, g1_2 isFocused) {
        this.fieldState = fieldState;
        this.textStyle = textStyle;
        this.inputSpec = inputSpec;
        this.focusState = focusState;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Masking with 11 keeps bits 0, 1 and 3, and only a result of 2 together with composer.r()
        // skips the body. For example, 6 qualifies while 7 does not.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            // The empty modifier is first combined with fieldState through
            // androidx.compose.ui.focus.c_2.a; the focus listener is then layered on top of that
            // result.
            androidx.compose.ui.e_2 focusModifier = androidx.compose.ui.focus.c_2.a(androidx.compose.ui.e_2.a_2.a, fieldState);
            composer.e(-386321961);
            Object callback = composer.f();
            k_2$a_2$a emptyKey = k_2.a_2.a;
            // Remembered callbacks are created once and cached in the composer
            if (callback == emptyKey) {
                // The cache has no key, so this FocusChangeListener wrapping isFocused is built on
                // first composition only, and later calls reuse it.
                callback = new FocusChangeListener(isFocused);
                composer.A(callback);
            }
            Function1 onFocusChanged = (Function1) callback;
            // This closes the group opened by composer.e above; each of the two cached values sits
            // in its own e/E pair.
            composer.E();
            androidx.compose.ui.e_2 focusChangedModifier = androidx.compose.ui.focus.a_2.a(focusModifier, onFocusChanged);
            // The style sets only e0_2.o, and every other slot keeps its zero or null default.
            z_2 style = new z_2(0L, 0L, e0_2.o, 0L, null, 0, 0L, 16777211);
            composer.e(-386314016);
            FindUserResultHandler inputSpec = this.inputSpec;
            // Unlike the focus listener, this handler is keyed on inputSpec. A new ActionHandler
            // is stored when composer.G(inputSpec) is true or nothing is cached yet.
            boolean changed = composer.G(inputSpec);
            Object changeHandler = composer.f();
            if (changed || changeHandler == emptyKey) {
                changeHandler = new ActionHandler(2, inputSpec);
                composer.A(changeHandler);
            }
            Function1 onValueChange = (Function1) changeHandler;
            composer.E();
            // The decorator is wrapped by b_2.b under a fixed key, capturing textStyle for use
            // inside it.
            a_2 shape = b_2.b(composer, 1758596369, new PlaceholderDecorator(textStyle));
            // The field named textStyle fills the first slot and the cached handler the second;
            // the three trailing ints are fixed.
            n0.j_2.a(textStyle, onValueChange, focusChangedModifier, false, false, style, focusState, null, false, 0, 0, null, null, null, null, shape, composer, 196608, 196608, 32664);
        }
        return Unit.INSTANCE;
    }
}
