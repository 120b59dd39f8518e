/*
 * Bundles several unrelated zero-argument callbacks into one Function0. The constructor's kind
 * picks the behavior, and target is cast to whatever type that branch needs. invoke runs the
 * chosen branch inside a try block, so any Throwable, including a checked JSON exception, leaves
 * through sneakyThrow as the same object.
 */
package app.base.ui;

import android.view.View;

import app.consent2.ConsentDialogFragment;
import app.databinding.FormBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import storedetail.NavigationEvent;
import storedetail.ViewAction;

import org.json.JSONObject;

public final class ActionFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public ActionFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Object target = this.target;
            // Kinds 0 to 3 each have their own branch. Every other value, negative ones included,
            // falls to the FormBinding branch, so a target of the wrong type fails there with a
            // ClassCastException.
            switch (kind) {
                case 0:
                    // Returns whatever h returns on the target, not Unit.
                    return ((g0.l0_2) target).h();
                case 1:
                    ((View) target).setOnClickListener(null);
                    return Unit.INSTANCE;
                case 2: {
                    ConsentDialogFragment dialog = (ConsentDialogFragment) target;
                    if ((Boolean) dialog.isInitialized.getValue()) {
                        new JSONObject().put("\ubc84\ud2bc\uba85", "\ub3d9\uc758");
                    }
                    Boolean isResult = Boolean.TRUE;
                    // The result bundle with isResult set to TRUE is handed to s before k is
                    // called with three false flags.
                    dialog.s(y3.c_2.a(new Pair<>("isResult", isResult)));
                    dialog.k(false, false, false);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // The target is stored as a PagerScreenEvent but must be a
                    // ViewAction.Event.Select, or the next cast throws. Its value is copied into a
                    // new NavigationEvent.Select.
                    PagerScreenEvent event = (PagerScreenEvent) target;
                    return new NavigationEvent.Select(((ViewAction.Event.Select) event).value);
                }
                default: {
                    FormBinding binding = (FormBinding) target;
                    View checkBox = binding.buttonTwo;
                    // Flips buttonTwo's selected flag first, and the background is then chosen
                    // from the flag after the flip: selected shows the _s drawable and unselected
                    // shows the _n one.
                    checkBox.setSelected(!checkBox.isSelected());
                    View toggled = binding.buttonTwo;
                    toggled.setBackgroundResource(toggled.isSelected()
                            ? com.brandicorp.brandi3.R.drawable.f_market_icon_checkbox_m_s
                            : com.brandicorp.brandi3.R.drawable.f_market_icon_checkbox_m_n);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught object itself, so callers see the original exception type and
            // not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException and the throw
        // always exits. The RuntimeException return type lets invoke write throw in front of the
        // call.
        throw (T) thrown;
    }
}
