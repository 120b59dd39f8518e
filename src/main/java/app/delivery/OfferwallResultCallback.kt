/*
 * Holds two callback bodies chosen by kind, and each body casts payload, owner and arg for its own
 * use. Kind 0 handles the order-cancel confirm dialog. On a true result it gathers product codes
 * from the today, normal and overseas seller groups, then launches the cancel request in the view
 * model's scope. Any other kind adds an optional ad id to a JSON log, URL-encodes it into a query
 * string and navigates the activity to the offerwall destination with it.
 */
package app.delivery

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.bundle.BundleWriter
import app.base2.BaseActivity
import com.brandicorp.brandi3.R
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.net.URLEncoder

// kind selects which callback body runs for payload and owner.
internal class OfferwallResultCallback(
    private val payload: Any,
    private val kind: Int,
    private val owner: Any,
) : (Any?) -> Any? {

    /**
     * Flag 0 handles the order-cancel confirm dialog result. Any other flag opens the offerwall with a
     * JSON log.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {

            0 -> {
                val event = payload as OrderEvent
                val screen = owner as DeliveryListScreen
                if ((arg as Bundle).getBoolean("isResult", false)) {
                    // The event is cast only after a true result, and it must be a CancelOrderConfirm
                    // or the cast throws.
                    val item = (event as OrderEvent.DialogEvent.CancelOrderConfirm).item
                    // Codes are collected in group order: today, normal, then overseas. Products
                    // without a cart item or code are skipped, so the list can be shorter than the
                    // product count, or empty. Duplicates are kept.
                    val productCodes = ArrayList<String>()
                    val todayOrderSellers = item.today.sellers
                    val productsSelectionSellers = item.normal.sellers
                    val overseasOrderSellers = item.overseas.sellers

                    if (todayOrderSellers.isNotEmpty()) {
                        todayOrderSellers.forEach { seller ->
                            seller.products.forEach { product ->
                                product.cartItem?.productCode?.let { productCodes.add(it) }
                            }
                        }
                    }

                    if (productsSelectionSellers.isNotEmpty()) {
                        productsSelectionSellers.forEach { seller ->
                            seller.products.forEach { product ->
                                product.cartItem?.productCode?.let { productCodes.add(it) }
                            }
                        }
                    }

                    if (overseasOrderSellers.isNotEmpty()) {
                        overseasOrderSellers.forEach { seller ->
                            seller.products.forEach { product ->
                                product.cartItem?.productCode?.let { productCodes.add(it) }
                            }
                        }
                    }

                    val viewModel = screen.viewModel
                    // viewModelScope lets the cancel request outlive this callback and ties its
                    // cancellation to the view model.
                    viewModel.viewModelScope.launch {
                        // The code list is complete before launch and is not changed afterward, so
                        // the coroutine sees every collected code.
                        putOrdersCancelCoroutine(item, viewModel, productCodes)
                    }
                }
            }
            else -> {
                val json = payload as JsonObject
                val activity = owner as BaseActivity<*>
                val adIdStr = arg as String?
                if (adIdStr != null) {
                    // A null ad id leaves the JSON without an "adid" property rather than adding a
                    // null one.
                    json.addProperty("adid", adIdStr)
                }
                // The whole JSON text is form-encoded as UTF-8 into one parameter. For example,
                // {"a":1} becomes %7B%22a%22%3A1%7D.
                val log = "?log=${URLEncoder.encode(json.toString(), "UTF-8")}"

                val args = BundleWriter()
                args.bundle.putString("url", "https://offerwall-fe-stg.example/bridge-test")
                args.bundle.putString("log", log)
                // A null nav controller makes the safe call skip navigation without any error.
                activity.getNavController()?.navigate(R.id.action_global_offerwallFragment, args.bundle, null)
            }

        }
        return Unit
    }
}
