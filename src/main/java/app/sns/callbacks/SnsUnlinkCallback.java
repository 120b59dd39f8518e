/*
 * Callback run after an SNS account is unlinked. It shows a snackbar naming the provider, then
 * asks the view model to reload the account list so the link states refresh.
 */
package app.sns.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;

import app.util.SnackbarUtils;

public final class SnsUnlinkCallback implements Function1 {
    public final LinkSnsAccountFragment fragment;

    public SnsUnlinkCallback(LinkSnsAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object provider) {
        LinkSnsAccountFragment.SnsProvider provider2 = (LinkSnsAccountFragment.SnsProvider) provider;
        // A null provider makes the concatenation insert the text null in place of the name.
        String str2 = (provider2 != null ? provider2.displayName : null) + " 계정이 연동 해제 되었습니다.";
        LinkSnsAccountFragment frag = fragment;
        SnackbarUtils.showFragmentSnackbar(frag, str2); frag.getViewModel().loadSnsAccount();
        return Unit.INSTANCE;
    }
}
