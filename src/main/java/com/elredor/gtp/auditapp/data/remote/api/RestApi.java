/*
 * Declares the audit service endpoints as Retrofit calls and builds the client that runs them.
 * Every endpoint is a POST to a full URL from MainRouter. Jackson writes request DTOs as JSON and
 * reads typed responses, while the PDF and media downloads come back as raw bodies. Creator
 * assembles an OkHttp client whose interceptors run in the order they are added: the access token
 * first, then the mock header in the mock flavor, then an optional server rewrite.
 */
package com.elredor.gtp.auditapp.data.remote.api;

import com.elredor.gtp.auditapp.BuildConfig;
import com.elredor.gtp.auditapp.business.appAuth.Oauth2Configuration;
import com.elredor.gtp.auditapp.data.remote.MainRouter;
import com.elredor.gtp.auditapp.data.remote.Router;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditDto;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditResultPDFDto;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditSavedDto;
import com.elredor.gtp.auditapp.data.remote.dto.audit.FetchAuditMediaDto;
import com.elredor.gtp.auditapp.data.remote.dto.supplier.SupplierDto;
import com.elredor.gtp.auditapp.data.remote.dto.template.TemplateDto;
import com.elredor.gtp.auditapp.data.remote.interceptor.AccessTokenInterceptor;
import com.elredor.gtp.auditapp.data.remote.interceptor.AddMockHeaderInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public

interface RestApi {

    String TAG = "RestApi";

    /**
     * Returns the raw response body without Jackson, so the caller reads the PDF stream itself.
     */
    @POST(MainRouter.downloadAuditResultPDF)
    Call<ResponseBody> downloadAuditResultPDF(@Body AuditResultPDFDto auditResultPdfDto);

    @POST(MainRouter.fetchAuditMedia)
    Call<ResponseBody> fetchAuditMedia(@Body FetchAuditMediaDto fetchMediaDto);

    /**
     * Multipart upload. The three ids go as named form parts, and the file goes as a pre-built
     * part that carries its own name and filename.
     */
    @POST(MainRouter.saveAuditMedia)
    @Multipart
    Call<Void> saveAuditMedia(@Part("auditID") RequestBody auditID, @Part("sectionID")  RequestBody sectionId, @Part("questionID")  RequestBody questionId, @Part  MultipartBody.Part param);

    @POST(MainRouter.uploadAudit)
    Call<AuditSavedDto> uploadAudit(@Body AuditDto auditDto);

    @POST(MainRouter.getAudits)
    Call<List<AuditDto>> getAudits();

    @POST(MainRouter.getTemplates)
    Call<List<TemplateDto>> getAuditTemplates();

    @POST(MainRouter.getSuppliers)
    Call<List<SupplierDto>> getSuppliers();


    class Creator {

        /**
         * Reassigned by every newRestApi call, so it holds only the client built most recently.
         */
        private static OkHttpClient okHttpClient;

        private Creator() {
            throw new IllegalStateException("Utility class");
        }

        public static RestApi newRestApi() {
            okHttpClient = buildHttpClient();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Router.apiURL)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
            return retrofit.create(RestApi.class);
        }

        private static OkHttpClient buildHttpClient() {
            // Connecting, reading and writing may each take up to 180 seconds before the call
            // fails.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new AccessTokenInterceptor())
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS);

            // Only the mock build flavor adds this interceptor. It runs after the token
            // interceptor because it is added after it.
            if (BuildConfig.FLAVOR.equals("mock")) {
                builder.addInterceptor(new AddMockHeaderInterceptor());
            }

            // The setting auditapp.server (scheme://host:port) sends every call to that server.
            HttpUrl server = HttpUrl.parse(System.getProperty(Oauth2Configuration.SERVER_PROPERTY, ""));
            // HttpUrl.parse returns null for the empty default or for any malformed value, so
            // without a valid setting no rewrite happens.
            if (server != null) {
                // Keeps the path and query and swaps only the scheme, host and port. For example,
                // a setting with scheme http, host localhost and port 8080 sends getSupplierdata
                // to that host and port with the same /apiservices/v1/getSupplierdata path. If the
                // setting has no port, HttpUrl gives the default port for its scheme.
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()));
            }

            return builder.build();
        }
    }
}
