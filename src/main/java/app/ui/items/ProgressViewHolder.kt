package app.ui.items

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.ItemProgressTempBinding

/**
 * MultiTypeItem creates this holder for viewType 0.
 */
class ProgressViewHolder : ViewBindingHolder<ItemProgressTempBinding>(ItemProgressTempBinding::bind) {
    override fun initView() {
        // No dynamic data, it's just a progress bar
    }
}
