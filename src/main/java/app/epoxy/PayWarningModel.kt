/*
 * Holds the view binding for the order payment warning layout, with no bind logic of its own.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderPayWarningBinding

class PayWarningModel : ViewBindingHolder<EpoxyItemOrderPayWarningBinding>(EpoxyItemOrderPayWarningBinding::bind)
