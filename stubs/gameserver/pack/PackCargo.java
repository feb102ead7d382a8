package gameserver.pack;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.Range;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;

import gameserver.Call;
import gameserver.Service;

import gameserver.pack.Packs.Pack;

import java.util.Arrays;

/**
 * Part of the game server stand-in: the packs' files (/xio_pack/pack/io/cargo), the server side of
 * file/listing/CargoRequester: 0 the range of bytes one request may ask for, 10 a part of a pack's bundle file.
 */
public final class PackCargo extends Service {

	/** The most bytes one request gets. */
	static final long CHUNK = 64 * 1024;

	public PackCargo() {
		super("pack/io/cargo");
		on(0, (call, reply) -> Range.serializer.writeNullable(reply, Range.of(0, CHUNK)));
		on(10, this::part);
	}

	private void part(Call call, Writer reply) throws TaskException {
		PackKey key = (PackKey) PackKey.SERIALIZER.readNullable(call.in);
		Version.CODEC.readNullable(call.in);
		long offset = call.in.readLong();
		long length = call.in.readLong();
		Pack pack = Packs.of(call.state).find(key);
		if (pack == null) {
			throw new TaskException("NotFound[i18n]: Not found: " + key);
		}
		int from = (int) Math.min(Math.max(offset, 0), pack.file.length);
		reply.writeBytes(Arrays.copyOfRange(pack.file, from, (int) Math.min(from + Math.min(length, CHUNK), pack.file.length)));
	}
}
