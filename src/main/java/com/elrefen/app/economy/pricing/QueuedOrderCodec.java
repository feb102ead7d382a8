/*
 * Writes and reads a QueuedOrder as a keyed entry, resolving its nation and settlement ids through
 * the GameState given as context.
 */
package com.elrefen.app.economy.pricing;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Order codec class.
 */
final class QueuedOrderCodec extends KeyValueCodec {

	public QueuedOrderCodec() {
		super();
	}

	@Override
	protected Object readEntryBody(SerialDecoder in, Object context, int minorVersion) throws TaskException {
		GameState state = (GameState)context;
		return this.readOrder(in, state, minorVersion);
	}

	@Override
	protected void writeEntryBody(Writer out, Object context, Object body) {
		this.writeOrder(out, (GameState)context, (QueuedOrder)body);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeOrder(Writer out, GameState state, QueuedOrder order) {
		// v1 format
		out.writeCount(1);

        UnsignedInt.serializer.writeNullable(out, order.key);
        out.writeBoolean(order.accepted);

        // The nation is optional, so a boolean flag comes before its id; when the flag is false no
        // id follows and reading leaves the target null.
        if (order.target != null) {
            out.writeBoolean(true);
            UnsignedInt.serializer.writeNullable(out, order.target.getTarget());
        } else {
            out.writeBoolean(false);
        }

        // The settlement has no such flag: it must be non-null, since its id is taken without a
        // check.
        UnsignedInt.serializer.writeNullable(out, order.settlement.getTarget());

        out.writeLength(order.amount);
        out.writeLength(order.priority);
        out.writeBoolean(order.recurring);
	}

	/**
	 * Fields are read in the order writeOrder writes them; the nation id goes through
	 * getNationById and the settlement id through readUnit.
	 */
	protected QueuedOrder readOrder(SerialDecoder in, GameState state, int majorVersion) throws TaskException {
		QueuedOrder order = new QueuedOrder();

        order.key = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
        order.accepted = in.readBoolean();

        if (in.readBoolean()) {
            order.target = state.getNationById((UnsignedInt)UnsignedInt.serializer.readNullable(in));
        } else {
            order.target = null;
        }

        order.settlement = state.readUnit((UnsignedInt)UnsignedInt.serializer.readNullable(in));

        // Amount and priority are written with writeLength and read back as plain ints.
        order.amount = in.readInt();
        order.priority = in.readInt();
        order.recurring = in.readBoolean();
        return order;
	}

}
