/*
 * Contract for a connection that is opened from an address string and later closed.
 */
package com.alratia.android.util.io;

import java.io.IOException;

public interface Connection {
	public void open(String url) throws IOException;

	public void close() throws IOException;
}
