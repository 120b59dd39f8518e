/*
 * Bundles a ConstraintLayout root with one Button and two TextViews so that callers reach each
 * view through a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonTwoTextBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Button button;

	@NonNull
	public final TextView firstTextView;

	@NonNull
	public final TextView secondTextView;

	/**
	 * Arguments run root, button, first text, second text; the two TextView parameters share a
	 * type, so swapping them compiles but binds the wrong views.
	 */
	public ButtonTwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
		this.rootView = rootView;
		this.button = button;
		this.firstTextView = firstTextView;
		this.secondTextView = secondTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
