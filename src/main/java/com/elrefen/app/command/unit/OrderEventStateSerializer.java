/*
 * Writes an OrderEventState as a count of 1 followed by its board, market, trade, treaty and
 * resources, each through its own type's serializer with null support, and reads them back in the
 * same order into a new instance. Any field may be null on either side, including the three that
 * create leaves unset.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.match.type.state.EventLog;
import com.elvovex.lib.match.type.state.ResultIndex;
import com.elvovex.lib.match.type.state.RoundResult;
import com.elvovex.lib.match.type.state.ScoreCardList;

final class OrderEventStateSerializer extends ObjectSerializer
{
	@Override protected void writeBody(Writer w, Object obj) {
		write(w, (OrderEventState)obj);
	}

	@Override protected Object readBody(SerialDecoder r, int v) throws TaskException {
		return read(r, v);
	}

	@Override protected int typeTag() {
		return 1;
	}

	protected void write(Writer w, OrderEventState instance) {
		int count = 1;
		w.writeCount(count);

		TurnState.SERIALIZER.writeNullable(w, instance.board);

		ResultIndex.serializer.writeNullable(w, instance.market);
		ScoreCardList.serializer.writeNullable(w, instance.trade);
		RoundResult.serializer.writeNullable(w, instance.treaty);
		EventLog.serializer.writeNullable(w, instance.resources);
	}

	/**
	 * The version argument is not consulted, so every stream is read with this one layout, and the
	 * field order here must match write exactly.
	 */
	protected OrderEventState read(SerialDecoder r, int version) throws TaskException {
		OrderEventState instance = new OrderEventState();

		instance.board = (TurnState)TurnState.SERIALIZER.readNullable(r);

		instance.market = (ResultIndex)ResultIndex.serializer.readNullable(r);
		instance.trade = (ScoreCardList)ScoreCardList.serializer.readNullable(r);
		instance.treaty = (RoundResult)RoundResult.serializer.readNullable(r);
		instance.resources = (EventLog)EventLog.serializer.readNullable(r);

		return instance;
	}
}
