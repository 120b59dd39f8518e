/*
 * Holds the views of a layout whose root is the custom MemberInfoModifyCertifyPhoneView: two
 * Buttons, an inner ConstraintLayout, two EditTexts and three TextViews. The constructor assigns
 * all nine fields in parameter order, and getRoot returns the custom root widened to View.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView;

public final class MemberInfoModifyCertifyPhoneBinding implements ViewBinding {

    /**
     * Typed as the custom view, not a layout class, so that class's members are reachable through
     * this field without the cast that getRoot's View result would need.
     */
    @NonNull
    public final MemberInfoModifyCertifyPhoneView root;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button resendButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Several parameters share a type (two Buttons, two EditTexts, three TextViews), so argument
     * order alone ties each view to its field. Swapping same-typed arguments still compiles.
     */
    public MemberInfoModifyCertifyPhoneBinding(
            @NonNull MemberInfoModifyCertifyPhoneView root,
            @NonNull Button confirmButton,
            @NonNull Button resendButton,
            @NonNull ConstraintLayout container,
            @NonNull EditText phoneInput,
            @NonNull EditText codeInput,
            @NonNull TextView timerText,
            @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.container = container;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.timerText = timerText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
