/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.jalnelix.sdk.modelv2;

public class OtherAuthAdd {
}
