package com.elredor.gtp.auditapp.business.appAuth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elredor.gtp.auditapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import okio.ByteString;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The sign-in configuration read from res/raw/auth_config.json: client id and secret, redirect
 * uri, scope and the authorization server's endpoints (or its discovery uri).
 * <p>
 * Setting: when the system property {@value #SERVER_PROPERTY} holds a base address such as
 * "http://127.0.0.1:8089", every endpoint uri of the file is sent to that scheme, host and port
 * instead (its path is kept) and plain http is allowed. Without it the file's values stay.
 * <p>
 * A hash of the effective configuration is kept once accepted, so a changed file or setting is
 * noticed and the old sign-in state can be dropped.
 */
public final class Oauth2Configuration {

    private static final Logger LOG = LoggerFactory.getLogger(Oauth2Configuration.class.getSimpleName());

    public static final String SERVER_PROPERTY = "auditapp.server";

    private static final String PREFS_NAME = "Oauth2Configuration";
    private static final String KEY_LAST_HASH = "lastHash";

    private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    private static Oauth2Configuration instance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private String mConfigHash;
    private String mConfigError;

    private String mClientId;
    private String mClientSecret;
    private String mScope;
    private Uri mRedirectUri;
    private Uri mDiscoveryUri;
    private Uri mAuthEndpointUri;
    private Uri mTokenEndpointUri;
    private Uri mRegistrationEndpointUri;
    private boolean mHttpsRequired;

    public static synchronized Oauth2Configuration getInstance(Context context) {
        if (instance == null) {
            instance = new Oauth2Configuration(context.getApplicationContext());
        }
        return instance;
    }

    private Oauth2Configuration(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            readConfiguration();
        } catch (InvalidConfigurationException e) {
            LOG.error("Invalid sign-in configuration: " + e.getMessage());
            mConfigError = e.getMessage();
        }
    }

    /**
     * True when the configuration differs from the one last accepted, or none was accepted yet.
     */
    public boolean hasConfigurationChanged() {
        return !TextUtils.equals(mConfigHash, mPrefs.getString(KEY_LAST_HASH, null));
    }

    public boolean isValid() {
        return mConfigError == null;
    }

    /**
     * What is wrong with the configuration, or null when it is valid.
     */
    @Nullable
    public String getConfigurationError() {
        return mConfigError;
    }

    /**
     * Remembers the present configuration, so hasConfigurationChanged is false until it changes.
     */
    public void acceptConfiguration() {
        mPrefs.edit().putString(KEY_LAST_HASH, mConfigHash).apply();
    }

    @Nullable
    public String getClientId() {
        return mClientId;
    }

    @Nullable
    public String getClientSecret() {
        return mClientSecret;
    }

    @Nullable
    public String getScope() {
        return mScope;
    }

    @Nullable
    public Uri getRedirectUri() {
        return mRedirectUri;
    }

    /**
     * Null when the file gives no discovery uri; the endpoints below are used then.
     */
    @Nullable
    public Uri getDiscoveryUri() {
        return mDiscoveryUri;
    }

    @Nullable
    public Uri getAuthEndpointUri() {
        return mAuthEndpointUri;
    }

    @Nullable
    public Uri getTokenEndpointUri() {
        return mTokenEndpointUri;
    }

    @Nullable
    public Uri getRegistrationEndpointUri() {
        return mRegistrationEndpointUri;
    }

    /**
     * How AppAuth opens its connections to the endpoints: https only, unless https is not
     * required, then plain http is opened too.
     */
    public ConnectionBuilder getConnectionBuilder() {
        if (mHttpsRequired) {
            return DefaultConnectionBuilder.INSTANCE;
        }
        return Oauth2Configuration::openAnyConnection;
    }

    private static HttpURLConnection openAnyConnection(@NonNull Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(CONNECTION_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    private void readConfiguration() throws InvalidConfigurationException {
        String server = System.getProperty(SERVER_PROPERTY);
        Uri serverUri = TextUtils.isEmpty(server) ? null : Uri.parse(server);

        String configText;
        try (InputStream in = mContext.getResources().openRawResource(R.raw.auth_config)) {
            configText = Okio.buffer(Okio.source(in)).readUtf8();
        } catch (IOException e) {
            mConfigHash = null;
            throw new InvalidConfigurationException("Failed to read the configuration: " + e.getMessage());
        }
        // The setting is part of the hash, so pointing at another server counts as a change.
        mConfigHash = ByteString.encodeUtf8(configText + "\n" + (server == null ? "" : server)).sha256().base64();

        JSONObject config;
        try {
            config = new JSONObject(configText);
        } catch (JSONException e) {
            throw new InvalidConfigurationException("Unable to parse the configuration: " + e.getMessage());
        }

        mClientId = getRequiredString(config, "client_id");
        mClientSecret = getRequiredString(config, "client_secret");
        mScope = getRequiredString(config, "authorization_scope");
        mRedirectUri = getRequiredUri(config, "redirect_uri");
        mHttpsRequired = serverUri == null && config.optBoolean("https_required", true);

        mDiscoveryUri = onServer(getOptionalWebUri(config, "discovery_uri"), serverUri);
        if (mDiscoveryUri == null) {
            mAuthEndpointUri = onServer(getRequiredWebUri(config, "authorization_endpoint_uri"), serverUri);
            mTokenEndpointUri = onServer(getRequiredWebUri(config, "token_endpoint_uri"), serverUri);
            mRegistrationEndpointUri = onServer(getOptionalWebUri(config, "registration_endpoint_uri"), serverUri);
        }
    }

    /**
     * The uri with the server's scheme and host[:port]; unchanged without a server.
     */
    private static Uri onServer(@Nullable Uri uri, @Nullable Uri serverUri) {
        if (uri == null || serverUri == null) {
            return uri;
        }
        return uri.buildUpon()
                .scheme(serverUri.getScheme())
                .encodedAuthority(serverUri.getEncodedAuthority())
                .build();
    }

    private static String getRequiredString(JSONObject config, String name) throws InvalidConfigurationException {
        String value = config.optString(name).trim();
        if (value.isEmpty()) {
            throw new InvalidConfigurationException(name + " is required but not specified in the configuration");
        }
        return value;
    }

    private static Uri getRequiredUri(JSONObject config, String name) throws InvalidConfigurationException {
        Uri uri = Uri.parse(getRequiredString(config, name));
        if (uri.getScheme() == null) {
            throw new InvalidConfigurationException(name + " must be an absolute uri with a scheme");
        }
        return uri;
    }

    private Uri getRequiredWebUri(JSONObject config, String name) throws InvalidConfigurationException {
        Uri uri = getRequiredUri(config, name);
        String scheme = uri.getScheme();
        if (mHttpsRequired ? !"https".equals(scheme) : !("http".equals(scheme) || "https".equals(scheme))) {
            throw new InvalidConfigurationException(name + " must be an " + (mHttpsRequired ? "https" : "http(s)") + " uri");
        }
        if (TextUtils.isEmpty(uri.getHost())) {
            throw new InvalidConfigurationException(name + " must name a host");
        }
        return uri;
    }

    @Nullable
    private Uri getOptionalWebUri(JSONObject config, String name) throws InvalidConfigurationException {
        if (config.optString(name).trim().isEmpty()) {
            return null;
        }
        return getRequiredWebUri(config, name);
    }

    private static final class InvalidConfigurationException extends Exception {
        InvalidConfigurationException(String reason) {
            super(reason);
        }
    }
}
