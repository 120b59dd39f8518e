/*
 * Builds, on each invoke, a ShowButtonDialog effect with a fixed title, a fixed body message and
 * true as its third argument.
 */
package app.consent;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteEffect;

public final class QaRegisterDialogData implements Function0 {

    @Override
    public final Object invoke() {
        // A new effect object is created per call, so no two callers share one instance.
        return new QAWriteEffect.ShowButtonDialog("\uc0c1\ud488 \ubb38\uc758\ub97c \ub4f1\ub85d \ud558\uc2dc\uaca0\uc5b4\uc694?",
                "\uc791\uc131\ud55c \ubb38\uc758\ub294 \ub9c8\uc774\ud398\uc774\uc9c0 > \ub098\uc758 \ubb38\uc758\uc5d0\uc11c\n\ud655\uc778\ud560 \uc218 \uc788\uc5b4\uc694.",
                true);
    }
}
