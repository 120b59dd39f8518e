/*
 * Acts as a zero-argument function whose job is chosen by kind. For kind 0 it inflates the
 * text-button layout into the given BdsTextButton and returns a TextButtonBinding over three
 * required children. For any other kind it runs a ReviewActionRunner and then a MultiStepAction
 * and returns Unit. The first and second fields are untyped, so each branch casts them, and a
 * mismatch with kind fails with ClassCastException.
 */
package app.ui.button;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.compose.MultiStepAction;
import app.compose.ReviewActionRunner;

import com.brandicorp.brandi3.R;

import databinding.TextButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.button.BdsTextButton;

public final class ButtonTypeFactory implements Function0 {
   // 0 inflates a text button layout, any other value runs both actions
   public final int kind;
   public final Object first;
   public final Object second;

   public ButtonTypeFactory(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            Context context = (Context) first;
            BdsTextButton textButton = (BdsTextButton) second;
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing the button as parent with attachToRoot false gives the view layout params
            // from that parent without attaching it; addView then attaches it explicitly.
            View view = inflater.inflate(R.layout.layout_button_text, (ViewGroup) textButton, false);
            textButton.addView(view);
            ConstraintLayout layout = (ConstraintLayout) view;
            // missingId always holds the ID of the child about to be looked up, so the exception
            // reports the first absent one, for example R.id.iv_right when only the left icon
            // exists.
            int missingId = R.id.iv_left;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_left);
            if (leftIcon != null) {
               missingId = R.id.iv_right;
               ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);
               if (rightIcon != null) {
                  missingId = R.id.tv_button;
                  TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.tv_button);
                  if (label != null) {
                     return new TextButtonBinding(layout, leftIcon, rightIcon, label);
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         default:
            ReviewActionRunner runner = (ReviewActionRunner) first;
            MultiStepAction action = (MultiStepAction) second;
            // The runner is invoked before the action.
            runner.invoke();
            action.invoke();
            return Unit.INSTANCE;
      }
   }
}
