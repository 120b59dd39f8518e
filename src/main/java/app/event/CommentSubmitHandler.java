/*
 * Submits a comment typed on the event page. The keyboard is closed first, guests get the sign-in
 * popup, and signed-in users with non-blank text have it posted.
 */
package app.event;

import android.widget.EditText;

import kr.co.quavorix.brandi_app.databinding.ActivityEventPageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment;
import kotlin.text.StringsKt;

public final class CommentSubmitHandler implements Function0
{
    public final EventPageFragment fragment;
    public final ActivityEventPageBinding binding;

    public CommentSubmitHandler(EventPageFragment _fragment, ActivityEventPageBinding _binding)
    {
        fragment = _fragment;
        binding = _binding;
    }

    @Override
    public final Object invoke()
    {
        EditText editText = binding.etComments;

        // The keyboard closes before the guest check, so it closes on every tap, guest or not.
        fragment.closeKeyboard(editText);

        if (fragment.isGuest())
        {
            fragment.getActivityViewModel().showPopup(MainViewModel.PopupType.SIGN_IN_POPUP, null, "\uae30\ud68d\uc804\uc5d0\uc11c \ub313\uae00 \uc791\uc131");
        }
        else if (StringsKt.trim(editText.getText().toString()).toString().length() > 0)
        {
            // The comment goes through the page's commentViewModel, keyed by the event id, and only
            // when the text from StringsKt.trim is non-empty.
            String eventId = fragment.getViewModel().getEventId();
            // A null event id is sent as an empty string rather than skipping the post, unlike
            // ActionDispatcher's comment path. The text is re-read through fragment.getBinding()
            // rather than the binding field.
            fragment.getViewModel().getCommentViewModel().postComment(eventId != null ? eventId : "", StringsKt.trim(((ActivityEventPageBinding)fragment.getBinding()).etComments.getText().toString()).toString());
        }

        return Unit.INSTANCE;
    }
}
