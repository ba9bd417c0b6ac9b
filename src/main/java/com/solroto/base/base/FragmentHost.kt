package com.solroto.base.base

/** A screen that can host fragments: an activity or a fragment (see the extensions in BaseView.kt). */
interface FragmentHost
