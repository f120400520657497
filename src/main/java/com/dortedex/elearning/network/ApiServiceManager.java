/*
 * Static entry points that take the ApiService from RetrofitConfig on each call and return its
 * RxJava stream for saving a video or sending a video packet; Retrofit's Rx streams send the
 * request only once the caller subscribes.
 */
package com.dortedex.elearning.network;

import com.dortedex.elearning.apirequestmodels.Data;
import com.dortedex.elearning.apirequestmodels.UploadResponse;

import java.util.Map;

import rx.Observable;
import rx.Single;

public class ApiServiceManager {
    private static ApiService mApiService;

    private ApiServiceManager() {

    }

    public static Single<GenericResponse<Data>> saveVideoObservable(Map<String, String> map, String objectId) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.uploadVideoObservable(map);
    }

    public static Observable<UploadResponse> uploadVideoFilePacket(Map<String, String> map, String objectId) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.uploadVideoFilePacket(map);
    }

}
