package app.epoxy

import android.widget.CheckBox
import kr.co.fenlerex.core.widget.field.BdsFieldInput
import kr.co.quavorix.brandi_app.databinding.ItemOrderPersonalClearanceCodeBinding

/** The personal customs code field and its agreement box, as the recipient model names them. */
val ItemOrderPersonalClearanceCodeBinding.fieldInput: BdsFieldInput
    get() = etPersonalCode

val ItemOrderPersonalClearanceCodeBinding.checkBox: CheckBox
    get() = cbPersonalCodeAgree
