package gameserver.community;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.service.news.key.KeySerializer;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.game.Fields;
import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;
import gameserver.user.Accounts.Account;

import gameserver.community.Walls.Wall;

/**
 * Part of the game server stand-in: the walls (/xio_&lt;manager&gt;/&lt;name&gt;_wall/xo), the server side of
 * remote/call2/RemoteServiceImpl as WallService uses it: 1 posts a message of the logged-in caller (the post's key
 * back), 2 deletes a post (its writer or an admin), 3 marks the posts up to one as seen by the member. The pages and
 * what was seen are read through WallStore.
 */
public final class WallService extends Service {

	public WallService() {
		super("_wall/xo");
		on(1, this::post);
		on(2, this::delete);
		on(3, this::seen);
	}

	@Override
	public boolean serves(String path) {
		return Keys.serves(path, "_wall", "xo");
	}

	private void post(Call call, Writer reply) throws TaskException {
		ObjectSerializer keys = Keys.of(call.path, "_wall");
		Object key = keys.readNullable(call.in);
		Member.serializer.readNullable(call.in);
		String message = call.in.readString();
		Account writer = Accounts.of(call.state).signedIn(call);
		Session post = new Session(new SuidKey((Key) key, Suid.fromTimestampDefault(call.state.nextId())));
		post.setName(message);
		Fields.set(post, "owner", writer.member);
		Fields.set(post, "type", new Time(call.state.now()));
		Walls.of(call.state).wall(call.path, key).posts.add(post);
		new KeySerializer(keys).writeNullable(reply, post.getEntry());
	}

	private void delete(Call call, Writer reply) throws TaskException {
		SuidKey marker = (SuidKey) new KeySerializer(Keys.of(call.path, "_wall")).readNullable(call.in);
		Account caller = Accounts.of(call.state).signedIn(call);
		Wall wall = Walls.of(call.state).wall(call.path, key(marker));
		for (Session post : wall.posts) {
			if (post.getEntry().equals(marker)) {
				if (!caller.member.equals(post.getOwner()) && !Accounts.of(call.state).isAdmin(caller)) {
					throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
				}
				wall.posts.remove(post);
				return;
			}
		}
		throw new TaskException("NotFound[i18n]: Not found: " + marker);
	}

	private void seen(Call call, Writer reply) throws TaskException {
		SuidKey marker = (SuidKey) new KeySerializer(Keys.of(call.path, "_wall")).readNullable(call.in);
		Member member = (Member) Member.serializer.readNullable(call.in);
		Accounts.of(call.state).signedIn(call);
		Walls.of(call.state).wall(call.path, key(marker)).seen.put(member, marker.getValue2());
	}

	/** The wall key of a post's key. */
	static Object key(SuidKey post) {
		return ((ComparablePair) post.getPair()).getFirst();
	}
}
