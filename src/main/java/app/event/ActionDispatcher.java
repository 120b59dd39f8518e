/*
 * Two click actions are picked by kind, with target and source holding the objects that case
 * casts. Kind 0 submits a comment from the comments screen, and any other kind toggles the guest
 * order's terms checkbox. The comment path shows a sign-in popup for guests and otherwise posts
 * the trimmed text when it is non-blank. The terms path flips the view's selected state and pushes
 * the new value into the agreement cache, the consent callback and the view model's state.
 */
package app.event;

import android.widget.EditText;
import android.widget.TextView;

import kr.co.quavorix.brandi_app.databinding.OrderAgreeGuestBinding;
import kr.co.quavorix.brandi_app.databinding.FragmentCommentsMoreBinding;
import app.epoxy.AgreementItem;
import app.epoxy.ConsentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment;
import kotlin.text.StringsKt;

public final class ActionDispatcher implements Function0
{
    public final int kind;
    public final Object target;
    public final Object source;

    /**
     * Parameters come in the order target, kind, source, unlike the other kind-switched callbacks,
     * which take kind first.
     */
    public ActionDispatcher(Object _target, int _kind, Object _source)
    {
        kind = _kind;
        target = _target;
        source = _source;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                CommentsFragment cf = (CommentsFragment)target;
                EditText editText = ((FragmentCommentsMoreBinding)source).etComments;

                // A guest gets the sign-in popup instead of a post, and the typed text is left in
                // place.
                if (cf.activity != null && cf.activity.isGuest())
                {
                    if (cf.activity != null)
                        cf.activity.hideKeyboard();

                    cf.getActivityViewModel().showPopup(MainViewModel.PopupType.SIGN_IN_POPUP, null, "\uae30\ud68d\uc804\uc5d0\uc11c \ub313\uae00 \uc791\uc131");
                }
                else if (StringsKt.trim(editText.getText().toString()).toString().length() > 0)
                {
                    if (cf.activity != null)
                        cf.activity.hideKeyboard();

                    String ei = cf.getEventId();

                    // Without an event id, the keyboard is still hidden but no request is sent.
                    if (ei != null)
                    {
                        cf.getViewModel().setHasPendingLoad(false);
                        String comment = StringsKt.trim(editText.getText().toString()).toString();
                        cf.getViewModel().postComment(ei, comment);
                    }
                }
                return Unit.INSTANCE;
            default:
                OrderAgreeGuestBinding ogb = (OrderAgreeGuestBinding)target;
                ConsentViewModel cvm = (ConsentViewModel)source;
                TextView tv = ogb.termsCheck;
                // The selected state serves as the checkbox value. It is flipped first, and every
                // later step reads the new value back from tv.
                tv.setSelected(!tv.isSelected());
                AgreementItem.ItemCache cache = cvm.agreementCache;
                // A null cache skips storing the value, but the consent callback and updateState
                // still run.
                if (cache != null)
                    cache.setAgreement(tv.isSelected());
                cvm.getConsentCallback().invoke(ConsentViewModel.ConsentType.TERMS, tv.isSelected());
                cvm.updateState();
                return Unit.INSTANCE;
        }
    }
}
