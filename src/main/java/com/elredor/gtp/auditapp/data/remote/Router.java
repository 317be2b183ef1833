/*
 * Base URL that the endpoint constants and the Retrofit client build on.
 */
package com.elredor.gtp.auditapp.data.remote;

public class Router {
    public static final String apiURL = "https://mobile-api.example/apiservices/v1/";

}
