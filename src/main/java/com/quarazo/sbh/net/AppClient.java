/*
 * getRetrofit builds the client lazily and rebuilds it whenever Api.getBaseHost() returns an
 * address other than the cached client's base URL, so a host switch takes effect on the next call.
 * BasePresenter.attachView and screens create their service interfaces from this instance.
 * Synchronizing the method keeps concurrent callers from building two clients.
 */
package com.quarazo.sbh.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quarazo.sbh.utils.SpStorage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client on Api.getBaseHost(). Every call carries the stored user's token in the
 * "token" header, and enqueued calls report on the main thread.
 */
public class AppClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        String host = Api.getBaseHost();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(host)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // The token is read again for every request, so a login or logout changes
                        // the header without rebuilding the client.
                        String token = SpStorage.getUserInfo().getData().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // Retrofit's enqueue callbacks are posted to the main looper through this handler, so
            // callers may touch views directly.
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
