/*
 * Supplies the dialog-dismiss event: every call returns the shared DetailEvent.Dialog.Dismiss
 * instance.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function0;

public final class DetailInstanceFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DetailEvent.Dialog.Dismiss.INSTANCE;
    }
}
