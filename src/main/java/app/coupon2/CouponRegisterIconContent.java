/*
 * A composable content lambda that draws a clickable clear icon while the coupon code field holds
 * text. It reads the shared text-field state on each composition. Its click handler is a
 * CouponPopupAction with id 0, kept in the composition, which writes an empty TextFieldValue into
 * the same state. That empties the field, and the icon disappears on the next composition because
 * the length check then fails.
 */
package app.coupon2;

import app.ui.extension.ComposeExtensions;

import ui.scroll.ImageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import painter.Painter;

import resources.PainterResources;

import runtime.Composer;
import runtime.MutableState;
import runtime.State;

import text.TextFieldValue;

public final class CouponRegisterIconContent implements Function2 {
    public final MutableState<TextFieldValue> textFieldValue;

    public CouponRegisterIconContent(MutableState<TextFieldValue> mutableState) {
        this.textFieldValue = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State state = this.textFieldValue;
            // The clear icon is only shown while the field has text
            if (((TextFieldValue) state.getValue()).annotatedString.text.length() > 0) {
                Painter icon = PainterResources.painterResource(composer, com.brandicorp.brandi3.R.drawable.ic_cancel);
                // The fixed-key replaceable group scopes the remembered click handler. The handler
                // is created once and reused across recompositions rather than rebuilt on every
                // pass.
                composer.startReplaceableGroup(-5252126);
                Object rememberedValue = composer.rememberedValue();
                // On the first composition the slot holds the empty marker, so the handler is
                // built and stored. Later passes take the stored instance, which still points at
                // the same state.
                if (rememberedValue == Composer.ComposerCompanion.EmptyComposerKey) {
                    rememberedValue = new CouponPopupAction(0, state);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function = (Function0) rememberedValue;
                composer.endReplaceableGroup();
                // The content description is empty, and the image is wrapped in a clickable
                // modifier so that a tap runs the remembered handler.
                ImageComposables.Image(icon, "",
                        androidx.compose.foundation.layout.g_2.j(ComposeExtensions.clickable(androidx.compose.ui.e_2.a_2.a, false, null,
                        function, 15), 0.0f, 0.0f, 14, 0.0f, 11), null, null, 0.0f, null, composer, 56, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
