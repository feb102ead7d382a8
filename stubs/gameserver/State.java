package gameserver;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the game server stand-in: what clients sent, in memory, shared by all services. Each area keeps its own
 * part (e.g. user.Accounts), made on first use; a service reaches another area's part through the same lookup.
 */
public final class State {

	private final Map<Class<?>, Object> parts = new HashMap<>();
	private long lastId = System.currentTimeMillis();

	/** The part of the type, made by the factory the first time it is asked for. */
	public synchronized <T> T part(Class<T> type, Function<State, T> make) {
		Object part = parts.get(type);
		if (part == null) {
			part = make.apply(this);
			parts.put(type, part);
		}
		return type.cast(part);
	}

	/** A new id, unique on this server (for the ids of members, links and the like). */
	public synchronized long nextId() {
		return ++lastId;
	}

	/** The server's time in ms. */
	public long now() {
		return System.currentTimeMillis();
	}
}
