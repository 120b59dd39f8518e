/*
 * When invoked, reads the "isSignUpPage" flag from the consent fragment's arguments, falling back
 * to false if the key is absent. requireArguments throws when there is no arguments bundle.
 */
package app.consent2;

import kotlin.jvm.functions.Function0;

public final class SignUpFlagLambda implements Function0<Boolean> {
   public final ConsentDialogFragment fragment;

   public SignUpFlagLambda(ConsentDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Boolean invoke() {
      return this.fragment.requireArguments().getBoolean("isSignUpPage", false);
   }
}
