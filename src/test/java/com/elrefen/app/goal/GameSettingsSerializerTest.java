package com.elrefen.app.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrefen.app.command.DeviceStandIn;
import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;
import org.junit.Test;

/** The game settings as a version 5 stream holds them: no legacy war/peace flags yet (those came with version 8). */
public class GameSettingsSerializerTest {

	@Test
	public void aVersionFiveStreamKeepsItsTurnTimerAndAnonymousOption() throws Exception {
		DeviceStandIn.install();
		ListSink sink = new ListSink(new ArrayList());
		Writer out = new Writer(sink);
		out.writeBoolean(true);
		out.writeInt(5);
		out.writeCount(1);
		out.writeBoolean(false); // schedule
		out.writeBoxedBoolean(Boolean.TRUE); // diplomacy
		out.writeBoxedBoolean(Boolean.TRUE); // peace treaties
		out.writeCount(2);
		out.writeBoxedBoolean(Boolean.TRUE); // trade
		out.writeCount(1);
		out.writeBoxedBoolean(Boolean.TRUE); // research
		out.writeCount(3);
		out.writeBoxedBoolean(Boolean.TRUE); // combined conditions
		out.writeCount(4);
		for (int i = 0; i < 5; i++) {
			out.writeBoxedBoolean(Boolean.TRUE); // open, ranked, public, verified, fast start
		}
		out.writeCount(5);
		out.writeBoxedBoolean(Boolean.FALSE); // hardcore
		out.writeCount(1);
		for (int i = 0; i < 4; i++) {
			out.writeBoxedBoolean(Boolean.FALSE); // neutral cities, defectors, endless, diplomacy locked
		}
		out.writeBoolean(false); // AI difficulty
		out.writeBoxedBoolean(Boolean.TRUE); // fog of war
		out.writeBoxedBoolean(Boolean.TRUE); // turn timer
		out.writeBoxedBoolean(Boolean.FALSE); // anonymous
		out.writeMarker();

		GameSettings settings = (GameSettings) GameSettings.SERIALIZER3.readNullable(new SerialDecoder(new ListValueReader(sink)));

		assertEquals(Boolean.FALSE, settings.getHardcore());
		assertEquals(Boolean.TRUE, settings.getFogOfWar());
		assertNull(settings.getGoal());
		assertEquals(Boolean.TRUE, settings.getTurnTimer());
		assertEquals(Boolean.FALSE, settings.getAnonymous());
	}
}
