/*
 * Chooses between two no-argument actions by kind. Kind 0 builds a ShowButtonDialog with a fixed
 * title and no body; any other kind fires the back navigation event and returns Unit.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.PbNavigationEvent;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteEffect;

public final class SwitchFunction0Content implements Function0 {
    public final int kind;

    public SwitchFunction0Content(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new QAWriteEffect.ShowButtonDialog("\ubb38\uc758 \ub0b4\uc6a9\uc744 \uc785\ub825\ud574 \uc8fc\uc138\uc694.",
                        null, false);
            default:
                // Navigation is a side effect of invoke, so each call sends its own back event.
                PbNavigationEvent.PbBackEvent.INSTANCE.navigate();
                return Unit.INSTANCE;
        }
    }
}
