/*
 * Forwards each ServiceLog message to Logger, prefixed with "NaverService ".
 */
package app.naver

import log.Logger
import service.ServiceLog

class NaverServiceLogger : ServiceLog.Listener {
    override fun log(it: String) {
        Logger.log("NaverService $it")
    }
}
