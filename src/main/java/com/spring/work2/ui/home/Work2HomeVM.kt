/*
 * Loads home data for a stateful view model. It checks connectivity through ConnectivityManager
 * first and throws before any request when no active, available network is found; otherwise it
 * delegates to Work2HomeRepo.
 */
package com.spring.work2.ui.home

import android.content.Context
import android.net.ConnectivityManager
import ads.util.AppContext
import com.solroto.base.stateful.StatefulViewModel
import com.ixnovik.vm_action.loadable.LoadRequest

class Work2HomeVM : StatefulViewModel<HomePageData>() {
    override suspend fun loadData(request: LoadRequest): HomePageData {
        // 检查网络状态
        val connectivityManager =
            AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val isNetworkAvailable = if (connectivityManager != null) {
            // Any exception while reading network info is treated as no network, so the load fails
            // with the same message.
            try {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isAvailable
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }

        if (!isNetworkAvailable) {
            throw Exception("当前无网络")
        }

        return Work2HomeRepo.homePageData()
    }
}
