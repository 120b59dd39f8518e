/*
 * Loads the common metadata and uses the outcome to choose the intro screen's next step. The
 * outcome is held in requiredMetaCheck. When it is true, a logged-in session is tracked and then
 * either uploads the guest's stored data or signals navigation; a guest is sent through sign-up
 * navigation and either posts sign-up data or goes to main. configFlow is collected in a separate
 * job kept in metaTaskJob, so getUsersSelf can cancel it when the profile request fails.
 */
package app.intro

import androidx.lifecycle.viewModelScope
import analytics.SessionTracker
import app.model.Result
import brandi.response.CommonMetaData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import logging.AppLogger

suspend fun checkRequiredMetaData(viewModel: IntroViewModel) {
    viewModel.metaTaskJob = null

    // Runs alongside the metadata request and is not awaited, so config collection never delays
    // the steps below.
    viewModel.metaTaskJob =  viewModel.viewModelScope.launch {
        viewModel.configFlow.collect()
    }

    val commonMetaDataUnit = viewModel.viewModelScope.async {
        viewModel.requestFactory.getCommonMeta(viewModel.updateFlags)
            .collectLatest {
                when (it) {
                    is Result.Success<*> -> {
                        viewModel.commonMetaData.value = it.data as CommonMetaData
                        viewModel.requiredMetaCheck.complete(true)
                    }
                    is Result.Error -> {
                        AppLogger.e("errorData ${it.getMessage()}")
                        viewModel.showError(it)
                        viewModel.requiredMetaCheck.complete(false)
                    }
                }
            }
    }
    // join waits until the getCommonMeta flow has completed, so every emission has been handled
    // before requiredMetaCheck is read.
    commonMetaDataUnit.join()
    // On false the error has already been shown by the collector, and no navigation happens.
    if (viewModel.requiredMetaCheck.await()) {
        if (viewModel.hasLoginSession()) {
            viewModel.repository.filterDataSource.userId
                ?.let { SessionTracker.instance().track(it) }
            viewModel.trackLogin()
            // The first launch after a login (the login page sets is_first_login) uploads the guest's delivery
            // addresses and bookmarks first; UpdateProductBookMarksCoroutine then finishes the login.
            if (viewModel.repository.filterDataSource.prefs.getBoolean("is_first_login", false)) {
                // Each stored address is posted in list order before the bookmarks are posted.
                viewModel.repository.databaseHelper.deliveryAddressDao.addressList
                    .forEach { PostGuestDeliveryAddressesCoroutine(viewModel, it)() }
                PostProductsBookmarksCoroutine(viewModel.repository.databaseHelper.productHistoryDao
                    .getRecentProducts(30L, ProductDataTable.DataType.GUEST_PRODUCT_BOOKMARK), viewModel)()
                // Returning here skips the navigationEvent below.
                return
            }
            viewModel.navigationEvent.value = Unit

        } else {
            // Launched without waiting, so sign-up navigation runs at the same time as the
            // is_sign_up handling below.
            viewModel.viewModelScope.launch {
                signupNavigation(viewModel)
            }
            val isSignUp = viewModel.repository.filterDataSource.prefs.getBoolean("is_sign_up", false)
            if (isSignUp) {
                // commit writes the cleared flag before the upload is launched, so a later launch
                // does not post the sign-up data again.
                viewModel.repository.filterDataSource.prefs.edit().putBoolean("is_sign_up", false).commit()
                viewModel.viewModelScope.launch {
                    PostUserDataBySignUpCoroutine(viewModel)()
                }
            } else {
                viewModel.goToMain()
            }
        }
    }
}
