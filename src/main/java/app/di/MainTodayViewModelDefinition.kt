/*
 * Koin definition that returns a new TodayCategoryViewModel on each call; it uses neither the
 * scope nor the parameters.
 */
package app.di

import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainTodayViewModelDefinition : Function2<Scope, ParametersHolder, TodayCategoryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TodayCategoryViewModel =
        TodayCategoryViewModel()
}
