/*
 * Draws an icon button using the ic_appbar_arrowleft_line_r drawable, whose click runs a
 * BackAction built from the stored Context, 1 and the QAWriteScreen.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write;

import android.content.Context;

import app.compose.lambda.TopBarKt;

import backaction.BackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class QaWriteAppBarContent implements Function2 {
    /**
     * Passed into a new BackAction on every draw, along with callback, so both stay fixed for this
     * lambda's lifetime.
     */
    public final Context context;
    public final QAWriteScreen callback;

    public QaWriteAppBarContent(Context context, QAWriteScreen qAWriteScreen) {
        this.context = context;
        this.callback = qAWriteScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When changed & 0xb == 2 and composer.getSkipping() is true, composer.skipToGroupEnd() runs instead and the button
        // is not drawn.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fresh BackAction is created on each draw rather than cached.
            TopBarKt.IconButton(null, com.brandicorp.brandi3.R.drawable.ic_appbar_arrowleft_line_r, new BackAction(this.context, 1, this.callback), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
