/*
 * Bundles everything the withdraw page shows: profile, balance, fishing and login progress, notice
 * text, and the amount cards, whose isCheck flags the item binder changes in place.
 */
package com.spring.work2.ui.withdraw

data class Work2WithdrawPageData(
    val avatar: String,       //头像
    val id: String,         //用户id
    val level: Int,           //用户等级
    val nickName: String,     //昵称
    val balance: Double,       //余额
    val remainWithdrawCount: Int,    //剩余可提现次数
    val requireFishCount: Int, //需要钓鱼数量
    val currentFishCount: Int,    //当前钓鱼数量
    val noticeContent: String?,    //页面提示文案
    val loginDayCount: Int,         //登录天数
    val goldFishCount: Int,     //金鱼数量
    val totalFishingNum: Int,
    val list: MutableList<Work2WithdrawItemData>
)

typealias WithdrawPageData = Work2WithdrawPageData
