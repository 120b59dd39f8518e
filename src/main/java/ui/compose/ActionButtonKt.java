/*
 * Draws a fixed-size Material 3 button with a border, whose label, enabled flag and click callback
 * come from the caller. ActionButton works out which arguments changed so the runtime can skip it.
 * Across recompositions it reuses a remembered MutableInteractionSource and click wrapper and
 * passes both to ButtonKt.Button. The pressed state read from that same interaction source
 * switches the container colour. On exit it registers LabeledToggle, so the runtime can call
 * ActionButton again with the same arguments.
 */
package ui.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.shape.RoundedCornerShape;

import app.theme.AppColors;
import app.ui.compose.ComposeJavaBridges;
import app.ui.compose.MaterialJavaBridges;

import androidx.compose.foundation.BorderStroke;

public final class ActionButtonKt {

    public static final void ActionButton(int changed, String label, Function0<Unit> onClick, Composer composer, boolean enabled) {
        Composer composerImpl = composer.startRestartGroup(-371871967);
        int dirty;
        // Bits 0xe hold the label's change state. When the caller left them zero, it asks the
        // composer and records 4 for changed or 2 for unchanged.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The enabled flag works the same way in bits 0x70, with 32 for changed and 16 for
        // unchanged.
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(enabled) ? 32 : 16;
        }

        // onClick uses bits 0x380 and an instance check: 256 for changed, 128 for unchanged.
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }

        // The body is skipped only when bit 0 is clear and each argument's unchanged bit is set
        // with its top bit clear. With all three unchanged, dirty is 2|16|128 = 146, and masking
        // with 0x2db keeps 146. If the label changed, 4 replaces 2, the masked value drops to 144
        // and the body runs.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(-1714855842);
            // The first composition finds the empty marker and stores a new interaction source.
            // Later passes get the same instance back, so press tracking survives recomposition.
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composerImpl.updateRememberedValue(remembered);
            }
            // The same source is handed to Button below, so the presses Button records are the
            // ones collectIsPressedAsState reads.
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            composerImpl.endReplaceableGroup();
            // The container colour changes while the button is pressed.
            long containerColor = ((Boolean) PressInteractionKt.collectIsPressedAsState(interactionSource, composerImpl, 6).getValue()).booleanValue() ? ColorKt.Color(4293322729L) : AppColors.background();
            float width = 56;
            Modifier modifier = ComposeJavaBridges.height(ComposeJavaBridges.width(Modifier.Companion,
                    width), 36);
            RoundedCornerShape shape = ComposeJavaBridges.roundedCornerShape(8);
            float zero = 0;
            // Zero on every side replaces Material's default content padding for this button.
            PaddingValues contentPadding = ComposeJavaBridges.paddingValues(zero, zero, zero, zero);
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors colors = MaterialJavaBridges.buttonColors(containerColor, AppColors.background(), composerImpl, 0);
            BorderStroke border = ComposeJavaBridges.borderStroke((float) 1.5, AppColors.accent());
            // Passes zero for each of the five elevation values.
            ButtonElevation elevation = MaterialJavaBridges.buttonElevation(zero, zero, zero, zero, zero, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1714827352);
            // This is true only when the onClick slot says changed (256). In that case, or on the
            // first composition, a new SafeAction is stored; otherwise the remembered wrapper is
            // reused, so Button keeps getting the same instance.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object clickSlot = composerImpl.rememberedValue();
            if (onClickChanged || clickSlot == empty) {
                clickSlot = new SafeAction(onClick);
                composerImpl.updateRememberedValue(clickSlot);
            }
            Function0 clickAction = (Function0) clickSlot;
            composerImpl.endReplaceableGroup();
            // dirty << 3 moves enabled's bits from 0x70 up to 0x380, matching enabled's place as
            // Button's third argument. The constant part is ORed in as is.
            ButtonKt.Button(clickAction, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                    (Function3) ComposableLambdaKt.composableLambda(composerImpl, -1037638895, true, new ActionButtonContent(label, enabled)), composerImpl,
                    dirty << 3 & 0x380 | 0x36c00030, 0);
        }

        // A non-null scope gets LabeledToggle, which calls ActionButton again with the original
        // changed value and arguments.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledToggle(changed, label, onClick, enabled));
        }
    }
}
