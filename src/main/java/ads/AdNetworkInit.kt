package ads

import android.content.Context
import app.nativead.AdSdkUtils
import com.solroto.adsdk.adapter.chuanshanjia.helper.CSJAdHelper
import com.who.prcb.lucky.R
import sdk.AdSdkInitializer
import sdk.SdkInitializer

/**
 * Initialises the SDKs of the ad networks besides TopOn (Pangle/CSJ, GDT, Baidu, Kuaishou) with the app's ids.
 * The app's start calls it once the user has consented; adapters that don't initialise their SDK rely on it.
 */
object AdNetworkInit {
    @JvmStatic
    fun init(context: Context) {
        CSJAdHelper.init(context, context.getString(R.string.csj_app_id))
        AdSdkUtils.initGdtSdk(context, context.getString(R.string.gdt_app_id))
        AdSdkInitializer.init(context, context.getString(R.string.BQT_APPID))
        SdkInitializer.init(context, context.getString(R.string.ks_app_id))
    }
}
