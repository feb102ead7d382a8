/*
 * Serializes Plan2 field by field in a fixed order. The order is: a version count of 1, the
 * plan-space id, title, owner, map, rules, location, description, notes, image, count, label, the
 * four time slots A to D, and the history moment. Object fields go through their own serializers'
 * nullable forms, while strings and the count go straight to the writer. readPlan must consume
 * exactly the same sequence, so adding or reordering a field means changing both methods together.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.Time;

final class PlanSerializer2 extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writePlan(writer, (Plan2) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readPlan(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writePlan(Writer writer, Plan2 plan) {
		// version
		writer.writeCount(1);

		// The id comes first so that readPlan can pass it to the Plan2 constructor before filling
		// the other fields.
		PlanSpaceId.serializer.writeNullable(writer, plan.planSpaceId);
		writer.writeString(plan.title);
		Rank.serializer.writeNullable(writer, plan.owner);
		Participant.CODEC.writeNullable(writer, plan.map);
		Category.SERIALIZER.writeNullable(writer, plan.rules);
		Member.serializer.writeNullable(writer, plan.location);
		writer.writeString(plan.description);
		writer.writeString(plan.notes);
		Pict.CODEC.writeNullable(writer, plan.image);
		writer.writeLength(plan.count);
		writer.writeString(plan.label);
		
		// Slots go in order A to D. Swapping any two here or in readPlan would exchange the values
		// returned by getSchedule, getStart, getForm and getRule.
		Time.serializer.writeNullable(writer, plan.slotA);
		Time.serializer.writeNullable(writer, plan.slotB);
		Time.serializer.writeNullable(writer, plan.slotC);
		Time.serializer.writeNullable(writer, plan.slotD);
		
		Moment.serializer.writeNullable(writer, plan.history);
	}
	
	/**
	 * The version argument is not consulted; every field is read in writePlan's order.
	 */
	protected Plan2 readPlan(SerialDecoder reader, int version) throws TaskException {
		// The id is read first because Plan2's only constructor takes it; the other fields are
		// assigned directly through package access.
		Plan2 plan = new Plan2((PlanSpaceId) PlanSpaceId.serializer.readNullable(reader));
		plan.title = reader.readString();
		plan.owner = (Rank) Rank.serializer.readNullable(reader);
		plan.map = (Participant) Participant.CODEC.readNullable(reader);
		plan.rules = (Category) Category.SERIALIZER.readNullable(reader);
		plan.location = (Member) Member.serializer.readNullable(reader);
		plan.description = reader.readString();
		plan.notes = reader.readString();
		plan.image = (Pict) Pict.CODEC.readNullable(reader);
		plan.count = reader.readInt();
		plan.label = reader.readString();
		
		plan.slotA = (Time) Time.serializer.readNullable(reader);
		plan.slotB = (Time) Time.serializer.readNullable(reader);
		plan.slotC = (Time) Time.serializer.readNullable(reader);
		plan.slotD = (Time) Time.serializer.readNullable(reader);
		
		plan.history = (Moment) Moment.serializer.readNullable(reader);
		
		return plan;
	}
}
