package gameserver.community;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.service.news.key.KeySerializer;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.service.news.key.SessionSerializer;
import com.elvovex.lib.service.news.key.SuidKey;

import gameserver.Call;
import gameserver.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: a wall's posts (/xio_&lt;manager&gt;/&lt;name&gt;_wall/io/entry), the server side
 * of EntryStoreImpl as the wall's PageLoader uses it: 12 a page of the posts after a marker (newest first, by
 * position from and to), 22 how many posts came after a marker.
 */
public final class WallPages extends Service {

	public WallPages() {
		super("_wall/io/entry");
		on(12, this::page);
		on(22, (call, reply) -> reply.writeLong(after(call).size()));
	}

	@Override
	public boolean serves(String path) {
		return Keys.serves(path, "_wall", "io/entry");
	}

	private void page(Call call, Writer reply) throws TaskException {
		long from = call.in.readLong();
		long to = call.in.readLong();
		List<Session> page = slice(after(call), from, to);
		ObjectSerializer posts = new SessionSerializer(Keys.of(call.path, "_wall"));
		reply.writeLong(page.size());
		for (Session post : page) {
			posts.writeNullable(reply, post);
		}
	}

	/** The posts of the order's wall after its marker (all without one), newest first. */
	private static List<Session> after(Call call) throws TaskException {
		ObjectSerializer keys = Keys.of(call.path, "_wall");
		Object key = keys.readNullable(call.in);
		SuidKey marker = (SuidKey) new KeySerializer(keys).readNullable(call.in);
		List<Session> after = new ArrayList<>();
		for (Session post : Walls.of(call.state).wall(call.path, key).posts) {
			if (post.getEntry().matches(marker)) {
				after.add(0, post);
			}
		}
		return after;
	}

	private static List<Session> slice(List<Session> all, long from, long to) {
		return all.subList((int) Math.min(from, all.size()), (int) Math.max(Math.min(from, all.size()), Math.min(to, all.size())));
	}
}
