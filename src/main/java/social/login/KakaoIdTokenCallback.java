/*
 * Kotlin two-argument callback for a Kakao login, receiving the OAuth token and an error. On error
 * it either falls back to Kakao account login or ends the flow with the error message. On success
 * it requests the user's service terms and hands the reply to KakaoServiceTermsHandler through
 * ServiceTermsCallback. Unit is returned because Function2 requires a value.
 */
package social.login;

import app.session.ServiceTermsCallback;
import app.session.UserApiClient;

import com.kakao.sdk.auth.model.OAuthToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

import social.registry.SocialPerson;

import app.ui.search.KakaoServiceTermsHandler;
import kotlin.text.StringsKt;

public final class KakaoIdTokenCallback implements Function2 {
        public final KakaoLoginHandler handler;

        public KakaoIdTokenCallback(KakaoLoginHandler handler) {
            this.handler = handler;
        }

        @Override
        public final Object invoke(Object value_1, Object value_2) {
            OAuthToken token = (OAuthToken)value_1;
            Throwable error = (Throwable)value_2;

            if (error != null) {
                AppLogger.e(error, "KakaoIdNetwork error : " + error.getMessage());

                // This is a substring match on the error's toString, so any text containing 302,
                // such as a message holding 1302, also takes the account-login fallback.
                if (StringsKt.contains(error.toString(), "302", false)) {
                    handler.loginWithKakaoAccount();
                } else {
                    handler.fragment.finishWithError(SocialPerson.SocialLoginType.KAKAO_ID,
                            error.getMessage());
                }
            } else {
                UserApiClient userApi = UserApiClient.Companion.getInstance();
                KakaoServiceTermsHandler termsHandler = new KakaoServiceTermsHandler(handler);

                userApi.getApi().serviceTerms(null)
                        .enqueue(new ServiceTermsCallback(termsHandler));
            }

            return Unit.INSTANCE;
        }
    }
