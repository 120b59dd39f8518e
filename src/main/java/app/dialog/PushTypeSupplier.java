/*
 * Reads the push channel chosen for the push-agree sheet from its pushType argument. It falls back
 * to PushChannel.ALL when there are no arguments or no such entry.
 */
package app.dialog;

import android.os.Bundle;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import app.main.tracking.PushChannel;

public final class PushTypeSupplier implements Function0 {
   public final PushAgreeBottomSheet fragment;

   public PushTypeSupplier(PushAgreeBottomSheet fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Bundle arguments = this.fragment.getArguments();
      Serializable pushType;
      if (arguments == null || (pushType = arguments.getSerializable("pushType")) == null) {
         pushType = PushChannel.ALL;
      }
      return (PushChannel) pushType;
   }
}
