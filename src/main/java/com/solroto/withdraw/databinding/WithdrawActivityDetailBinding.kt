package com.solroto.withdraw.databinding

/** The result page shows the same views as the result dialog. */
typealias WithdrawActivityDetailBinding = WithdrawDialogFragmentDetailBinding
