/*
 * Declares the game server's HTTP endpoints as Retrofit suspend functions, each of which suspends
 * its caller until the answer is parsed. GET calls pass input as query parameters and POST calls
 * as a request body. Each answer is wrapped in Res with its own payload type.
 */
package com.spring.work2.net

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The game's server API. Paths are relative to the base URL ([app.settings.ActivityConfig.workBaseUrl]); bodies
 * and answers go through the app's wire codec, every answer is a [Res] envelope (code 0 = success).
 */
interface WorkApiService {
    @POST("user/register")
    suspend fun registerDevice(): Res<RegisterDeviceBean>

    /**
     * type goes into the query string, so getUserInfo(1) requests user/info?type=1.
     */
    @GET("user/info")
    suspend fun getUserInfo(@Query("type") type: Int): Res<UserInfoBean>

    @POST("user/bindWechat")
    suspend fun bindWechat(@Body param: BindWechatParam): Res<RegisterDeviceBean>

    @POST("fish/newerReward")
    suspend fun getNewerReward(): Res<ReceiveCashFishBean>

    @POST("fish/receiveReward")
    suspend fun receiveReward(@Body param: ReceiveRewardParam): Res<ReceiveRewardBean>

    @GET("home/page")
    suspend fun homePage(): Res<HomeBean>

    @GET("task/list")
    suspend fun taskList(): Res<List<TaskInfoItemBean>>

    @POST("task/receive")
    suspend fun taskReceive(@Body param: TaskReceiveParam): Res<TaskReceiveBean>

    @GET("collect/info")
    suspend fun getCollectInfo(): Res<CollectInfoBean>

    @POST("collect/unlock")
    suspend fun unlockCollect(@Body param: CollectUnlockParam): Res<CollectUnlockBean>

    /**
     * A POST that submits a withdrawal application with param as its body, despite the get prefix.
     */
    @POST("withdraw/apply")
    suspend fun getWithdraw(@Body param: GetWithdrawParam): Res<GetWithdrawBean>

    @GET("withdraw/records")
    suspend fun getWithdrawRecords(): Res<List<MyWithdrawalRecordBean>>

    @GET("withdraw/wallet")
    suspend fun getMyWallet(): Res<WithdrawalBean>

    @GET("config/notice")
    suspend fun getConfigNotice(): Res<ConfigNoticeBean>

    @GET("config/retain")
    suspend fun getConfigRetain(): Res<ConfigRetainBean>

    @GET("config/danmu")
    suspend fun getDanMu(): Res<DanMuBean>
}

/**
 * An alias, not a new type: WorkApi and WorkApiService are interchangeable everywhere.
 */
typealias WorkApi = WorkApiService
