/*
 * Describes one service entry in the rota: its manager type, options, server list, encryption key
 * and request path, plus two maps that update clears whenever any of those values change. update
 * replaces the values from another entry for the same rota under the lock. request wraps an
 * EntryPages query in an AnimationCursor. The static createRequest helpers open a CartManager at a
 * server URL with a timeout.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.animation.AnimationCursor;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.IoPaths;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.xio.xo.XoPaths;

import java.util.Map;

/**
 * A single entry in the rota.
 * 
 */
public final class ServiceQuery {

	public static final ObjectSerializer serializer = new EntrySerializer();

	final Object lock = new Object();
	ManagerType rota;
	Time options;
	ServerList servers;
	SecretKey encryption;
  String path;

	private Map namedCache;
	Map serviceCache;

	ServiceQuery() {
	}

	public ServiceQuery(ManagerType rota, Time options, ServerList servers, SecretKey encryption, String path) {
		this.rota = rota;
		this.options = options;
		this.servers = servers;
		this.encryption = encryption;
		this.path = path;
	}

	public ServiceQuery(ManagerType rota, Time options, ServerList servers) {
		// default key
		this(rota, options, servers, SecretKey.defaultKey);
	}

	public ServiceQuery(ManagerType rota, Time options, ServerList servers, SecretKey encryption) {
		// Uses the rota's name as the default path, so rota must not be null here.
		this(rota, options, servers, encryption, rota.getName());
	}

	public ManagerType getRota() {
		return rota;
	}

	public Time getOptions() {
		return options;
	}

	public ServerList getServers() {
		return servers;
	}

	public SecretKey getEncryption() {
		return encryption;
	}

	public String getPath() {
		return path;
	}
	
	void update(ServiceQuery other) {
		if (rota.equals(other.rota)) {
			// modify the fields that we allow in EntryCache
			synchronized (lock) {
				// Only when at least one value differs are the fields replaced and both caches
				// dropped; an update carrying identical values keeps the existing caches.
				if (!options.matches(other.options) || !servers.equals(other.servers) || !encryption.equals(other.encryption) || !path.equals(other.path)) {
					// check if SALT has changed (this is a not allowed...)
					if (!encryption.equals(other.encryption))
						Log2.warn("Connection SALT cannot be changed for services (needs client restart or implementation).");
					
					// change and clear cache
					rota = other.rota;
					options = other.options;
					servers = other.servers;
					encryption = other.encryption;
					path = other.path;
					serviceCache = null;
					namedCache = null;
				}
			}
			
		} else {
			// An entry for a different rota is rejected with an unchecked exception instead of
			// being merged.
			throw new RuntimeException("Wrong rota (doesn't match).");
		}
	}

  public Animation request(String body) {
		// NOTE: default timeout is 30 seconds!
		return request(body, 30000);
	}

  public Animation request(String body, long timeout) {
		return request(body, null, timeout);
	}

	public Animation request(String body, String subPath) {
		// NOTE: default timeout is 30 seconds!
		return request(body, subPath, 30000);
	}

	/**
	 * Returns a cursor over EntryPages built from this entry, the body, the sub-path (null when
	 * called from the two-argument overloads) and the timeout in milliseconds.
	 */
	public Animation request(String body, String subPath, long timeout) {
		return new AnimationCursor(new EntryPages(this, body, subPath, timeout));
	}

	public static final CartManager createRequest(ServerAddress server, String baseUri, long timeout) {
		// encode and set timeout
		CartManager manager = Services.getModules().open(server.getUrl() + XoPaths.xoPath(baseUri));
		manager.setTimeout(timeout);
		return manager;
	}

	/**
	 * Unlike the three-argument form, the path here comes from IoPaths.ioPath with the sub-path,
	 * instead of from XoPaths.xoPath.
	 */
	public static final CartManager createRequest(ServerAddress server, String baseUri, String subIuri, long timeout) {
		// encode and set timeout
		CartManager manager = Services.getModules().open(server.getUrl() + IoPaths.ioPath(baseUri, subIuri));
		manager.setTimeout(timeout);
		return manager;
	}
}
