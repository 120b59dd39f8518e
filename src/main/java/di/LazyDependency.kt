package di

import app.data.DatabaseRepository
import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter

/**
 * Resolves a [DatabaseRepository] from the adapter's own scope when it has one,
 * otherwise from the root scope.
 */
class LazyDependency(val adapter: BaseFragmentPagerAdapter) : () -> Any? {
    override fun invoke(): Any? {
        // Any adapter that is not an n10.b_2 falls back to the root scope.
        val scope = if (adapter is n10.b_2) adapter.b() else n10.a_2.a_3.a().a.b
        return scope.a(DatabaseRepository::class, null, null)
    }
}
