/*
 * Base contract for each provider handler: a subclass reports its provider, exposes its login
 * result and receives activity results, while fragment holds the screen to notify.
 */
package social.login;

import android.content.Intent;

import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginFragment;

import social.registry.SocialPerson;

public abstract class SocialLoginHandler {
    public SocialLoginFragment fragment;

    public abstract SocialPerson getLoginResult();

    public abstract SocialPerson.SocialLoginType getProvider();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);
}
