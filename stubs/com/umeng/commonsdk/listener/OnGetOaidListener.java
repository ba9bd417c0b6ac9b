// Stand-in for the Umeng common SDK (com.umeng.commonsdk.listener): answer of an OAID query.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
