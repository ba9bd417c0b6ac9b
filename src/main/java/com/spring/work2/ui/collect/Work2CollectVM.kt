/*
 * Loads collection data for a stateful view model, first checking the network and throwing an
 * exception if it is unavailable, then calling the API.
 */
package com.spring.work2.ui.collect

import android.content.Context
import android.net.ConnectivityManager
import ads.util.AppContext
import com.solroto.base.stateful.StatefulViewModel
import com.spring.work2.net.CollectInfoBean
import com.spring.work2.net.getWorkApi
import com.spring.work2.net.launcherApiEnsureLogin
import com.ixnovik.vm_action.loadable.LoadRequest

class Work2CollectVM : StatefulViewModel<CollectInfoBean>() {

    /**
     * 加载图鉴数据
     */
    override suspend fun loadData(request: LoadRequest): CollectInfoBean? {
        val context = AppContext.application
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager, no active network, or any exception while reading network
        // state all count as no network.
        val netOk = try {
            val activeNetwork = cm?.activeNetworkInfo
            activeNetwork?.isAvailable == true
        } catch (e: Exception) {
            false
        }
        if (!netOk) {
            throw Exception("当前无网络")
        }
        return launcherApiEnsureLogin {
            getWorkApi()
                .getCollectInfo()
        }
    }

}
