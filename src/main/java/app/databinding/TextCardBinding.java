/*
 * Keeps a ConstraintLayout root and one TextView, and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView textView;

	public TextCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
