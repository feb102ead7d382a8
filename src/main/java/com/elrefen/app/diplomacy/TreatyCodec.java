/*
 * Serializes a Province in two parts. The header holds only the owner id and goes through encode
 * and decode. The content holds everything else and goes through encodeContent and decodeContent,
 * filling a Province that already exists. The writer emits groups of fields after writeCount
 * markers, and readTreaty reads the same fields in the same order, skipping version-gated groups
 * for data older than versions 2 to 7 and putting defaults in their place. References to nations,
 * settlements, cities, mandates and inventions are stored as UnsignedInt ids and resolved through
 * GameState on read, so those objects must already be loaded. Nested objects such as the stockpile
 * and the diplomacy table go through their own serializers in a fixed order.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.properties.ObjectMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

import java.util.HashSet;

// -----------------------------------------------------------------------------------------------------------------------------
final class TreatyCodec extends OptionalKeyValueCodec
{
	@Override
	protected Object decode(SerialDecoder in, Object state, int version) throws TaskException
	{
		return readHeader(in, (GameState) state, version);
	}

	@Override
	protected void decodeContent(SerialDecoder in, Object state, Object treaty, int version) throws TaskException
	{
		// Content is read into the Province that is passed in, not into a new one, so that object
		// must already exist, for example the one readHeader returns.
		readTreaty(in, (GameState) state, (Province) treaty, version);
	}

	// the content is written by encodeContent, the header by encode
	@Override
	protected void encodeContent(Writer out, Object state, Object treaty)
	{
		writeTreaty(out, (GameState) state, (Province) treaty);
	}

	@Override
	protected void encode(Writer out, Object state, Object entry)
	{
		writeHeader(out, (GameState) state, (Province) entry);
	}

	// current data version; older versions fall back to defaults when read
	@Override
	protected int typeTag() { return 7; }


	// -------------------------------------------------------------------------------------------------------------------------
	protected void writeHeader(Writer out, GameState state, Province entry)
	{
		out.writeCount(1);
		// Only the owner goes into the header. Every other field is content.
		UnsignedInt.serializer.write(out, entry.owner);
	}
	
	protected Province readHeader(SerialDecoder in, GameState state, int version) throws TaskException
	{
		// This Province has only its owner set. readTreaty fills in the rest later.
		Province entry = new Province();
		entry.owner = (UnsignedInt) UnsignedInt.serializer.read(in);
		return entry;
	}

	
	// -------------------------------------------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------------------------------------------

	protected void writeTreaty(Writer out, GameState state, Province treaty)
	{
		// Each writeCount here comes before a group of fields. readTreaty must read the fields in
		// exactly this order.
		int count = 1;
		out.writeCount(count);
			
			// store member names
			Member.serializer.write(out, treaty.content);
			Member.serializer.write(out, treaty.enabledFlag);
			
			// store if active
			out.writeBoolean(treaty.active);
		
		count = 2;
		out.writeCount(count);
		
			// These are read back only when version is at least 2. Older data gets null and 0.
			DateTime.serializer.write(out, treaty.lastTurnStamp);
			out.writeLong(treaty.lastTurn);

		count = 1;
		out.writeCount(count);
		
			// store treaty contents
			out.writeBytes(treaty.data);
		
			// store nation reference
			UnsignedInt.serializer.write(out, treaty.region.getId());
		
			// store enabled flag
			out.writeBoolean(treaty.enabled);
			
			// store last update
			out.writeLong(treaty.limit);
		
		count = 3;
		out.writeCount(count);
		
				// store parent
				UnsignedInt id = (treaty.parent != null ? treaty.parent.getId() : null);
				// A parent is present only from version 3 on. A missing parent is written as a
				// null id and read back as null.
				UnsignedInt.serializer.write(out, id);

		count = 1;
		out.writeCount(count);


				// store overlord
				id = (treaty.unitType != null ? treaty.unitType.getId() : null);
				// On read, this id is resolved through getMatterById, and a null id gives a null
				// unitType.
				UnsignedInt.serializer.write(out, id);
			
		
				// store level
				out.writeLength(treaty.army);
			
			
				// store settlement stocks
				out.writeLength(treaty.armyBySettlement.size());
			
				// Each entry is written as the settlement id followed by element 0 of its int[]
				// value, in index order. For example, an entry for settlement 12 with value {5}
				// writes 12 and then 5. Keys must be non-null here because getId is called on
				// them.
				for (int i=0; i<treaty.armyBySettlement.size(); i++)
				{
					Settlement unit = (Settlement) treaty.armyBySettlement.getKey(i);
					UnsignedInt.serializer.write(out, unit.getId());
					out.writeLength(((int[]) treaty.armyBySettlement.get(unit))[0]);
				}
			
			
				// store population
				out.writeLength(treaty.garrison);
			
			
				// store building stocks
				out.writeLength(treaty.garrisonBySettlement.size());
			
				for (int i=0; i<treaty.garrisonBySettlement.size(); i++)
				{
					Settlement unit = (Settlement) treaty.garrisonBySettlement.getKey(i);
					UnsignedInt.serializer.write(out, unit.getId());
					out.writeLength(((int[]) treaty.garrisonBySettlement.get(unit))[0]);
				}


				// store unit stocks
				out.writeLength(treaty.flagsBySettlement.size());
			
				for (int i=0; i<treaty.flagsBySettlement.size(); i++)
				{
					Settlement unit = (Settlement) treaty.flagsBySettlement.getKey(i);
					UnsignedInt.serializer.write(out, unit.getId());
					out.writeLength(((int[]) treaty.flagsBySettlement.get(unit))[0]);
				}


				// store garrison stocks
				out.writeLength(treaty.extrasBySettlement.size());
			
				for (int i=0; i<treaty.extrasBySettlement.size(); i++)
				{
					Settlement unit = (Settlement) treaty.extrasBySettlement.getKey(i);
					UnsignedInt.serializer.write(out, unit.getId());
					out.writeLength(((int[]) treaty.extrasBySettlement.get(unit))[0]);
				}
				
		count = 4;
		out.writeCount(count);
			
				// store taxed
				out.writeBoolean(treaty.taxed);

		count = 1;
		out.writeCount(count);
		
				// store tax rate
				Percentage.serializer.write(out, treaty.taxRate);

				// store trade rate
				Percentage.serializer.write(out, treaty.dutyRate);

				// store production rate
				Percentage.serializer.write(out, treaty.legacyRate);
			
				// store growth rate
				Percentage.serializer.write(out, treaty.legacyDuty);

				// store stock
				out.writeShort(treaty.stock);

				// store tax
				Percentage.serializer.write(out, treaty.loyaltyRate);

				// store unit lim
				out.writeShort(treaty.level);
			
			
		count = 4;
		out.writeCount(count);


				// store armyId
				out.writeLong(treaty.lastEventTurn);
		
				// store garrisonId
				out.writeLong(treaty.lastAlertTurn);
		
		count = 1;
		out.writeCount(count);

		
				// store region type
				out.writeByte(treaty.population);

		// Unlike the other settlement maps, this one allows a null key. A null key is written as a
		// null id and read back as a null key.
		out.writeLength(treaty.taxBySettlement.size());
		
				// store unlocks
				for (int i=0; i<treaty.taxBySettlement.size(); i++)
				{
					Settlement unit = (Settlement) treaty.taxBySettlement.getKey(i);
					UnsignedInt.serializer.write(out, unit != null ? unit.getId() : null);
					out.writeLength(((int[]) treaty.taxBySettlement.get(unit))[0]);
				}

		
		// A boolean marks whether an id follows. The reader resolves the id with readCity.
		if (treaty.governor != null)
		{
			out.writeBoolean(true);
			UnsignedInt.serializer.write(out, treaty.governor.getId());
		} else
		{
			out.writeBoolean(false);
		}

		// The count is the size of the set, but ids are written only for state fleets the set
		// contains, in fleet order. Every building must therefore be one of state's fleets, or the
		// reader will expect more ids than were written.
		out.writeLength(treaty.buildings.size());

		// store inventions in order
		for (int i=0; i<state.getFleetCount(); i++){
			Invention invention = state.getFleetAt(i);
			if (treaty.buildings.contains(invention)){
				UnsignedInt.serializer.write(out, invention.getId());
			}
		}
		
		// The same presence flag pattern is used as for the governor. On read, the id is resolved
		// with getMandateById.
		if (treaty.request != null){
			// store the current governor
			out.writeBoolean(true);
			UnsignedInt.serializer.write(out, treaty.request.getId());
		} else {
			out.writeBoolean(false);
		}

		// The nested serializers run in this fixed order, and readTreaty mirrors it exactly.
		Stockpile.serializer.write(out,treaty.stockpile);
		DiplomacyTable.serializer.writeEntry(out,state,treaty.diplomacy);
		ActionQueue.SERIALIZER.writeEntry(out,state,treaty.actions);
		Ledger.SERIALIZER.writeEntry(out,state,treaty.ledger);
		// The column is written before the row. The reader gets them back in that order because
		// Java evaluates the getTile arguments from left to right.
		out.writeLength(treaty.tile.getPosition().getColumn());
		out.writeLength(treaty.tile.getPosition().getRow());
		VisibilityGrid.SERIALIZER.writeEntry(out,state,treaty.visibility);

		count = 5;
		out.writeCount(count);
		// These are read only when version is at least 5. Older data gets 0 for all four.
		out.writeLength(treaty.countA);
		out.writeLength(treaty.countB);
		out.writeLength(treaty.countC);
		out.writeLength(treaty.countD);

		count = 6;
		out.writeCount(count);
		// These are read only when version is at least 6, and otherwise default to 0.
		out.writeLong(treaty.statsA);
		out.writeLong(treaty.statsB);

		count = 1;
		out.writeCount(count);
	}
	
	protected void readTreaty(SerialDecoder in, GameState state, Province treaty, int version) throws TaskException
	{	
			// The following groups have no version check, so they are present in data of every
			// version.
			treaty.content = (Member) Member.serializer.read(in);
			treaty.enabledFlag = (Member) Member.serializer.read(in);
			treaty.active = in.readBoolean();


		if (version >= 2)
		{
			treaty.lastTurnStamp = (DateTime) DateTime.serializer.read(in);
			treaty.lastTurn = in.readLong();
		} else
		{
			treaty.lastTurnStamp = null;
			treaty.lastTurn = 0;
		}


			treaty.data = in.readBytes();

			// The region is resolved by id through getCommandById, not through getNationById.
			treaty.region = state.getCommandById((UnsignedInt) UnsignedInt.serializer.read(in));
			treaty.enabled = in.readBoolean();
			treaty.limit = in.readLong();


		if (version >= 3)
		{
				UnsignedInt parentId = (UnsignedInt) UnsignedInt.serializer.read(in);
				treaty.parent= (parentId != null ? state.getNationById(parentId) : null);
		} else
		{
				treaty.parent= null;
		}


				UnsignedInt overlordId = (UnsignedInt) UnsignedInt.serializer.read(in);
				treaty.unitType = (overlordId != null ? state.getMatterById(overlordId) : null);
			
				treaty.army = in.readInt();

				
				int count = in.readInt();
				// Each map is rebuilt with the stored count as its size. Every value is a new
				// one-element int array that holds the stored number.
				treaty.armyBySettlement = new ObjectMap(count);
				for (int i=0; i<count; i++)
				{
					UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(in);
					Settlement unit = state.readUnit(unitId);
					treaty.armyBySettlement.put(unit,new int[1]);
					((int[]) treaty.armyBySettlement.get(unit))[0] = in.readInt();
				}

				treaty.garrison = in.readInt();



				count = in.readInt();
				treaty.garrisonBySettlement = new ObjectMap(count);
				for (int i=0; i<count; i++)
				{
					UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(in);
					Settlement unit = state.readUnit(unitId);
					treaty.garrisonBySettlement.put(unit,new int[1]);
					((int[]) treaty.garrisonBySettlement.get(unit))[0] = in.readInt();
				}

				count = in.readInt();
				treaty.flagsBySettlement = new ObjectMap(count);
				for (int i=0; i<count; i++)
				{
					UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(in);
					Settlement unit = state.readUnit(unitId);
					treaty.flagsBySettlement.put(unit,new int[1]);
					((int[]) treaty.flagsBySettlement.get(unit))[0] = in.readInt();
				}

				// read garrisons
				count = in.readInt();
				treaty.extrasBySettlement = new ObjectMap(count);
				for (int i=0; i<count; i++)
				{
					UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(in);
					Settlement unit = state.readUnit(unitId);
					treaty.extrasBySettlement.put(unit,new int[1]);
					((int[]) treaty.extrasBySettlement.get(unit))[0] = in.readInt();
				}
			
		if (version >= 4)
		{
				// read taxed
				treaty.taxed = in.readBoolean();
		} else
		{
				// default to taxed
				treaty.taxed = true;
		}

				treaty.taxRate = (Percentage) Percentage.serializer.read(in);
				treaty.dutyRate = (Percentage) Percentage.serializer.read(in);
				treaty.legacyRate = (Percentage) Percentage.serializer.read(in);
				treaty.legacyDuty = (Percentage) Percentage.serializer.read(in);
				treaty.stock = in.readShort();
				treaty.loyaltyRate = (Percentage) Percentage.serializer.read(in);
				treaty.level = in.readShort();

				// At version 6, for example, all five rates and the short values are consumed from
				// the stream. The rates are then reset to VAL_100 while stock and level keep what
				// was read.
				if (version < 7){
					// default
					treaty.taxRate = Percentage.VAL_100;
					treaty.dutyRate = Percentage.VAL_100;
					treaty.legacyRate = Percentage.VAL_100;
					treaty.legacyDuty = Percentage.VAL_100;
					treaty.loyaltyRate = Percentage.VAL_100;
				}

		if (version >= 4)
		{
				treaty.lastEventTurn = in.readLong();
				treaty.lastAlertTurn = in.readLong();
		} else
		{
				// -1 is the default for data older than version 4.
				treaty.lastEventTurn = -1;
				treaty.lastAlertTurn = -1;
		}
		
			// region type
			treaty.population = in.readByte();
			
			// read unlocks
			count = in.readInt();
			treaty.taxBySettlement = new ObjectMap(count);
			for (int i=0; i<count; i++){
				UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(in);
				// A null id gives a null key, matching how writeTreaty writes this map.
				Settlement unit = (unitId != null ? state.readUnit(unitId) : null);
				treaty.taxBySettlement.put(unit,new int[1]);
				((int[]) treaty.taxBySettlement.get(unit))[0] = in.readInt();
			}
			
			// check capital?
			if (in.readBoolean())
			{
				UnsignedInt capitalId = (UnsignedInt) UnsignedInt.serializer.read(in);
				// The governor is resolved with readCity, which is also used for the buildings
				// below.
				treaty.governor= state.readCity(capitalId);
			} else
			{
				treaty.governor= null;
			}

			// read inventions
			count = in.readInt();
			treaty.buildings = new HashSet<Invention>(count);
			for (int i=0; i<count; i++)
			{
				UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.read(in);
				// The result is a HashSet, so ids that resolve to the same object collapse into
				// one entry.
				treaty.buildings.add(state.readCity(unitId));
			}


			if (in.readBoolean())
			{
					UnsignedInt mandateId = (UnsignedInt) UnsignedInt.serializer.read(in);
					treaty.request = state.getMandateById(mandateId);
			} else
			{
					treaty.request= null;
			}
	
			treaty.stockpile = (Stockpile) Stockpile.serializer.read(in);
			treaty.diplomacy = (DiplomacyTable) DiplomacyTable.serializer.readEntry(in,state);
			treaty.actions = (ActionQueue) ActionQueue.SERIALIZER.readEntry(in,state);
			treaty.ledger = (Ledger) Ledger.SERIALIZER.readEntry(in,state);
			// The first readInt is the column and the second is the row, matching the write order.
			treaty.tile = state.getBoard().getTile(in.readInt(),in.readInt());
			treaty.visibility = (VisibilityGrid) VisibilityGrid.SERIALIZER.readEntry(in,state);

			if (version >= 5) {
				treaty.countA = in.readInt();
				treaty.countB = in.readInt();
				treaty.countC = in.readInt();
				treaty.countD = in.readInt();
			} else {
				// Data older than version 5 has no such counts, so all four start at zero.
				treaty.countA = 0;
				treaty.countB = 0;
				treaty.countC = 0;
				treaty.countD = 0;
			}
			if (version >= 6) {
				treaty.statsA = in.readLong();
				treaty.statsB = in.readLong();
			} else {
				treaty.statsA = 0;
				treaty.statsB = 0;
			}
	}

}
// -----------------------------------------------------------------------------------------------------------------------------
