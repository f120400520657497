/*
 * Declares the Retrofit endpoints, each a POST to webapi.php selected by its module query, sending
 * a string map as the body. The category list returns a Call, while the two video requests return
 * RxJava Observable and Single streams.
 */
package com.dortedex.elearning.network;

import com.dortedex.elearning.apirequestmodels.Data;
import com.dortedex.elearning.apirequestmodels.UploadResponse;
import com.dortedex.elearning.model.Category;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

public interface ApiService {

    @POST("webapi.php?module=getPypCategoryList")
    Call<Category> getCategoryList(@Body Map<String, String> map);

    @POST("webapi.php?module=upload_expert_videos")
    Observable<UploadResponse> uploadVideoFilePacket(@Body Map<String, String> map);

    @POST("webapi.php?module=add_expert_videos")
    Single<GenericResponse<Data>> uploadVideoObservable(@Body Map<String, String> map);


}
