package app.obbenex;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import app.screen.ActionCallback;
import kotlinx.coroutines.BuildersKt;
import coroutine.scope.CoroutineScopeProvider;

/**
 * Button action. Starts BottomPagingButtonScroll in the given scope and returns at once.
 */
public final class SubmitLaunchAction implements Function0 {
    public final CoroutineScopeProvider scope;
    public final State selected;
    public final LinkedHashMap cache;
    public final State query;
    public final ActionCallback store;

    public SubmitLaunchAction(CoroutineScopeProvider coroutineScopeProvider, State state, LinkedHashMap linkedHashMap, State state2, ActionCallback actionCallback) {
        this.scope = coroutineScopeProvider;
        this.selected = state;
        this.cache = linkedHashMap;
        this.query = state2;
        this.store = actionCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The Deferred from async is dropped, so nothing here waits for the work or reads its
        // result. Each call starts a new coroutine.
        BuildersKt.async$default(this.scope, null, null, new BottomPagingButtonScroll(this.selected, this.cache, this.query, this.store, null), 3, null);
        return Unit.INSTANCE;
    }
}
