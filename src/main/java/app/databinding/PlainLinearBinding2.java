/*
 * Holds only a LinearLayout root and returns that same instance, typed as View, from every getRoot
 * call.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainLinearBinding2 implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	public PlainLinearBinding2(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
