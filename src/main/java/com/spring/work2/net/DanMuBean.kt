package com.spring.work2.net

import androidx.annotation.Keep

// 弹幕参数
@Keep
data class DanMuBean(
    val interval: Int?,
    val list: List<DanMuItemBean>?
)
