/*
 * Starts the social login screen with the chosen login type as an extra. The Apple factory also
 * attaches a client id and a redirect URI. finish and onCreate both call
 * overridePendingTransition(0, 0), so the screen opens and closes without transition animations.
 */
package kr.co.quavorix.brandi_app.app.page.login_act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base2.BaseNavActivity
import kr.co.quavorix.brandi_app.databinding.ActivitySocialBinding
import social.registry.SocialPerson

class SocialLoginActivity :
    BaseNavActivity<ActivitySocialBinding>(ActivitySocialBinding::inflate) {

    /**
     * The zero transition is applied after super.finish, so closing this screen shows no exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }

        class IntentFactory {
            companion object {
                /**
                 * The type is stored as given, so passing null produces an intent whose socialType
                 * reads back as null.
                 */
                fun createIntent(
                    context: Context,
                    socialType: SocialPerson.SocialLoginType?
                ): Intent {
                    return Intent(context, SocialLoginActivity::class.java).apply {
                        putExtra("socialType", socialType)
                    }
                }


                /**
                 * A null context is accepted and passed straight to the Intent constructor. The
                 * type is always APPLE_ID.
                 */
                fun createAppleLoginIntent(
                    context:Context?
                ) : Intent {
                    return Intent(context, SocialLoginActivity::class.java).apply {
                        putExtra("socialType", SocialPerson.SocialLoginType.APPLE_ID)
                        putExtra("clientId", "YOUR_APPLE_SERVICE_ID")
                        putExtra("redirectUri", "https://member.shopapp.example/v2/apple/callback")
                    }
                }

            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation override runs before super.onCreate.
        overridePendingTransition(0,0)
        // socialType is null if the extra is missing or the factory was given no login type.
        val socialType = intent.getSerializableExtra("socialType") as? SocialPerson.SocialLoginType
        intent.getStringExtra("clientId")
        intent.getStringExtra("redirectUri")
        super.onCreate(savedInstanceState)
    }


}
