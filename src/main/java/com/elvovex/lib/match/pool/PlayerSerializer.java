/*
 * Writes a Player as a version count followed by state, account, name, profile, status, wins and
 * losses, and reads them back in the same order. The state is read first because Player's only
 * constructor takes it; the other fields are assigned directly afterwards.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Time;

final class PlayerSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (Player)object);
	}

	protected void writeBody(Writer writer, Player player) {
		// version				
		writer.writeCount(1);
		
		// state			
		PlanSpaceKey.serializer.writeNullable(writer, player.state);
		Member.serializer.writeNullable(writer, player.account);
		// The name goes through writeString directly rather than a nullable serializer, and
		// readBody reads it with readString at the same position.
		writer.writeString(player.name);
		GameSettings.serializer.writeNullable(writer, player.profile);
		Moment.serializer.writeNullable(writer, player.status);
		Time.serializer.writeNullable(writer, player.wins);
		Time.serializer.writeNullable(writer, player.losses); 
	}

	@Override
	protected Player readBody(SerialDecoder reader, int version) throws TaskException {		
		// state
		Player player = new Player((PlanSpaceKey)PlanSpaceKey.serializer.readNullable(reader));
		player.account = (Member)Member.serializer.readNullable(reader);
		player.name = reader.readString();
		player.profile = (GameSettings)GameSettings.serializer.readNullable(reader);
		player.status = (Moment)Moment.serializer.readNullable(reader);
		player.wins = (Time)Time.serializer.readNullable(reader);
		// Wins and losses are both Time values, so swapping these two reads would exchange them
		// without any error.
		player.losses = (Time)Time.serializer.readNullable(reader);

		return player;
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
}
