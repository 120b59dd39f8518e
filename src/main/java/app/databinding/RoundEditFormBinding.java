/*
 * Holds a ConstraintLayout root with a RoundLayout container, two EditText inputs and four
 * TextView labels, so a form screen can read the name and phone entries and update labels through
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

public final class RoundEditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundLayout formRound;

    /**
     * Only name and phone have input fields here; emailLabel has no matching EditText in this
     * binding.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView submitLabel;

    /**
     * Four TextView parameters share one type, so nameLabel, phoneLabel, emailLabel and
     * submitLabel are told apart only by passing them in exactly this order.
     */
    public RoundEditFormBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RoundLayout formRound, @NonNull EditText nameInput,
                                @NonNull TextView nameLabel, @NonNull EditText phoneInput,
                                @NonNull TextView phoneLabel, @NonNull TextView emailLabel,
                                @NonNull TextView submitLabel) {
        this.rootView = rootView;
        this.formRound = formRound;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.submitLabel = submitLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
