/*
 * Collects the views of a LinearLayout form into public final fields that are set once in the
 * constructor, so code reading or filling the form uses them directly. getRoot returns root, the
 * outer layout, not the footer.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link LinearLayout} with three buttons, seven {@link EditText} fields, a nested
 * {@link LinearLayout}, and two label {@link TextView}s.
 */
public final class FormBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  /**
   * The three buttons share a type and differ only by their position names, so each handler must
   * be attached to the intended one by name.
   */
  @NonNull public final Button buttonOne;

  @NonNull public final Button buttonTwo;

  @NonNull public final Button buttonThree;

  /**
   * fieldOne to fieldSeven keep the numbered order of the constructor parameters.
   */
  @NonNull public final EditText fieldOne;

  @NonNull public final EditText fieldTwo;

  @NonNull public final EditText fieldThree;

  @NonNull public final EditText fieldFour;

  @NonNull public final EditText fieldFive;

  @NonNull public final EditText fieldSix;

  @NonNull public final EditText fieldSeven;

  /**
   * footer is a second LinearLayout, held separately from root.
   */
  @NonNull public final LinearLayout footer;

  @NonNull public final TextView titleText;

  @NonNull public final TextView hintText;

  /**
   * Takes fourteen views in the exact order of the fields; since many arguments share a type, the
   * compiler cannot catch a swapped pair.
   */
  public FormBinding(
      @NonNull LinearLayout root,
      @NonNull Button buttonOne,
      @NonNull Button buttonTwo,
      @NonNull Button buttonThree,
      @NonNull EditText fieldOne,
      @NonNull EditText fieldTwo,
      @NonNull EditText fieldThree,
      @NonNull EditText fieldFour,
      @NonNull EditText fieldFive,
      @NonNull EditText fieldSix,
      @NonNull EditText fieldSeven,
      @NonNull LinearLayout footer,
      @NonNull TextView titleText,
      @NonNull TextView hintText) {
    this.root = root;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.fieldOne = fieldOne;
    this.fieldTwo = fieldTwo;
    this.fieldThree = fieldThree;
    this.fieldFour = fieldFour;
    this.fieldFive = fieldFive;
    this.fieldSix = fieldSix;
    this.fieldSeven = fieldSeven;
    this.footer = footer;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
