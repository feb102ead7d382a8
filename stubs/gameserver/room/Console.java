package gameserver.room;

import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Session;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.GameServer;
import gameserver.State;
import gameserver.game.Fields;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: its console, as the room server's admins reach it. It logs each order the stand-in
 * answers, the log that the server dashboard's Logs tab downloads (the log order, 50, that every xo client sends
 * unflagged: AbstractClient.commitAsync), answers the dashboard's server info (40, removeAsync) from its own figures
 * and its machine's, and it takes the reboot that the dashboard's Reboot (60, deleteAsync) or the
 * room admin's Reboot (BootService) orders: the room server starts again, its log anew, keeping what clients sent as a
 * server keeps its stored data.
 */
public final class Console {

	/** The port a room's boot service listens on, at the room's own host (BootSession.create). */
	public static final int BOOT_PORT = 666;

	private final List<String> log = new ArrayList<>();
	/** The orders answered, the errors among them and the reboots taken since the stand-in started. */
	private long orders;
	private long errors;
	private long reboots;

	public static Console of(State state) {
		return state.part(Console.class, s -> new Console());
	}

	/** Whether the unflagged order of an xo client is the server's own: its info (40), its log (50) or its reboot (60). */
	public static boolean serves(Call call) {
		return call.xo && !call.flagged && (call.command == 40 || call.command == 50 || call.command == 60);
	}

	/** Answers the server's own order: its info, the log's lines, or the reboot taken. */
	public void answer(Call call, Writer reply) {
		if (call.command == 40) {
			Session.SERIALIZER.write(reply, info());
		} else if (call.command == 50) {
			reply.writeString(String.join("\n", lines()));
		} else {
			reboot();
		}
	}

	/**
	 * The server's info as the dashboard shows it (InfoUpdateCallback): the stand-in's version (the Java runtime it
	 * runs on) and build time (its classes'), its uptime, the orders it answered (Info), the errors among them and the
	 * reboots (E), its memory used of its most (R) and its directory's disk used of its size (D), online with no
	 * message.
	 */
	synchronized Session info() {
		Runtime.Version java = Runtime.version();
		long built;
		try {
			built = GameServer.class.getResource("GameServer.class").openConnection().getLastModified();
		} catch (IOException e) {
			built = 0;
		}
		Runtime memory = Runtime.getRuntime();
		File disk = new File(".").getAbsoluteFile();
		return Fields.make(Session.class, "config", Fields.set(Fields.make(Configuration.class), "buildInfo", new Version(java.feature(), java.interim(), java.update()),
				"buildTime", new Time(built)), "startTime", ManagementFactory.getRuntimeMXBean().getUptime(), "firstRun", orders, "lastRun", errors,
				"lastSeen", reboots, "uptime", memory.totalMemory() - memory.freeMemory(), "idleTime", memory.maxMemory(),
				"sentCount", disk.getTotalSpace() - disk.getUsableSpace(), "receivedCount", disk.getTotalSpace(), "online", true);
	}

	/** Logs a line: an order answered, or its error. */
	public synchronized void log(String line) {
		log.add(line);
		orders++;
	}

	/** Counts an order that failed. */
	public synchronized void failed() {
		errors++;
	}

	synchronized List<String> lines() {
		return new ArrayList<>(log);
	}

	/** The room server starts again: its log starts anew with the reboot. */
	synchronized void reboot() {
		reboots++;
		log.clear();
		log.add("Game server stand-in rebooted");
	}
}
