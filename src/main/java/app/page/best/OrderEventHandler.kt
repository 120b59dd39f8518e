package app.page.best

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import cart.CartViewModel
import app.data.ReviewUrl
import app.eventweb.CouponTwoButtonHolder
import app.result.RequestResult
import app.widget.ZoomImageView
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.PageEvents
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/**
 * Which branch runs depends only on kind. Target and p are cast without checks, so a mismatched
 * pair throws ClassCastException.
 */
class OrderEventHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            target as BestIntent.Action.ChangeProductFilter
            null
        }

        // Null when the data, its config or its URL is null. Data of another type throws.
        1 -> ((target as RequestResult.Success<*>).data as ReviewUrl?)?.reviewConfig?.reviewUrl

        // The touch goes to ZoomImageView, and false is always returned.
        2 -> false.also {
            ZoomImageView.handleTouch(target as ZoomImageView, p as MotionEvent)
        }

        3 -> {
            with(target as NoScreenRequestActivity) {
                // True shows the coupon dialog, whose callback finishes the activity. False
                // returns RESULT_CANCELED with a toast message extra.
                if (p as Boolean) {
                    CouponTwoButtonHolder.CouponDialogs.createDialog(
                        this,
                        false,
                        { finish() }
                    ).show()
                } else {
                    Intent().putExtra(
                        "activity_result_toast_message",
                        "다시 시도해주세요."
                    ).let {
                        setResult(Activity.RESULT_CANCELED, it)
                        finish()
                        // Zero animation resources after finish() suppress the exit transition.
                        overridePendingTransition(0, 0)
                    }
                }
            }
            Unit
        }

        4 -> {
            with(target as CartViewModel) {
                val holder = cartStore
                // countState is read twice. The flipped copy is returned, not written back here.
                holder.countState.get(this).copy(isSubscription = !holder.countState.get(this).isSubscription)
            }
        }

        else -> {
            with(target as OrderFragment) {
                when (val result = p as PageEvents.Event) {
                    is PageEvents.Event.Order.DeliveryAddressSelected -> {
                        val address = result.address
                        // The labelled run lets a repeated address skip all updates and the model
                        // rebuild.
                        run selection@{
                            if (address != null) {
                                // A first selection always proceeds. A repeat is compared with
                                // equals.
                                if (viewModel.selectedAddress == null) {
                                    viewModel.selectedAddress = address
                                } else {
                                    // the same address was picked again: nothing to refresh
                                    if (viewModel.selectedAddress == address) return@selection
                                    viewModel.selectedAddress = address
                                }
                                val selected = viewModel.selectedAddress
                                // Fast delivery is applied only if the sheet enables it and offers
                                // a "fast" option. An available option overwrites the current
                                // delivery's fields, and an unavailable one clears it.
                                if (selected != null && selected.fastDeliveryArea) {
                                    val location = viewModel.orderSheet.d()
                                    if (location != null && location.isFastDeliveryEnabled()) {
                                        location.findDeliveryOption("fast")?.let { tmp ->
                                            if (tmp.isAvailable) {
                                                location.delivery?.let {
                                                    it.code = tmp.code
                                                    it.name = tmp.name
                                                    it.fee = tmp.fee
                                                    it.guide = tmp.guide
                                                    it.notice = tmp.notice
                                                }
                                            } else {
                                                location.clearDelivery()
                                            }
                                        }
                                    }
                                } else {
                                    val location = viewModel.orderSheet.d()
                                    if (location != null) {
                                        val delivery = location.delivery
                                        // Outside a fast delivery area, a delivery whose code
                                        // starts with "0202" or "0203", ignoring case, is cleared.
                                        if (delivery != null && (delivery.code?.startsWith("0202", true) == true || delivery.code?.startsWith("0203", true) == true)) {
                                            viewModel.orderSheet.d()?.clearDelivery()
                                        }
                                    }
                                }
                                viewModel.orderSheet.d()?.ordererInfo?.let { orderUserInfoData ->
                                    val deliveryAddressesData = viewModel.selectedAddress
                                    if (!arrayOf(deliveryAddressesData).contains(null)) {
                                        deliveryAddressesData!!
                                        orderUserInfoData.ordererName = deliveryAddressesData.ordererName(isGuest())
                                        // A missing phone, address detail or customs code is
                                        // stored as an empty string, not null.
                                        orderUserInfoData.ordererPhone = deliveryAddressesData.ordererPhone() ?: ""
                                        orderUserInfoData.zipCode = deliveryAddressesData.zipCode()
                                        orderUserInfoData.address = deliveryAddressesData.address()
                                        orderUserInfoData.addressDetail = deliveryAddressesData.addressDetail() ?: ""
                                        orderUserInfoData.roadAddress = deliveryAddressesData.roadAddress()
                                        orderUserInfoData.jibunAddress = deliveryAddressesData.jibunAddress()
                                        orderUserInfoData.fastDeliveryArea = deliveryAddressesData.fastDeliveryArea
                                        orderUserInfoData.islandArea = deliveryAddressesData.islandArea
                                        orderUserInfoData.deliveryMemo = deliveryAddressesData.deliveryMemo
                                        orderUserInfoData.recipientPhone = deliveryAddressesData.recipientPhone()
                                        orderUserInfoData.recipientName = deliveryAddressesData.recipientName()
                                        orderUserInfoData.customsCode = deliveryAddressesData.customsCode() ?: ""
                                        // Verification is reset because the address data has just
                                        // been replaced.
                                        orderUserInfoData.verified = false
                                        // The agreement passes only when a customs code is
                                        // present.
                                        viewModel.agreementState = if (orderUserInfoData.customsCode.isNotEmpty()) {
                                            OrderViewModel.AgreementState.PASSED
                                        } else {
                                            OrderViewModel.AgreementState.NONE
                                        }
                                    }
                                    // For guests, the sheet keeps no reference to the address
                                    // object.
                                    if (!isGuest()) {
                                        orderUserInfoData.deliveryAddress = viewModel.selectedAddress
                                    }
                                }
                                // The rebuild runs once, after every field above has been updated.
                                orderController().requestModelBuild()
                            } else {
                                // A null address clears both the selection and the sheet's
                                // address, with no rebuild.
                                viewModel.selectedAddress = null
                                viewModel.orderSheet.d()?.ordererInfo?.deliveryAddress = null
                            }
                        }
                    }

                    is PageEvents.Event.Order.OrdererInfoChanged -> {
                        val info = result.info
                        val current = viewModel.orderSheet.d()?.ordererInfo
                        // Both objects must exist. Only memo, recipient phone and recipient name
                        // are copied, and other fields keep their values.
                        if (!arrayOf(info, current).contains(null)) {
                            info!!
                            current!!
                            current.deliveryMemo = info.deliveryMemo
                            current.recipientPhone = info.recipientPhone
                            current.recipientName = info.recipientName
                            orderController().requestModelBuild()
                        }
                    }

                    else -> {}
                }
            }
            Unit
        }
    }
}
