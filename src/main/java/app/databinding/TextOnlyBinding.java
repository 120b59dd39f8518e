/*
 * Bundles one TextView with its ConstraintLayout root and exposes the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView textView;

	public TextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}

	/**
	 * getRoot returns the field typed as View, so reading rootView directly keeps the
	 * ConstraintLayout type.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
