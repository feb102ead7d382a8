/*
 * Turns a Plan into the serialized stream and back. writeBody and readBody cast and delegate to
 * writeData and readData, which handle every Plan field in one shared order, using the field
 * types' serializers with nullable wrappers for objects and the writer's primitives for strings,
 * numbers and the flag. Reading rebuilds the Plan through its id constructor and sets
 * package-private fields directly, so it skips setName's placeholder check and the defaults that
 * Plan.create assigns.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.DateTime;

final class PlanSerializer extends ObjectSerializer {
    
    @Override
    protected void writeBody(Writer c, Object o) {
        this.writeData(c, (Plan) o);
    }
    
    @Override
    protected Object readBody(SerialDecoder c, int version) throws TaskException {
        return (Plan) this.readData(c, version);
    }
    
    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void writeData(Writer c, Plan data) {
        c.writeCount(1);
        
        // The id goes first because readData needs it to construct the Plan before any other field
        // can be assigned.
        PlanId.serializer.writeNullable(c, data.planId);
        Member.serializer.writeNullable(c, data.host);

        c.writeString(data.name);
        c.writeString(data.info);
        Pict.CODEC.writeNullable(c, data.picture);
        c.writeLength(data.count);
        
        c.writeString(data.description);
        
        Scenario.serializer.writeNullable(c, data.form);
        GameConfig.serializer.writeNullable(c, data.rule);
        
        Member.serializer.writeNullable(c, data.moderator);
        c.writeString(data.sponsorName);
        
        c.writeString(data.contact);
        Pict.CODEC.writeNullable(c, data.thumbnail);
        c.writeLength(data.slot);
        
        c.writeString(data.link);
        c.writeBoolean(data.enabled);
        Rank.serializer.writeNullable(c, data.eventType);
        
        PlanSpaceKey.serializer.writeNullable(c, data.ware);
        Participant.CODEC.writeNullable(c, data.room);
        
        Schedule.serializer.writeNullable(c, data.cron);
        
        // prepTime is kept in milliseconds, the unit that checkSchedule and validateFields compare
        // against.
        c.writeLong(data.prepTime);
        
        c.writeLong(data.startTime);
        // endTime is stored as is, so an open-ended plan's Long.MAX_VALUE comes back and
        // isOpenEnded still holds after reading.
        c.writeLong(data.endTime);
        
        DateTime.serializer.writeNullable(c, data.lastForm);
        Moment.serializer.writeNullable(c, data.reward);
        // template and formCopy are written separately, so a formCopy changed through setFormCopy
        // is preserved rather than recomputed from the plan id's time.
        DateTime.serializer.writeNullable(c, data.template);
        DateTime.serializer.writeNullable(c, data.formCopy);
    }
    
    protected Plan readData(SerialDecoder c, int version) throws TaskException {
        // Mirrors writeData step by step; a field read out of order would shift every later value,
        // so both methods must change together.
        Plan result = new Plan((PlanId) PlanId.serializer.readNullable(c));
        
        result.host = (Member) Member.serializer.readNullable(c);
        
        result.name = c.readString();
        result.info = c.readString();
        result.picture = (Pict) Pict.CODEC.readNullable(c);
        result.count = c.readInt();
        
        result.description = c.readString();
        result.form = (Scenario) Scenario.serializer.readNullable(c);
        result.rule = (GameConfig) GameConfig.serializer.readNullable(c);

        result.moderator = (Member) Member.serializer.readNullable(c);
        result.sponsorName = c.readString();

        result.contact = c.readString();
        result.thumbnail = (Pict) Pict.CODEC.readNullable(c);
        result.slot = c.readInt();
        
        result.link = c.readString();
        result.enabled = c.readBoolean();
        result.eventType = (Rank) Rank.serializer.readNullable(c);
        
        result.ware = (PlanSpaceKey) PlanSpaceKey.serializer.readNullable(c);
        result.room = (Participant) Participant.CODEC.readNullable(c);
        
        result.cron = (Schedule) Schedule.serializer.readNullable(c);
        
        result.prepTime = c.readLong();
        
        result.startTime = c.readLong();
        result.endTime = c.readLong();
        
        result.lastForm = (DateTime) DateTime.serializer.readNullable(c);
        result.reward = (Moment) Moment.serializer.readNullable(c);
        result.template = (DateTime) DateTime.serializer.readNullable(c);
        // The restored formCopy is the stored one, not a fresh copy of template as Plan.create
        // makes.
        result.formCopy = (DateTime) DateTime.serializer.readNullable(c);
        
        return result;
    }
}
