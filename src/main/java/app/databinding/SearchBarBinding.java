/*
 * Holds a ConstraintLayout root, a text input and an image button, all passed to the constructor;
 * getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * An EditText held directly, so its current text is read through this field; nothing here
     * listens for changes.
     */
    @NonNull public final EditText searchInput;
    @NonNull public final ImageButton searchButton;

    public SearchBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull EditText searchInput,
            @NonNull ImageButton searchButton) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
