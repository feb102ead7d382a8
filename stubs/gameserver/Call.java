package gameserver;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Part of the game server stand-in: one order as the server reads it, and the framing of orders and replies.
 * <p>
 * An order is one compound of the project's tagged stream (codec/stream/Writer): its version (2 from the xo clients,
 * 1 from the block stores), a count of 1, the caller's grant, the sync (flagged) flag, the command byte, the
 * command's fields and the end marker. The xo clients (AbstractClient) write the grant bare, as bytes (null when
 * no one is logged in); the block stores (AbstractRemoteBlockStore) write it nullable: a presence flag and a nested
 * compound holding the bytes. Under the services' empty default key the bytes are the serialized Credential.
 * <p>
 * A reply is one compound: int 1, boolean ok, then the command's payload, or a serialized TaskException, then the
 * end marker.
 */
public final class Call {

	/** The request path, e.g. /xio_user/user/xo. */
	public final String path;
	/** Whether the order came from an xo client (bare grant) rather than a block store (nullable grant). */
	public final boolean xo;
	/** The order's version: 2 from the xo clients, 1 from the block stores. */
	public final int version;
	/** The grant's bytes as sent; null when the caller sent none. */
	public final byte[] grant;
	/** The credential the grant holds; null without a grant or when it is sealed with a key. */
	public final Credential credential;
	public final boolean flagged;
	public final byte command;
	/** The command's fields, to be read in the order the client wrote them. */
	public final SerialDecoder in;
	public final State state;
	private final ByteArrayReader bytes;

	private Call(String path, boolean xo, int version, byte[] grant, Credential credential, boolean flagged, byte command, SerialDecoder in,
			State state, ByteArrayReader bytes) {
		this.path = path;
		this.xo = xo;
		this.version = version;
		this.grant = grant;
		this.credential = credential;
		this.flagged = flagged;
		this.command = command;
		this.in = in;
		this.state = state;
		this.bytes = bytes;
	}

	/**
	 * Whether the command has fields left before the order's end marker: a list that the client counts with writeCount
	 * (flow control, which the decoder skips) runs to the end.
	 */
	public boolean more() {
		return bytes.available() > 1;
	}

	/** Reads an order's header; the decoder is left at the command's first field. */
	public static Call read(String path, byte[] order, State state) throws TaskException {
		ByteArrayReader bytes = ByteArrayReader.wrap(order);
		SerialDecoder in = new SerialDecoder(DataReader.wrap(bytes));
		int version = in.readCounted(Integer.MAX_VALUE);
		// after the compound's start (tag and int) and the count (tag and int): the grant's first tag
		boolean xo = order.length > 10 && order[10] == 10;
		byte[] grant;
		if (xo) {
			grant = in.readBytes();
		} else if (in.readBoolean()) {
			in.readCounted(1);
			grant = in.readBytes();
			in.skipCompound();
		} else {
			grant = null;
		}
		Credential credential = null;
		if (grant != null) {
			try {
				credential = (Credential) Credential.serializer.deserialize(grant);
			} catch (TaskException | RuntimeException sealed) {
				// sealed with a room's or service's own key: the service that knows it reads the grant
			}
		}
		boolean flagged = in.readBoolean();
		byte command = in.readByte();
		return new Call(path, xo, version, grant, credential, flagged, command, in, state, bytes);
	}

	/** The reply frame of an answered order, around the payload the service wrote. */
	public static byte[] reply(byte[] payload) {
		BlockBuffer frame = new BlockBuffer();
		Writer out = new Writer(new DataWriter(frame));
		out.writeInt(1);
		out.writeBoolean(true);
		frame.writeBytes(payload);
		out.writeMarker();
		return frame.toByteArray();
	}

	/** The reply frame of a failed order: the error as the client shows it. */
	public static byte[] reply(TaskException error) {
		BlockBuffer frame = new BlockBuffer();
		Writer out = new Writer(new DataWriter(frame));
		out.writeInt(1);
		out.writeBoolean(false);
		TaskException.serializer.write(out, error);
		out.writeMarker();
		return frame.toByteArray();
	}
}
