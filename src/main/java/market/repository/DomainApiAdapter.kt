/*
 * Requests the root resource once per fetch and only logs the outcome, the response at debug level
 * or any exception as an error.
 */
package market.repository

import api.RootApi
import logging.AppLogger
import api2.ResultMapper

class DomainApiAdapter(private val rootApi: RootApi) : ResultMapper {

    override suspend fun fetch() {
        try {
            val result = rootApi.getRoot()
            AppLogger.debug("DomainApi > response ${result}")
        } catch (e:Exception) {
            AppLogger.error(e, "DomainApi > error : ${e.message}")
        }
    }
}
