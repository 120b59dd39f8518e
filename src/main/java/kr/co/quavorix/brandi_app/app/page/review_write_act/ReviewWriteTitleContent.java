/*
 * Draws the app bar title text, picking one of two fixed strings by comparing the view model's
 * mode with ReviewType.WRITE.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Reads the mode from owner.viewModel on every invocation, so the title follows the current mode.
 */
public final class ReviewWriteTitleContent implements Function2 {
    public final ReviewWriteScreen owner;

    public ReviewWriteTitleContent(ReviewWriteScreen reviewWriteScreen) {
        this.owner = reviewWriteScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only a masked value of 2 can skip: 10 & 0xb = 10 draws, while 6 & 0xb = 2 skips when
        // getSkipping() is true.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Any mode other than WRITE, null included, selects the second string.
            TopBarKt.TitleText(null,
                    this.owner.getViewModel().getMode() == ReviewWriteActivity.ReviewType.WRITE ? "\ub9ac\ubdf0 \uc4f0\uae30" : "\ub9ac\ubdf0 \uc218\uc815",
                    null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
