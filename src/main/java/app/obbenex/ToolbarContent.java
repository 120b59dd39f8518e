/*
 * Holds the ObbeNexScreen inputs for the rerun call. The modifier, the callback and the map are
 * fixed at construction, and the constructor's int is not stored.
 */
package app.obbenex;

import java.util.LinkedHashMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screen.ActionCallback;

/**
 * Calls ObbeNexScreen again with the captured modifier, store and cache when invoked with
 * a Composer.
 */
public final class ToolbarContent implements Function2 {
    public final Modifier modifier;
    public final ActionCallback store;
    public final LinkedHashMap cache;

    public ToolbarContent(Modifier modifier, ActionCallback actionCallback, LinkedHashMap linkedHashMap, int i) {
        this.modifier = modifier;
        this.store = actionCallback;
        this.cache = linkedHashMap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed argument is only cast and null-checked. Fixed flags go through
        // updateChangedFlags, so each rerun passes the same flags regardless of the caller.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(513);
        ObbeNexScreenKt.ObbeNexScreen(this.modifier, this.store, this.cache, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
