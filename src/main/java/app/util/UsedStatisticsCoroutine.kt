/*
 * Sends updateUseNum with (1, 0) for the id; exceptions are printed, not rethrown.
 */
package app.util

import com.brarora.chargingshow.net.request.NetService

suspend fun usedStatistics(id: Long) {
    try {
        NetService.apiAd.updateUseNum(id, 1, 0)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
