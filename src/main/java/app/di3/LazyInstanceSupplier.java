/*
 * Singleton supplier that returns the ScopeHolder stored in the lazy ScopeHolder.instance, reading
 * that value again on every invoke.
 */
package app.di3;

import kotlin.jvm.functions.Function0;
import scopes.ScopeHolder;

public final class LazyInstanceSupplier implements Function0<ScopeHolder> {
    public static final LazyInstanceSupplier INSTANCE = new LazyInstanceSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final ScopeHolder invoke() {
        SearchViewModel searchViewModel = SearchViewModel.INSTANCE;
        return (ScopeHolder) ScopeHolder.instance.getValue();
    }
}
