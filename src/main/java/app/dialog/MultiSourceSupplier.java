/*
 * Kind 0 reads a popup image dialog's data model from its arguments, and kind 1 hands a photo
 * holder's photo to its select listener. Any other kind turns a location-edit event into a
 * navigation effect toward location search. Each branch casts target to its own type.
 */
package app.dialog;

import android.os.Bundle;

import app.base.ui.PagerScreenEvent;
import app.bundle.BundleWriter;
import app.epoxy.PhotoPickerItem;
import app.brisavio.RequestType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEffect;
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.LocationEditEvent;

public final class MultiSourceSupplier implements Function0 {
   public final int kind;
   public final Object target;

   public MultiSourceSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Bundle arguments = ((PopupImageDialogFragment) this.target).getArguments();
            return arguments != null
                  ? (PopupImageDialogFragment.PopupImageDataModel) arguments.getParcelable("dataModel")
                  : null;
         }
         case 1: {
            PhotoPickerItem.PhotoPickerHolder holder = (PhotoPickerItem.PhotoPickerHolder) this.target;
            Function1 listener = holder.selectListener;
            // This uses the holder's select listener, not the view listener that ActionTask uses;
            // if it is unset, the tap is dropped.
            if (listener != null) {
               listener.invoke(holder.photo);
            }
            return Unit.INSTANCE;
         }
         default: {
            PagerScreenEvent event = (PagerScreenEvent) this.target;
            BundleWriter writer = new BundleWriter();
            writer.putParcelable("requestType", RequestType.EDIT);
            // The event is cast to LocationEdit, so only that user action may reach this branch.
            // Its location data and an EDIT request type go into the bundle carried by the effect.
            writer.putParcelable("targetLocation", ((LocationEditEvent.UserAction.LocationEdit) event).locationData);
            return new LocationEditEffect.Navigation.LocationSearch(writer);
         }
      }
   }
}
