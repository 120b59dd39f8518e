package backaction;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen;

/**
 * The back arrow of the QA write screen's app bar: closes the soft keyboard when the context is an
 * activity with a focused view, then asks the screen's listener to finish. kind is the caller's
 * lambda index (the app bar passes 1) and does not change what happens.
 */
public final class BackAction implements Function0 {
    public final Context context;
    public final int kind;
    public final QAWriteScreen screen;

    public BackAction(Context context, int kind, QAWriteScreen screen) {
        this.context = context;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        if (this.context instanceof Activity) {
            View focused = ((Activity) this.context).getCurrentFocus();
            if (focused != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        this.screen.getListener().onFinish();
        return Unit.INSTANCE;
    }
}
