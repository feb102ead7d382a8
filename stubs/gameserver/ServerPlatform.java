package gameserver;

import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.NoopPlatform;

/**
 * Part of the game server stand-in: the platform of its own process, which the project's classes ask for the time
 * (ids, e.g. Suid's, are made from it when their classes load); it logs nothing.
 */
final class ServerPlatform extends NoopPlatform {

	@Override
	public long getTime() {
		return System.currentTimeMillis();
	}

	@Override
	public long getDuration() {
		return System.nanoTime() / 1000000L;
	}

	@Override
	public long getTimestamp() {
		return System.nanoTime() / 1000L;
	}

	@Override
	public Logger getRenderer() {
		return Logger.NO_OP;
	}
}
