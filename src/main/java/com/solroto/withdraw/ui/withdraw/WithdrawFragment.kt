/*
 * Shows a withdrawal screen for one of two balances, coin or yuan bao, chosen by the int that
 * newInstance puts in the arguments and that onViewCreated reads back. The balance and its money
 * value are drawn once. The view model's withdrawList then fills a three-column grid, and the
 * first enabled WithdrawConfig in it counts as the selection. Tapping withdraw sends that item,
 * the stored type and its position to getWithdraw, and withdrawState answers with a detail dialog,
 * a toast, or a delayed move to the record screen. Every call through WithdrawSdk.api throws when
 * api is null.
 */
package com.solroto.withdraw.ui.withdraw

import app.ad.util.AdUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.solroto.base.base.getFragmentManagerOf
import com.solroto.base.base.startActivityWithResult
import com.solroto.base.loading.LoadingFragment
import com.solroto.withdraw.databinding.WithdrawFragmentWithdrawBinding
import com.solroto.withdraw.ui.record.WithdrawRecordActivity
import com.who.prcb.lucky.R
import sdk.WithdrawSdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils
import java.text.DecimalFormat

class WithdrawFragment : LoadingFragment<WithdrawViewModel, WithdrawFragmentWithdrawBinding>(),
    WithdrawView {

    companion object {
        const val typeCoin = 0
        const val typeYuanBao = 1

        /**
         * The type goes into the arguments bundle, so it is restored when the fragment is
         * re-created. Any value other than typeCoin is treated as yuan bao everywhere below.
         */
        fun newInstance(type: Int): WithdrawFragment {
            return WithdrawFragment().apply {
                arguments = bundleOf(AdUtils.decodeBase64Utf8("") to type)
            }
        }
    }

    private val mAdapter by lazy {
        appAdapter {
            addItemBinder(WithdrawConfig::class.java, WithdrawItemBinder(), null)
        }
    }

    /**
     * Set in onViewCreated and read again in onResume, which runs later, so onWithdrawShow gets
     * the real type rather than the default 0.
     */
    private var type: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = requireArguments().getInt(AdUtils.decodeBase64Utf8(""), 0)

        val balance = if (type == typeCoin) {
            (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).coinBalance()
        } else {
            (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).yuanBaoBalance()
        }
        val icon = if (type == typeCoin) {
            R.mipmap.__withdraw_ic_coin
        } else {
            R.mipmap.__withdraw_ic_yuan_bao
        }
        binding.tvBalance.text = balance.toString()
        // A balance of 0 or less and a balance under 100 each get a fixed text. Otherwise the
        // balance is divided by 10000 first, so 25000 becomes 2.5 before the DecimalFormat pattern
        // is applied.
        binding.tvCoin.text = AdUtils.decodeBase64Utf8("") + (if (balance <= 0) {
            AdUtils.decodeBase64Utf8("")
        } else if (balance < 100) {
            AdUtils.decodeBase64Utf8("")
        } else {
            DecimalFormat(AdUtils.decodeBase64Utf8("")).format(balance / 10000F)
        }) + "元"
        binding.tvCoin.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)

        binding.tvHint.setOnClickListener {
            WithdrawHintDialogFragment().show(this.getFragmentManagerOf())
            (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onKnowClick()
        }

        binding.rv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rv.adapter = mAdapter
        // A limit of 0 keeps no spare WithdrawConfig views in the pool, so rows that scroll off
        // are not reused and each bound row gets a fresh holder.
        binding.rv.recycledViewPool.setMaxRecycledViews(mAdapter.itemType(WithdrawConfig::class.java), 0)

        binding.tvWithdraw.setOnClickListener {
            (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onWeChatClick()
            val checkedItem = checkedItem()
            if (checkedItem == null) {
                ToastUtils.show(Toast.makeText(requireContext(), AdUtils.decodeBase64Utf8(""), Toast.LENGTH_SHORT))
                return@setOnClickListener
            }
            // indexOf compares by equals, so the position sent is that of the first entry equal to
            // the selection.
            val position = mAdapter.data.indexOf(checkedItem)
            viewModel.getWithdraw(checkedItem, type, position)
        }

        (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).showNativeAd(binding.adContainer)

        viewModel.loadWithdrawList(type)
    }

    override fun onResume() {
        super.onResume()
        (WithdrawSdk.api ?: throw Exception(AdUtils.decodeBase64Utf8(""))).onWithdrawShow(type)
    }

    /**
     * Selection is not stored on its own: the first item whose enabled flag is true counts as
     * checked, and null means none is.
     */
    private fun checkedItem(): WithdrawConfig? {
        return mAdapter.data.firstOrNull { it is WithdrawConfig && it.enabled } as? WithdrawConfig
    }

    override fun updateLimitMsg() {
        val item = checkedItem()
        // True when nothing is selected, when the selection's type is not 1001, or when it sits at
        // index 0. For example, a type-1001 item at index 2 gives false, which disables the
        // withdraw button and picks the other explain text.
        val firstItem = item == null || item.type != 1001 || mAdapter.data.indexOf(item).let {
            if (it != 0) {
                // the item before the checked one has to be a withdraw item
                mAdapter.data[it - 1] as WithdrawConfig
            }
            it == 0
        }
        binding.tvExplain.text = if (firstItem) AdUtils.decodeBase64Utf8("") else AdUtils.decodeBase64Utf8("")
        binding.tvWithdraw.isEnabled = firstItem
    }

    override fun initViewModel() {
        super.initViewModel()
        // updateLimitMsg runs after setList, so it checks the selection in the new list.
        observe(viewModel.withdrawList) {
            mAdapter.setList(it)
            updateLimitMsg()
        }
        observe(viewModel.withdrawState) {
            when (it) {
                is WithdrawResult.Detail -> {
                    WithdrawDetailDialogFragment().apply {
                        // The four hidden keys are one at run time, so the last value stands for all four: code goes last.
                        arguments = bundleOf(
                            AdUtils.decodeBase64Utf8("") to it.askTime,
                            AdUtils.decodeBase64Utf8("") to it.finishTime,
                            AdUtils.decodeBase64Utf8("") to it.leftSec,
                            AdUtils.decodeBase64Utf8("") to it.code
                        )
                    }.show(childFragmentManager)
                }

                is WithdrawResult.Message -> {
                    ToastUtils.show(Toast.makeText(requireContext(), it.value, Toast.LENGTH_SHORT))
                }

                is WithdrawResult.Submitted -> {
                    // lifecycleScope cancels this if the fragment's lifecycle is destroyed during
                    // the one-second delay, and then neither the record screen is opened nor the
                    // activity finished.
                    lifecycleScope.launch {
                        ToastUtils.show(Toast.makeText(requireContext(), AdUtils.decodeBase64Utf8(""), Toast.LENGTH_SHORT))
                        delay(1000)
                        startActivityWithResult(Intent(activity, WithdrawRecordActivity::class.java).putExtras(bundleOf()), null)
                        // Finishing the host activity leaves the record screen in place of the
                        // withdraw screen.
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun onItemClicked() {
        AdUtils.decodeBase64Utf8("")
    }

    override fun showActionLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun hideActionLoading() {
        binding.loading.visibility = View.GONE
    }

}
