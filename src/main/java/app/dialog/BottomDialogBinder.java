/*
 * Builds the view binding for the shared bottom dialog layout, or, for any kind other than 0,
 * returns the target unchanged. Kind 0 inflates the layout from the bottom sheet fragment's
 * context and looks up eleven child views in a fixed order. Only if every one of them exists does
 * it wrap the root view and five of them in a GridBinding; otherwise it throws.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brandicorp.brandi3.R;

import app.databinding.GridBinding;
import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

public final class BottomDialogBinder implements Function0 {
   public final int kind;
   public final Object target;

   public BottomDialogBinder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // The layout is inflated with no parent and attachToRoot false, so the view is not
            // added to any hierarchy here. Casting target to BottomSheetFragment fails if kind 0
            // is paired with another type.
            View view = LayoutInflater.from(((BottomSheetFragment) this.target).getContext())
                  .inflate(R.layout.bottom_dialog_fragment_shared, null, false);
            // Tracks the id of the view being looked up so a missing one can be reported
            int id = R.id.cl_btn_kakao;
            ConstraintLayout kakaoButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_btn_kakao);
            if (kakaoButton != null) {
               id = R.id.cl_btn_other;
               ConstraintLayout otherButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_btn_other);
               if (otherButton != null) {
                  id = R.id.cl_btn_url;
                  ConstraintLayout urlButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_btn_url);
                  if (urlButton != null) {
                     id = R.id.cl_content;
                     // The content container, title container, three image buttons and title text
                     // are only checked for presence. GridBinding never receives them, yet a
                     // missing one still aborts the bind.
                     if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content) != null) {
                        id = R.id.cl_title_container;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_title_container) != null) {
                           id = R.id.ibtn_kakao;
                           if ((ImageView) ViewBindings.findChildViewById(view, R.id.ibtn_kakao) != null) {
                              id = R.id.ibtn_other;
                              if ((ImageView) ViewBindings.findChildViewById(view, R.id.ibtn_other) != null) {
                                 id = R.id.ibtn_url;
                                 if ((ImageView) ViewBindings.findChildViewById(view, R.id.ibtn_url) != null) {
                                    id = R.id.iv_close;
                                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                                    if (closeButton != null) {
                                       id = R.id.ll_root;
                                       ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_root);
                                       if (root != null) {
                                          id = R.id.tv_title;
                                          if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                             // This is reached only when all eleven lookups
                                             // succeeded. The inflated view itself is cast to
                                             // ConstraintLayout, so the layout's root must be one.
                                             return new GridBinding((ConstraintLayout) view, kakaoButton, otherButton,
                                                   urlButton, closeButton, root);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
            // id now holds the first id found missing. For example, if cl_btn_url is absent, the
            // chain stops right after id is set to it, and the message ends with that view's full
            // resource name in package:id/cl_btn_url form.
            String resourceName = view.getResources().getResourceName(id);
            StringBuilder message = new StringBuilder("Missing required view with ID: ");
            message.append(resourceName);
            throw new NullPointerException(message.toString());
         }
         default:
            // Any other kind returns its target as is, so invoking it simply supplies that object.
            return this.target;
      }
   }
}
