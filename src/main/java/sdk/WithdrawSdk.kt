package sdk

import android.content.res.Resources
import api.WithdrawApi

/** The one holder of the withdraw API; the module's other holder names are import aliases of it. */
object WithdrawSdk {
    var api: WithdrawApi? = null

    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
