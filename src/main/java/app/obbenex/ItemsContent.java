/*
 * Rerun wrapper that calls ObbeNexScreen.ProductList again with the captured callback and a new
 * Composer.
 */
package app.obbenex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screen.ActionCallback;

public final class ItemsContent implements Function2 {
    public final ObbeNexScreen controller;
    public final ActionCallback store;

    public ItemsContent(ObbeNexScreen obbeNexScreen, ActionCallback actionCallback, int i) {
        this.controller = obbeNexScreen;
        this.store = actionCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constructor's int is not stored, and the changed argument is only cast. Every rerun
        // therefore passes the same fixed flags through updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.controller.ProductList(this.store, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
