package ui.compose;

import androidx.compose.ui.Modifier;

import composable.ComposableLambdaFactory;

import graphics.ColorUtils;

import interaction.InteractionSource;
import interaction.InteractionStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import layout.PaddingValues;

import material.ButtonColors;
import material.ButtonDefaults;
import material.ButtonElevation;
import material.ButtonKt;

import remember.InteractionSourceFactory;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;

import shape.CornerShape;
import shape.ShapeBuilder;

import app.theme.AppColors;

import ui.scroll.BorderKt;
import ui.scroll.BorderStroke;

public final class ActionButtonKt {

    public static final void ActionButton(int changed, String label, Function0<Unit> onClick, Composer composer, boolean enabled) {
        ComposerImpl composerImpl = composer.beginRestartGroup(-371871967);
        int dirty;
        // Each parameter takes three bits of changed: label 0xe, enabled 0x70, onClick 0x380. When
        // the caller leaves them zero, the composer records 4/32/256 for changed or 2/16/128 for
        // same.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 32 : 16;
        }

        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }

        // 146 = 2 | 16 | 128, meaning all three parameters are unchanged and bit 0 is clear. Only
        // then can the whole body be skipped.
        if ((dirty & 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToEnd();
        } else {
            composerImpl.startReplaceable(-1714855842);
            Object remembered = composerImpl.nextSlot();
            Composer.Companion.EmptySlot empty = Composer.Companion.EMPTY;
            // An empty slot means nothing is remembered yet. Otherwise the stored source is
            // reused.
            InteractionSource interactionSource = (InteractionSource) (remembered == empty ? InteractionSourceFactory.create(composerImpl) : remembered);
            composerImpl.endReplaceable(false);
            // The container colour changes while the button is pressed.
            long containerColor = ((Boolean) InteractionStateKt.collectIsPressed(interactionSource, composerImpl, 6).getValue()).booleanValue() ? ColorUtils.colorOf(4293322729L) : AppColors.background;
            float width = 56;
            Modifier modifier = androidx.compose.foundation.layout.h_2.d(androidx.compose.foundation.layout.h_2.l(Modifier.Companion.$$INSTANCE,
                    width), 36);
            CornerShape shape = ShapeBuilder.rounded(8);
            float zero = 0;
            PaddingValues contentPadding = new PaddingValues(zero, zero, zero, zero);
            PaddingValues defaultPadding = ButtonDefaults.ContentPadding;
            ButtonColors colors = ButtonDefaults.colors(containerColor, AppColors.background, composerImpl, 10);
            BorderStroke border = BorderKt.borderStroke((float) 1.5, AppColors.accent);
            ButtonElevation elevation = ButtonDefaults.elevation(zero, zero, zero, zero, zero, composerImpl, 0);
            composerImpl.startReplaceable(-1714827352);
            // 256 in the onClick bits means onClick changed. Otherwise the stored SafeAction is
            // kept, so Button sees the same instance.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object clickSlot = composerImpl.nextSlot();
            if (onClickChanged || clickSlot == empty) {
                clickSlot = new SafeAction(onClick);
                composerImpl.updateSlot(clickSlot);
            }
            Function0 clickAction = (Function0) clickSlot;
            composerImpl.endReplaceable(false);
            // dirty << 3 & 0x380 moves the bits for enabled into Button's third-parameter slot.
            // For example, 32 << 3 = 256.
            ButtonKt.Button(clickAction, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                    ComposableLambdaFactory.create(composerImpl, -1037638895, new ActionButtonContent(label, enabled)), composerImpl,
                    dirty << 3 & 0x380 | 0x36c00030, 0);
        }

        // A returned scope stores the original arguments in LabeledToggle so this button can be
        // recomposed on its own.
        RecomposeScope scope = composerImpl.endRestart();
        if (scope != null) {
            scope.updateScope = new LabeledToggle(changed, label, onClick, enabled);
        }
    }
}
