/*
 * Keeps a RelativeLayout root with an ImageButton, a ProgressBar and a WebView, and returns the
 * root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewScreenBinding2 implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageButton imageButton;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final WebView webView;

	/**
	 * Only stores the references; it loads no page and changes no WebView settings or progress
	 * state.
	 */
	public WebViewScreenBinding2(@NonNull RelativeLayout rootView, @NonNull ImageButton imageButton, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
		this.rootView = rootView;
		this.imageButton = imageButton;
		this.progressBar = progressBar;
		this.webView = webView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
