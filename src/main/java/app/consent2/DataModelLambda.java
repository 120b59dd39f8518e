/*
 * Wraps a fragment in a Kotlin no-argument function whose result depends on id. Id 0 reads the
 * "dataModel" parcelable from a DialogBuilder's arguments. Any other id builds Koin parameters
 * from a DeliveryWriteFragment's shipping flag.
 */
package app.consent2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment;

// Reads a fragment argument, chosen by id.
public final class DataModelLambda implements Function0 {
   public final int id;
   public final Fragment fragment;

   public DataModelLambda(Fragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Fragment fragment = this.fragment;
      switch(id) {
         case 0:
            // For id 0 the fragment must be a DialogBuilder, or the cast throws
            // ClassCastException.
            Bundle arguments = ((DialogBuilder)fragment).getArguments();
            // Gives null both when there is no arguments bundle and when getParcelable finds
            // nothing under the key.
            return arguments != null ? (DialogBuilder.ConfirmDialogParams)arguments.getParcelable("dataModel") : null;
         default:
            // requireArguments throws IllegalStateException without arguments, and a missing flag
            // reads as false.
            return org.koin.core.parameter.ParametersHolderKt.parametersOf(((DeliveryWriteFragment)fragment).requireArguments().getBoolean("isInternationalShipping"));
      }
   }
}
