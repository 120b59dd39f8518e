/*
 * A callback that takes a version entry and shows a confirm dialog on the intro fragment asking
 * the user to update the app. The dialog has an update button and an exit button. A
 * MarketRedirectHandler built from the entry and the fragment handles the choice.
 */
package app.intro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.consent2.DialogBuilder;

import brandi.response.VersionData;

import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment;

public final class UpdateDialogInvoker implements Function1 {
    public final IntroFragment fragment;

    public UpdateDialogInvoker(IntroFragment introFragment) {
        this.fragment = introFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        VersionData.DataEntity dataEntity = (VersionData.DataEntity) value;
        IntroFragment introFragment = this.fragment;
        DialogBuilder.LoginDialogEvents.show(introFragment, new DialogBuilder.ConfirmDialogParams("업데이트", "고객님의 목소리를 담아\n예시몰이 열심히 준비했어요.\n더 새로워진 예시몰 앱으로\n업데이트해 주세요!", (String) null, "업데이트 하기", "앱 종료"), new MarketRedirectHandler(dataEntity, introFragment));
        return Unit.INSTANCE;
    }
}
