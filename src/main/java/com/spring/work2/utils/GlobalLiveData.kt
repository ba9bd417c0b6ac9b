package com.spring.work2.utils

import androidx.lifecycle.MutableLiveData

/** The user's profile and balance as the screens observe them; posted when the server answers. */
object GlobalLiveData {
    val nickNameLive = MutableLiveData<String>()
    val avatarLive = MutableLiveData<String>()
    val userIdLive = MutableLiveData<Int>()
    val balanceLiveData = MutableLiveData<Double>()
}
