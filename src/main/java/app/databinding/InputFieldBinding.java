/*
 * Holds an EditText and a TextView alongside their ConstraintLayout root, and returns the root
 * from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final EditText editText;

	@NonNull
	public final TextView textView;

	public InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText, @NonNull TextView textView) {
		this.rootView = rootView;
		this.editText = editText;
		this.textView = textView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
