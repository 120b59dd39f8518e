/*
 * Wraps a lone ConstraintLayout and returns it from getRoot, so the binding exposes no child
 * views; getRoot types it as View, so read rootView to keep the ConstraintLayout type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public ConstraintOnlyBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
