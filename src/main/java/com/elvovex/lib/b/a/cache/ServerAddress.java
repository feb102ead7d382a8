package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Represents a server address (host/port).
 * 
 */
public final class ServerAddress {

	public static final ObjectSerializer serializer = new ServerAddressSerializer();

	String host;
	int port;
	
	private String hostPort;
	private String url;

	ServerAddress() {
	}
	
	public ServerAddress(String host) {
		// 80 default port
		this(host, 80);
	}
	
	public ServerAddress(String host, int port) {
		this.host = host;
		this.port = port;
		this.computeDerived();
	}
	
	/**
	 * Must run after host or port is set, or the host/port string and url are stale; the
	 * serializer calls it after reading.
	 */
	final void computeDerived() {
		hostPort = host + ":" + port;
		url = "http://" + hostPort;
	}
	
	public String getHost() {
		return host;
	}

	public String getHostPort() {
		return hostPort;
	}
	
	public String getUrl() {
		return url;
	}

	/**
	 * Agrees with equals, as the hostPort string holds both parts; the same host on two ports
	 * gives two distinct values.
	 */
	@Override
	public int hashCode() {
		// NOTE: we have distinct values for each port!
		return (this.hostPort).hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		// NOTE: we have distinct values for each port!
		if ((o != null) && (o instanceof ServerAddress)) {
			ServerAddress other = (ServerAddress)o;
			result = this.host.equals(other.host) && (this.port == other.port); 
		}
		return result;
	}
	
	@Override
	public String toString() {
		return this.getHostPort();  // human readable/understandable
	}
	
	public String getHostAndPort() {
		return this.hostPort;
	}
	
	public static ServerAddress parse(String address) {
		// strip any protocol
		int i = address.indexOf("://");
		if (i >= 0) {
			address = address.substring(i + 3);
		}
		
		// strip any path
		i = address.indexOf("/");
		if (i >= 0) {
			address = address.substring(0, i);
		}

		// get host and port
		i = address.indexOf(":");
		if (i >= 0) {
			// host and port
			String host = address.substring(0, i);
			String port = address.substring(i + 1);
			return new ServerAddress(host, Integer.parseInt(port));

		} else {
			// only host
			return new ServerAddress(address);  // 80 port by default
		}
	}
}
