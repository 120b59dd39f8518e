/*
 * Pairs a LinearLayout root with a RecyclerView and returns the LinearLayout from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLinearBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Stores the references unchanged; this class sets neither an adapter nor a layout manager on
	 * the RecyclerView.
	 */
	public RecyclerLinearBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
