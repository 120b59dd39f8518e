/*
 * Holds a RelativeLayout root and a ListView, and returns the RelativeLayout from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ListView listView;

	/**
	 * Both references are kept exactly as passed, in final fields, with no null checks.
	 */
	public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView) {
		this.rootView = rootView;
		this.listView = listView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
