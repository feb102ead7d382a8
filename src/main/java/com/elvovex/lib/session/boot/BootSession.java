/*
 * Builds a client session that sends boot commands to remote boot servers. The factories copy each
 * host of the given ServerList under one shared port, wrap the copies in a RemoteBootConnection
 * under the path prefix + "/boot", and keep the cache string as the boot name. startBoot and
 * reboot both reach the connection's connect, which reports the outcome to the given Listener.
 */
package com.elvovex.lib.session.boot;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.ServerAddress;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.session.boot.remote.RemoteBootConnection;
import com.elvovex.lib.session.boot.remote.RemoteBootTarget;

/**
 * A boot session for executing boot commands.
 */
public final class BootSession extends AsyncBase {

	@Override
	protected Session getHandler() {
		return getTree();
	}

	private String bootName;	

	private BootSession(RemoteBootTarget remote, String bootName) {
		// No user manager is passed on here, unlike MetaSession.
		super(null, remote);
		this.bootName = bootName;
	}

	@Override
	public String getName() {
		return "boot: " + bootName;
	}

	public static BootSession fromRequest(AsyncTarget tree) {
		// The request's name becomes the boot name, so getName returns "boot: " followed by it.
		return create(tree.getName(), tree.getPages());
	}

	public static BootSession create(String cache, ServerList servers) {
		// For example create("x", servers) connects through "boot/boot" with port 666 on every
		// host.
		return createWithLevel(cache, servers, 666, "boot");
	}

	public static BootSession createWithLevel(String cache, ServerList servers, int port, String prefix) {
		ServerList bootServers = new ServerList();
		for (int s=0; s<servers.getCount(); s++) {
			// Only the host is kept and any port in the source list is replaced; an empty list
			// gives an empty one.
			bootServers.addServer(new ServerAddress(servers.getServer(s).getHost(), port));
		}
		return new BootSession(RemoteBootConnection.create(bootServers, prefix + "/boot"), cache);
	}

	/**
	 * Returns the session's remote boot interface.
	 */
	protected RemoteBootTarget getTree() {
		return (RemoteBootTarget)super.getHandler();
	}

	/**
	 * Starts the boot with the given argument.
	 */
	public void startBoot(Listener listener, String argx) {
		getTree().connect(listener, argx);
	}

	/** Same as startBoot: the server reboots with the given argument. */
	public void reboot(Listener listener, String argx) {
		startBoot(listener, argx);
	}

}
