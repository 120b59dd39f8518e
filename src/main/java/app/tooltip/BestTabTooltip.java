/*
 * Composable label with an info icon for the best tab. It draws the label, a 4-unit spacer and a
 * 16-unit clickable icon whose click runs a remembered CallbackAction with toggleExpanded. While
 * isExpanded is true it also shows a popup with the ranking info content, and dismissing that
 * popup runs DispatchAction kind 0 to set the toggle to false. The restart group lets Compose
 * re-run the function through TooltipContentLambda.
 */
package app.tooltip;


import app.page.best.ChangeBooleanRef;
import app.theme.AppTypography;
import app.ui.compose3.PretendardText;
import app.ui.extension.ComposeExtensions;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import app.ui.compose.WindowJavaBridges;

import com.brandicorp.brandi3.R;


import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import app.ui.compose.ComposeJavaBridges;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class BestTabTooltip {
    public static final void renderTooltip(ChangeBooleanRef toggleExpanded, boolean isExpanded, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(499084853);
        // Each parameter has its own changed flags: toggleExpanded uses bits worth 4 (changed) or
        // 2 (same), and isExpanded uses 32 or 16. These are merged with the caller's own bits.
        int dirty = (composerImpl.changedInstance(toggleExpanded) ? 4 : 2) | changed | (composerImpl.changed(isExpanded) ? 32 : 16);
        // The body is skipped only when both parameters are reported the same (2 plus 16 is 18),
        // the other masked bits are clear, and the composer allows skipping.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            PretendardText.Text("베스트순", null, 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, ComposeJavaBridges.copyColor(AppTypography.textColor, ColorKt.Color(4289508285L)), false, false, composerImpl, 6, 0, 458750);
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(ComposeJavaBridges.width(companion, 4), composerImpl, 6);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_info_gray_solid_16_pt, composerImpl, 0);
            androidx.compose.ui.Modifier size = ComposeJavaBridges.size(companion, 16);
            composerImpl.startReplaceableGroup(-1681368883);
            // Bits of the dirty mask that belong to the toggle callback
            int actionDirty = dirty & 0xe;
            boolean actionChanged = actionDirty == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new callback is made on first composition (when the slot is empty) or when
            // toggleExpanded changed. Otherwise the stored one is reused, so the clickable
            // modifier gets the same instance across recompositions.
            if (actionChanged || rememberedValue == empty) {
                rememberedValue = new CallbackAction(toggleExpanded, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onIconClick = (Function0) rememberedValue;
            composerImpl.endReplaceableGroup();
            androidx.compose.ui.Modifier tooltipModifier = ComposeExtensions.clickable(size, true, InteractionSourceKt.MutableInteractionSource(), onIconClick);
            ImageKt.Image(painter, "BestTab ToolTip Icon Button", tooltipModifier, null, null, 0.0f, null, composerImpl, 56, 120);
            if (isExpanded) {
                PopupProperties properties = new PopupProperties(false, true, true, SecureFlagPolicy.Inherit, true, true);
                // The popup is offset by 46 pixels on x and 70 on y.
                long offset = IntOffsetKt.IntOffset(46, 70);
                composerImpl.startReplaceableGroup(-1681361362);
                // This uses the same toggle bits as the icon callback, since both wrap
                // toggleExpanded.
                boolean dismissChanged = actionDirty == 4;
                Object rememberedDismiss = composerImpl.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new DispatchAction(0, toggleExpanded);
                    composerImpl.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                composerImpl.endReplaceableGroup();
                kotlin.jvm.functions.Function2 popupContent = RankingComposables.INSTANCE.getBestRankingInfo();
                WindowJavaBridges.popup(offset, onDismiss, properties, popupContent, composerImpl, 0);
            }
        }
        // When a scope is returned, it re-runs this function with the same arguments through
        // TooltipContentLambda.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TooltipContentLambda(toggleExpanded, isExpanded, changed));
        }
    }
}
