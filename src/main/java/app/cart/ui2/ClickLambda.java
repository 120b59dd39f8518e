/*
 * Zero-argument click callback whose behaviour the chosen constructor fixes through kind. The
 * String constructor sets kind 0, which dispatches a popup-image dialog event for that image URL.
 * The BottomCustomerCenter/Context constructor sets kind 1, which fills a JSON object with click
 * labels and then starts the consultation Intent from the Context. Every path returns Unit.
 */
package app.cart.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.PopupImageDialogFragment;
import app.navigation.DialogEvent;

import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity;
import kr.co.quavorix.brandi_app.app.view.BottomCustomerCenter;

import org.json.JSONException;
import org.json.JSONObject;

final public class ClickLambda implements Function0 {
  public final Object arg;
  public final int kind;

  /**
   * The center argument is not stored; only the context is kept in arg, so invoke casts arg back
   * to Context and later to Activity.
   */
  public ClickLambda(BottomCustomerCenter center, Context context) {
    this.kind = 1;
    this.arg = context;
  }

  public ClickLambda(String imageUrl) {
    this.kind = 0;
    this.arg = imageUrl;
  }

  @Override
  public Object invoke() {
    switch (this.kind) {
      case 0: {
        String imageUrl = (String) this.arg;
        var dialog = (new DialogEvent.GoToPopupImageDialogEvent(
          (new PopupImageDialogFragment.PopupImageDataModel(8, imageUrl, "장바구니"))));
        dialog.dispatch();

        return Unit.INSTANCE;
      }
      case 1: {
        Context context = (Context) this.arg;
        int categoryName = BottomCustomerCenter.DEFAULT_VIEW_TYPE;
        JSONObject bundle = new JSONObject();
        try {
          bundle.put("행동유형", "click");
          bundle.put("영역명", "카톡상담");
        } catch (JSONException e) {
          // JSONObject.put declares JSONException, and rethrow lets it escape unchanged without
          // wrapping it.
          throw rethrow(e);
        }

        WebActivity.Companion companion = WebActivity.companion;
        Intent intent = WebActivity.Companion.consultationIntent(context);
        // consultationIntent may return null, and then nothing is started. In both cases case 1
        // falls through into default, which returns Unit.
        if (intent != null) {
          // Throws ClassCastException unless the stored Context is an Activity.
          Activity activity = (Activity) context;
          activity.startActivity(intent);
        }
      }
      default:
        return Unit.INSTANCE;
    }
  }

  /** Rethrows a checked exception unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
