/*
 * Converts a WorldDigest to and from a stream under type tag 3. The writer emits every field, with
 * bare counts placed between groups of them, while the reader reads field values only. Reading
 * uses the version argument: the two seeds are read only when it is at least 2 and the published
 * flag only when it is at least 3, otherwise they are set to null and false. All other fields,
 * through width, height, terrain and startX, startY, endX, endY, must stay in the same order in
 * both methods.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.map.GameDate;
import com.elrefen.app.goal.VictoryType;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;

/**
 * Writes and reads WorldDigest with a leading format version; readTurnData skips fields newer than
 * the stored version.
 */
final class TurnDataSerializer extends ObjectSerializer {
    @Override
    protected void writeBody(Writer out, Object object) {
        writeTurnData(out, (WorldDigest) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return readTurnData(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 3;
    }

    protected void writeTurnData(Writer out, WorldDigest data) {
        // Each writeCount in this method (1, then 2, 1, 3, 1) sits ahead of a group of fields and
        // is part of the stream layout, so its value and position must be kept.
        out.writeCount(1);

        Forum.SERIALIZER.writeNullable(out, data.header);

        PackKey.SERIALIZER.writeNullable(out, data.map);

        Version.CODEC.writeNullable(out, data.version);

        // This count sits between the version and the seeds inside the stream; readTurnData reads
        // no value here, so removing or moving it changes the layout that readers expect.
        out.writeCount(2);

        DateTime.serializer.writeNullable(out, data.seed);
        DateTime.serializer.writeNullable(out, data.secondarySeed);

        out.writeCount(1);

        out.writeString(data.name);

        Rank.serializer.writeNullable(out, data.rules);

        out.writeString(data.title);

        out.writeString(data.subtitle);

        Member.serializer.writeNullable(out, data.bounds);

        out.writeString(data.description);

        out.writeString(data.author);

        Pict.CODEC.writeNullable(out, data.player);

        out.writeCount(3);

        out.writeBoolean(data.published);

        out.writeCount(1);

        TurnState.SERIALIZER.writeNullable(out, data.activeDate);

        VictoryType.serializer.writeNullable(out, data.campaign);

        TurnSchedule.serializer.writeNullable(out, data.layout);

        out.writeLength(data.width);

        out.writeLength(data.height);

        GameDate.serializer.writeNullable(out, data.terrain);

        out.writeLength(data.startX);
        out.writeLength(data.startY);
        out.writeLength(data.endX);
        out.writeLength(data.endY);
    }

    protected WorldDigest readTurnData(SerialDecoder decoder, int version) throws TaskException {
        // The header is read first because WorldDigest's constructor takes it.
        WorldDigest data = new WorldDigest((Forum) Forum.SERIALIZER.readNullable(decoder));

        data.map = (PackKey) PackKey.SERIALIZER.readNullable(decoder);

        data.version = (Version) Version.CODEC.readNullable(decoder);

        // Example: a version of 1 skips both seed reads and leaves them null, so the next value
        // read is the name; a version of 2 or 3 reads both seeds before the name.
        if (version >= 2) {
            // since version 2
            data.seed = (DateTime) DateTime.serializer.readNullable(decoder);

            data.secondarySeed = (DateTime) DateTime.serializer.readNullable(decoder);
        }
        else {
            // default values.
            data.seed = null;
            data.secondarySeed = null;
        }

        data.name = decoder.readString();

        data.rules = (Rank) Rank.serializer.readNullable(decoder);

        data.title = decoder.readString();

        data.subtitle = decoder.readString();

        data.bounds = (Member) Member.serializer.readNullable(decoder);

        data.description = decoder.readString();

        data.author = decoder.readString();

        data.player = (Pict) Pict.CODEC.readNullable(decoder);

        // Data at version 2 leaves published false and moves straight on to activeDate; version 3
        // or higher reads the boolean first.
        if (version >= 3) {
            // since version 3
            data.published = decoder.readBoolean();
        }
        else {
            // default values.
            data.published = false;
        }

        data.activeDate = (TurnState) TurnState.SERIALIZER.readNullable(decoder);

        data.campaign = (VictoryType) VictoryType.serializer.readNullable(decoder);

        data.layout = (TurnSchedule) TurnSchedule.serializer.readNullable(decoder);

        // width and height are written with writeLength and read back with readInt, as are the
        // four start and end coordinates at the end.
        data.width = decoder.readInt();

        data.height = decoder.readInt();

        // terrain sits between height and the coordinates on both sides; moving it on one side
        // shifts every later read.
        data.terrain = (GameDate) GameDate.serializer.readNullable(decoder);

        data.startX = decoder.readInt();
        data.startY = decoder.readInt();
        data.endX = decoder.readInt();
        data.endY = decoder.readInt();

        return data;
    }
}
