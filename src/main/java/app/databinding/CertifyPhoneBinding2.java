/*
 * Keeps references to a LinearLayout root, a CertifyPhoneView, an ImageView and a TextView, and
 * returns the LinearLayout from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView;

public final class CertifyPhoneBinding2 implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final CertifyPhoneView certifyPhoneView;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView textView;

	public CertifyPhoneBinding2(@NonNull LinearLayout rootView, @NonNull CertifyPhoneView certifyPhoneView, @NonNull ImageView imageView, @NonNull TextView textView) {
		this.rootView = rootView;
		this.certifyPhoneView = certifyPhoneView;
		this.imageView = imageView;
		this.textView = textView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
