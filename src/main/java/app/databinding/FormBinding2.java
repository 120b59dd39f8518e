/*
 * Holds a LinearLayout form root with a submit Button and five EditText fields, nameInput through
 * memoInput, so a screen can read the entries and reach the button without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText memoInput;

    /**
     * All five inputs share the EditText type, so only argument order decides which field each one
     * lands in; a swap compiles without complaint.
     */
    public FormBinding2(@NonNull LinearLayout rootView, @NonNull Button submitButton,
                        @NonNull EditText nameInput, @NonNull EditText emailInput,
                        @NonNull EditText phoneInput, @NonNull EditText addressInput,
                        @NonNull EditText memoInput, @NonNull NestedScrollView view) {
        // Every field is final and set once here, so the binding always refers to the views it was
        // built with.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.memoInput = memoInput;
    }

    /**
     * Returns the LinearLayout rather than any inner view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
