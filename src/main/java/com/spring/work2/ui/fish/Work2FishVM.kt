/*
 * View model for the fish page, adding nothing to LoadingViewModel.
 */
package com.spring.work2.ui.fish

import com.solroto.base.loading.LoadingViewModel

class Work2FishVM : LoadingViewModel()
