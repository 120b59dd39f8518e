package app.obbenex;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import app.screen.ActionCallback;
import kotlinx.coroutines.BuildersKt;
import coroutine.scope.CoroutineScopeProvider;

/**
 * Like SubmitLaunchAction, but starts BottomPagingButtonNext and passes no query state.
 */
public final class ActionLaunchAction implements Function0 {
    public final CoroutineScopeProvider scope;
    public final State selected;
    public final LinkedHashMap cache;
    public final ActionCallback store;

    public ActionLaunchAction(CoroutineScopeProvider coroutineScopeProvider, State state, LinkedHashMap linkedHashMap, ActionCallback actionCallback) {
        this.scope = coroutineScopeProvider;
        this.selected = state;
        this.cache = linkedHashMap;
        this.store = actionCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The Deferred is not kept. Each call starts another coroutine that may run alongside
        // earlier ones.
        BuildersKt.async$default(this.scope, null, null, new BottomPagingButtonNext(this.selected, this.cache, this.store, null), 3, null);
        return Unit.INSTANCE;
    }
}
