/*
 * Returns the shared CloseEffect singleton on every invoke instead of building a new effect.
 */
package app.consent;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteEffect;

public final class QaWriteEmptyValue implements Function0 {

    @Override
    public final Object invoke() {
        return QAWriteEffect.CloseEffect.INSTANCE;
    }
}
