/*
 * Drives the OAuth2 authorization-code flow through the AppAuth library and keeps the resulting
 * tokens usable. A lazily created singleton reads its settings from Oauth2Configuration and keeps
 * the live AuthState in AuthStateManager. Callers run initializeAppAuth, createAuthRequest,
 * createIntentBuilder and createAuthorizationRequestIntent in that order, launch the intent, then
 * pass the redirect to handleAuthorizationCodeResponse. A successful code exchange decodes the
 * access token's claims, stores the user and remembers its id, and each outcome is published as an
 * event. getAccessToken later blocks a worker thread for up to five seconds while AppAuth
 * refreshes tokens when needed.
 */
package com.elredor.gtp.auditapp.business.appAuth;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;
import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.daos.UserDao;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmUser;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthenticatedEvent;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthorizationErrorEvent;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthorizedEvent;
import com.elredor.gtp.auditapp.data.local.Prefs;
import com.elredor.gtp.auditapp.data.managers.EventManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.browser.BrowserWhitelist;
import net.openid.appauth.browser.VersionedBrowserMatcher;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class responsible for all the OAuth handling.
 * Here we will recreateAuthorizationService, response and other OAuth2 related calls
 */
public class OAuth2Manager {

    /**
     * Its name, the simple class name, is also passed as the source whenever an event is
     * published.
     */
    private static final Logger LOG = LoggerFactory.getLogger(OAuth2Manager.class.getSimpleName());
    /* singleton stuff */
    private static volatile OAuth2Manager instance;
    /**
     * Set in init from App.get(), and used to build every AuthorizationService, so App.onCreate
     * must have stored its instance before the first get().
     */
    private static Context context;

    private Oauth2Configuration mOauth2Configuration;

    private static final String TAG = OAuth2Manager.class.getSimpleName();
    private static final String LAST_USER_ID = "LAST_USER_ID";
    private static int toolbarColor = -1;

    /**
     * The unsynchronized null check avoids the lock once the instance exists; getSync repeats the
     * check under the class lock so only one instance is built, and the volatile field lets other
     * threads see it fully constructed.
     */
    public static OAuth2Manager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private OAuth2Manager() {
        LOG.info("OAuth2Manager() - starting...");
        init();
    }

    // ////////////////////////
    // CONSTRUCTOR RELATED ///
    // /////////////////////

    private static synchronized OAuth2Manager getSync() {
        if (instance == null) {
            instance = new OAuth2Manager();
        }
        return instance;
    }

    private void init() {
        LOG.debug("init()");

        // init runs inside the constructor, so this is where the App instance is first needed.
        context = App.get().getApplicationContext();

        mAuthStateManager = AuthStateManager.getInstance();
        mOauth2Configuration = Oauth2Configuration.getInstance(context);

    }

    // ////////////////////////
    // AUTHORIZATION STUFF ///
    // /////////////////////

    /**
     * Auth state manager is a singleton instance, and will be able to be changed during runtime
     */
    private AuthStateManager mAuthStateManager;
    private AuthorizationService mAuthService;
    /**
     * Hold the request and custom-tab intent built since the last recreateAuthorizationService,
     * which resets both to null, so the create steps must be rerun after it.
     */
    private final AtomicReference<AuthorizationRequest> mAuthRequest = new AtomicReference<>();
    private final AtomicReference<CustomTabsIntent> mAuthIntent = new AtomicReference<>();

    /**
     * Installing an empty AuthState drops any tokens and service configuration, so the next
     * initializeAppAuth builds the service configuration again.
     */
    public void createNewConfiguration() {
        mAuthStateManager.replace(new AuthState());
        mOauth2Configuration.acceptConfiguration();
    }

    public boolean isUserAuthorized() {
        return mAuthStateManager.getCurrent().isAuthorized();
    }


    public boolean hasConfigurationChanged() {
        return mOauth2Configuration.hasConfigurationChanged();
    }

    public boolean isConfigurationValid() {
        return mOauth2Configuration.isValid();
    }

    public String getConfigurationError() {
        return mOauth2Configuration.getConfigurationError();
    }

