/*
 * Wraps a QAWriteScreen so a composer can redraw its submit button: invoke ignores its second
 * argument and calls SubmitButton with the given composer and fixed change flags.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeLambdaSubmit implements Function2 {
    public final QAWriteScreen screen;

    /**
     * The int argument is accepted but not stored; only the screen is kept.
     */
    public ComposeLambdaSubmit(QAWriteScreen qAWriteScreen, int changed) {
        this.screen = qAWriteScreen;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.screen.SubmitButton((Composer) composer, ChangedFlags.update(9));
        return Unit.INSTANCE;
    }
}
