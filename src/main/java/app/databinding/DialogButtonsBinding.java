/*
 * Holds ready-made references to a dialog layout's views: a rounded root, a positive button, a
 * negative button and a message text. The caller supplies all of them, and getRoot returns the
 * rounded root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;

public final class DialogButtonsBinding implements ViewBinding {
    @NonNull public final RoundLayout rootLayout;
    @NonNull public final Button positiveButton;
    @NonNull public final Button negativeButton;
    @NonNull public final TextView messageText;

    public DialogButtonsBinding(
            @NonNull RoundLayout rootLayout,
            @NonNull Button positiveButton,
            @NonNull Button negativeButton,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RoundLayout field, so the buttons and the text are reached only through
        // their own fields.
        return rootLayout;
    }
}
