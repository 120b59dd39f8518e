/*
 * Groups a LinearLayout root with a BdsCheckBox, a ConstraintLayout, a BdsFieldInput and a
 * BdsTextButton, and returns the LinearLayout from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.fenlerex.core.widget.BdsCheckBox;
import kr.co.fenlerex.core.widget.button.BdsTextButton;
import kr.co.fenlerex.core.widget.field.BdsFieldInput;

public final class FormBinding3 implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final BdsCheckBox checkBox;

	/**
	 * This is a separate field from rootView, and getRoot returns rootView rather than this
	 * layout.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final BdsFieldInput fieldInput;

	@NonNull
	public final BdsTextButton textButton;

	public FormBinding3(@NonNull LinearLayout rootView, @NonNull BdsCheckBox checkBox, @NonNull ConstraintLayout contentLayout, @NonNull BdsFieldInput fieldInput, @NonNull BdsTextButton textButton) {
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.contentLayout = contentLayout;
		this.fieldInput = fieldInput;
		this.textButton = textButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
