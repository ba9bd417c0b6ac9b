// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces): the ids of the device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
