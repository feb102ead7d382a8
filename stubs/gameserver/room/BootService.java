package gameserver.room;

import com.elvovex.lib.a.task.TaskException;

import gameserver.Service;

/**
 * Part of the game server stand-in: the room's boot service (/xio_boot/boot/xo on the boot port of the room's host,
 * session/boot/remote/RemoteBootConnection), which the room admin's Reboot reaches through a boot session: a reboot
 * (1) with the passcode the admin enters, which the stand-in's room takes (Console) when it is the room's passcode:
 * the gameserver.passcode system property, "secret" when it is not set.
 */
public final class BootService extends Service {

	/** The room's passcode. */
	static final String PASSCODE = System.getProperty("gameserver.passcode", "secret");

	public BootService() {
		super("boot/xo");
		on(1, (call, reply) -> {
			if (!PASSCODE.equals(call.in.readString())) {
				throw new TaskException("WrongPasscode[i18n]: Wrong passcode.");
			}
			Console.of(call.state).reboot();
		});
	}
}
