/*
 * Unchecked exception with no message or cause; only its type tells it apart.
 */
package com.jalnelix.sdk.core.exception;

public class TokenInvalidException extends RuntimeException {
    public TokenInvalidException() {
        super();
    }
}
