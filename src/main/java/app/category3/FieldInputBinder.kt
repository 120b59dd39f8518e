/*
 * Two-mode invokable whose mode is fixed by which public constructor is used, since the primary
 * constructor is private. One form simply runs a wrapped function and returns Unit. The other
 * inflates the field-input layout and returns a LayoutFieldInputBinding over its root and nine
 * child views. Child views are looked up one at a time in a fixed order, and the first missing one
 * ends the chain with an exception naming its resource.
 */
package app.category3

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import databinding.LayoutFieldInputBinding
import kr.co.fenlerex.core.widget.field.BdsFieldInput
import kr.co.fenlerex.core.widget.input.BdsInput

class FieldInputBinder private constructor(
    private val mode: Int,
    private val kvcDisposable: Any
) : () -> Any {
    /**
     * Mode 0: the value held is the function to run.
     */
    constructor(function: () -> Unit) : this(0, function)

    /**
     * Mode 1: the value held is the field input whose context is used for inflation.
     */
    constructor(kvcDisposable: BdsFieldInput) : this(1, kvcDisposable)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                (kvcDisposable as () -> Unit).invoke()
                return Unit
            }
            else -> {
                // Any mode other than 0 casts the held value to BdsFieldInput, which only the
                // second constructor guarantees. The layout is then inflated with no parent, so it
                // is attached nowhere and the root's layout parameters from XML are not applied.
                val inflater = LayoutInflater.from((kvcDisposable as BdsFieldInput).context)
                // Load XML layout view tree
                val rootView = inflater.inflate(R.layout.layout_field_input, null, false)
                // id always holds the view currently being looked up, so after a failed lookup it
                // names the missing view. For example, if bds_input and iv_start_essential are
                // found but iv_top_essential is not, id ends as iv_top_essential.
                var id = R.id.bds_input
                val input = ViewBindings.findChildViewById<BdsInput>(rootView, R.id.bds_input)
                if (input != null) {
                    id = R.id.iv_start_essential
                    val startEssential = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_start_essential)
                    if (startEssential != null) {
                        id = R.id.iv_top_essential
                        val topEssential = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_top_essential)
                        if (topEssential != null) {
                            id = R.id.ll_start_label
                            val startLabelLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_start_label)
                            if (startLabelLayout != null) {
                                id = R.id.ll_top_label
                                val topLabelLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_top_label)
                                if (topLabelLayout != null) {
                                    id = R.id.tv_help_text
                                    val helpText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_help_text)
                                    if (helpText != null) {
                                        id = R.id.tv_start_label
                                        val startLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_start_label)
                                        if (startLabel != null) {
                                            id = R.id.tv_top_label
                                            val topLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_top_label)
                                            if (topLabel != null) {
                                                id = R.id.tv_warning_text
                                                val warningText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_warning_text)
                                                if (warningText != null) {
                                                    // The root is cast to ConstraintLayout, so a
                                                    // different root type in the layout throws
                                                    // ClassCastException here.
                                                    return LayoutFieldInputBinding(
                                                        rootView as ConstraintLayout,
                                                        input,
                                                        startEssential,
                                                        topEssential,
                                                        startLabelLayout,
                                                        topLabelLayout,
                                                        helpText,
                                                        startLabel,
                                                        topLabel,
                                                        warningText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the id into
                // its full package:type/name form for the message.
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
