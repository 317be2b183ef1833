package com.elredor.gtp.auditapp.business.appAuth;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.elredor.gtp.auditapp.App;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the current AppAuth AuthState (configuration, tokens, last responses) as JSON in the
 * application's shared preferences, so a signed-in user stays signed in across restarts. Every
 * change is written at once.
 */
public class AuthStateManager {

    private static final Logger LOG = LoggerFactory.getLogger(AuthStateManager.class.getSimpleName());

    private static final String STORE_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    private static AuthStateManager instance;

    private AuthStateManager() {
    }

    public static synchronized AuthStateManager getInstance() {
        if (instance == null) {
            instance = new AuthStateManager();
        }
        return instance;
    }

    /**
     * The stored state, or a new empty (not authorized) state when none is stored. Each call reads
     * the store again, so changes to the returned object are kept only through replace.
     */
    public synchronized AuthState getCurrent() {
        String json = prefs().getString(KEY_STATE, null);
        if (json == null) {
            return new AuthState();
        }
        try {
            return AuthState.jsonDeserialize(json);
        } catch (JSONException e) {
            LOG.warn("Stored auth state is unreadable, starting with an empty one", e);
            return new AuthState();
        }
    }

    /**
     * Stores the given state as the current one; null removes the stored state, which signs the
     * user out.
     */
    public synchronized void replace(@Nullable AuthState state) {
        SharedPreferences.Editor editor = prefs().edit();
        if (state == null) {
            editor.remove(KEY_STATE);
        } else {
            editor.putString(KEY_STATE, state.jsonSerializeString());
        }
        editor.commit();
    }

    /**
     * Records the browser's authorization response (or its error) in the current state.
     */
    public synchronized void updateAfterAuthorization(
            @Nullable AuthorizationResponse response,
            @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        replace(current);
    }

    /**
     * Records a token response (or its error) in the current state; a successful one makes the
     * state authorized.
     */
    public synchronized void updateAfterTokenResponse(
            @Nullable TokenResponse response,
            @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        replace(current);
    }

    private SharedPreferences prefs() {
        return App.get().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }
}
