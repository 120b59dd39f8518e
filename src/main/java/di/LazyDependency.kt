@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di

import app.data.DatabaseRepository
import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves a [DatabaseRepository] from the adapter's own scope when it has one,
 * otherwise from the root scope.
 */
class LazyDependency(val adapter: BaseFragmentPagerAdapter) : () -> Any? {
    override fun invoke(): Any? {
        // Any adapter that is not an KoinScopeComponent falls back to the root scope.
        val scope = if (adapter is KoinScopeComponent) adapter.scope else GlobalContext.get().scopeRegistry.rootScope
        return scope.get<DatabaseRepository>(DatabaseRepository::class, null, null)
    }
}
