/*
 * Inflates the standard button layout into a BdsButton when invoked and returns a ButtonBinding
 * over it. Each invoke inflates and adds a fresh view, so calling it twice leaves two copies
 * inside the button.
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

import com.brandicorp.brandi3.R;

import databinding.ButtonBinding;

import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.button.BdsButton;

public final class ButtonViewFactory implements Function0 {
   public final Context context;
   public final BdsButton button;

   public ButtonViewFactory(Context context, BdsButton button) {
      this.context = context;
      this.button = button;
   }

   @Override
   public final Object invoke() {
      Context context = this.context;
      BdsButton button = this.button;
      LayoutInflater inflater = LayoutInflater.from(context);
      View view = inflater.inflate(R.layout.layout_button, (ViewGroup) button, false);
      button.addView(view);
      // The layout root must be a ConstraintLayout or this cast throws; the same layout is passed
      // to the binding as both its first and second arguments.
      ConstraintLayout layout = (ConstraintLayout) view;
      // Children are checked in the order left icon, right icon, label, and the first one absent
      // gives its resource name to the NullPointerException message.
      int missingId = R.id.iv_left;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_left);
      if (leftIcon != null) {
         missingId = R.id.iv_right;
         ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_right);
         if (rightIcon != null) {
            missingId = R.id.tv_button;
            TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.tv_button);
            if (label != null) {
               return new ButtonBinding(layout, layout, leftIcon, rightIcon, label);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
