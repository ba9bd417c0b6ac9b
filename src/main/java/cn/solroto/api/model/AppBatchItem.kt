package cn.solroto.api.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户已安装 App 批量数据
 */
@Keep
data class AppBatchItem(
  /** 应用名称 */
  val app_name: String,

  /** 包名（必填） */
  val package_name: String,

  /** 版本号名称 */
  val version_name: String,

  /** 版本号 */
  val version_code: Int,
) : Serializable
