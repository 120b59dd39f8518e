/*
 * Holds a promotion row whose RecyclerView shows its items through a PaymentPromotionItem adapter
 * in a vertical linear layout. initView attaches both to rvPromotion.
 */
package app.epoxy

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderPaymentTypePromotionBinding

class PromotionHolder : ViewBindingHolder<EpoxyItemOrderPaymentTypePromotionBinding>(PromotionBinder.BINDER) {
    /**
     * Created on first access, in initView, and kept for the holder's lifetime. Callers update
     * this same instance rather than replacing the RecyclerView's adapter.
     */
    val adapter by lazy { PaymentPromotionItem() }

    override fun initView() {
        binding.rvPromotion.run {
            adapter = this@PromotionHolder.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private object PromotionBinder {
        val BINDER = { view: View -> EpoxyItemOrderPaymentTypePromotionBinding.bind(view) }
    }
}
