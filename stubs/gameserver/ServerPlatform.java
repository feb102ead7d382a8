package gameserver;

import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.NoopPlatform;
import com.elvovex.lib.boot.plaf.impl.base.AbstractResource;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.server.setup.ServerDefaults;

/**
 * Part of the game server stand-in: the platform of its own process, which the project's classes ask for the time
 * (ids, e.g. Suid's, are made from it when their classes load); it logs nothing. A turn's run (the computer players,
 * AiController) asks it whether this is a debug build (its configuration: it is not) and what system it runs on (its
 * environment: the desktop system of its JVM).
 */
final class ServerPlatform extends NoopPlatform {

	private final Environment environment = new Host(Platform.detect(System.getProperty("os.name")));

	ServerPlatform() {
		setInfo(new Configuration(null, null, false, "gameserver", "gameserver", null, "http://" + ServerDefaults.getHost() + ":" + ServerDefaults.getPort(), null, null));
	}

	@Override
	public long getTime() {
		return System.currentTimeMillis();
	}

	@Override
	public long getUptimeMillis() {
		return System.nanoTime() / 1000000L;
	}

	@Override
	public long getTimestamp() {
		return System.nanoTime() / 1000L;
	}

	@Override
	public Logger getLogger() {
		return Logger.NO_OP;
	}

	@Override
	public Environment getEnvironment() {
		return environment;
	}

	/** The stand-in's environment: the system it runs on; it answers nothing else. */
	private static final class Host extends AbstractResource {

		Host(Platform system) {
			super(system, null, null);
		}

		@Override
		public String getAppId() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public LocaleSettings getLocale() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public String getVersion() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public String getBuild() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public String getVendor() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public String getUrl() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public String getSecret() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public boolean isDebug() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public long getStartTime() {
			throw new RuntimeException("Not implemented.");
		}

		@Override
		public long getEndTime() {
			throw new RuntimeException("Not implemented.");
		}
	}
}