    // OAuth stuff
    @WorkerThread
    public void initializeAppAuth() {
        Log.i(TAG, "Initializing AppAuth");
        // Rebuilding the service first also clears any pending request and intent.
        recreateAuthorizationService();

        // An existing service configuration is kept as is, together with any tokens from an
        // earlier sign-in.
        if (mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration() != null) {
            // configuration is already created, skip to client initialization
            Log.i(TAG, "auth config already established");
            return;
        }

        // if we are not using discovery, build the authorization service configuration directly
        // from the static configuration values
        if (mOauth2Configuration.getDiscoveryUri() == null) {
            Log.i(TAG, "Creating auth config from res/raw/auth_config.json");
            // Without a discovery URI the endpoints come straight from configuration, and the new
            // AuthState replaces the current one, dropping earlier tokens; with a discovery URI
            // nothing is set up here.
            AuthorizationServiceConfiguration config =
                    new AuthorizationServiceConfiguration(
                            mOauth2Configuration.getAuthEndpointUri(),
                            mOauth2Configuration.getTokenEndpointUri(),
                            mOauth2Configuration.getRegistrationEndpointUri());
            mAuthStateManager.replace(new AuthState(config));
        }
    }

    public void recreateAuthorizationService() {
        if (mAuthService != null) {
            Log.i(TAG, "Discarding existing AuthService instance");
            // The old service is disposed before it is replaced so its resources are released.
            mAuthService.dispose();
        }
        mAuthService = createAuthorizationService();
        mAuthRequest.set(null);
        mAuthIntent.set(null);
    }

    private AuthorizationService createAuthorizationService() {
        Log.i(TAG, "Creating authorization service");
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        // Only Chrome, as a custom tab or as the full browser, may show the login page.
        builder.setBrowserMatcher(
                new BrowserWhitelist(
                        VersionedBrowserMatcher.CHROME_CUSTOM_TAB,
                        VersionedBrowserMatcher.CHROME_BROWSER));
        builder.setConnectionBuilder(mOauth2Configuration.getConnectionBuilder());

        return new AuthorizationService(context, builder.build());
    }

    public void createAuthRequest(@Nullable String loginHint) {
        Log.i(TAG, "Creating auth request for login hint: " + loginHint);
        // Needs the service configuration that initializeAppAuth put into the current AuthState.
        // The code response type makes the server return a code for
        // handleAuthorizationCodeResponse to exchange, and prompt "login" asks it to show its
        // sign-in form even with an existing session.
        AuthorizationRequest.Builder authRequestBuilder =
                new AuthorizationRequest.Builder(
                        mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration(),
                        mOauth2Configuration.getClientId(),
                        ResponseTypeValues.CODE,
                        mOauth2Configuration.getRedirectUri())
                        .setScope(mOauth2Configuration.getScope())
                        .setPrompt("login");

        // Null or empty hints are skipped; for example "" adds no login hint to the request.
        if (!TextUtils.isEmpty(loginHint)) {
            authRequestBuilder.setLoginHint(loginHint);
        }

        mAuthRequest.set(authRequestBuilder.build());
    }

    public Intent createAuthorizationRequestIntent() {
        // Combines the request from createAuthRequest with the intent from createIntentBuilder;
        // both are null after recreateAuthorizationService until those run again.
        return mAuthService.getAuthorizationRequestIntent(mAuthRequest.get(), mAuthIntent.get());
    }

    public void handleAuthorizationCodeResponse(Intent intent) {
        AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
        AuthorizationException ex = AuthorizationException.fromIntent(intent);

        // Both values are read from the redirect intent, and the state is updated whenever either
        // one exists.
        if (response != null || ex != null) {
            mAuthStateManager.updateAfterAuthorization(response, ex);
        }

        // Only a response carrying a code leads to the token exchange; an exception alone becomes
        // an error event, and an intent with neither reports that reauthorization is required.
        if (response != null && response.authorizationCode != null) {
            // authorization code exchange is required
            mAuthStateManager.updateAfterAuthorization(response, ex);
            exchangeAuthorizationCode(response);

        } else if (ex != null) {
            //TODO: the error message specification is not great (reason + message)
            sendUserAuthorizationErrorEvent(ex.getMessage());
        } else {
            //TODO: the error message specification is not great (reason + message)
            sendUserAuthorizationErrorEvent("No authorization state retained - reauthorization required");
        }
    }

