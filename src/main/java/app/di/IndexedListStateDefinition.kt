/*
 * Builds PendingMileagesScreen only from caller parameters, an Int and a list of pending-mileage
 * entries, and never touches the scope.
 */
package app.di

import app.payback.pending.PendingMileagesScreen
import brandi.response.UsersMileageData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IndexedListStateDefinition : Function2<Scope, ParametersHolder, PendingMileagesScreen> {
    /**
     * The list's element type is erased at runtime, so its elements are not checked here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PendingMileagesScreen =
        PendingMileagesScreen(
            parameters.get<Int>(),
            parameters.get<List<UsersMileageData.PendingMileagesBean>>()
        )
}
