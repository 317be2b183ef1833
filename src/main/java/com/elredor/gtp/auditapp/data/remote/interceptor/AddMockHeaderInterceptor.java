package com.elredor.gtp.auditapp.data.remote.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks every request with a "Mock: true" header, asking a mock back end for its canned answers.
 */
public class AddMockHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Mock", "true").build());
    }
}
