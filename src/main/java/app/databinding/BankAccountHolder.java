package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a seller's contact box: the phone number (dialled on click), the account id
 * (copied on click) and the text sent as a yellow id.
 */
public final class BankAccountHolder implements ViewBinding {
	@NonNull
	public final View rootView;

	@NonNull
	public final TextView phoneNumberView;

	@NonNull
	public final TextView accountNumberText;

	@NonNull
	public final TextView inputText;

	public BankAccountHolder(@NonNull View rootView, @NonNull TextView phoneNumberView,
			@NonNull TextView accountNumberText, @NonNull TextView inputText) {
		this.rootView = rootView;
		this.phoneNumberView = phoneNumberView;
		this.accountNumberText = accountNumberText;
		this.inputText = inputText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.rootView;
	}

}
