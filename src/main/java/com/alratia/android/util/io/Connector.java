package com.alratia.android.util.io;

import java.io.IOException;

/**
 * J2ME-style connection factory. Only "socket://host:port" addresses are supported: they give an
 * open {@link SocketConnection}.
 */
public class Connector {

	public static Connection open(String url) throws IOException {
		if (url == null || !url.startsWith("socket://")) {
			throw new IOException("unsupported address: " + url);
		}
		Connection connection = new SocketConnection();
		connection.open(url);
		return connection;
	}
}
