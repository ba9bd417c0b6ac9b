package app.applog;

/** The JSON list of the device ids of every slot, kept under "udid_list" in an id store. */
public class UdidListAccessor extends UdidAccessor {
    public UdidListAccessor(KeyValueStore store) {
        super(store, "udid_list");
    }
}
