package cn.solroto.api.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 注册接口返回体
 */
@Keep
data class RegisterBean(
  /** 设备唯一标识（UDID） */
  val udid: String?,
  /** 桶 ID */
  val bucket_id: String?,
  /** 激活时间 */
  val activation_time: String?,
  /** 渠道标识 */
  val market_code: String?,
  /** 风控等级 */
  val risk_level: Int?,
  /** 处置建议 */
  val risk_advice: String?,
  /** 风控总分 */
  val risk_score: Int?,
  /** 风控信号标签 */
  val risk_tags: String?,
) : Serializable
