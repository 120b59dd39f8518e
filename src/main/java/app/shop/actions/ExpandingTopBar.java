/*
 * Composable that draws the expanding top bar as a Material Surface. When defaults are needed, it
 * fills in the colors, elevation, modifier and alpha, and it reads the current animated value from
 * the scroll behavior. It then works out the bar height and hands layout to a TopBarContent
 * lambda. If Compose lets the call skip, nothing is drawn again. In both cases the restart scope
 * gets a TopBarContentRenderer that repeats this call with the resolved arguments.
 */
package app.shop.actions;

import androidx.compose.ui.Modifier;
import app.theme.AppColors;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.compose.MaterialJavaBridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import storedetail.ComposableLambdas;

public final class ExpandingTopBar {

    public static final void render(Modifier modifier, ExpandingTopBarColors colors, TopBarScrollBehavior topBarScrollBehavior, float shadowElevation, boolean fixed, float alpha, ComposableLambda content, boolean pinned, Composer composer, int changed) {
        ComposableLambda lambda6 = ComposableLambdas.lambda6;
        ComposableLambda lambda6Again = ComposableLambdas.lambda6;
        // The group key ties this call to its restart group and has to stay the same across
        // compositions.
        Composer startRestartGroup = composer.startRestartGroup(-1332493369);
        Modifier resolvedModifier;
        ExpandingTopBarColors resolvedColors;
        // Only scrollBehavior, fixed and pinned are compared with the last composition; constant
        // bits are ORed in for the other parameters. If the masked flags show nothing changed and
        // the composer allows skipping, the previous output is kept.
        if (((changed | 22 | (startRestartGroup.changedInstance(topBarScrollBehavior) ? 256 : 128) | 3072 | (startRestartGroup.changed(fixed) ? 16384 : 8192) | 196608
                | (startRestartGroup.changed(pinned) ? 536870912 : 268435456)) & 1533916891) == 306783378 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
        } else {
            startRestartGroup.startDefaults();
            // Bit 1 of changed, with defaults still valid, means the defaults were already
            // resolved, so the passed colors, modifier, elevation and alpha are kept.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                resolvedColors = colors;
            } else {
                // Otherwise every defaultable argument is overwritten, whatever the caller passed:
                // colors come from the app theme, elevation is zero, the modifier is empty and
                // alpha is 1.
                float zeroPadding = TopBarDefaults.ZeroPadding;
                startRestartGroup.startReplaceableGroup(-1294685779);
                long backgroundColor = AppColors.backgroundColor();
                long dividerColor = AppColors.dividerColor();
                resolvedColors = new ExpandingTopBarColors(backgroundColor, dividerColor);
                startRestartGroup.endReplaceableGroup();
                shadowElevation = TopBarDefaults.ZeroPadding;
                modifier = Modifier.Companion;
                alpha = 1.0f;
            }
            startRestartGroup.endDefaults();
            // Calls the behavior's animation composable during every composition, so the current
            // animated fraction reaches the content.
            float height = ((Number) ((State) topBarScrollBehavior.getContent().invoke(startRestartGroup, 0)).getValue()).floatValue();
            // A fixed bar is at least 52 tall and grows with the behavior's height, while an
            // unfixed bar is always 52. Example: height 80 gives 80 if fixed and 52 if not; height
            // 30 gives 52 either way.
            float topBarHeight = fixed ? Math.max(topBarScrollBehavior.getHeight(), 52.0f) : 52.0f;
            long surfaceColor = resolvedColors.backgroundColor;
            // The content lambda captures the height, the flags, the content and alpha; its key
            // has to stay stable for Compose to reuse it.
            ComposableLambda surfaceContent = ComposableLambdaKt.composableLambda(startRestartGroup, 228816640, true, new TopBarContent(topBarHeight, pinned, fixed, content, height, alpha));
            resolvedModifier = modifier;
            MaterialJavaBridges.Surface(resolvedModifier, null, surfaceColor, 0L, null, shadowElevation, (kotlin.jvm.functions.Function2) surfaceContent, startRestartGroup, 1769478, 26);
        }
        // When Compose returns a scope, it is told to rerun render with the resolved arguments and
        // the original changed flags.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TopBarContentRenderer(resolvedModifier, resolvedColors, topBarScrollBehavior, shadowElevation, fixed, alpha, content, pinned, changed));
        }
    }
}
