package cn.solroto.api.track;

import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.DeviceApiRes;
import cn.solroto.api.model.HeaderBean;
import cn.solroto.api.model.OkBean;
import cn.solroto.api.model.RegisterBean;
import cn.solroto.api.model.TrackEventParam;

import java.util.List;

import kotlin.coroutines.Continuation;

import http.BatchRoute;
import http.Payload;
import http.Route;

public interface TrackApi {

    @Route("/track/event")
    Object postEvent(
            @Payload TrackEventParam param,
            Continuation<? super DeviceApiRes<OkBean>> continuation
    );

    @Route("/client/device")
    Object registerDevice(
            @Payload HeaderBean param,
            Continuation<? super DeviceApiRes<RegisterBean>> continuation
    );

    @BatchRoute("/track/app/batch")
    Object postAppBatch(
            @Payload List<AppBatchItem> param,
            Continuation<? super DeviceApiRes<OkBean>> continuation
    );

    @Route("/track/event/batch")
    Object postEventBatch(
            @Payload List<TrackEventParam> param,
            Continuation<? super DeviceApiRes<OkBean>> continuation
    );

}
