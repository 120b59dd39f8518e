/*
 * Groups an EventWebView, a button, a bottom LinearLayout and the binding of an included layout
 * under a LinearLayout root; getRoot returns root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.EventWebView;
import kr.co.quavorix.brandi_app.databinding.ItemCouponInfoBinding;

/**
 * A {@link LinearLayout} with an {@link EventWebView}, a {@link Button}, an included binding and
 * a nested {@link LinearLayout}.
 */
public final class WebViewBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  @NonNull public final Button button;

  /**
   * toolbarInclude is a nested binding of type ItemCouponInfoBinding, so its views are reached
   * through it rather than directly from this class.
   */
  @NonNull public final ItemCouponInfoBinding toolbarInclude;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final EventWebView webView;

  /**
   * Arguments follow field order, and each is stored without a runtime check.
   */
  public WebViewBinding(
      @NonNull LinearLayout root,
      @NonNull Button button,
      @NonNull ItemCouponInfoBinding toolbarInclude,
      @NonNull LinearLayout bottomBar,
      @NonNull EventWebView webView) {
    this.root = root;
    this.button = button;
    this.toolbarInclude = toolbarInclude;
    this.bottomBar = bottomBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
