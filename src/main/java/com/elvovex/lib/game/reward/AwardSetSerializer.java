/*
 * Encodes a Rewards set as four counted sections in fixed order: consumable costs, prize tiers,
 * play sponsors and game sponsors. Each element goes through its own type's serializer, and read
 * refills the fields of a fresh Rewards in the same order.
 */
package com.elvovex.lib.game.reward;

import java.util.ArrayList;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AwardSetSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((Rewards)object));
	}

	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

    protected void write(Writer stream, Rewards set) {
    	stream.writeCount(1);
    	
    	stream.writeLength(set.consumables.size());
		for (int i = 0; i < set.consumables.size(); i++) {
			ConsumableCost.serializer.writeNullable(stream, set.consumables.get(i));
		}

    	
		// Prizes are a list of arrays, so each tier writes its own length before its entries; for
		// tiers [[a, b], [c]] the stream holds 2, then 2, a, b, then 1, c.
		stream.writeLength(set.prizes.size());
		for (int i = 0; i < set.prizes.size(); i++) {
			Prize[] prizes = (Prize[])set.prizes.get(i);
	    	stream.writeLength(prizes.length);
	    	for (int j = 0; j < prizes.length; j++) {
		    	Prize.serializer.writeNullable(stream, prizes[j]);
	    	}
		}			 
	   	

    	stream.writeLength(set.playSponsors.size());
		for (int i = 0; i < set.playSponsors.size(); i++) {
			CostGroup.serializer.writeNullable(stream, set.playSponsors.get(i));
		}
		
    	stream.writeLength(set.gameSponsors.size());
		for (int i = 0; i < set.gameSponsors.size(); i++) {
			CostGroup.serializer.writeNullable(stream, set.gameSponsors.get(i));
		}
    }

	protected Rewards read(SerialDecoder stream, int version) throws TaskException {
		Rewards set = new Rewards();

		// Every count, including each tier length, goes through checkedLength, so a negative value
		// stops the read with TaskException.
		int length = checkedLength(stream);
		set.consumables = new ArrayList<ConsumableCost>();		
		for (int i = 0; i < length; i++) {
			set.consumables.add((ConsumableCost)ConsumableCost.serializer.readNullable(stream));			
		}

		int count = checkedLength(stream);		
		set.prizes = new ArrayList<Prize[]>();		
		for (int i = 0; i < count; i++) {
			int star = checkedLength(stream);
			// Entries for one tier are gathered in an ArrayList and then copied into a Prize array
			// of exactly that size, the array shape the writer casts each element to.
			ArrayList<Prize> items = new ArrayList<Prize>();
			for (int j = 0; j < star; j++) {
				items.add((Prize)Prize.serializer.readNullable(stream));			
			}
			set.prizes.add(items.toArray(new Prize[items.size()]));
		}

		int c = checkedLength(stream);
		set.playSponsors = new ArrayList<CostGroup>();		
		for (int i = 0; i < c; i++) {
			set.playSponsors.add((CostGroup)CostGroup.serializer.readNullable(stream));			
		}

		c = checkedLength(stream);
		set.gameSponsors = new ArrayList<CostGroup>();		
		for (int i = 0; i < c; i++) {
			set.gameSponsors.add((CostGroup)CostGroup.serializer.readNullable(stream));			
		}

    	return set;
    }

	/**
	 * Returns the next int as a count after rejecting negative values; zero is allowed and gives
	 * an empty section.
	 */
	private static int checkedLength(SerialDecoder stream) throws TaskException {
		int length = stream.readInt();
		if (length < 0) throw new TaskException("Invalid length: " + length);
		return length;
	}

}
