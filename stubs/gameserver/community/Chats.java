package gameserver.community;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.chat.Message;

import gameserver.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the chats (ChatChannel's sessions), by path and key: the lines said in each, in
 * order, and who was there lately.
 */
public final class Chats {

	/** How long a user counts as present after the last sync or user list, in ms. */
	static final long PRESENT = 60000L;

	/** One line of a chat and when it was said (each later than the one before). */
	static final class Line {
		final long time;
		final Message message;

		Line(long time, Message message) {
			this.time = time;
			this.message = message;
		}
	}

	/** One chat: its lines and when each user was last seen in it. */
	static final class Chat {
		final List<Line> lines = new ArrayList<>();
		final Map<Member, Long> seen = new LinkedHashMap<>();

		/** Adds the line at the time given, or just after the last line. */
		void say(long now, Message message) {
			long last = lines.isEmpty() ? Long.MIN_VALUE : lines.get(lines.size() - 1).time;
			lines.add(new Line(Math.max(now, last + 1), message));
		}

		/** The users seen in the last minute. */
		List<Member> present(long now) {
			List<Member> present = new ArrayList<>();
			for (Map.Entry<Member, Long> seen : this.seen.entrySet()) {
				if (seen.getValue() > now - PRESENT) {
					present.add(seen.getKey());
				}
			}
			return present;
		}
	}

	private final Map<List<Object>, Chat> chats = new HashMap<>();

	public static Chats of(State state) {
		return state.part(Chats.class, s -> new Chats());
	}

	/** The chat at the path with the key (null for a service's default chat). */
	Chat chat(String path, Object key) {
		return chats.computeIfAbsent(Arrays.asList(path, key), k -> new Chat());
	}
}