    @MainThread
    private void exchangeAuthorizationCode(AuthorizationResponse authorizationResponse) {
        // The exchange request is built by AppAuth from the response's code and its original
        // authorization request.
        performTokenRequest(
                // the response to extract code from redirect url
                authorizationResponse.createTokenExchangeRequest(),
                (tokenResponse, ex) -> handleCodeExchangeResponse(tokenResponse, ex));
    }


    /**
     * Delegates a generic token request to the appropriate OpenID Connect endpoint, using the
     * provided client credentials to authorize this request, and provides the response or
     * error to the given callback.
     */
    @MainThread
    private void performTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        // Every token call authenticates the client with HTTP Basic, using the request's client id
        // and the configured secret.
        ClientAuthentication clientAuthentication = new ClientSecretBasic(mOauth2Configuration.getClientSecret());
        mAuthService.performTokenRequest(request, clientAuthentication, callback);
    }


    /**
     * Handles the authorization server's response to the authorization code token request.
     * This is executed as the callback provided to the authorization service upon the completion
     * of the token request.
     */
    @WorkerThread
    private void handleCodeExchangeResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {

        // The token response or error is stored first, so the isAuthorized check reflects the
        // result of this exchange; the error code is appended to the message only when an
        // exception came back.
        mAuthStateManager.updateAfterTokenResponse(tokenResponse, authException);
        if (!mAuthStateManager.getCurrent().isAuthorized()) {
            //TODO: the error message specification is not great (reason + message)
            sendUserAuthorizationErrorEvent("Authorization Code exchange failed" + (authException != null ? authException.error : ""));
        } else {
            // A token without a string username claim signs nobody in: the state is cleared and
            // the error event sent instead of the authorized one.
            try {
                saveUserDataFromToken(tokenResponse);
            } catch (RuntimeException e) {
                logout();
                sendUserAuthorizationErrorEvent(e.getMessage());
                return;
            }
            // Sent only after the user was saved; createOrUpdateUserInDB has already published
            // UserAuthenticatedEvent by this point.
            sendUserAuthorizedEvent();
        }
    }

    /**
     * Requires createAuthRequest first, because the custom tab is prepared with that request's
     * URI; the built intent is then used by createAuthorizationRequestIntent.
     */
    public void createIntentBuilder() {
        // Show the authorization request in a custom tab
        CustomTabsIntent.Builder intentBuilder =
                mAuthService.createCustomTabsIntentBuilder(mAuthRequest.get().toUri());

        // TODO support different colors on context schema
        if (toolbarColor != -1) {
            intentBuilder.setToolbarColor(toolbarColor);
        }
        mAuthIntent.set(intentBuilder.build());

    }

    @MainThread
    public void refreshAccessToken() {
        // Builds a refresh request from the current state; the result only updates the stored
        // state and sends no event.
        performTokenRequest(
                mAuthStateManager.getCurrent().createTokenRefreshRequest(),
                (response, ex) -> handleAccessTokenResponse(response, ex));
    }

    @WorkerThread
    private void handleAccessTokenResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {
        mAuthStateManager.updateAfterTokenResponse(tokenResponse, authException);
    }


    @WorkerThread
    public synchronized String getAccessToken() {
        printCurrentTokens();
        AuthState freshState = mAuthStateManager.getCurrent();

        // Returns null without any network call when the state is not authorized.
        if (!freshState.isAuthorized()) {
            return null;
        }
        final CountDownLatch latch = new CountDownLatch(1);

        // AppAuth calls back at once when the access token is still fresh, or after a refresh
        // otherwise; the callback saves the possibly updated state and releases the latch.
        freshState.performActionWithFreshTokens(mAuthService, new ClientSecretBasic(mOauth2Configuration.getClientSecret()), (accessToken, idToken, ex) -> {
            Log.d(TAG, " actionComplete.countDown();");
            printCurrentTokens();
            if (ex != null) {
                Log.d(TAG, "ex: " + ex.toString());
            }
            mAuthStateManager.replace(freshState);
            latch.countDown();
        });
        boolean complete = true;
        try {
            // Waits at most 5000 ms, and await returns false on timeout, so a call on the main
            // thread would block the UI for that long.
            complete = latch.await(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.d(TAG, "getAccessToken Interrupted Exception");
            complete = false;
            // Restores the interrupt flag for the caller after the wait was cut short.
            Thread.currentThread().interrupt();
        }

        // Read from the same AuthState object the callback saved, so a finished refresh yields the
        // new token; a refresh taking 6 s gives null here even if it later succeeds.
        String accessToken = freshState.getAccessToken();
        if (!complete) {
            accessToken = null;     // fail if timeout expired
        }
        Log.d(TAG, "complete= " + complete);
        printCurrentTokens();
        return accessToken;
    }

    /**
     * Logs only whether each token exists, never its value.
     */
    private void printCurrentTokens() {
        Log.d(TAG, "Current tokens:");
        Log.d(TAG, "accessToken: " + (mAuthStateManager.getCurrent().getAccessToken() != null ? "<present>" : "null"));
        Log.d(TAG, "refreshToken: " + (mAuthStateManager.getCurrent().getRefreshToken() != null ? "<present>" : "null"));
    }

    private void sendUserAuthorizedEvent() {
        UserAuthorizedEvent event = new UserAuthorizedEvent();
        EventManager.publishStickyEvent(LOG.getName(), event);
    }

    private void sendUserAuthorizationErrorEvent(String message) {
        LOG.debug("sendUserAuthorizationErrorEvent()");
        UserAuthorizationErrorEvent event = new UserAuthorizationErrorEvent();
        event.setReason(message);
        EventManager.publishStickyEvent(LOG.getName(), event);
    }


    /**
     * Static, so it may be set before get() and applies to every later createIntentBuilder call.
     */
    public static void setToolbarColor(int toolbarColor) {
        OAuth2Manager.toolbarColor = toolbarColor;
    }


    private void saveUserDataFromToken(TokenResponse authResponse) {
        //todo: check if that is valid here.
        LOG.debug("JWT token stuff for authResponse: " + authResponse.toString());
        // This consumer skips signature checks and all claim validation, so it only parses the
        // token into its claims.
        JwtConsumer firstPassJwtConsumer = new JwtConsumerBuilder()
                .setSkipAllValidators()
                .setDisableRequireSignature()
                .setSkipSignatureVerification()
                .build();
        try {
            JwtClaims jwtClaims = firstPassJwtConsumer.processToClaims(authResponse.accessToken);
            // Only a string username claim leads to storage; an absent firstname or lastname claim
            // gives a null name.
            if (jwtClaims.isClaimValueString("username")) {
                createOrUpdateUserInDB((String) jwtClaims.getClaimValue("username"),
                        (String) jwtClaims.getClaimValue("firstname"),
                        (String) jwtClaims.getClaimValue("lastname"));
            } else {
                throw new InvalidJwtException("No valid claims in the token");
            }
        } catch (InvalidJwtException e) {
            // The exception is wrapped as unchecked so it can leave this method without a throws
            // clause; the code exchange handling turns it into the error event.
            throw new RuntimeException(e);
        }
    }

    private void createOrUpdateUserInDB(String username, String firstName, String lastName) {
        UserDao userDao = DaoFactory.getUserDao();
        // An existing user keeps its stored names; only a new record takes the token's first and
        // last name, and createOrUpdate runs in both cases.
        RealmUser user = userDao.getUserByID(username);
        if (user == null) {
            user = new RealmUser();
            user.setId(username);
            user.setFirstName(firstName);
            user.setLastName(lastName);
        }
        userDao.createOrUpdate(user);
        // The id is stored before UserAuthenticatedEvent is published, so handlers of that event
        // can already read it through getLastUserId.
        setLastUserId(username);
        EventManager.publishStickyEvent(LOG.getName(), new UserAuthenticatedEvent());
    }

    public void logout() {
        AuthStateManager.getInstance().replace(null);
    }

    public String getLastUserId() {
        // Returns the value that setLastUserId stored after the most recent successful sign-in.
        String res = Prefs.getString(LAST_USER_ID);
        LOG.info("Last user " + res);
        return res;
    }

    public void setLastUserId(String userId) {
        Prefs.getEdit().putString(LAST_USER_ID, userId).commit();
    }
}
