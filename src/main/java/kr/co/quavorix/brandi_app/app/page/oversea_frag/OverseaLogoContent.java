package kr.co.quavorix.brandi_app.app.page.oversea_frag;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import overseaaction.OverseaAction;

import androidx.compose.runtime.Composer;

/**
 * Draws its own logo image and hands ActionIcon an OverseaAction built from 0 and the pager
 * screen.
 */
public final class OverseaLogoContent implements Function2 {
    public final OverseaCategoryListPagerScreen owner;

    public OverseaLogoContent(OverseaCategoryListPagerScreen overseaCategoryListPagerScreen) {
        this.owner = overseaCategoryListPagerScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // With changed = 3 the mask gives 3 & 0xb = 3, so the logo is drawn. Only a masked 2 together
        // with composer.getSkipping() leads to composer.skipToGroupEnd().
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarKt.ActionIcon(com.brandicorp.brandi3.R.drawable.ic_logo_jiggu_title, new OverseaAction(0, this.owner), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
