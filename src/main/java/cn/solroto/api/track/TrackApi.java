/*
 * Retrofit interface for the tracking backend, with four POST endpoints that send one event, a
 * device registration, a batch of app items or a batch of events as the request body. Each method
 * is a Kotlin suspend function seen from Java: the Continuation receives the DeviceApiRes wrapper,
 * and the Object return is either the result or the coroutine suspension marker.
 */
package cn.solroto.api.track;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackApi {

    @POST("/track/event")
    Object trackEvent(
            @Body TrackEventParam param,
            Continuation<? super DeviceApiRes<OkBean>> continuation
    );

    @POST("/client/device")
    Object register(
            @Body HeaderBean param,
            Continuation<? super DeviceApiRes<RegisterBean>> continuation
    );

    @POST("/track/app/batch")
    Object appBatch(
            @Body List<AppBatchItem> param,
            Continuation<? super DeviceApiRes<OkBean>> continuation
    );

    @POST("/track/event/batch")
    Object batchReport(
            @Body List<TrackEventParam> param,
            Continuation<? super DeviceApiRes<OkBean>> continuation
    );

}
