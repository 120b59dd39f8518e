/*
 * Reads the TwoButtonDialog's data model from its dataModel argument, typed so that callers get a
 * TwoButtonDialog.DataModel directly. The result is null when the dialog has no arguments or the
 * entry is missing.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class SheetDataModelSupplier implements Function0<TwoButtonDialog.DataModel> {
   public final TwoButtonDialog fragment;

   public SheetDataModelSupplier(TwoButtonDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final TwoButtonDialog.DataModel invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments != null) {
         return (TwoButtonDialog.DataModel) arguments.getParcelable("dataModel");
      }
      return null;
   }
}
