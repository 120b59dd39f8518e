/*
 * Reads the TitleDialog's TitleData from the dataModel argument, returning null when the dialog
 * has no arguments or that key holds nothing.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class DataModelSupplier implements Function0 {
   public final TitleDialog fragment;

   public DataModelSupplier(TitleDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments != null) {
         return (TitleDialog.TitleData) arguments.getParcelable("dataModel");
      }
      return null;
   }
}
