/*
 * Observer for user-lookup events on the SNS link screen. On a found-but-empty user it drops the
 * cached account data, asks the view model to reload SNS accounts, and shows a snackbar announcing
 * the switch to an email account.
 */
package app.sns.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;

import kr.co.quavorix.brandi_app.app.page.PageEvent;

import app.util.SnackbarUtils;

public final class EmailSwitchCallback implements Function1 {
    public final LinkSnsAccountFragment fragment;

    public EmailSwitchCallback(LinkSnsAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        PageEvent.UserFoundEvent event2 = (PageEvent.UserFoundEvent) event;
        PageEvent.UserFoundEvent event3 = event2;
        // Any other event subtype is ignored.
        if (event3 instanceof PageEvent.UserFoundEvent.Found.FoundUserEmpty) {
            LinkSnsAccountFragment frag = fragment;
            frag.snsAccountData = null;
            frag.getViewModel().loadSnsAccount();
            SnackbarUtils.showFragmentSnackbar(frag, "이메일 계정으로 전환되었습니다.");
        }
        return Unit.INSTANCE;
    }
}
