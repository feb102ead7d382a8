package gameserver;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

import gameserver.room.Console;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the game server stand-in: one service, answering the orders sent to its path by command byte. A subclass
 * registers a handler per command in its constructor (on); every service answers the callers' permissions
 * (0xfe for one member, 0xfd for several), which both request shapes send, and the server's own log and reboot orders
 * (Console).
 */
public abstract class Service {

	/** Answers one command: reads its fields from call.in and writes the reply's payload; an error fails the order. */
	public interface Handler {
		void answer(Call call, Writer reply) throws TaskException;
	}

	private final String suffix;
	private final Map<Byte, Handler> handlers = new HashMap<>();

	/**
	 * A service at /xio_&lt;manager&gt;/&lt;suffix&gt; for any manager, e.g. "user/xo" or "user/io/account": a
	 * client made over any manager's entry reaches the same state.
	 */
	protected Service(String suffix) {
		this.suffix = "/" + suffix;
		on(0xfe, this::permission);
		on(0xfd, this::permissionsOfEach);
	}

	public boolean serves(String path) {
		return path.startsWith("/xio_") && path.endsWith(suffix);
	}

	protected final void on(int command, Handler handler) {
		handlers.put((byte) command, handler);
	}

	/** The payload of the answer to the order. */
	byte[] answer(Call call) throws TaskException {
		if (call.xo && !call.flagged && call.command == 0x0b) {
			return new byte[0]; // the ping of every xo client (AbstractClient.listAsync), unflagged unlike the services' own
		}
		Handler handler = Console.serves(call) ? Console.of(call.state)::answer : handlers.get(call.command);
		if (handler == null) {
			throw new TaskException("The game server stand-in serves no command " + call.command + " at " + call.path + ".");
		}
		BlockBuffer payload = new BlockBuffer();
		handler.answer(call, new Writer(new DataWriter(payload)));
		return payload.toByteArray();
	}

	/** The caller's rights on the member's entries here: read and write once logged in, none before. */
	protected Permissions permissions(Call call, Member member) throws TaskException {
		return call.credential != null ? Permissions.readWrite : Permissions.none;
	}

	/** A member as the request shape writes it in a permission order: bare from xo clients, nullable from stores. */
	private static Member member(Call call) throws TaskException {
		return call.xo ? new Member((Suid) Suid.SERIALIZER.readNullable(call.in)) : (Member) Member.serializer.readNullable(call.in);
	}

	private void permission(Call call, Writer reply) throws TaskException {
		Permissions.serializer.write(reply, permissions(call, member(call)));
	}

	private void permissionsOfEach(Call call, Writer reply) throws TaskException {
		for (int count = call.in.readInt(); count > 0; count--) {
			Permissions.serializer.write(reply, permissions(call, member(call)));
		}
	}
}
