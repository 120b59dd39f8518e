/*
 * Bundles three unrelated no-argument actions into one callback type. The kind code fixed at
 * construction picks the action, and target is cast to the type that action needs. Kind 0 reads
 * the query argument of a SearchResultFragment, kind 1 forwards a click to a navbar's listener,
 * and every other kind toggles a Kakao account link on a LinkSnsAccountFragment.
 */
package app.search.result;

import app.databinding.ImageButtonBarBinding;
import app.query.ArgumentWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment;
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultFragment;
import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic;

public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {

            case 0: {
                // A target of the wrong type for its kind fails here with ClassCastException.
                SearchResultFragment fragment = (SearchResultFragment) this.target;
                String string = fragment.requireArguments().getString("query");
                // A missing query argument becomes an empty string, so ArgumentWrapper.of never
                // receives null.
                if (string == null) {
                    string = "";
                }
                return ArgumentWrapper.of(string);
            }

            case 1: {
                BdsNavbarBasic.NavbarClickListener navbarClickListener = ((BdsNavbarBasic) this.target).bdsListener;
                // With no listener set, the click is dropped and Unit is still returned.
                if (navbarClickListener != null) {
                    navbarClickListener.onClick();
                }
                return Unit.INSTANCE;
            }

            default: {
                LinkSnsAccountFragment fragment = (LinkSnsAccountFragment) this.target;
                // The fourth button's selected state decides the direction: if it is selected the
                // account is unlinked, otherwise it is linked.
                if (((ImageButtonBarBinding) fragment.getBinding()).fourthButton.isSelected()) {
                    fragment.unlinkAccount(LinkSnsAccountFragment.SnsType.KAKAO);
                } else {
                    fragment.linkAccount(LinkSnsAccountFragment.SnsType.KAKAO);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
