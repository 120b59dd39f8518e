/*
 * Bundles three no-argument callbacks behind one Function0, with kind picking the branch and
 * target cast to the type that branch expects, so a kind paired with the wrong target throws
 * ClassCastException. Kind 0 closes the customs-code guide dialog with a go-to-web result, kind 1
 * starts a coroutine on an event page, and any other kind passes a photo holder's photo to its
 * view listener.
 */
package app.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.epoxy.PhotoPickerItem;
import androidx.core.os.BundleKt;
import coroutine.builders.CoroutineBuildersKt;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;

public final class ActionTask implements Function0 {
   public final int kind;
   public final Object target;

   public ActionTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            CustomsCodeGuideDialogFragment dialog = (CustomsCodeGuideDialogFragment) this.target;
            // The dialog is dismissed first and only then sends its result, which carries
            // isGoToWeb set to true.
            dialog.dismiss();
            dialog.sendResult(BundleKt.bundleOf(new Pair<>("isGoToWeb", Boolean.TRUE)));
            return Unit.INSTANCE;
         }
         case 1: {
            EventPageFragment fragment = (EventPageFragment) this.target;
            // The job runs on the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null,
                  new EventPageFragment.ScrollButtonVisibilityJob(fragment, null), 3);
            return Unit.INSTANCE;
         }
         default: {
            PhotoPickerItem.PhotoPickerHolder holder = (PhotoPickerItem.PhotoPickerHolder) this.target;
            Function1 listener = holder.viewListener;
            // With no listener set, the tap is ignored.
            if (listener != null) {
               listener.invoke(holder.photo);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
