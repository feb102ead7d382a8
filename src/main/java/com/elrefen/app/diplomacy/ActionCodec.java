/*
 * Writes and reads diplomacy entries of more than one subtype through one codec. On write it emits
 * a count, then a subtype tag (1 for MessageAction, 2 for DiplomacyMessage), then that subtype's
 * own fields through its codec, then the BaseEntry fields that all subtypes share. Reading follows
 * the same order: the tag picks the subtype codec, which builds the object, and the shared fields
 * are then filled in, with nation ids resolved through GameState.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ActionCodec extends KeyValueCodec
{
	@Override
	protected Object decode(SerialDecoder in, Object state, int version) throws TaskException
	{
		return readAction(in, (GameState) state, version);
	}

	@Override
	protected void encode(Writer out, Object state, Object action)
	{
		writeAction(out, (GameState) state, (BaseEntry) action);
	}

	@Override
	protected int typeTag(){ return 1; }

	// -------------------------------------------------------------------------------------------------------------------------
	
	protected void writeAction(Writer out, GameState state, BaseEntry action)
	{
		
		out.writeCount(1);

		// write the BaseEntry class index for the serialization of the corresponding class
		if (action instanceof MessageAction){
			// This tag must match the case numbers in readAction. Any other subtype throws here,
			// after the count has already been written.
			out.writeLength(1);
			MessageAction.codec.writeEntry(out,state,(MessageAction)action);
		} else if (action instanceof DiplomacyMessage){
			out.writeLength(2);
			DiplomacyMessage.SERIALIZER.writeEntry(out,state,(DiplomacyMessage)action);
		} else{
			throw new RuntimeException("Write not implemented for: "+action);
		}

		// write base entry elements
		UnsignedInt.serializer.write(out, action.first);
		// The shared fields go in this exact order, which readAction reads back one for one.
		UnsignedInt.serializer.write(out, action.partner);
		out.writeLong(action.timestamp);
		// Nations are stored by id only. A missing nation is written as a null id and read back as
		// null.
		UnsignedInt id = (action.from != null ? action.from.getId() : null);
		UnsignedInt.serializer.write(out, id);
		id = (action.to != null ? action.to.getId() : null);
		UnsignedInt.serializer.write(out, id);
		out.writeBoolean(action.active);
	}
	
	
	protected BaseEntry readAction(SerialDecoder in, GameState state, int version) throws TaskException
	{	
		// read the class number of the base Entry
		int num = in.readInt();

		BaseEntry messageAction;
		// The subtype codec returns an entry whose shared fields are still empty. They are set
		// below.
		switch (num) {

			case 1:
				messageAction = (BaseEntry) MessageAction.codec.readEntry(in,state);
				break;
			case 2:
				messageAction = (BaseEntry) DiplomacyMessage.SERIALIZER.readEntry(in,state);
				break;
			default:
				throw new RuntimeException("Class not implemented: "+num);
		}

		messageAction.first = (UnsignedInt) UnsignedInt.serializer.read(in);
		messageAction.partner = (UnsignedInt) UnsignedInt.serializer.read(in);
		messageAction.timestamp = in.readLong();
		UnsignedInt fromId = (UnsignedInt) UnsignedInt.serializer.read(in);
		// getNationById needs the nation to be loaded in state before this entry is read.
		messageAction.from = (fromId != null ? state.getNationById(fromId) : null);
		UnsignedInt toId = (UnsignedInt) UnsignedInt.serializer.read(in);
		messageAction.to = (toId != null ? state.getNationById(toId) : null);
		messageAction.active = in.readBoolean();

		return messageAction;
		
	}
}
