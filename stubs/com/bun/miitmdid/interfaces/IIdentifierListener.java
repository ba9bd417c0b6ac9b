// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces): answer of an id query.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
