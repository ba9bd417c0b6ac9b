package com.solroto.base.vm

import androidx.lifecycle.ViewModel

/** The view model of every VM* page. */
open class BaseViewModel : ViewModel()
