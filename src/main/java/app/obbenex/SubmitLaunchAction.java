/*
 * Click action that launches a coroutine in the captured scope to run BottomPagingButtonScroll
 * with the selected state, the LazyListState, the cache map and the query state. It returns Unit
 * immediately and does not keep what async returns.
 */
package app.obbenex;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyListState;
import coroutine.builders.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SubmitLaunchAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final State selected;
    public final LinkedHashMap cache;
    public final State query;
    public final LazyListState store;

    public SubmitLaunchAction(CoroutineScope coroutineScopeProvider, State state, LinkedHashMap linkedHashMap, State state2, LazyListState actionCallback) {
        this.scope = coroutineScopeProvider;
        this.selected = state;
        this.cache = linkedHashMap;
        this.query = state2;
        this.store = actionCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The lambda drops its CoroutineScope parameter and passes only the Continuation, so the
        // scroll call makes up the whole coroutine body. The null context and the trailing int are
        // passed as given.
        CoroutineBuildersKt.async(this.scope, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> BottomPagingButtonScrollKt.BottomPagingButtonScroll(this.selected, this.store, this.cache, this.query, c), 3);
        return Unit.INSTANCE;
    }
}
