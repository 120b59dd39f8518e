/*
 * Keeps a ConstraintLayout root, a Button, a Fresco SimpleDraweeView for the photo and a
 * NestedScrollView, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageScrollBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Button button;

	@NonNull
	public final SimpleDraweeView photoView;

	@NonNull
	public final NestedScrollView scrollView;

	/**
	 * Stores the four views in the order root, button, photoView, scrollView; every field is
	 * final, so these references cannot be replaced after construction.
	 */
	public ImageScrollBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull SimpleDraweeView photoView, @NonNull NestedScrollView scrollView) {
		this.rootView = rootView;
		this.button = button;
		this.photoView = photoView;
		this.scrollView = scrollView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
