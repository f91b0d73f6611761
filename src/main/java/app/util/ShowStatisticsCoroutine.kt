/*
 * Sends updateUseNum with (0, 1) for the id; exceptions are printed, not rethrown.
 */
package app.util

import com.brarora.chargingshow.net.request.NetService

suspend fun showStatistics(id: Long) {
    try {
        NetService.apiAd.updateUseNum(id, 0, 1)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
