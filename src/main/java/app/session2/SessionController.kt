package app.session2

import app.model.Result
import brandi.response.PayBackSellersResponse
import brandi.response.PbSellerInfoData
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenState
import app.bookmark.ui.ResultMapper
import app.model.dto.MaintenanceResponse
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.base.ui.uiState

class LoadDataStateCollector(
    val viewModel: PbSplashViewModel,
    val startTimeMillis: Long
) : FlowCollector<Result<PbSellerInfoData>> {
    override suspend fun emit(value: Result<PbSellerInfoData>) {
        when (value) {
            is Result.Success -> {
                // The result is stored even when null, before the active check.
                viewModel.updateValue(viewModel.uiState.pbSellerInfoData) { value.data?.data }
                val info = value.data?.data
                // A missing or inactive seller ends the chain here, so activation is never
                // fetched.
                if (info == null || !info.isActive) {
                    viewModel.postEffect { PbSplashEffect.NotActiveSeller }
                    return
                }
                val flow = viewModel.apiCall.fetchSellersActivation(viewModel.requestParam)
                viewModel.toResultFlow(viewModel.withProgress(flow))
                    .collect(ActivationDataCollector(viewModel, startTimeMillis))
            }
            is Result.Error -> {
                // Maintenance errors are left to handleMaintenance; all others go to the generic
                // handler.
                if (!viewModel.handleMaintenance(value)) {
                    viewModel.handleError(value, null)
                }
                viewModel.setLoading(false)
            }
        }
    }
}

class ActivationDataCollector(
    val viewModel: PbSplashViewModel,
    val startTimeMillis: Long
) : FlowCollector<Result<PayBackSellersResponse>> {
    override suspend fun emit(value: Result<PayBackSellersResponse>) {
        when (value) {
            is Result.Success -> {
                viewModel.updateValue(viewModel.uiState.pbSellersActivationData) { value.data?.data }
                // Passes the original start time, so the splash delay counts from the first
                // request.
                viewModel.dataLoadComplete(startTimeMillis)
            }
            is Result.Error -> {
                AppLogger.error(value.exception, "error > $value")
                // Apart from maintenance errors, a failed activation fetch is only logged and
                // loading still completes.
                if (!viewModel.handleMaintenance(value)) {
                    viewModel.dataLoadComplete(startTimeMillis)
                }
                viewModel.setLoading(false)
            }
        }
    }
}

/**
 * Payback splash: loads the seller's info and activation for one seller id and turns maintenance
 * errors into screen state.
 */
class SessionController(
    private val sessionKey: String,
    private val store: ListApi,
) : TabViewModel() {

    /** The payback seller id the splash was opened for ("pbSellerId"). */
    val requestParam: String
        get() = sessionKey

    /** The payback repository the seller's info and activation are fetched from. */
    val apiCall: ListApi
        get() = store


    override fun isMainMyPage(): Boolean = true
    /**
     * 1000 * 1 ms, so one second between refreshes.
     */
    val refreshIntervalMs: Long = 1000 * 1

    /**
     * The cast depends on createInitialState below returning a PbSplashState.
     */
    private val cache = currentState() as PbSplashState

    val uiState: PbSplashState
        get() = cache

    /** The splash's effects (a seller that is not active), collected by its screen. */
    val config: Flow<PbSplashEffect> = effect()

    /**
     * Does nothing until seller info is present; requestedAt reaches the splash delay unchanged.
     */
    fun refreshIfReady(requestedAt: Long) {
        val info = cache.pbSellerInfoData.valueFor(this)
        val size = cache.pbSellersActivationData.valueFor(this)
        // Without activation data the product page opens only for logged-in users.
        if (info != null && (size != null || isLoggedIn())) {
            // Failures from the store load go to exceptionHandler.
            viewModelScope.launch(exceptionHandler) {
                PbSplashDelayCoroutine(requestedAt, this@SessionController, info, size).invoke(this)
            }
        }
    }

    /**
     * Code "521" is always reported as handled, even when its data is not a MaintenanceResponse,
     * but state changes only for that payload.
     */
    fun handleErrorCode(error: Result.Error): Boolean {
        if (error.code == "521") {
            if (error.data is MaintenanceResponse) {
                updateState(cache.maintenanceResponse, ResultMapper(1, error))
            }
            return true
        }
        return false
    }

    override fun createInitialState(): PagerScreenState {
        return PbSplashState(
            pbSellerInfoData = createValueState(null),
            pbSellersActivationData = createValueState(null),
            maintenanceResponse = createValueState(null),
        )
    }

    /** Once both fetches are done: opens the seller's product page after the splash delay. */
    fun dataLoadComplete(startTimeMillis: Long) = refreshIfReady(startTimeMillis)

    /** A maintenance error goes to the splash's state; true when the error was one. */
    fun handleMaintenance(error: Result.Error): Boolean = handleErrorCode(error)

    /** The request's flow with the loading indicator shown while it runs. */
    fun <T> withProgress(flow: Flow<T>): Flow<T> = flow.catchFlow()

    /** The page error is cleared when the request starts and set when it fails. */
    fun <T> toResultFlow(flow: Flow<T>): Flow<T> = flow.pageErrorFlow()

    /**
     * True for a guest, whom the splash asks to sign up before it closes; payback needs a member.
     */
    fun checkSession(): Boolean = !isLoggedIn()

    /**
     * Refresh resets seller detail to an empty result instead of loading again.
     */
    override fun onRefresh() {
        updateState(cache.pbSellerInfoData) { null }
    }

    /**
     * Only members start a load here (a guest is asked to sign up); the time is read before
     * launching, so it marks the call rather than the coroutine start.
     */
    override fun onLoad() {
        if (isLoggedIn()) {
            val currentTimeMillis = System.currentTimeMillis()
            viewModelScope.launch {
                PbSplashLoadDataCoroutine(this@SessionController, currentTimeMillis).invoke(this)
            }
        }
    }
}
