package app.main.tracking

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel

/**
 * #1 다른 page에서 결과를 받아 돌아왔을 때 푸시 설정 이벤트를 전달한다.
 * @property activity 설정 뷰모델을 가진 액티비티
 */

class ConfigResultReceiver(private val activity : MainActivity, private val couponArg: AlarmType, private val refreshArg: PushChannel) : (Bundle) -> Unit{
    override fun invoke(it: Bundle) {
        // A missing "isResult" key counts as false, so the push event is posted only when the
        // returning page set it to true.
        if (it.getBoolean("isResult", false))
            activity.configViewModel.onEvent(
                ConfigItem.AlarmConfig.PushItem.PostPush(couponArg, refreshArg))
    }

}
