/*
 * Runs one of three actions on target, chosen by type, when invoked with no arguments. For type 1
 * it flips a Boolean held in a MutableState. For any type other than 0 or 1 it inflates the input
 * area layout for a BdsInputArea and returns its binding. Each branch casts target unchecked, so
 * target must match the type it is paired with.
 */
package app.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.input.BdsInputArea;

import d00.LayoutInputAreaBinding;
import app.base.ui.ViewBindingHolder;
import app.databinding.SectionItemBinding;
import qh.ViewBindings;
import u0.MutableState;

public final class ViewActionFunction implements Function0 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 takes the default branch.
     */
    public final int type;
    /**
     * Cast in invoke to the class that its branch expects; a mismatch throws ClassCastException
     * when invoke runs.
     */
    public final Object target;

    public ViewActionFunction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ViewBindingHolder holder = (SectionEpoxyItem.Holder) target;
                if (((SectionItemBinding) holder.getBinding()).primaryView.getVisibility() != View.VISIBLE) {
                    ((SectionItemBinding) holder.getBinding()).secondaryView.getVisibility();
                }
                return Unit.INSTANCE;
            case 1:
                MutableState state = (MutableState) target;
                // The current value is unboxed, so the state must hold a non-null Boolean; for
                // example, true becomes false and false becomes true.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                BdsInputArea bdsInputArea = (BdsInputArea) target;
                // The context is taken from the input area, and the view is inflated with no
                // parent and attachToRoot false, so it is not added to the input area.
                View view = LayoutInflater.from(bdsInputArea.getContext())
                        .inflate(R.layout.layout_input_area, null, false);
                int id = R.id.et_input_area;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                // The binding cannot be built without et_input_area, so a missing child throws
                // with that view's resource name in the message.
                if (editText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
                // The root view is cast to LinearLayout, so the layout's root must be one; the new
                // binding is returned rather than Unit.
                return new LayoutInputAreaBinding((LinearLayout) view, editText);
        }
    }
}
