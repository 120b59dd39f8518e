/*
 * Builds a clickable bordered frame around PromoBanner. The base modifier passes through h_2.o and
 * g_2.g (with 12 and the stored padding) and gets a 1-wide border with an 8 dp value. It is then
 * made clickable with a remembered DeferredAction wrapping onClick, and ContentRenderer.render
 * draws PromoBanner inside that frame.
 */
package app.banner;

import app.ui.extension.ComposeExtensions;

import colors.ColorUtils;

import composition.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shapes.DpUtils;

import material.ContentRenderer;

import runtime.Composer;

import ui.scroll.ScrollModifiers;

public final class PromoContainer implements Function2 {
    /**
     * Second value given to g_2.g; Render constructs this lambda with its size argument after
     * setting size to 40.
     */
    public final float padding;

    public final Function0<Unit> onClick;

    public PromoContainer(float padding, Function0 onClick) {
        super();
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        if ((((Number) a2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.g_2.g(androidx.compose.foundation.layout.h_2.o(androidx.compose.ui.e_2.a_2.a,
                    null, 3), 12, this.padding);
            float f = 8;
            androidx.compose.ui.e_2 companion = ScrollModifiers.border(modifier, 1, ColorUtils.toColor(4294112503L), DpUtils.toDp(f));
            // the click action is remembered until onClick changes
            composer.startReplaceableGroup(329505471);
            Function0<Unit> value = this.onClick;
            boolean changed = composer.changed(value);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new DeferredAction(0, value);
                composer.updateRememberedValue(rememberedValue);
            }

            Function0 onClickAction = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            androidx.compose.ui.e_2 frameHelper = ComposeExtensions.clickable(companion, false, null, onClickAction, 15);
            // PromoBanner is wrapped as a composable lambda under a fixed key and rendered as the
            // content of the clickable frame, with the same 8 dp value.
            ContentRenderer.render(frameHelper, DpUtils.toDp(f), 0L, 0L, 0.0F, 5,
                    ComposableLambdaFactory.composableLambda(composer, 520774752, new PromoBanner()), composer, 12779520, 92);
        }
        return Unit.INSTANCE;
    }
}
