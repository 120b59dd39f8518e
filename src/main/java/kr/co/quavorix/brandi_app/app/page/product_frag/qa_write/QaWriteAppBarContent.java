package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write;

import android.content.Context;

import app.compose.lambda.TopBarKt;

import backaction.BackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

/**
 * Draws the left-arrow icon button. Its BackAction receives both the context and the screen
 * callback.
 */
public final class QaWriteAppBarContent implements Function2 {
    public final Context context;
    public final QAWriteScreen callback;

    public QaWriteAppBarContent(Context context2, QAWriteScreen qAWriteScreen) {
        this.context = context2;
        this.callback = qAWriteScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // When obj2 & 0xb == 2 and composer.r() is true, composer.v() runs instead and the button
        // is not drawn.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            TopBarKt.AppBarIconButton(null, com.brandicorp.brandi3.R.drawable.ic_appbar_arrowleft_line_r, new BackAction(this.context, 1, this.callback), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
