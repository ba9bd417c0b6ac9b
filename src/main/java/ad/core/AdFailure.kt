/*
 * Holds a load or render failure as a code and a message with value equality. hashCode mixes them
 * as code * 31 plus the message hash, so code 2 gives 62 plus that hash.
 */
package ad.core

class AdFailure(val code: Int, val message: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdFailure) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return code * 31 + message.hashCode()
    }

    override fun toString(): String {
        return "AdError(code=$code, msg=$message)"
    }
}
