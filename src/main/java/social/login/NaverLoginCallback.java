package social.login;

import dq.u_2;

import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment;

import logging.AppLogger;

import nk.r_2;

import social.registry.SocialPerson;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import coroutine.builders.CoroutineBuildersKt;

public final class NaverLoginCallback implements h.b_2 {
    public final NaverLoginHandler handler;
    public final SocialLoginFragment fragment;

    public NaverLoginCallback(SocialLoginFragment fragment, NaverLoginHandler handler) {
        this.handler = handler;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        h.a_2 result = (h.a_2) value;
        int errorCode = result.a;

        // -1 is the success code in this callback. Any other value ends the flow with an error on
        // the fragment.
        if (errorCode == -1) {
            // The profile request is given this value prefixed with "Bearer ", in
            // authorization-header form.
            String bearerToken = "Bearer " + r_2.a();
            NaverLoginRequestFunction requestProfile = new NaverLoginRequestFunction(0, handler,
                    NaverLoginHandler.class,
                    "requestProfile",
                    "requestProfile()V", 0);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();

            CoroutineBuildersKt.launch(CoroutineScopeKt.CoroutineScope(u_2.a), null,
                    new NaverLoginCoroutine(bearerToken, handler, requestProfile, null), 3);
        } else {
            AppLogger.d("NaverIdNetwork error : " + errorCode);
            String errorDesc = String.valueOf(result.b);

            fragment.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, errorDesc);
        }
    }
}
