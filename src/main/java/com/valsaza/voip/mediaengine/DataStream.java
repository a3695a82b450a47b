/*
 * Marker type for a data stream; it declares no methods.
 */
package com.valsaza.voip.mediaengine;

public interface DataStream {
}
