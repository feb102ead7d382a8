/*
 * Encodes and decodes every listed Event subtype under one serializer. write puts down the event's
 * typeCode, passes the event to the serializer of the class tied to that code, and ends with the
 * turn. read reads the code, uses that same class's serializer, and then sets the turn on whatever
 * it built. Four codes are read in full but replaced by a NoEvent, and an unknown code also gives
 * a NoEvent, so a log still decodes to the same number of entries.
 */
package com.elrefen.app.core.game.net.event;

import com.elrefen.app.action.codec.AgreementMessage;
import com.elrefen.app.action.codec.AgreementTreaty;
import com.elrefen.app.action.codec.AssignCommand;
import com.elrefen.app.action.codec.BytesCommand;
import com.elrefen.app.action.codec.CityOrderCommand;
import com.elrefen.app.action.codec.ClearCommand;
import com.elrefen.app.action.codec.CoordinateCommand;
import com.elrefen.app.action.codec.DiplomacyMessage;
import com.elrefen.app.action.codec.DispatchByteCommand;
import com.elrefen.app.action.codec.DispatchFlagCommand;
import com.elrefen.app.action.codec.DispatchMoveCommand;
import com.elrefen.app.action.codec.DispatchPairCommand;
import com.elrefen.app.action.codec.DispatchSelectCommand;
import com.elrefen.app.action.codec.DispatchSelectViewedCommand;
import com.elrefen.app.action.codec.DualTargetCommand;
import com.elrefen.app.action.codec.EventAction;
import com.elrefen.app.action.codec.FlaggedAction;
import com.elrefen.app.action.codec.ItemCommand;
import com.elrefen.app.action.codec.ItemRequestMessage;
import com.elrefen.app.action.codec.ItemResponseMessage;
import com.elrefen.app.action.codec.LegacyDispatchCommand;
import com.elrefen.app.action.codec.LegacyDispatchNullCommand;
import com.elrefen.app.action.codec.LimitMessage;
import com.elrefen.app.action.codec.MessageTreaty;
import com.elrefen.app.action.codec.MovePathOrder;
import com.elrefen.app.action.codec.ObjectCommand;
import com.elrefen.app.action.codec.OptionalRefMessage;
import com.elrefen.app.action.codec.PairCommand;
import com.elrefen.app.action.codec.QueuedActionMessage;
import com.elrefen.app.action.codec.QuotaMessage;
import com.elrefen.app.action.codec.ReferenceCommand;
import com.elrefen.app.action.codec.ResourceMessage;
import com.elrefen.app.action.codec.SelectionCommand;
import com.elrefen.app.action.codec.SimpleTargetCommand;
import com.elrefen.app.action.codec.SimpleTreaty;
import com.elrefen.app.action.codec.SingleCommand;
import com.elrefen.app.action.codec.SingleTargetCommand;
import com.elrefen.app.action.codec.SingleTargetOrder;
import com.elrefen.app.action.codec.TargetMessage;
import com.elrefen.app.action.codec.TargetNamedCommand;
import com.elrefen.app.action.codec.TargetedAction;
import com.elrefen.app.action.codec.TargetedDataAction;
import com.elrefen.app.action.codec.TileOrder;
import com.elrefen.app.action.codec.TripleTargetCommand;
import com.elrefen.app.action.codec.TripleTargetOrderCommand;
import com.elrefen.app.action.codec.TreatyCancellation;
import com.elrefen.app.action.codec.TwoTargetAltOrder;
import com.elrefen.app.action.codec.TwoTargetOrder;
import com.elrefen.app.action.codec.UnitCommand;
import com.elrefen.app.action.codec.UnitMessage;
import com.elrefen.app.action.codec.UnitOnlyOrder;
import com.elrefen.app.action.codec.WarRelationTreaty;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Each code must pair with the same class in write and read; a code written for one class but read
 * with another's serializer would misread every byte after it.
 */
