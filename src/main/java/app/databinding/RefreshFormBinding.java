/*
 * Holds the search input, progress bar and swipe-to-refresh layout of a CoordinatorLayout screen
 * as final fields, with getRoot returning the CoordinatorLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link CoordinatorLayout} with an {@link EditText}, a {@link ProgressBar}, and a
 * {@link SwipeRefreshLayout}.
 */
public final class RefreshFormBinding implements ViewBinding {

  @NonNull public final CoordinatorLayout root;

  @NonNull public final EditText searchInput;

  @NonNull public final ProgressBar progressBar;

  /**
   * refreshLayout gives direct access to the SwipeRefreshLayout, so its refresh listener and
   * spinner state are set on it.
   */
  @NonNull public final SwipeRefreshLayout refreshLayout;

  /**
   * Each argument has a distinct type, so the compiler rejects a misordered call.
   */
  public RefreshFormBinding(
      @NonNull CoordinatorLayout root,
      @NonNull EditText searchInput,
      @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.searchInput = searchInput;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
