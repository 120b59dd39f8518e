package social.login;

import vc.f0_2;

/**
 * Holds the handler that Facebook login outcomes, typed f0_2, belong to.
 */
public final class FacebookCallback implements m9.o_2<f0_2> {
    public final FacebookLoginHandler handler;

    public FacebookCallback(FacebookLoginHandler handler) {
        this.handler = handler;
    }
}
