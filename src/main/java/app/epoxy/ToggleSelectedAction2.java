/*
 * Click action for a terms row that flips the toggle text's selected state. If the holder has an
 * item, it then calls isAnySelected and passes the item's type to onTermsChanged, when that
 * callback is set, with "Y" if the text is now selected and "N" if not.
 */
package app.epoxy;

import android.widget.TextView;

import app.databinding.EpoxyItemSignUpTermBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSelectedAction2 implements Function0 {
	public final TermsAndConditionsEpoxyItem.ItemHolder listener;
	public final EpoxyItemSignUpTermBinding holder;
	
	public ToggleSelectedAction2(EpoxyItemSignUpTermBinding binding, TermsAndConditionsEpoxyItem.ItemHolder itemHolder) {
		this.holder = binding;
		this.listener = itemHolder;
	}

	@Override
	public final Object invoke() {
		final TextView textView = this.holder.toggleText;
		textView.setSelected(!textView.isSelected());

		if (this.listener.item != null) {
			// The return value is not used here.
			this.listener.isAnySelected();
			Function2 onTermsChanged = this.listener.getOnTermsChanged();
			if (onTermsChanged != null) onTermsChanged.invoke(this.listener.getItem().getType(), textView.isSelected() ? "Y" : "N");
		}

		return Unit.INSTANCE;
	}
}
