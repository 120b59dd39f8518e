/*
 * Returns a new ShowButtonDialog effect that carries only a fixed title, with a null body and
 * false as its flag.
 */
package app.consent;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteEffect;

public final class QaTypeDefaultTitle implements Function0 {

    @Override
    public final Object invoke() {
        return new QAWriteEffect.ShowButtonDialog("\ubb38\uc758 \uc720\ud615\uc744 \uc120\ud0dd\ud574 \uc8fc\uc138\uc694.",
                null, false);
    }
}
