package social.login;

import dq.u_2;

import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment;

import log.Logger;

import nk.r_2;

import social.registry.SocialPerson;

import coroutines.core.f0_2;
import coroutines.core.t0_2;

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
            fq.c_2 dispatcher = t0_2.a;

            fp.n_2.c(f0_2.a(u_2.a), null,
                    new NaverLoginCoroutine(bearerToken, handler, requestProfile, null), 3);
        } else {
            Logger.d("NaverIdNetwork error : " + errorCode);
            String errorDesc = String.valueOf(result.b);

            fragment.finishWithError(SocialPerson.SocialLoginType.NAVER_ID, errorDesc);
        }
    }
}
