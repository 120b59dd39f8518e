/*
 * Click action that starts a coroutine in the captured scope to run BottomPagingButtonNext with
 * the selected state, the LazyListState and the cache map. invoke returns Unit right after
 * starting it and does not keep the value that async returns.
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

public final class ActionLaunchAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final State selected;
    public final LinkedHashMap cache;
    public final LazyListState store;

    public ActionLaunchAction(CoroutineScope coroutineScopeProvider, State state, LinkedHashMap linkedHashMap, LazyListState actionCallback) {
        this.scope = coroutineScopeProvider;
        this.selected = state;
        this.cache = linkedHashMap;
        this.store = actionCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The lambda ignores its CoroutineScope parameter and passes only its Continuation on, so
        // the suspend call to BottomPagingButtonNext is the entire body of the coroutine.
        CoroutineBuildersKt.async(this.scope, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> BottomPagingButtonNextKt.BottomPagingButtonNext(this.selected, this.store, this.cache, c), 3);
        return Unit.INSTANCE;
    }
}
