/*
 * Draws the trailing cancel icon of a text field and wires its click to a ClearInputAction that
 * shares this field's value state and sheet state. invoke receives a Composer and an int flag
 * word; when the flag check and composer.r() both pass, only composer.v() runs and nothing is
 * drawn.
 */
package app.ui.input;

import androidx.compose.ui.Modifier;

import app.ui.extension.ComposeExtensions;

import ui.scroll.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q2.TextFieldValue;

import app.page.handlers.ReviewWriteTextHandler;

import u0.Composer;
import u0.MutableState;

public final class ClearButtonContent implements Function2 {
    public final ReviewWriteTextHandler $onClear;
    public final MutableState<TextFieldValue> $valueState;
    public final MutableState<l1.s_2> sheetState;

    public ClearButtonContent(ReviewWriteTextHandler reviewWriteTextHandler, MutableState mutableState, MutableState mutableState2) {
        this.$onClear = reviewWriteTextHandler;
        this.$valueState = mutableState;
        this.sheetState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            MutableState<TextFieldValue> valueState = this.$valueState;
            // The icon is emitted only while the field holds at least one character, so an empty
            // field shows no clear button.
            if (valueState.getValue().a.a.length() > 0) {
                q1.b_2 painter = h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.ic_cancel);
                composer.e(1005050779);
                ReviewWriteTextHandler onClear = this.$onClear;
                boolean changed = composer.G(onClear);
                Object remembered = composer.f();
                // reuse the remembered clear action unless the handler changed
                if (changed || remembered == Composer.Companion.a) {
                    // The action captures the same handler, sheet state and value state this
                    // content holds, so a click edits the very field drawn here.
                    remembered = new ClearInputAction(onClear, this.sheetState, valueState);
                    composer.A(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.E();
                t0_2.a(painter, "",
                        androidx.compose.foundation.layout.g_2.j(ComposeExtensions.clickable(Modifier.Companion.a, false, null,
                        onClick, 15), 0.0F, 0.0F, 14, 0.0F, 11), null, null, 0.0F, null, composer, 56, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
