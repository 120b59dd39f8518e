/*
 * Callback that receives loaded SNS account data, stores it on the fragment, and redraws each
 * provider's linked state before hiding the progress indicator. All five provider codes are first
 * set to unlinked. Every entry in the data then marks its type id as linked, so providers unlinked
 * since the previous load end up off.
 */
package app.sns.callbacks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;

import brandi.response.SnsAccountData;

public final class SnsAccountLoadCallback implements Function1 {
    public final LinkSnsAccountFragment fragment;

    public SnsAccountLoadCallback(LinkSnsAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object res) {
        SnsAccountData it = (SnsAccountData) res;
        LinkSnsAccountFragment frag = fragment;
        frag.snsAccountData = it;
        // reset
        LinkSnsAccountFragment.SnsProvider provider = LinkSnsAccountFragment.SnsProvider.NAVER;
        // The reset must come before the loop, or a provider missing from the new data would keep
        // its earlier linked state.
        frag.updateAccountState("N", false);
        String str2 = "K";
        frag.updateAccountState(str2, false);
        frag.updateAccountState("F", false);
        frag.updateAccountState("G", false);
        frag.updateAccountState("A", false);

        // linked accounts
        List accounts = new ArrayList();
        SnsAccountData accountData = frag.snsAccountData;
        // Null data or a null data list leaves every provider unlinked.
        if (accountData != null) {
            List<SnsAccountData.DataBean> dataList = accountData.data;
            if (dataList != null) {
                for (SnsAccountData.DataBean bean : dataList) {
                    SnsAccountData.DataBean.TypeBean typeBean = bean.type;
                    String categoryId = ""; SnsAccountData.DataBean.TypeBean typeBean2;
                    // A null type or id yields an empty code, which is still passed as linked. For
                    // types N and G, only those two end up true, while K, F and A stay false.
                    if (typeBean == null || (categoryId = typeBean.id) == null) {
                        categoryId = "";
                    }
                    frag.updateAccountState(categoryId, true);
                    typeBean2 = bean.type;
                    String en = "";
                    if (typeBean2 != null) {
                        String engName = typeBean2.enName;
                        if (engName != null) {
                            en = engName;
                        }
                    }
                    accounts.add(en);
                }
            }
        }
        frag.hideProgress();
        return Unit.INSTANCE;
    }
}
