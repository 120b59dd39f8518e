/*
 * Turns a layout inflater into the web screen's view binding; WebActivity passes this object to
 * its base class.
 */
package kr.co.quavorix.brandi_app.app.page.web_act

import android.view.LayoutInflater
import kr.co.quavorix.brandi_app.databinding.ActivityWebBinding

object WebActivityInflater : (LayoutInflater) -> ActivityWebBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }
}
