/*
 * Supplies the OAID to the IDParams consumer from the key-value store behind ApiManager, returning
 * an empty string when nothing is stored.
 */
package cn.solroto.api.third;

import app.ad.util.AdUtils;

import cn.solroto.api.ApiManager;

import com.sdk.engine.IDParams;

public final class OaidParams implements IDParams {

    public static final OaidParams instance = new OaidParams();

    @Override
    public String getOaid() {
        String result = ApiManager.INSTANCE.getKv().decodeString(AdUtils.decodeBase64Utf8(""));
        if (result == null) {
            return "";
        } else {
            return result;
        }
    }
}
