package social.login;

import m9.d0_2;

/**
 * Carries a Facebook callback together with a token string for the d0_2.d_2 contract.
 */
public final class AuthCallbackHolder implements d0_2.d_2 {
    public final FacebookCallback callback;
    public final String token;

    public AuthCallbackHolder(FacebookCallback facebookCallback, String str) {
        this.callback = facebookCallback;
        this.token = str;
    }
}
