/*
 * Wraps a Retrofit callback: call stores the listener and enqueues the request with this object,
 * which then hands each response or failure on to that listener.
 */
package com.dortedex.elearning.network;

import com.dortedex.elearning.AppConstant;
import com.dortedex.elearning.utils.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebServiceCallBack<T> implements retrofit2.Callback<T>
{
    private Callback<T> mlistener;

    /**
     * One instance holds one listener, so starting a second call on it before the first finishes
     * sends the first result to the second listener.
     */
    public void call(Call<T> t, Callback<T> listener)
    {
        mlistener = listener;
        t.enqueue(this);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response)
    {
        // With no listener set, the response is dropped silently.
        if (mlistener != null)
        {
            // Any exception while inspecting a GenericResponse body is logged and does not stop
            // delivery to the listener below.
            try
            {
                if (response.body() != null && response.body() instanceof GenericResponse)
                {
                    GenericResponse apiResponse = (GenericResponse) response.body();
                    if (apiResponse.getStatus() != null) {
                        apiResponse.getStatus().equalsIgnoreCase(AppConstant.ApiStatus.ACCESS_FORBIDDEN);
                    }
                }
            }
            catch (Exception e)
            {
                LogManager.printStackTrace(e);
            }
            mlistener.onResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t)
    {
        if (mlistener != null)
        {
            mlistener.onFailure(call, t);
        }

    }
}
