package com.spring.work2.ui.debug

import com.solroto.base.loading.LoadingViewModel

/** The debug music screen's view model: the screen loads nothing. */
class Work2DebugVM : LoadingViewModel()
