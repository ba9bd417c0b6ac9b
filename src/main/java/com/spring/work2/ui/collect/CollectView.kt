package com.spring.work2.ui.collect

/** The fish book page, which its cards ask to reload after an unlock. */
interface CollectView {
    fun loadPageData()
}

typealias CollectFishCallback = CollectView
