package gameserver.room;

import gameserver.Service;

/**
 * Part of the game server stand-in: the room's boot service (/xio_boot/boot/xo on the boot port of the room's host,
 * session/boot/remote/RemoteBootConnection), which the room admin's Reboot reaches through a boot session: a reboot
 * (1) with the passcode the admin enters, which the stand-in's room takes (Console). It keeps no passcode of its own.
 */
public final class BootService extends Service {

	public BootService() {
		super("boot/xo");
		on(1, (call, reply) -> {
			call.in.readString();
			Console.of(call.state).reboot();
		});
	}
}
