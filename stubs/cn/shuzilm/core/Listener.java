// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core): receiver of the device id. Nothing hands
// one out here, as on a device that has none.
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
