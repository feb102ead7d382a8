/*
 * Saves a Placement as an optional tile coordinate followed by the host unit's id. It rebuilds the
 * Placement from a GameState by looking up the tile on the board and the host by its id. Each
 * field is stored on its own, so either may come back null.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PlacementSerializer extends KeyValueCodec
{
	@Override
	protected Object readEntryBody(SerialDecoder reader, Object state, int count) throws TaskException {
		return read(reader, (GameState) state, count);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object state, Object entry) {
		write(writer, (GameState) state, (Placement) entry);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, GameState state, Placement entry)
	{
		writer.writeCount(1);
		{
			// A leading boolean tells whether a column and row follow, since an unplaced unit, or
			// one attached to a host, has a null tile.
			if (entry.tile!=null)
			{
				writer.writeBoolean(true);
				writer.writeLength(entry.tile.getPosition().getColumn());
				writer.writeLength(entry.tile.getPosition().getRow());
			}
			else
				writer.writeBoolean(false);
	
			UnsignedInt id=(entry.host!=null) ? entry.host.getTarget() : null;
			UnsignedInt.serializer.writeEntry(writer, id);
		}
	}

	protected Placement read(SerialDecoder reader, GameState state, int count) throws TaskException
	{
		Placement entry=new Placement();
		{
			if (reader.readBoolean())
				entry.tile = state.getBoard().getTile(reader.readInt(), reader.readInt());
	
			UnsignedInt id=(UnsignedInt) UnsignedInt.serializer.readEntry(reader);
			// A null id means the unit had no host.
			entry.host=(id!=null) ? state.getPieceById(id) : null;
		}
		
		return entry;
	}
}
