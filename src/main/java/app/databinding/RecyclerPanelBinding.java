/*
 * Keeps a ConstraintLayout root and a RecyclerView, and getRoot returns the root as a View.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * This constructor only assigns the fields; it attaches no adapter or layout manager to the
	 * RecyclerView, so that setup has to happen elsewhere.
	 */
	public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
