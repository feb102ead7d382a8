package gameserver.community;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.service.news.key.Binding;
import com.elvovex.lib.service.news.key.BindingEntry;
import com.elvovex.lib.service.news.key.BindingSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Suid;

import gameserver.game.Fields;
import gameserver.Call;
import gameserver.Service;

/**
 * Part of the game server stand-in: what a member has seen of a wall (/xio_&lt;manager&gt;/&lt;name&gt;_wall/io/shown),
 * the server side of ShownStoreImpl as the wall's WallCache uses it: 1 the member's marker on the wall (none before
 * the first is set through WallService's 3).
 */
public final class WallSeen extends Service {

	public WallSeen() {
		super("_wall/io/shown");
		on(1, this::marker);
	}

	@Override
	public boolean serves(String path) {
		return Keys.serves(path, "_wall", "io/shown");
	}

	private void marker(Call call, Writer reply) throws TaskException {
		ObjectSerializer keys = Keys.of(call.path, "_wall");
		Object key = keys.readNullable(call.in);
		Member member = (Member) Member.serializer.readNullable(call.in);
		Suid seen = Walls.of(call.state).wall(call.path, key).seen.get(member);
		Binding marker = seen != null ? Fields.set(new Binding(new BindingEntry((Key) key, member)), "value", seen) : null;
		new BindingSerializer(keys).writeNullable(reply, marker);
	}
}
