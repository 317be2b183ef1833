/*
 * Final unchecked exception carrying only a message, so callers need not declare it.
 */
package com.elredor.gtp.auditapp.business.appAuth;

public final class AuthenticationException extends RuntimeException {
    public AuthenticationException(String message) {
        super(message);
    }
}
