package gameserver.community;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.match.pool.PlanId;
import com.elvovex.lib.news.NewsBoard;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the game server stand-in: the type of the keys of each wall, vote and chat, by the name the client made
 * it under ("room" in /xio_lair/room_wall/xo), as WallService, Vote and ChatChannel are created in the project.
 */
public final class Keys {

	private static final Map<String, ObjectSerializer> BY_NAME = new HashMap<>();

	static {
		BY_NAME.put("user", Member.serializer);
		BY_NAME.put("news", NewsBoard.SERIALIZER);
		BY_NAME.put("room", Participant.CODEC);
		BY_NAME.put("pool", PlanId.serializer);
		BY_NAME.put("play", Category.SERIALIZER);
		BY_NAME.put("game", Forum.SERIALIZER);
		BY_NAME.put("idol", Idol.serializer);
		BY_NAME.put("lang", Version.CODEC);
		BY_NAME.put("pack", PackKey.SERIALIZER);
	}

	private Keys() {
	}

	/** The name in a path such as /xio_lair/room_wall/io/entry for the kind "_wall": "room". */
	public static String name(String path, String kind) {
		String before = path.substring(0, path.indexOf(kind + "/"));
		return before.substring(before.lastIndexOf('/') + 1);
	}

	/** Whether the path is one of a kind's ("_wall", "_vote", "_chat") with a known key type. */
	public static boolean serves(String path, String kind, String suffix) {
		return path.startsWith("/xio_") && path.endsWith(kind + "/" + suffix) && BY_NAME.containsKey(name(path, kind));
	}

	/** The key type of the wall, vote or chat at the path. */
	public static ObjectSerializer of(String path, String kind) {
		return BY_NAME.get(name(path, kind));
	}
}
