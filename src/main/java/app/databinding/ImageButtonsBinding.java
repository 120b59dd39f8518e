/*
 * Gathers a ConstraintLayout root with two Buttons, an ImageView and title and subtitle TextViews,
 * and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	/**
	 * The order is root, first button, second button, image, title, subtitle. The two Button
	 * parameters share a type, as do the two TextView parameters, so swapped arguments compile but
	 * leave firstButton and secondButton, or titleView and subtitleView, pointing at each other's
	 * views.
	 */
	public ImageButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
		this.rootView = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.imageView = imageView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
