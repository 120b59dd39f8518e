package app.naver

import logging.AppLogger
import service.ServiceLog

/**
 * Adds the "NaverService " prefix to every ServiceLog message before passing it to Logger.
 */
class NaverServiceLogger : ServiceLog.Listener {
    override fun log(it: String) {
        AppLogger.log("NaverService $it")
    }
}
