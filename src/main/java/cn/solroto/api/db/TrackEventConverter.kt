/*
 * Turns a stored TrackEventStub row back into a TrackEventParam by parsing its JSON opt_extra text
 * with Gson.
 */
package cn.solroto.api.db

import cn.solroto.api.model.TrackEventParam

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object TrackEventConverter {
    @JvmStatic
    fun toTrackEventParam(stub: TrackEventStub): TrackEventParam {
        // A failed parse is printed and yields null, so the event is still built without extras
        // instead of being lost.
        val optExtra = try {
            Gson().fromJson<TrackEventParam.OptExtra>(
                stub.opt_extra, object : TypeToken<TrackEventParam.OptExtra>() {}.type
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        return TrackEventParam(
            category = stub.category,
            action = stub.action,
            opt_label = stub.opt_label,
            opt_value = stub.opt_value,
            opt_extra = optExtra
        )
    }
}
