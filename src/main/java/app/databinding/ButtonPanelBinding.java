/*
 * Holds a ConstraintLayout root and one Button, and exposes the root through the ViewBinding
 * contract.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Button button;

	public ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
		this.rootView = rootView;
		this.button = button;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
