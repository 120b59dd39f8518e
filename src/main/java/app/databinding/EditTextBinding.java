/*
 * Groups a ConstraintLayout root with two inner ConstraintLayout panels, an EditText and two text
 * views, so callers work with typed references instead of lookups. The constructor copies each
 * argument into its final field, and getRoot returns root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ConstraintLayout} with an {@link EditText} input and two label {@link TextView}s.
 */
public final class EditTextBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final ConstraintLayout firstPanel;

  @NonNull public final ConstraintLayout secondPanel;

  @NonNull public final EditText input;

  @NonNull public final TextView primaryText;

  @NonNull public final TextView secondaryText;

  /**
   * Arguments come in field order; firstPanel and secondPanel share a type, as do primaryText and
   * secondaryText, so a swapped pair still compiles.
   */
  public EditTextBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout firstPanel,
      @NonNull ConstraintLayout secondPanel,
      @NonNull EditText input,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.root = root;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.input = input;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
