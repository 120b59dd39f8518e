/*
 * Maps each social login type to a single handler. register keys a handler by its provider and
 * find looks one up by type, and both throw RuntimeException on a conflict or a miss.
 */
package social.registry;

import java.util.HashMap;

import social.login.SocialLoginHandler;

public final class SocialNetworkRegistry {
    public HashMap<SocialPerson.SocialLoginType, SocialLoginHandler> networks = new HashMap<>();

    public final void register(SocialLoginHandler socialLoginHandler) {
        // A second handler for the same provider throws instead of replacing the first.
        if (this.networks.get(socialLoginHandler.getProvider()) == null) {
            this.networks.put(socialLoginHandler.getProvider(), socialLoginHandler);
            return;
        }
        throw new RuntimeException("Social network with id = " + socialLoginHandler.getProvider() + " already exists");
    }

    public final SocialLoginHandler find(SocialPerson.SocialLoginType socialLoginType) {
        // Uses containsKey, so an unknown type throws rather than returning null.
        if (this.networks.containsKey(socialLoginType)) {
            return (SocialLoginHandler) this.networks.get(socialLoginType);
        }
        throw new RuntimeException("Social network " + socialLoginType + " not found");
    }
}
