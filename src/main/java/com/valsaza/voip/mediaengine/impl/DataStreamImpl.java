/*
 * Holds a native handle for a data stream; it exposes no operations.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.DataStream;

public class DataStreamImpl implements DataStream{

	private long nativePtr;
	public DataStreamImpl(long ptr) {
		this.nativePtr = ptr;
	}

}
