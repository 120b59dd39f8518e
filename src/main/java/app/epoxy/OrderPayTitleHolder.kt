/*
 * View holder that only exposes the binding for the order pay title layout.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderPayTitleBinding

class OrderPayTitleHolder : ViewBindingHolder<EpoxyItemOrderPayTitleBinding>(
    EpoxyItemOrderPayTitleBinding::bind
)
