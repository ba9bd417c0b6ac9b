/*
 * Defines the events a loading strategy reports: a load failure with position id, error code and
 * message, an ad closed, and an ad loaded, the last two each carrying an AdInfo. Because the
 * parent is sealed, a when over StrategyEvent can be exhaustive. Each subclass hand-writes value
 * equality, hashing and toString over its fields.
 */
package com.solroto.adsdk.provider

import app.ad.util.AdUtils
import ad.model.AdInfo

internal class StrategyEvents {

    internal sealed class StrategyEvent {

        /**
         * 加载失败
         */
        internal class ErrorEvent(
            val posId: String, val errorCode: String, val errorMsg: String
        ) : StrategyEvent() {

            /**
             * Appends a decoded prefix, then the three fields with fixed separators between them,
             * and ends with a closing parenthesis.
             */
            override fun toString(): String {
                return buildString {
                    append(AdUtils.decodeBase64Utf8(""))
                    append(posId)
                    append("")
                    append(errorCode)
                    append("")
                    append(errorMsg)
                    append(')')
                }
            }

            override fun hashCode(): Int {
                // Combines the fields in order with the multiplier 31. For example, field hashes
                // 1, 2 and 3 give (1*31+2)*31+3 = 1026. Because order matters, swapping the
                // errorCode and errorMsg values changes the hash.
                var _hashCode = posId.hashCode()
                _hashCode = _hashCode * 31 + errorCode.hashCode()
                _hashCode = _hashCode * 31 + errorMsg.hashCode()
                return _hashCode
            }

            /**
             * Equal only when the other object is also an ErrorEvent with all three strings equal,
             * which keeps equals consistent with hashCode.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorEvent) return false

                if (posId != other.posId) return false
                if (errorCode != other.errorCode) return false
                if (errorMsg != other.errorMsg) return false

                return true
            }
        }

        internal class CloseEvent(val adInfo: AdInfo) : StrategyEvent() {
            override fun toString(): String {
                return "${AdUtils.decodeBase64Utf8("")}$adInfo)"
            }

            /**
             * Delegates to AdInfo, so two close events are equal exactly when their AdInfo values
             * are equal by AdInfo's own equals.
             */
            override fun hashCode(): Int {
                return adInfo.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CloseEvent) return false

                if (adInfo != other.adInfo) return false

                return true
            }
        }

        /**
         * Has the same shape as CloseEvent but is a distinct type. A LoadedEvent never equals a
         * CloseEvent for the same AdInfo, because equals checks the concrete class.
         */
        internal class LoadedEvent(val adInfo: AdInfo) : StrategyEvent() {
            override fun toString(): String {
                return "${AdUtils.decodeBase64Utf8("")}$adInfo)"
            }

            override fun hashCode(): Int {
                return adInfo.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadedEvent) return false

                if (adInfo != other.adInfo) return false

                return true
            }
        }
    }
}
