package com.spring.work2.ui.home

import com.google.gson.Gson
import com.spring.work2.net.DanMuItemBean
import com.tencent.mmkv.MMKV

/**
 * The home page's comment lines and danmu: withdrawals made on this device are kept under
 * "self_key" and shown as comments.
 */
object CommentRepo {
    val mmkv: MMKV by lazy { MMKV.mmkvWithID("comment") }

    val commentList: MutableList<String> = ArrayList()

    fun getDanMuList(): List<DanMuItemBean> {
        val json = mmkv.decodeString("self_key") ?: return emptyList()
        return Gson().fromJson(json, Array<DanMuItemBean>::class.java).toList()
    }
}
