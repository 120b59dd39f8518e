/*
 * Holds a RoundLayout root with an ImageButton and title and subtitle TextViews, and returns the
 * RoundLayout from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

public final class RoundButtonBinding implements ViewBinding {
	@NonNull
	public final RoundLayout rootView;

	@NonNull
	public final ImageButton imageButton;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	/**
	 * titleView and subtitleView share a type, so passing them in swapped order compiles but binds
	 * each field to the other view.
	 */
	public RoundButtonBinding(@NonNull RoundLayout rootView, @NonNull ImageButton imageButton, @NonNull TextView titleView, @NonNull TextView subtitleView) {
		this.rootView = rootView;
		this.imageButton = imageButton;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
