/*
 * Converts a QuickJoin to and from the serialized stream: writeBody casts the object and hands it
 * to writeData, readBody hands the decoder to readData, and the two walk the same fixed sequence
 * of fields. Object-valued fields go through their own types' serializers with nullable wrappers,
 * while strings, ints, longs and the boolean use the writer's primitives.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.DateTime;

final class PlanDataSerializer extends ObjectSerializer {
    
    @Override
    protected void writeBody(Writer c, Object o) {
        // The cast throws ClassCastException if this serializer is given anything other than a
        // QuickJoin.
        this.writeData(c, (QuickJoin) o);
    }
    
    @Override
    protected Object readBody(SerialDecoder c, int version) throws TaskException {
        return (QuickJoin) this.readData(c, version);
    }
    
    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void writeData(Writer c, QuickJoin data) {
        c.writeCount(1);
        
        // From here the write order is the wire format: readData must consume the same fields in
        // the same order with matching encodings, so a new field has to go at the same position in
        // both methods.
        PlanRef.serializer.writeNullable(c, data.owner);
        Member.serializer.writeNullable(c, data.account);
        c.writeString(data.name);
        c.writeString(data.alias);
        Pict.CODEC.writeNullable(c, data.address);
        c.writeLength(data.slots);
        c.writeString(data.room);
        
        Scenario.serializer.writeNullable(c, data.form);
        GameConfig.serializer.writeNullable(c, data.rule);
        
        // active sits between the rule and the kind, and its read in readData has to stay at the
        // same position.
        c.writeBoolean(data.active);
        
        Rank.serializer.writeNullable(c, data.kind);
        PlanSpaceKey.serializer.writeNullable(c, data.ware);
        Participant.CODEC.writeNullable(c, data.game);
        
        c.writeLong(data.startedAt);
        c.writeLong(data.deadline);
        DateTime.serializer.writeNullable(c, data.playerKey);
        Moment.serializer.writeNullable(c, data.chat);
        DateTime.serializer.writeNullable(c, data.hostKey);
        DateTime.serializer.writeNullable(c, data.joinKey);
    }
    
    protected QuickJoin readData(SerialDecoder c, int version) throws TaskException {
        // The owner reference is decoded first because QuickJoin's constructor takes it; the
        // remaining fields are then assigned directly in write order.
        QuickJoin result = new QuickJoin((PlanRef) PlanRef.serializer.readNullable(c));
        
        result.account = (Member) Member.serializer.readNullable(c);
        result.name = c.readString();
        result.alias = c.readString();
        result.address = (Pict) Pict.CODEC.readNullable(c);
        result.slots = c.readInt();
        result.room = c.readString();

        result.form = (Scenario) Scenario.serializer.readNullable(c);
        result.rule = (GameConfig) GameConfig.serializer.readNullable(c);

        result.active = c.readBoolean();
        
        result.kind = (Rank) Rank.serializer.readNullable(c);
        result.ware = (PlanSpaceKey) PlanSpaceKey.serializer.readNullable(c);
        result.game = (Participant) Participant.CODEC.readNullable(c);
        
        result.startedAt = c.readLong();
        result.deadline = c.readLong();
        result.playerKey = (DateTime) DateTime.serializer.readNullable(c);
        result.chat = (Moment) Moment.serializer.readNullable(c);
        result.hostKey = (DateTime) DateTime.serializer.readNullable(c);
        result.joinKey = (DateTime) DateTime.serializer.readNullable(c);
        
        return result;
    }
}
