package gameserver.pack;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

import gameserver.Call;
import gameserver.Service;

import gameserver.pack.Packs.Pack;

import java.util.List;

/**
 * Part of the game server stand-in: the packs' preview pictures (/xio_pack/pack/io/sight), the server side of
 * file/listing/FileListClient: 2 a pack's pictures, 11 how many it has.
 */
public final class PackSight extends Service {

	public PackSight() {
		super("pack/io/sight");
		on(2, this::pictures);
		on(11, (call, reply) -> reply.writeLong(shots(call).size()));
	}

	private void pictures(Call call, Writer reply) throws TaskException {
		List<Pict> shots = shots(call);
		reply.writeBoolean(true);
		reply.writeLong(shots.size());
		for (Pict shot : shots) {
			Pict.CODEC.writeNullable(reply, shot);
		}
	}

	private static List<Pict> shots(Call call) throws TaskException {
		PackEntry entry = (PackEntry) PackEntry.SERIALIZER.readNullable(call.in);
		Pack pack = Packs.of(call.state).find(entry.getKey());
		return pack != null ? pack.shots : List.of();
	}
}
