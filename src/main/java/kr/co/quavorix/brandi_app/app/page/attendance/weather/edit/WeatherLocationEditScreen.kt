/*
 * Builds the Compose UI of the weather location edit page on the base screen and uses the view
 * model as the navigator. The empty state shows only a top bar with a back button and a title. The
 * normal content first starts collecting the view model's effect flow. It then draws a refreshable
 * list on the list background with 10 dp between items, whose content comes from a
 * MyPageCallbackDispatcher. Each location search effect becomes a navigation to location search
 * that carries the effect's bundle.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import analytics.payback.PaybackComponent
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.compose.lambda.ThreeSlotBar
import app.navigation.NavigationEvent2
import app.brisavio.RegionSettingsComposables
import app.home3.MyPageCallbackDispatcher
import app.theme.AppColors
import kr.co.quavorix.brandi_app.app.page.MainViewModel

class WeatherLocationEditScreen(
    tracker: PaybackComponent,
    val viewModel: WeatherLocationEditViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }

    @Composable
    override fun EmptyContent() {
        Box(contentAlignment = Alignment.TopStart) {
            ThreeSlotBar(
                first = RegionSettingsComposables.backButton,
                second = RegionSettingsComposables.pageTitle
            )
        }
    }

    @Composable
    override fun composeContent() {
        // This is called inside composition, so collection starts with the content and stops when
        // the content leaves.
        launchEffects()

        showRefreshableContent(
            modifier = Modifier.fillMaxSize().background(AppColors.listBackground, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = MyPageCallbackDispatcher(1, this) as LazyListScope.() -> Unit
        )
    }

    @Composable
    fun launchEffects() {
        // Keyed on the effect flow, so collection restarts only if the flow instance changes. It is
        // cancelled when this composable leaves composition.
        LaunchedEffect(viewModel.locationEditEffectFlow) {
            // collect on a SharedFlow never completes on its own, so this loop ends only when the
            // effect is cancelled.
            viewModel.locationEditEffectFlow.collect {
                when (it) {
                    is LocationEditEffect.Navigation.LocationSearch -> NavigationEvent2.GoToLocationSearchEvent(it.navBundle).navigate()
                }
            }
        }
    }
}
