/*
 * Hosts the pending-mileage list as a Compose screen. composeContent reads the presenter's state
 * and builds a lazy column whose rows come from PendingMileageListContent. TopBar draws a titled
 * sheet header with a back icon, and the presenter is also returned as the screen's view model.
 */
package app.payback.pending

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import analytics.payback.PaybackComponent
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.CoreLazyColumn
import app.base.list.rememberFilterRepositoryHolder
import app.compose2.pageSheet
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * 적립 예정 [Screen]
 *
 * * ViewModel : [PendingMileagesScreen]
 */
class PbPendingMileagesScreen(val presenter: PendingMileagesScreen, tracker: PaybackComponent) : BaseComposeScreen() {

    /**
     * 뷰모델
     */
    override fun getNavigator(): BaseMviViewModel = presenter

    @Composable
    override fun composeContent() {
        val state = presenter.presenter
        val lazyListState = rememberFilterRepositoryHolder()
        // Collects the navigator flow while this content is composed, doing nothing with each
        // emission; keying on the flow restarts collection if it changes.
        LaunchedEffect(presenter.navigator) {
            presenter.navigator.onEach { }.collect()
        }
        CoreLazyColumn(
            modifier = Modifier.background(Color.White).fillMaxSize(),
            state = lazyListState,
            content = PendingMileageListContent(this, state),
        )
    }

    @Composable
    override fun TopBar() {
        pageSheet(title = "적립 예정", showBackIcon = true)
    }
}
