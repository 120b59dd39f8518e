/*
 * Maps an integer kind and an untyped target to one action, run by calling the object like a
 * function with no arguments. Kinds 0 and 3 act through side effects and return Unit. Kind 0
 * dispatches an info dialog event, and kind 3 checks a product option dialog's cart entries before
 * adding them. Kind 1, kind 2 and every other value only build and return an event or a pipeline
 * sequence. The target must have the type that each kind casts it to.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import brandi.response.CartIsAvailableData
import app.listing.query.SearchQueryBuilder
import app.dialog.BottomInfoDialog
import app.base.ui.PagedEvent
import logging.AppLogger
import app.attendance2.StateOrBundleAction
import app.data.DatabaseRepository
import app.model.Result
import org.koin.core.component.get
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.cartAvailableSuccess
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.requestCartIsAvailable
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.requestCartIsAvailableEvent
import app.navigation.DialogEvent
import app.delivery.OrderAction
import app.delivery.OrderEvent
import com.facebook.imagepipeline.core.ProducerSequenceFactory
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.GuestCartProductTable
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment

/**
 * kind 값에 따라 서로 다른 동작을 수행하는 함수 객체.
 */
class CartAction(
    val kind: Int,
    val target: Any
) : () -> Any {
    /**
     * Each branch casts target with as, so a target of the wrong type for its kind throws
     * ClassCastException. A kind outside 0 to 3 falls through to the image pipeline branch.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Dispatches a dialog event whose body is the target string under a fixed title,
                // paired with StateOrBundleAction(1). SponsoredInfoRow sends its info text here.
                DialogEvent.GoToInfoDialogEvent(BottomInfoDialog.InfoDialogData("하루배송", target as String, false), StateOrBundleAction(1)).dispatch()
                Unit
            }

            1 -> {
                // The order list's refund detail: the event that opens the exchange/refund detail
                // of the order item (the same event OrderInvoker kind 0 builds).
                val action = target as OrderAction.RefundAction.RefundDetail
                OrderEvent.PageEvent.ExchangeRefundDetail(action.orderDetail, action.sellerEntity)
            }

            2 -> {
                // The error event is returned, not dispatched here.
                PagedEvent.ErrorEvent(target as Result.Error)
            }

            3 -> {
                val fragment = target as ProductOptionDialogFragment
                // With no cart body, the action returns Unit before any request or database read.
                val list = fragment.viewModel.cartBodyList() ?: return Unit
                val viewModel = fragment.viewModel
                val params = SearchQueryBuilder()
                // Signed-in users skip the local checks. Each cart entry adds a product-id and a
                // delivery-code pair, with today or normal taken from is_today_delivery, and the
                // availability request is launched on viewModelScope.
                if (!viewModel.getSession().isGuest()) {
                    list.carts.forEach {
                        params.appendParam("product-id", it.product_id)
                        params.appendParam("delivery-code", if (it.is_today_delivery) "today" else "normal")
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.requestCartIsAvailable(params)
                    }
                    return Unit
                }
                // Guest path state: containOption collects products already stored under the other
                // delivery type, optionMaxPurchaseCheck becomes true once any entry would pass the
                // quantity limit, and i counts entries that already have a matching stored row.
                val containOption = ArrayList<String>()
                var optionMaxPurchaseCheck = false
                var i = 0
                val realm = viewModel.get<DatabaseRepository>().databaseHelper.guestCartDao
                list.carts.forEach { cart ->
                    // 같은 상품이 다른 배송 방식으로 담겨 있는지 확인
                    val ksimpleCartByProductIdAndDeliveryCode = try {
                        // Looks for the same product stored with the opposite delivery flag. A
                        // failing query is logged and counts as no match.
                        realm.dao.queryBuilder().where().eq("productId", cart.product_id).and()
                            .eq("is_today_delivery", !cart.is_today_delivery).query()
                    } catch (e: Exception) {
                        AppLogger.error(e, e.message)
                        null
                    }
                    val containsOtherDelivery =
                        ksimpleCartByProductIdAndDeliveryCode != null && ksimpleCartByProductIdAndDeliveryCode.size > 0

                    // Once one entry trips the limit, the flag stays true and later entries skip
                    // this query.
                    if (!optionMaxPurchaseCheck) {
                        val ksimpleCartByProductIdAndDeliveryCodeAndFirst = try {
                            realm.dao.queryBuilder().where().eq("productId", cart.product_id).and()
                                .eq("is_today_delivery", cart.is_today_delivery).queryForFirst() as GuestCartProductTable?
                        } catch (e: Exception) {
                            AppLogger.error(e, e.message)
                            null
                        }
                        optionMaxPurchaseCheck = if (ksimpleCartByProductIdAndDeliveryCodeAndFirst != null) {
                            // For example, adding 5 when the stored row for the same product and
                            // delivery holds 16 gives 21, which is over 20.
                            cart.qty + ksimpleCartByProductIdAndDeliveryCodeAndFirst.qty > 20
                        } else {
                            false
                        }
                    }

                    // Only products found under the other delivery type add parameters, so the
                    // later request carries just those. Each one gets its own delivery code, with
                    // the opposite code as the contained one.
                    if (containsOtherDelivery) {
                        containOption.add(cart.product_id ?: "")
                        params.appendParam("product-id", cart.product_id)
                        params.appendParam("delivery-code", if (cart.is_today_delivery) "today" else "normal")
                        params.appendParam("contain-product-id", cart.product_id)
                        params.appendParam("contain-delivery-code", if (!cart.is_today_delivery) "today" else "normal")
                    }

                    val item = try {
                        realm.dao.queryBuilder().where().eq("productId", cart.product_id).and()
                            .eq("is_today_delivery", cart.is_today_delivery).queryForFirst() as GuestCartProductTable?
                    } catch (e: Exception) {
                        AppLogger.error(e, e.message)
                        null
                    }
                    // Entries that already have a stored row for the same product and delivery are
                    // not counted as new rows in the limit check.
                    if (item != null) {
                        ++i
                    }
                }
                val size = list.carts.size - i
                if (size > 0) {
                    val kall = try {
                        realm.dao.queryForAll()
                    } catch (e: Exception) {
                        AppLogger.error(e, e.message)
                        null
                    }
                    // Example: 3 entries with 1 already stored give size 2, and with 9 stored rows
                    // the total of 11 exceeds 10. The guest error then shows before any other
                    // check. If reading all rows fails, the limit check is skipped.
                    if (kall != null && kall.size + size > 10) {
                        viewModel.showError(
                            Result.Error(
                                code = "0",
                                message = "비회원 10개 초과 에러"
                            ),
                            "postCartGuestError"
                        )
                        return Unit
                    }
                }

                when {
                    // The quantity error takes precedence over the other-delivery request. Success
                    // is reported only when neither applies.
                    optionMaxPurchaseCheck -> {
                        viewModel.showError(
                            Result.Error(
                                code = "0",
                                message = "동일한 옵션의 최대 구매 수량을 초과하였습니다\n장바구니를 확인해주세요"
                            ),
                            "requestCartIsAvailable"
                        )
                    }
                    containOption.size > 0 -> {
                        viewModel.viewModelScope.launch {
                            viewModel.requestCartIsAvailableEvent(params)
                        }
                    }
                    else -> {
                        // Builds a result with result set to true and passes it to
                        // cartAvailableSuccess without calling either request function.
                        val cartData = CartIsAvailableData.DataEntity()
                        cartData.result = true
                        viewModel.viewModelScope.launch {
                            viewModel.cartAvailableSuccess(cartData)
                        }
                    }
                }
                Unit
            }

            else -> {
                // 이미지 파이프라인의 생산자 시퀀스를 만든다.
                // The image pipeline's own lambda: the local file fetch to the encoded memory
                // cache, handed off to a background thread, as the pipeline's public sequence
                // serves it.
                val factory = target as ProducerSequenceFactory
                factory.localFileFetchEncodedImageProducerSequence
            }
        }
    }
}
