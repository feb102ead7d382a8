package gameserver;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Part of the game server stand-in: a block store's service (the server side of an AbstractRemoteBlockStore), at
 * /xio_&lt;manager&gt;/&lt;name&gt;/io/&lt;variant&gt;. It answers the stores' common commands from its entries:
 * 60 an entry by key, 61 the entries of a key list, 42 whether an entry exists, 70 a range, 71 a range of a
 * member's entries, 80 the server's time; a subclass adds its own commands with on.
 */
public abstract class BlockStore extends Service {

	private final ObjectSerializer keys;
	private final ObjectSerializer items;

	protected BlockStore(String name, String variant, ObjectSerializer keys, ObjectSerializer items) {
		super(name + "/io/" + variant);
		this.keys = keys;
		this.items = items;
		on(60, this::entry);
		on(61, this::entries);
		on(42, this::exists);
		on(70, (call, reply) -> list(reply, range(call, call.in.readLong(), call.in.readLong(), null)));
		on(71, (call, reply) -> list(reply, range(call, call.in.readLong(), call.in.readLong(), (Member) Member.serializer.readNullable(call.in))));
		on(80, (call, reply) -> reply.writeLong(call.state.now()));
	}

	/** The entry under the key; null when there is none. */
	protected abstract Object find(Call call, Object key) throws TaskException;

	/** The entries from position from up to (not including) to, of the member when one is given. */
	protected List<?> range(Call call, long from, long to, Member member) throws TaskException {
		throw new TaskException("The game server stand-in lists no ranges at " + call.path + ".");
	}

	/** The part of the list from position from up to (not including) to. */
	protected static List<?> slice(List<?> all, long from, long to) {
		return all.subList((int) Math.min(from, all.size()), (int) Math.max(Math.min(from, all.size()), Math.min(to, all.size())));
	}

	/** The first of the entries whose key (as keyOf reads it) is the key; null when there is none. */
	protected static <T> T first(List<? extends T> entries, Function<? super T, ?> keyOf, Object key) {
		for (T entry : entries) {
			if (keyOf.apply(entry).equals(key)) {
				return entry;
			}
		}
		return null;
	}

	private Object found(Call call, Object key) throws TaskException {
		Object entry = find(call, key);
		if (entry == null) {
			throw new TaskException("NotFound[i18n]: Not found: " + key);
		}
		return entry;
	}

	private void entry(Call call, Writer reply) throws TaskException {
		Object key = keys.readNullable(call.in);
		items.writeNullable(reply, found(call, key));
	}

	/** The entries of the keys that have one. */
	private void entries(Call call, Writer reply) throws TaskException {
		List<Object> found = new ArrayList<>();
		for (long count = call.in.readLong(); count > 0; count--) {
			Object entry = find(call, keys.readNullable(call.in));
			if (entry != null) {
				found.add(entry);
			}
		}
		list(reply, found);
	}

	private void exists(Call call, Writer reply) throws TaskException {
		reply.writeBoolean(find(call, keys.readNullable(call.in)) != null);
	}

	private void list(Writer reply, List<?> entries) {
		reply.writeLong(entries.size());
		for (Object entry : entries) {
			items.writeNullable(reply, entry);
		}
	}
}
