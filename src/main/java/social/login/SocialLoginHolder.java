package social.login;

/**
 * Pairs an AppleLoginHandler with the ml.a_2 contract and keeps no other state.
 */
public final class SocialLoginHolder implements ml.a_2 {
    public final AppleLoginHandler handler;

    public SocialLoginHolder(AppleLoginHandler handler) {
        this.handler = handler;
    }
}
