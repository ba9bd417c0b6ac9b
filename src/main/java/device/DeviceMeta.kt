package device

/** Device facts the app reads for its request headers. */
object DeviceMeta {
    interface MacAddressProvider {
        fun getMacAddress(): String
    }
}
