/*
 * Shared HTTP constants: a security switch, a Basic authorization header value, and the JSON
 * content-type header name and value.
 */
package com.elredor.gtp.auditapp.data.remote;

public class Config {

    public static final boolean securityEnabled = false;

    public static final String BASIC_AUTH = "Basic BASIC_AUTH_CREDENTIALS_PLACEHOLDER";

    public static final String APP_JSON = "application/json";

    public static final String CONTENT_TYPE = "Content-Type";


}
