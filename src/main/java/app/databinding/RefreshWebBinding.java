/*
 * Exposes the views of a web screen as final fields, so callers load pages through webView and
 * drive refreshLayout and progressBar directly; getRoot returns the RelativeLayout root.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link RelativeLayout} with an {@link ImageButton}, a {@link ProgressBar}, a
 * {@link SwipeRefreshLayout} and a {@link WebView}.
 */
public final class RefreshWebBinding implements ViewBinding {

  @NonNull public final RelativeLayout root;

  @NonNull public final ImageButton backButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  /**
   * webView is typed as the platform WebView.
   */
  @NonNull public final WebView webView;

  /**
   * All five parameters differ in type, so a mistake in argument order fails to compile; each
   * argument is stored without a runtime check.
   */
  public RefreshWebBinding(
      @NonNull RelativeLayout root,
      @NonNull ImageButton backButton,
      @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
