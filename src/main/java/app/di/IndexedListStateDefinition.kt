package app.di

import app.payback.pending.PendingMileagesScreen
import brandi.response.UsersMileageData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller must pass one Int and one List. Both are looked up by type, not by position.
 */
class IndexedListStateDefinition : Function2<Scope, ParametersHolder, PendingMileagesScreen> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PendingMileagesScreen =
        PendingMileagesScreen(
            p2.get<Int>(),
            p2.get<List<UsersMileageData.PendingMileagesBean>>()
        )
}
