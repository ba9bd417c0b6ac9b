// Stand-in for the com.sdk.engine device-id SDK: the ids the app hands to it.
package com.sdk.engine;

public interface IDParams {
    String getOaid();
}
