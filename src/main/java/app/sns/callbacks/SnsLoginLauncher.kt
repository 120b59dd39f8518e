/*
 * Handles a dialog result bundle. Only when its "isResult" flag is true does it build a social
 * login intent for the chosen provider and start it from the fragment for a result, with request
 * code 24155.
 */
package app.sns.callbacks

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment.SnsType
import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginActivity
import social.registry.SocialPerson.SocialLoginType

internal class SnsLoginLauncher(
    private val provider: SnsType,
    private val fragment: LinkSnsAccountFragment
) : (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
    // A missing "isResult" key counts as false, so nothing is launched.
    if (bundle.getBoolean("isResult", false)) {
      val context = fragment.requireContext()
      // Apple alone uses its own factory method rather than a SocialLoginType.
      val intent = when (provider) {
        SnsType.NAVER -> SocialLoginActivity.IntentFactory.createIntent(context, SocialLoginType.NAVER_ID)
        SnsType.KAKAO -> SocialLoginActivity.IntentFactory.createIntent(context, SocialLoginType.KAKAO_ID)
        SnsType.FACEBOOK -> SocialLoginActivity.IntentFactory.createIntent(context, SocialLoginType.FACE_BOOK)
        SnsType.GOOGLE -> SocialLoginActivity.IntentFactory.createIntent(context, SocialLoginType.GOOGLE)
        SnsType.APPLE -> SocialLoginActivity.IntentFactory.createAppleLoginIntent(context)
      }
      fragment.startActivityForResult(intent, 24155)
    }
  }
}
