/*
 * Loads the logged-in user's profile, saves it, and reports the session and user properties. The
 * coupon ids come from the common metadata loaded by checkRequiredMetaData. After the profile, any
 * guest cart is moved to the user's cart with a batch-add request. navigationEvent is emitted only
 * after the cart step succeeds, or at once when the guest cart is empty. A failed profile request
 * cancels the config collection in metaTaskJob and shows the error.
 */
package app.intro

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.MyProfileData
import brandi.tracking.EventTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import analytics.SessionTracker
import app.listing.query.SearchQueryBuilder

suspend fun getUsersSelf(viewModel: IntroViewModel) {
    // filteredFlow is provided by the view model, so it is called with the view model as receiver
    with(viewModel) {
        requestFactory.getUsersSelf()
            .filteredFlow()
            .collectLatest {
                when (it) {
                    is Result.Success<*> -> {
                        // Null when commonMetaData has not been set, and then couponList is sent
                        // as null.
                        val userData =
                            viewModel.commonMetaData.value?.data?.user

                        // The !! throws when a success response carries no data.
                        val profile = (it.data as MyProfileData).data!!
                        viewModel.appData().userStore().saveProfile(profile)
                        SessionTracker.instance().track(profile.id ?: "")
                        // When RootApplication.instance is null, user properties are not sent, but
                        // the rest still runs.
                        RootApplication.instance?.let { application ->
                            EventTracker().sendUserProperties(
                                context = application,
                                couponList = userData?.meta?.coupon?.ids
                            )
                        }
                        viewModel.trackLogin()
                        viewModel.trackLogin()
                        viewModel.trackLogin()
                        viewModel.userLoaded = true
                        val guestCartSize = viewModel.appData().database.guestCartDao.count
                        // With a count of 0 no request is made, and the user goes straight to
                        // cartLoaded and navigation.
                        if (guestCartSize > 0) {
                            // Move the items of the guest cart into the logged-in user's cart
                            val cartData = CartBodyList()
                            // Each guest row becomes one CartItem, and its fields are copied in
                            // constructor order.
                            viewModel.appData().database.guestCartDao.getAll().forEach { guest ->
                                cartData.carts.add(
                                    CartBodyList.CartItem(
                                        guest.productId,
                                        guest.productName,
                                        guest.qty,
                                        guest.isTodayDelivery,
                                        guest.isOverseasDelivery,
                                        guest.parentId,
                                    )
                                )

                            }

                            val builder = SearchQueryBuilder().apply { putParam("type", "login-batchadd") }

                            // This job runs in viewModelScope and not inside the collector, so a
                            // later profile emission restarting collectLatest does not cancel the
                            // cart upload.
                            viewModel.viewModelScope.launch {
                                viewModel.requestFactory.postCartsFromLogin(builder.map(), cartData.jsonObject)
                                    .filteredFlow()
                                    .collectLatest { result ->
                                        when(result) {
                                            is Result.Success<*> -> {
                                                // The local guest cart is cleared only after the
                                                // server has accepted the batch.
                                                viewModel.appData().database.guestCartDao.clear()
                                                viewModel.cartLoaded = true
                                                viewModel.navigationEvent.value = Unit
                                            }
                                            is Result.Error -> {
                                                // On failure cartLoaded stays unchanged and no
                                                // navigation is signalled; only the error is shown.
                                                viewModel.clearGuestCart()
                                                viewModel.showError(result)
                                            }
                                        }
                                    }
                            }
                        } else {
                            viewModel.cartLoaded = true
                            viewModel.navigationEvent.value = Unit
                        }
                    }
                    is Result.Error -> {
                        // Stops the configFlow collection that checkRequiredMetaData started.
                        viewModel.metaTaskJob?.cancel()
                        viewModel.showError(it)
                    }
                }
            }
    }
}
