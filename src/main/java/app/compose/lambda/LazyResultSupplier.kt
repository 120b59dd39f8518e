/*
 * Behaves as a no-argument function whose result depends on the kind code fixed at construction.
 * Each branch casts the payload to the type that kind expects, so a mismatched kind and payload
 * pair fails with ClassCastException only when invoke runs, not when the object is built.
 */
package app.compose.lambda

import android.os.Parcelable
import com.facebook.imagepipeline.producers.c1_2
import app.refund.SwitchedNavigation
import app.order.compose.ProductEvent
import app.data.mapper.toProductTableFromDetail
import brandi.response.ProductListData
import jc.b_2
import kr.co.quavorix.brandi_app.app.page.order_frag.PersonalCustomsCodeAgreeTermFragment
import zb.v_2

class LazyResultSupplier(
    private val kind: Int,
    private val payload: Any?,
) : Function0<Any> {

    /**
     * Kinds 0 to 2 match the companion constants; any other value, negative included, falls to the
     * last branch.
     */
    override fun invoke(): Any = when (kind) {
        KIND_COMPOSABLE_REF -> {
            // A null payload casts to a null block, which counts as missing.
            val block = payload as Function0<*>?
            val isMissing = arrayOf<Any?>(block).contains(null)
            // At most one of the block and the fallback runs per call.
            if (!isMissing) {
                block!!.invoke()
            }
            // Runs only when no block was given
            val fallback = SwitchedNavigation(1)
            if (isMissing) {
                fallback.invoke()
            }
            Unit
        }
        KIND_MAP_TO_PRODUCT_EVENT -> {
            // An empty list still produces an event, carrying an empty mapped list.
            val list = payload as ArrayList<ProductListData.ProductDataBean>
            val mapped = list.map { toProductTableFromDetail(it) }
            ProductEvent.ChangeProductBookmark(mapped)
        }
        // Yields an empty list when the fragment has no arguments or the key is absent.
        KIND_FRAGMENT_TERM_LIST -> {
            (payload as PersonalCustomsCodeAgreeTermFragment)
                .getArguments()
                ?.getParcelableArrayList<Parcelable>("personalCustomsCodeAgreementTextList")
                ?: ArrayList<Parcelable>()
        }
        else -> {
            // The payload must be a v_2 here, or the cast throws.
            val sequenceFactory = payload as v_2
            b_2.a()
            c1_2(sequenceFactory.b())
        }
    }

    companion object {
        private const val KIND_COMPOSABLE_REF = 0
        private const val KIND_MAP_TO_PRODUCT_EVENT = 1
        private const val KIND_FRAGMENT_TERM_LIST = 2
    }
}
