/*
 * Supplies the screen-finish event: each call returns the shared DetailEvent.Screen.Finish
 * instance and takes no input.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function0;

public final class ActionProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kr.co.quavorix.brandi_app.app.page.delivery_frag.detail.DetailEvent.Screen.Finish.INSTANCE;
    }
}
