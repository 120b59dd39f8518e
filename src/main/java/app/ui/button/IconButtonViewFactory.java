/*
 * Inflates the icon-button layout into a BdsIconButton when invoked and returns an
 * IconButtonBinding holding the root twice, a top icon and a label.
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

import databinding.IconButtonBinding;

import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.button.BdsIconButton;

public final class IconButtonViewFactory implements Function0 {
   public final Context context;
   public final BdsIconButton iconButton;

   public IconButtonViewFactory(Context context, BdsIconButton iconButton) {
      this.context = context;
      this.iconButton = iconButton;
   }

   @Override
   public final Object invoke() {
      Context context = this.context;
      BdsIconButton iconButton = this.iconButton;
      LayoutInflater inflater = LayoutInflater.from(context);
      // The view is inflated against the icon button for its layout params but not attached until
      // addView, so it joins the button exactly once per invoke.
      View view = inflater.inflate(R.layout.layout_button_icon, (ViewGroup) iconButton, false);
      iconButton.addView(view);
      ConstraintLayout layout = (ConstraintLayout) view;
      // If iv_top is absent the error names it; if only tv_button is absent, missingId has moved
      // on and the error names tv_button instead.
      int missingId = R.id.iv_top;
      ImageView topIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_top);
      if (topIcon != null) {
         missingId = R.id.tv_button;
         TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.tv_button);
         if (label != null) {
            return new IconButtonBinding(layout, layout, topIcon, label);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
