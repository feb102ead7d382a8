package gameserver.community;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.suid.Suid;

import gameserver.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the walls (WallService's sessions), by wall (/xio_lair/news_wall) and key: the
 * posts, oldest first, and the last post each member has seen.
 */
public final class Walls {

	/** One wall. */
	public static final class Wall {
		/** The posts, oldest first. */
		public final List<Session> posts = new ArrayList<>();
		/** The last post each member has seen. */
		final Map<Member, Suid> seen = new HashMap<>();
	}

	private final Map<List<Object>, Wall> walls = new HashMap<>();

	public static Walls of(State state) {
		return state.part(Walls.class, s -> new Walls());
	}

	/** The wall of the key at a path such as /xio_lair/news_wall/xo or /xio_lair/news_wall/io/entry. */
	public Wall wall(String path, Object key) {
		return walls.computeIfAbsent(Arrays.asList(path.substring(0, path.indexOf("_wall/")), key), k -> new Wall());
	}
}
