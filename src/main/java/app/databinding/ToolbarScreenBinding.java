/*
 * Collects a RelativeLayout root with a Toolbar, left and right Buttons, an ImageButton and
 * primary and secondary TextViews, and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarScreenBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final Button leftButton;

	@NonNull
	public final Button rightButton;

	@NonNull
	public final ImageButton imageButton;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView primaryText;

	@NonNull
	public final TextView secondaryText;

	/**
	 * Takes seven views in field order. The two Buttons share a type, as do the two TextViews, so
	 * swapping leftButton with rightButton, or primaryText with secondaryText, still compiles but
	 * binds the wrong views.
	 */
	public ToolbarScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button leftButton, @NonNull Button rightButton, @NonNull ImageButton imageButton, @NonNull Toolbar toolbar, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
		this.rootView = rootView;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.imageButton = imageButton;
		this.toolbar = toolbar;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
