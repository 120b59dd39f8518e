/*
 * Draws a top bar tint that animates towards the theme's primary color. renderColorAnimation reads
 * the primary color from the theme composition local and derives its content color. It draws the
 * shared top bar content, remembers a converter for the color's color space and animates the
 * primary color into a State. It then calls renderTint with the animated color, the content color
 * and the style's size. Each function registers a restart block, ColorAnimationContent or
 * TintContent, that calls it again with the same arguments.
 */
package app.base.ui;

import androidx.compose.ui.Modifier;

import animation.AnimationSpec;
import app.animation.TextFactory;
import animation.VectorConverter;
import colorspace.ColorSpace;
import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import function.ColorContent;
import graphics.ColorScheme;
import material.ContentAlphaLocal;
import material.ContentAlphas;
import ui.motion.AnimationDefaults;
import motion.ColorConverters;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocals;
import runtime.RecomposeScope;
import runtime.State;
import theme.ThemeColorLocals;
import theme.ThemeColors;
import topbar.TopBarColorHolder;
import app.topbar.TopBarConstants;
import topbar.TopBarStyle;
import unit.DpValue;

public final class ColorAnimations {

    public ColorAnimations() {

    }

    /**
     * Animates towards the theme's primary color and renders the content tinted with it.
     */
    public static final void renderColorAnimation(
            ComposableLambda content,
            TopBarStyle colorState,

            Composer composer,
            int i
    ) {
        ComposerImpl impl = composer.startRestartGroup(542112683);

        impl.startReplaceableGroup(993922405);
        long primary = ((ThemeColors) impl.consume(ThemeColorLocals.LOCAL_COLORS)).primary;

        ColorContent topBarContent = TopBarConstants.topBarContent;

        long primaryDark = ThemeColorLocals.contentColorFor(primary, impl);

        TopBarColorHolder holder = new TopBarColorHolder();
        holder.content = topBarContent;

        impl.end(false);

        // The style's current size becomes renderTint's alpha argument, and SpinnerContent uses it
        // as the outer size for its padding.
        float height = colorState.size();

        Integer zero = Integer.valueOf(0);

        impl.startReplaceableGroup(-1760229045);
        // Both branches draw the top bar content in the primary color. Whether the size matches
        // the compact or the medium size decides only which group key is used.
        if (DpValue.isEqual(colorState.size(), colorState.compactSize()) || DpValue.isEqual(colorState.size(), colorState.mediumSize())) {
            impl.startReplaceableGroup(990916300);
            topBarContent.invoke(new ColorScheme(primary), impl, zero);
            impl.end(false);
        } else {
            impl.startReplaceableGroup(991023994);
            topBarContent.invoke(new ColorScheme(primary), impl, zero);
            impl.end(false);

        }

        AnimationSpec<ColorScheme> defaultSpec = AnimationDefaults.DEFAULT_SPEC;

        impl.startReplaceableGroup(-451899108);

        AnimationSpec<ColorScheme> colorSpec = AnimationDefaults.DEFAULT_SPEC;
        ColorSpace key = ColorScheme.colorSpace(primary);
        impl.startReplaceableGroup(1157296644);
        boolean invalid = impl.changed(key);
        // EMPTY marks the first composition, so the converter is built then and rebuilt only when
        // the color space key changes.
        Object value = impl.rememberedValue();
        // Remembers one converter per color space
        if (invalid || value == Composer.Companion.EMPTY) {
            value = (VectorConverter) ColorConverters.FACTORY.invoke(ColorScheme.colorSpace(primary));
            impl.updateRememberedValue(value);
        }
        impl.end(false);

        State animated = TextFactory.animateValueAsState(new ColorScheme(primary), (VectorConverter) value, colorSpec, null, "ColorAnimation", null, impl, 576, 8);

        // These two ends close the animation group and the size-check group, so every group opened
        // since the theme read is balanced before endRestartGroup.
        impl.end(false);
        impl.end(false);

        renderTint(content, ((ColorScheme) animated.getValue()).value, primaryDark, height, impl, 48);

        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ColorAnimationContent(content, holder, colorState, i);
        }
    }

    public static final void renderTint(
            ComposableLambda content,
            long startColor,
            long endColor,
            float alpha,

            Composer composer,
            int i
    ) {
        int i2;
        ComposerImpl impl = composer.startRestartGroup(-1707365258);

        int i4;

        Modifier modifier = Modifier.Companion;

        // Changed flags of every parameter, used to skip recomposition
        if (impl.changed(modifier)) {
            i4 = 4;
        } else {
            i4 = 2;
        }

        // Each parameter's change check ORs a bit into the caller's flags. Example: flags 48 with
        // an unchanged modifier (2), a changed start color (256), an unchanged end color (1024)
        // and an unchanged alpha (8192) give 48|2|256|1024|8192 = 9522.
        i2 = i | i4;

        if (impl.changedLong(startColor)) {
            i2 |= 256;
        } else {
            i2 |= 128;
        }
        if (impl.changedLong(endColor)) {
            i2 |= 2048;
        } else {
            i2 |= 1024;
        }
        if (impl.changedFloat(alpha)) {
            i2 |= 16384;
        } else {
            i2 |= 8192;
        }

        int i5;

        int i6 = 52;

        // The fixed value 52 is checked only when the caller left these bits clear. With flags 48
        // they are clear, so 131072 or 65536 is added.
        if ((i & 458752) == 0) {
            if (impl.changedInt(i6)) {
                i5 = 131072;
            } else {
                i5 = 65536;
            }
            i2 |= i5;
        }
        // The body is skipped only when the masked flags equal the fixed pattern and the composer
        // reports that it may skip.
        if ((374491 & i2) == 74898 && impl.isSkipping()) {
            impl.skipToGroupEnd();
        } else {

            ContentAlphaLocal alphaLocal = ContentAlphaLocal.LOCAL;

            float f = ContentAlphas.resolve(impl, 0);

            ComposableLambda lambda = ComposableLambdaFactory.create(impl, -1632595658, new SpinnerContent(alpha, startColor, endColor, content));

            CompositionLocals.provide(alphaLocal.provides(f), lambda, impl, 48);
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new TintContent(content, startColor, endColor, alpha, i);
        }
    }
}
