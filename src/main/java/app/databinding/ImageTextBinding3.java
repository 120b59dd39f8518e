/*
 * Pairs an ImageView and a TextView with a ConstraintLayout root and returns that root through
 * getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding3 implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView textView;

	/**
	 * The fields are final and set only here, so the binding keeps pointing at the views it was
	 * built with for its whole life.
	 */
	public ImageTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.textView = textView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
