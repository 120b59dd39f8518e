/*
 * Runs one of six callbacks chosen by kind over a shared untyped target and argument p. Kinds 0 to
 * 4 are short: a type check, a banner url read from a successful result, a touch forwarded to a
 * ZoomImageView, closing a request screen with a dialog or a cancelled result, and a cart count
 * copy with the select-all flag flipped. Any other kind handles delivery events on an
 * OrderFragment. It copies a picked address or delivery request into the order sheet's ship
 * address and then rebuilds the order list. A target or argument of the wrong type throws
 * ClassCastException.
 */
package app.page.best

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import cart.CartViewModel
import brandi.response.MainNewFirstData
import app.eventweb.CouponTwoButtonHolder
import app.model.Result
import zoomview.ZoomImageView
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

class OrderEventHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            target as BestIntent.Action.ChangeProductFilter
            null
        }

        // Yields null when the success data or its inner data is null, and otherwise the banner
        // url.
        1 -> ((target as Result.Success<*>).data as MainNewFirstData?)?.data?.new_tab_banner_url

        // The touch goes to the zoom view's handler, and false is returned whatever the handler
        // does.
        2 -> false.also {
            ZoomImageView.handleTouch(target as ZoomImageView<*>, p as MotionEvent)
        }

        3 -> {
            with(target as NoScreenRequestActivity) {
                if (p as Boolean) {
                    // When p is true, a coupon dialog is shown whose callback finishes the
                    // activity.
                    CouponTwoButtonHolder.CouponDialogs.createDialog(
                        this,
                        false,
                        { finish() }
                    ).show()
                } else {
                    // When p is false, the activity ends with RESULT_CANCELED and an intent that
                    // carries a retry toast message under activity_result_toast_message. Calling
                    // overridePendingTransition(0, 0) right after finish turns off the closing
                    // animation.
                    Intent().putExtra(
                        "activity_result_toast_message",
                        "다시 시도해주세요."
                    ).let {
                        setResult(Activity.RESULT_CANCELED, it)
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }
            }
            Unit
        }

        4 -> {
            with(target as CartViewModel) {
                // The negated flag is passed positionally, so it fills copy's first parameter.
                val holder = state
                // cartCountData is read twice. The flipped copy is returned, not written back here.
                holder.cartCountData.get(this).copy(!holder.cartCountData.get(this).isAllCartSelected)
            }
        }

        else -> {
            with(target as OrderFragment) {
                when (val result = p as PageEvent) {
                    is PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryChangeList -> {
                        val address = result.deliveryAddressesData
                        // The labelled run lets a repeated pick of the same address return early.
                        // That skips every step below, including requestModelBuild.
                        run selection@{
                            // A null address takes the else branch at the end, which clears the
                            // selection and the sheet's address id.
                            if (address != null) {
                                if (viewModel.selectedAddress == null) {
                                    viewModel.selectedAddress = address
                                } else {
                                    // the same address was picked again: nothing to refresh
                                    if (viewModel.selectedAddress == address) return@selection
                                    viewModel.selectedAddress = address
                                }
                                val selected = viewModel.selectedAddress
                                // In a baro delivery area with fast delivery enabled, an available
                                // fast option replaces the current delivery, but only if a
                                // delivery is already set. An unavailable fast option clears the
                                // delivery, and a missing fast option leaves it as it is.
                                if (selected != null && selected.is_baro_delivery_area) {
                                    val location = viewModel.orderSheet.value
                                    if (location != null && location.isFastDeliveryEnabled()) {
                                        location.findDeliveryOption("fast")?.let { tmp ->
                                            if (tmp.isAvailable) {
                                                location.delivery?.let {
                                                    location.delivery = tmp
                                                }
                                            } else {
                                                location.clearDelivery()
                                            }
                                        }
                                    }
                                } else {
                                    // Outside a baro area, a delivery whose code begins with 0202
                                    // or 0203 (ignoring case) is cleared, and any other code
                                    // stays.
                                    val location = viewModel.orderSheet.value
                                    if (location != null) {
                                        val delivery = location.delivery
                                        if (delivery != null && (delivery.code?.startsWith("0202", true) == true || delivery.code?.startsWith("0203", true) == true)) {
                                            viewModel.orderSheet.value?.clearDelivery()
                                        }
                                    }
                                }
                                viewModel.orderSheet.value?.shipAddress?.let { orderUserInfoData ->
                                    val deliveryAddressesData = viewModel.selectedAddress
                                    // Guards the selected address against null before its fields
                                    // are read.
                                    if (!arrayOf(deliveryAddressesData).contains(null)) {
                                        deliveryAddressesData!!
                                        // The picked address's fields go into the sheet's ship
                                        // address.
                                        // A missing phone, address detail or customs code is
                                        // stored as an empty string, not null.
                                        orderUserInfoData.name = deliveryAddressesData.name
                                        orderUserInfoData.telephone = deliveryAddressesData.telephone
                                        orderUserInfoData.zipcode = deliveryAddressesData.zipcode
                                        orderUserInfoData.address = deliveryAddressesData.address1
                                        orderUserInfoData.detailAddress = deliveryAddressesData.address2
                                        orderUserInfoData.legalCode = deliveryAddressesData.legalcode
                                        orderUserInfoData.accessInfo = deliveryAddressesData.additional_info
                                        orderUserInfoData.memo = deliveryAddressesData.delivery_memo
                                        orderUserInfoData.deliveryRequestId = deliveryAddressesData.delivery_request_id
                                        // Only the customs code falls back to an empty string. The
                                        // other fields are copied as they are.
                                        orderUserInfoData.customsCode = deliveryAddressesData.personalCustomsCode ?: ""
                                        // The address was changed for this sheet.
                                        orderUserInfoData.isUpdated = true
                                        // A non-empty customs code counts as an agreement already
                                        // passed, and an empty one resets the state to NONE.
                                        viewModel.agreementState = if (!orderUserInfoData.customsCode.isNullOrEmpty()) {
                                            OrderViewModel.AgreementState.PASSED
                                        } else {
                                            OrderViewModel.AgreementState.NONE
                                        }
                                    }
                                    // Guests get no address id here, while other users get the
                                    // selected address's id.
                                    if (!isGuest()) {
                                        orderUserInfoData.addressId = viewModel.selectedAddress?.id
                                    }
                                }
                                // The order list is rebuilt after every new pick, whether or not
                                // there was a ship address to copy into.
                                orderController.requestModelBuild()
                            } else {
                                viewModel.selectedAddress = null
                                viewModel.orderSheet.value?.shipAddress?.addressId = null
                            }
                        }
                    }

                    is PageEvent.DeliveryEvent.DeliveryRequestEvent.ChangeDeliveryRequest -> {
                        val info = result.shipAddressBean
                        val current = viewModel.orderSheet.value?.shipAddress
                        // Both objects must exist. The picked request (its code, which the payment
                        // sends as the request id, its text and the Haru request), memo, recipient phone
                        // and recipient name are copied, and other fields keep their values.
                        if (!arrayOf(info, current).contains(null)) {
                            info!!
                            current!!
                            current.requestCode = info.requestCode
                            current.deliveryRequestId = info.requestCode
                            current.sInDetail = info.sInDetail
                            current.haruRequestInfo = info.haruRequestInfo
                            current.memo = info.memo
                            current.telephone = info.telephone
                            current.name = info.name
                            // The rebuild runs only when both objects existed and were copied.
                            orderController.requestModelBuild()
                        }
                    }

                    else -> {}
                }
            }
            Unit
        }
    }
}
