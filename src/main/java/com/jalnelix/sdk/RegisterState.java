/*
 * Lists the SIP registration states, with none as the default.
 */
package com.jalnelix.sdk;

public enum RegisterState {
    registering,
    failer,
    success,
    none
}
