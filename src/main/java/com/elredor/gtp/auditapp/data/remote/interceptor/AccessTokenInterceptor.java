package com.elredor.gtp.auditapp.data.remote.interceptor;

import com.elredor.gtp.auditapp.business.appAuth.OAuth2Manager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <access token>" to every API call. The token comes from
 * OAuth2Manager, which refreshes it when needed and may block for up to 5 seconds, so this runs
 * on OkHttp's worker threads only. Without a signed-in user the request goes out unchanged.
 */
public class AccessTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String accessToken = OAuth2Manager.get().getAccessToken();
        if (accessToken != null) {
            request = request.newBuilder()
                    .header("Authorization", "Bearer " + accessToken)
                    .build();
        }
        return chain.proceed(request);
    }
}
