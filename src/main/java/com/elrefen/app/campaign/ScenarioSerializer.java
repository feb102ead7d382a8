/*
 * Streams a complete Scenario, including its GameState setup, through the ObjectSerializer base.
 * writeBody and readBody cast the object and hand it to writeScenario and readScenario. Fields go
 * out and come back in one fixed order: id, map member, name, description, icon, setup.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.account.access.Member;

final class ScenarioSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer out, Object structure) {
        writeScenario(out, (Scenario)structure);
    }

    @Override
    protected Object readBody(SerialDecoder in, int version) throws TaskException {
        return readScenario(in, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeScenario(Writer out, Scenario scenario) {
        // write version
        out.writeCount(1);

        // write content
        UnsignedInt.serializer.writeNullable(out, scenario.game);
        Member.serializer.writeNullable(out, scenario.map);
        out.writeString(scenario.name);
        out.writeString(scenario.description);
        Pict.CODEC.writeNullable(out, scenario.icon);
        // The whole game state is written last through its own serializer, so a scenario is
        // restored together with its setup.
        GameState.serializer.writeNullable(out, scenario.setup);
    }

    protected Scenario readScenario(SerialDecoder in, int version) throws TaskException {
        // Fields are assigned directly, so the stored id is kept rather than a new one drawn from
        // the campaign's id generator.
        Scenario scenario = new Scenario();

        // read content
        scenario.game = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
        scenario.map = (Member)Member.serializer.readNullable(in);
        scenario.name = in.readString();
        scenario.description = in.readString();
        scenario.icon = (Pict)Pict.CODEC.readNullable(in);
        scenario.setup = (GameState)GameState.serializer.readNullable(in);

        // return it
        return scenario;
    }

}
