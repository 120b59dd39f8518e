/*
 * Captures a key, a group and a value so that running the task later passes all three, in that
 * order, to the zip-code bridge's dismiss callback.
 */
package app.dialog;

import callback.DismissCallback;

public final class DeferredSaveTask implements Runnable {
   public final AddressDialogFragment.ZipCodeJsBridge owner;
   public final String key;
   public final String group;
   public final String value;

   public DeferredSaveTask(AddressDialogFragment.ZipCodeJsBridge owner, String key, String group, String value) {
      this.owner = owner;
      this.key = key;
      this.group = group;
      this.value = value;
   }

   @Override
   public final void run() {
      String value = this.value;
      ((DismissCallback) this.owner.dismissCallback).onDismiss(this.key, this.group, value);
   }
}
