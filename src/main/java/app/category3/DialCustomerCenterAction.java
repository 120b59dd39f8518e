/*
 * Zero-argument action whose behaviour is fixed by the constructor used. With kind 0 it returns
 * what j() gives on the stored gd.s_2. With kind 1 it starts a dial intent for the phone number
 * held in a string resource.
 */
package app.category3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.view.BottomCustomerCenter;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialCustomerCenterAction implements Function0 {
    public final Object target;
    /**
     * 0 means target holds a gd.s_2 and 1 means it holds a Context; invoke casts target according
     * to this value.
     */
    public final int kind;

    public DialCustomerCenterAction(gd.s_2 settings) {
        this.kind = 0;
        this.target = settings;
    }

    public DialCustomerCenterAction(BottomCustomerCenter center, Context context) {
        this.kind = 1;
        // The BottomCustomerCenter argument is not kept; only the context is stored.
        this.target = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((gd.s_2) this.target).j();
            default:
                // Every kind other than 0 takes this branch. The context must be an Activity, or
                // the cast before startActivity throws ClassCastException.
                Context context = (Context) this.target;
                int defaultViewType = BottomCustomerCenter.DEFAULT_VIEW_TYPE;
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("행동유형", "click");
                    jSONObject.put("영역명", "전화상담");
                } catch (JSONException e) {
                    // put() declares a checked exception; pass it on unchecked
                    throw rethrow(e);
                }
                ((Activity) context).startActivity(new Intent("android.intent.action.DIAL", Uri.parse(context.getString(com.brandicorp.brandi3.R.string.brandi_call_number))));
                return Unit.INSTANCE;
        }
    }

    /**
     * Throws any Throwable without wrapping it. The cast to T is unchecked, and T is inferred as
     * RuntimeException at the call site, so a checked JSONException passes without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(e), so the
     * branch visibly ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
