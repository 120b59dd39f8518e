/*
 * Compose splash for payback: a full-screen landing image, with view model effects collected and
 * API errors and maintenance shown over it. The view model is initialized when the screen is
 * constructed, its config effects are collected in a LaunchedEffect, and state values are read
 * through valueFor.
 */
package app.session2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.base.ui.BaseComposeScreen
import app.navigation.UiEvent
import analytics.payback.PaybackComponent
import app.category3.showInspectionDialog
import com.brandicorp.brandi3.R

class PbSplashScreen(
    val viewModel: PbSplashViewModel,
    tracker: PaybackComponent,
) : BaseComposeScreen() {
    override fun getNavigator(): PbSplashViewModel = viewModel

    init {
        viewModel.initialize()
    }

    @Composable
    override fun composeContent() {
        val uiState = viewModel.uiState
        // Keyed on the effect flow, so collection starts once and restarts only if the view model
        // hands out a different flow.
        LaunchedEffect(viewModel.config, PbSplashCreateBodyCoroutine(this))

        val apiErrorData = viewModel.refreshState.apiErrorData.valueFor(this)
        if (apiErrorData != null) {
            val message = apiErrorData.errorMessage()
            // Keyed on the error, so the reload and toast fire once per distinct error rather than
            // on every recomposition.
            LaunchedEffect(apiErrorData) {
                UiEvent.ReloadEvent.postEvent()
                UiEvent.ShowToastEvent(message).postEvent()
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = if (viewModel.isMainMyPage()) R.drawable.img_payback_landing_n else R.drawable.img_payback_landing_s),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Starts true; dismissing sets it false, so the maintenance dialog stays hidden afterwards
        // even while a maintenance response remains.
        var isErrorDialog by remember { mutableStateOf(true) }

        if (isErrorDialog && uiState.maintenanceResponse.valueFor(this) != null) {
            val inspectionData = uiState.maintenanceResponse.valueFor(this)!!
            showInspectionDialog(
                maintenance = inspectionData,
                onDismiss = { isErrorDialog = false },
            )
        }
    }

    @Composable
    override fun TopBar() {
    }

}
