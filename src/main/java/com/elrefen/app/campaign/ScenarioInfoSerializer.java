/*
 * Streams ScenarioInfo through the ObjectSerializer base. writeBody and readBody cast the object
 * and hand it to writeScenarioInfo and readScenarioInfo. Identity, realm, name, description and
 * icon come first, then the enabled flag, then the date and the four counts. Both methods must
 * keep this field sequence.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.account.access.Member;

final class ScenarioInfoSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer out, Object structure) {
        writeScenarioInfo(out, (ScenarioInfo)structure);
    }

    @Override
    protected Object readBody(SerialDecoder in, int version) throws TaskException {
        return readScenarioInfo(in, version);
    }

    @Override
    protected int typeTag() {
        return 2;
    }

    protected void writeScenarioInfo(Writer out, ScenarioInfo info) {
        // write version
        out.writeCount(1);

        // write content
        UnsignedInt.serializer.writeNullable(out, info.scenarioId);
        Member.serializer.writeNullable(out, info.realm);
        out.writeString(info.name);
        out.writeString(info.description);
        Pict.CODEC.writeNullable(out, info.icon);
        
        // version #2:
        out.writeCount(2);
        // The enabled flag is always written here, so readers of version 2 and later expect it at
        // this position.
        out.writeBoolean(info.enabled);

        out.writeCount(1);
        GameDate.serializer.writeNullable(out, info.groups);
        out.writeLength(info.nationCount);
        out.writeLength(info.playerCount);
        out.writeLength(info.groupCount);
        out.writeLength(info.regionCount);
    }

    protected ScenarioInfo readScenarioInfo(SerialDecoder in, int version) throws TaskException {
        ScenarioInfo info = new ScenarioInfo();

        // read content
        info.scenarioId = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
        info.realm = (Member)Member.serializer.readNullable(in);
        info.name = in.readString();
        info.description = in.readString();
        info.icon = (Pict)Pict.CODEC.readNullable(in);

        // version #2:
        if (version >= 2) {
            info.enabled = in.readBoolean();
        } else {
            info.enabled = false;
        }

        // The date and the counts are read for every version, directly after the optional flag.
        info.groups = (GameDate)GameDate.serializer.readNullable(in);
        info.nationCount = in.readInt();
        info.playerCount = in.readInt();
        info.groupCount = in.readInt();
        info.regionCount = in.readInt();

        // return it
        return info;
    }

}
