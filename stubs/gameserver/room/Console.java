package gameserver.room;

import com.elvovex.lib.codec.stream.Writer;

import gameserver.Call;
import gameserver.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: its console, as the room server's admins reach it. It logs each order the stand-in
 * answers, the log that the server dashboard's Logs tab downloads (the log order, 50, that every xo client sends
 * unflagged: AbstractClient.commitAsync), and it takes the reboot that the dashboard's Reboot (60, deleteAsync) or the
 * room admin's Reboot (BootService) orders: the room server starts again, its log anew, keeping what clients sent as a
 * server keeps its stored data.
 */
public final class Console {

	/** The port a room's boot service listens on, at the room's own host (BootSession.create). */
	public static final int BOOT_PORT = 666;

	private final List<String> log = new ArrayList<>();

	public static Console of(State state) {
		return state.part(Console.class, s -> new Console());
	}

	/** Whether the unflagged order of an xo client is the server's own: its log (50) or its reboot (60). */
	public static boolean serves(Call call) {
		return call.xo && !call.flagged && (call.command == 50 || call.command == 60);
	}

	/** Answers the server's own order: the log's lines, or the reboot taken. */
	public void answer(Call call, Writer reply) {
		if (call.command == 50) {
			reply.writeString(String.join("\n", lines()));
		} else {
			reboot();
		}
	}

	/** Logs a line: an order answered, or its error. */
	public synchronized void log(String line) {
		log.add(line);
	}

	synchronized List<String> lines() {
		return new ArrayList<>(log);
	}

	/** The room server starts again: its log starts anew with the reboot. */
	synchronized void reboot() {
		log.clear();
		log.add("Game server stand-in rebooted");
	}
}