final class EventSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		// The cast throws ClassCastException for a non-Event before anything reaches the stream.
		write(out, (Event)o);
	}

	@Override
	protected Object readBody(SerialDecoder in, int count) throws TaskException {
		return read(in, count);
	}

	@Override
	protected int typeTag() {
		// Returns 4, where the log, index and memo serializers return 1.
		return 4;
	}

	/**
	 * Layout written: a count value of 1, the type code, the subtype's own record, then the turn
	 * as a long.
	 */
	protected void write(Writer out, Event object) {
		out.writeCount(1);

		// typeCode is called twice, once to write and once to branch, so it must return the same
		// value each time.
		out.writeLength(object.typeCode()); // TypeId
		switch (object.typeCode()) {
		case 0xC8:
			// Each cast relies on the code belonging to exactly that class; an event whose
			// typeCode names another class fails here with a ClassCastException.
			BytesCommand.SERIALIZER.writeNullable(out, (BytesCommand) object);
			break;
		case 0x12C:
			// Every unbracketed case follows this pattern: cast, then write the subtype's record
			// nullably with that class's serializer.
			TargetedDataAction.serializer.writeNullable(out, (TargetedDataAction) object);
			break;
		case 0x12D:
			TargetedAction.serializer.writeNullable(out, (TargetedAction) object);
			break;
		case 0x12E:
			UnitCommand.SERIALIZER.writeNullable(out, (UnitCommand) object);
			break;
		case 0x12F:
			ItemRequestMessage.CODEC.writeNullable(out, (ItemRequestMessage) object);
			break;
		case 0x130:
			ItemResponseMessage.CODEC.writeNullable(out, (ItemResponseMessage) object);
			break;
		case 0x131:
			DispatchByteCommand.SERIALIZER.writeNullable(out, (DispatchByteCommand) object);
			break;
		case 0x132:
			OptionalRefMessage.CODEC.writeNullable(out, (OptionalRefMessage) object);
			break;
		case 0x133:
			TargetMessage.CODEC.writeNullable(out, (TargetMessage) object);
			break;
		case 0x134:
			ResourceMessage.CODEC.writeNullable(out, (ResourceMessage) object);
			break;
		case 0x135:
			// For this code and the other bracketed ones below, writeCount is called with 2, 3 or
			// 4 before the nested record and with 1 after it; the read branch for the same code
			// calls readNullable directly.
			out.writeCount(2);
			FlaggedAction.serializer.writeNullable(out, (FlaggedAction) object);
			out.writeCount(1);
			break;
		case 0x136:
			out.writeCount(2);
			QuotaMessage.CODEC.writeNullable(out, (QuotaMessage) object);
			out.writeCount(1);
			break;
		case 0x137:
			out.writeCount(2);
			LimitMessage.CODEC.writeNullable(out, (LimitMessage) object);
			out.writeCount(1);
			break;

		case 0x190:
			ReferenceCommand.SERIALIZER.writeNullable(out, (ReferenceCommand) object);
			break;
		case 0x191:
			MovePathOrder.serializer.writeNullable(out, (MovePathOrder) object);
			break;
		case 0x192:
			TargetNamedCommand.SERIALIZER.writeNullable(out, (TargetNamedCommand) object);
			break;
		case 0x193:
			CoordinateCommand.SERIALIZER.writeNullable(out, (CoordinateCommand) object);
			break;
		case 0x194:
			SingleTargetCommand.SERIALIZER.writeNullable(out, (SingleTargetCommand) object);
			break;
		case 0x195:
			SingleCommand.SERIALIZER.writeNullable(out, (SingleCommand) object);
			break;
		case 0x196:
			UnitOnlyOrder.serializer.writeNullable(out, (UnitOnlyOrder) object);
			break;
		case 0x197:
			SimpleTargetCommand.SERIALIZER.writeNullable(out, (SimpleTargetCommand) object);
			break;
		case 0x198:
			SelectionCommand.SERIALIZER.writeNullable(out, (SelectionCommand) object);
			break;
		case 0x199:
			DualTargetCommand.SERIALIZER.writeNullable(out, (DualTargetCommand) object);
			break;
		case 0x19A:
			TwoTargetAltOrder.serializer.writeNullable(out, (TwoTargetAltOrder) object);
			break;
		case 0x19B:
			TwoTargetOrder.serializer.writeNullable(out, (TwoTargetOrder) object);
			break;
		case 0x19C:
			PairCommand.SERIALIZER.writeNullable(out, (PairCommand) object);
			break;
		case 0x19D:
			TripleTargetCommand.SERIALIZER.writeNullable(out, (TripleTargetCommand) object);
			break;
		case 0x19E:
			TripleTargetOrderCommand.SERIALIZER.writeNullable(out, (TripleTargetOrderCommand) object);
			break;
		case 0x19F:
			TileOrder.serializer.writeNullable(out, (TileOrder) object);
			break;
		case 0x1A0:
			ObjectCommand.SERIALIZER.writeNullable(out, (ObjectCommand) object);
			break;
		case 0x1A1:
			ItemCommand.SERIALIZER.writeNullable(out, (ItemCommand) object);
			break;
		case 0x1A3:
			ClearCommand.SERIALIZER.writeNullable(out, (ClearCommand) object);
			break;
		case 0x1A4:
			CityOrderCommand.SERIALIZER.writeNullable(out, (CityOrderCommand) object);
			break;
		case 0x1A5:
			// The same bracketing as above, here with 3.
			out.writeCount(3);
			SingleTargetOrder.serializer.writeNullable(out, (SingleTargetOrder) object);
			out.writeCount(1);
			break;
			
		case 0x1F4:
			MessageTreaty.serializer.writeNullable(out, (MessageTreaty) object);
			break;
		case 0x1F5:
			DiplomacyMessage.SERIALIZER.writeNullable(out, (DiplomacyMessage) object);
			break;
		case 0x1F6:
			AgreementMessage.SERIALIZER.writeNullable(out, (AgreementMessage) object);
			break;
			
		case 0x1F7:
			DispatchSelectCommand.SERIALIZER.writeNullable(out, (DispatchSelectCommand) object);
			break;
		case 0x1F8:
			DispatchSelectViewedCommand.SERIALIZER.writeNullable(out, (DispatchSelectViewedCommand) object);
			break;
		case 0x1F9:
			DispatchPairCommand.SERIALIZER.writeNullable(out, (DispatchPairCommand) object);
			break;
		case 0x1FA:
			DispatchMoveCommand.SERIALIZER.writeNullable(out, (DispatchMoveCommand) object);
			break;
			
		case 0x1FB:
			WarRelationTreaty.serializer.writeNullable(out, (WarRelationTreaty) object);
			break;
		case 0x1FC:
			TreatyCancellation.serializer.writeNullable(out, (TreatyCancellation) object);
			break;
		case 0x1FD:
			// This class and the three after it are still written in full, but read replaces each
			// of them with a NoEvent.
			LegacyDispatchCommand.SERIALIZER.writeNullable(out, (LegacyDispatchCommand) object);
			break;
		case 0x1FE:
			LegacyDispatchNullCommand.SERIALIZER.writeNullable(out, (LegacyDispatchNullCommand) object);
			break;
			
		case 0x1FF:
			AgreementTreaty.serializer.writeNullable(out, (AgreementTreaty) object);
			break;
		case 0x200:
			SimpleTreaty.serializer.writeNullable(out, (SimpleTreaty) object);
			break;
			
		case 0x201:
			out.writeCount(2);
			AssignCommand.SERIALIZER.writeNullable(out, (AssignCommand) object);
			out.writeCount(1);
			break;
		case 0x202:
			out.writeCount(2);
			DispatchFlagCommand.SERIALIZER.writeNullable(out, (DispatchFlagCommand) object);
			out.writeCount(1);
			break;
		case 0x203:
			// Bracketed with 4, like the next case.
			out.writeCount(4);
			UnitMessage.SERIALIZER.writeNullable(out, (UnitMessage) object);
			out.writeCount(1);
			break;
		case 0x204:
			out.writeCount(4);
			QueuedActionMessage.CODEC.writeNullable(out, (QueuedActionMessage) object);
			out.writeCount(1);
			break;
			
		// This code sits last in the switch but is an ordinary case, since the order of cases does
		// not change which branch runs.
		case 0x64:
			EventAction.serializer.writeNullable(out, (EventAction) object);
			break;
		
		
		// A NoEvent lands here because its code 0 has no case, and it is written as code and turn
		// only, with no body. Any other unlisted code throws, so a new subtype needs a case in
		// both write and read.
		default:
			if ((object instanceof NoEvent) == false) {
				throw new RuntimeException("Class not serializable: " + object);
			}
			break;
		}
		// The turn comes after the body so read can set it on the object the body produced; for a
		// NoEvent it is the -1 from empty().
		out.writeLong(object.turn);
	}

	/**
	 * dataVersion is not consulted; the type code alone fixes the layout.
	 */
	protected Event read(SerialDecoder in, int dataVersion) throws TaskException {
		// This value picks the branch and must be the one write put down with writeLength.
		int typeCode = in.readInt(); // type code
		Event object;

		switch (typeCode) {
		case 0xC8:
			// The cast to Event holds because each listed class is also cast from Event on the
			// write side.
			object = (Event) BytesCommand.SERIALIZER.readNullable(in);
			break;
		case 0x12C:
			object = (Event) TargetedDataAction.serializer.readNullable(in);
			break;
		case 0x12D:
			object = (Event) TargetedAction.serializer.readNullable(in);
			break;
		case 0x12E:
			object = (Event) UnitCommand.SERIALIZER.readNullable(in);
			break;
		case 0x12F:
			object = (Event) ItemRequestMessage.CODEC.readNullable(in);
			break;
		case 0x130:
			object = (Event) ItemResponseMessage.CODEC.readNullable(in);
			break;
		case 0x131:
			object = (Event) DispatchByteCommand.SERIALIZER.readNullable(in);
			break;
		case 0x132:
			object = (Event) OptionalRefMessage.CODEC.readNullable(in);
			break;
		case 0x133:
			object = (Event) TargetMessage.CODEC.readNullable(in);
			break;
		case 0x134:
			object = (Event) ResourceMessage.CODEC.readNullable(in);
			break;
		case 0x135:
			// Read without any step matching the writeCount calls used around this record on
			// write.
			object = (Event) FlaggedAction.serializer.readNullable(in);
			break;
		case 0x136:
			object = (Event) QuotaMessage.CODEC.readNullable(in);
			break;
		case 0x137:
			object = (Event) LimitMessage.CODEC.readNullable(in);
			break;

		case 0x190:
			object = (Event) ReferenceCommand.SERIALIZER.readNullable(in);
			break;
		case 0x191:
			object = (Event) MovePathOrder.serializer.readNullable(in);
			break;
		case 0x192:
			object = (Event) TargetNamedCommand.SERIALIZER.readNullable(in);
			break;
		case 0x193:
			object = (Event) CoordinateCommand.SERIALIZER.readNullable(in);
			break;
		case 0x194:
			object = (Event) SingleTargetCommand.SERIALIZER.readNullable(in);
			break;
		case 0x195:
			object = (Event) SingleCommand.SERIALIZER.readNullable(in);
			break;
		case 0x196:
			object = (Event) UnitOnlyOrder.serializer.readNullable(in);
			break;
		case 0x197:
			object = (Event) SimpleTargetCommand.SERIALIZER.readNullable(in);
			break;
		case 0x198:
			object = (Event) SelectionCommand.SERIALIZER.readNullable(in);
			break;
		case 0x199:
			object = (Event) DualTargetCommand.SERIALIZER.readNullable(in);
			break;
		case 0x19A:
			object = (Event) TwoTargetAltOrder.serializer.readNullable(in);
			break;
		case 0x19B:
			object = (Event) TwoTargetOrder.serializer.readNullable(in);
			break;
		case 0x19C:
			object = (Event) PairCommand.SERIALIZER.readNullable(in);
			break;
		case 0x19D:
			object = (Event) TripleTargetCommand.SERIALIZER.readNullable(in);
			break;
		case 0x19E:
			object = (Event) TripleTargetOrderCommand.SERIALIZER.readNullable(in);
			break;
		case 0x19F:
			object = (Event) TileOrder.serializer.readNullable(in);
			break;
		case 0x1A0:
			object = (Event) ObjectCommand.SERIALIZER.readNullable(in);
			break;
		case 0x1A1:
			object = (Event) ItemCommand.SERIALIZER.readNullable(in);
			break;
		case 0x1A3:
			object = (Event) ClearCommand.SERIALIZER.readNullable(in);
			break;
		case 0x1A4:
			object = (Event) CityOrderCommand.SERIALIZER.readNullable(in);
			break;
		case 0x1A5:
			// As above, the write side's brackets, here with 3, have no counterpart on this read.
			object = (Event) SingleTargetOrder.serializer.readNullable(in);
			break;
			
		case 0x1F4:
			object = (Event) MessageTreaty.serializer.readNullable(in);
			break;
		case 0x1F5:
			object = (Event) DiplomacyMessage.SERIALIZER.readNullable(in);
			break;
		case 0x1F6:
			object = (Event) AgreementMessage.SERIALIZER.readNullable(in);
			break;
			
		case 0x1F7:
			object = (Event) DispatchSelectCommand.SERIALIZER.readNullable(in);
			break;
		case 0x1F8:
			object = (Event) DispatchSelectViewedCommand.SERIALIZER.readNullable(in);
			break;
		case 0x1F9:
			object = (Event) DispatchPairCommand.SERIALIZER.readNullable(in);
			break;
		case 0x1FA:
			object = (Event) DispatchMoveCommand.SERIALIZER.readNullable(in);
			break;
			
		case 0x1FB:
			object = (Event) WarRelationTreaty.serializer.readNullable(in);
			break;
		case 0x1FC:
			object = (Event) TreatyCancellation.serializer.readNullable(in);
			break;
		case 0x1FD:
			// read and discard; a dummy takes its place
			LegacyDispatchCommand.SERIALIZER.readNullable(in);
			// empty() builds a new instance on every call, so the turn set below never carries
			// over between entries.
			object = NoEvent.empty();
			break;
		case 0x1FE:
			// read and discard; a dummy takes its place
			LegacyDispatchNullCommand.SERIALIZER.readNullable(in);
			object = NoEvent.empty();
			break;
			
		case 0x1FF:
			// read and discard; a dummy takes its place
			AgreementTreaty.serializer.readNullable(in);
			object = NoEvent.empty();
			break;
		case 0x200:
			// read and discard; a dummy takes its place
			SimpleTreaty.serializer.readNullable(in);
			object = NoEvent.empty();
			break;
			
		case 0x201:
			// Read without any step matching the writeCount brackets used for this code on write.
			object = (Event) AssignCommand.SERIALIZER.readNullable(in);
			break;
		case 0x202:
			object = (Event) DispatchFlagCommand.SERIALIZER.readNullable(in);
			break;
		case 0x203:
			object = (Event) UnitMessage.SERIALIZER.readNullable(in);
			break;
		case 0x204:
			object = (Event) QueuedActionMessage.CODEC.readNullable(in);
			break;

		case 0x64:
			object = (Event) EventAction.serializer.readNullable(in);
			break;

		default:
			// No body is read for an unlisted code, so the next value read is the turn; a written
			// NoEvent, code 0, comes back here as a NoEvent after this warning.
			Log2.warn("Version not up-do-date; using dummy for " + typeCode);
			object = NoEvent.empty();
			break;
		}
		// Replaces the -1 placeholder turn, so a discarded record keeps the turn it was written
		// with; for example, a record stamped turn 12 becomes a NoEvent with turn 12.
		object.turn = in.readLong();

		return object;
	}

}
