package com.solroto.adsdk.provider

import app.ad.util.AdUtils
import ad.model.AdInfo

internal class StrategyEvents {

    internal sealed class StrategyEvent {

        /**
         * 自定义事件
         */
        internal class DataEvent(
            val event: String, val what: String, val status: String
        ) : StrategyEvent() {

            override fun toString(): String {
                return buildString {
                    append(AdUtils.decodeBase64Utf8(""))
                    append(event)
                    append("")
                    append(what)
                    append("")
                    append(status)
                    append(')')
                }
            }

            override fun hashCode(): Int {
                var _hashCode = event.hashCode()
                _hashCode = _hashCode * 31 + what.hashCode()
                _hashCode = _hashCode * 31 + status.hashCode()
                return _hashCode
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DataEvent) return false

                if (event != other.event) return false
                if (what != other.what) return false
                if (status != other.status) return false

                return true
            }
        }

        internal class ClickEvent(val listener: AdInfo) : StrategyEvent() {
            override fun toString(): String {
                return "${AdUtils.decodeBase64Utf8("")}$listener)"
            }

            override fun hashCode(): Int {
                return listener.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ClickEvent) return false

                if (listener != other.listener) return false

                return true
            }
        }

        internal class ListenerEvent(val listener: AdInfo) : StrategyEvent() {
            override fun toString(): String {
                return "${AdUtils.decodeBase64Utf8("")}$listener)"
            }

            override fun hashCode(): Int {
                return listener.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ListenerEvent) return false

                if (listener != other.listener) return false

                return true
            }
        }
    }
}
