/*
 * Adapts the fragment's clear() call to a Kotlin no-argument function that returns Unit, so it can
 * be passed wherever a Function0 is expected.
 */
package app.consent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearLambda implements Function0 {
   public final PhoneAdviceDialogFragment fragment;

   public ClearLambda(PhoneAdviceDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.clear();
      return Unit.INSTANCE;
   }
}
