/*
 * Holds a ConstraintLayout root, an ImageView, a TextView and a plain View stored as dividerView,
 * and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCaptionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView textView;

	@NonNull
	public final View dividerView;

	/**
	 * Here the root is the last parameter, after dividerView, imageView and textView, which
	 * differs from field order; callers must pass the ConstraintLayout fourth.
	 */
	public ImageCaptionBinding(@NonNull View dividerView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.textView = textView;
		this.dividerView = dividerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
