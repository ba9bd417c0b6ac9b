/*
 * Forwards each OAID received through the listener callback to StatService.
 */
package app.stats

import app.ad.util.AdUtils
import cn.solroto.statistics.StatisticsManager
import com.baidu.mobstat.StatService
import com.umeng.commonsdk.listener.OnGetOaidListener

object StatsReporter : OnGetOaidListener {

    /**
     * Throws if the statistics manager has no context yet, so it must be initialized before an
     * OAID arrives.
     */
    override fun onGetOaid(oaid: String) {
        StatService.setOaid(
            StatisticsManager.appContext
                ?: throw UninitializedPropertyAccessException(
                    AdUtils.decodeBase64Utf8("")
                ),
            oaid
        )
    }
}
