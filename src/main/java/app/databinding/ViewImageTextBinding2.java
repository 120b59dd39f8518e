/*
 * Holds a ConstraintLayout root, a plain View, an ImageView and a TextView, and getRoot returns
 * the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewImageTextBinding2 implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final View view;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView textView;

	/**
	 * The root is the fourth parameter, not the first; the first parameter accepts any View and is
	 * stored in view.
	 */
	public ViewImageTextBinding2(@NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
		this.view = view;
		this.imageView = imageView;
		this.textView = textView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
