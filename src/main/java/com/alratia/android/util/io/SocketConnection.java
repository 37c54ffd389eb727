package com.alratia.android.util.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketImpl;

public class SocketConnection implements Connection {

	Socket socket;

	SocketImpl socketImpl;

	public static final int KEEPALIVE = 0x0008;

	public static final int LINGER = 0x0080;

	public static final int SNDBUF = 0x1001;

	public static final int RCVBUF = 0x1002;

	public static final int DELAY = 0x0001;

	// Expects an address of the form "socket://host:port".
	public void open(String str) throws IOException {
		socket = new Socket();
		String[] str1 = str.split("socket://");
		if (str1.length > 1) {
			str1 = str1[1].split(":");
		}
		if (str1.length > 1) {
			socket.connect(new InetSocketAddress(str1[0],
					Integer.parseInt(str1[1])));
		} else {
			throw new IOException();
		}
	}

	public void setSocketOption(byte b, int n)
			throws IllegalArgumentException, IOException {

	}

	public int getSocketOption(byte b) throws IllegalArgumentException,
			IOException {
		// A byte holds only KEEPALIVE and DELAY of the option ids; LINGER, SNDBUF and RCVBUF are
		// above 127.
		if (b == KEEPALIVE) {
			return socket.getKeepAlive() ? 1 : 0;
		} else if (b == DELAY) {
			// Returns 1 when TCP_NODELAY is off, that is, when delayed sending is on.
			return socket.getTcpNoDelay() ? 0 : 1;
		}
		throw new IllegalArgumentException();
	}

	public void close() throws IOException {
		socket.close();
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(socket.getOutputStream());
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(socket.getInputStream());
	}
}
