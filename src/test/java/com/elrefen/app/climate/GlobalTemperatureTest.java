package com.elrefen.app.climate;

import static org.junit.Assert.assertEquals;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.NewGameTest;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.map.GameDate;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.log.LoggerHolder;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import java.util.ArrayList;
import org.junit.Test;

/** The global temperature the map editor's parameters dialog sets, as the map's tiles take it on. */
public class GlobalTemperatureTest {

	/** A new map with one scenario, its global temperature applied from the parameters dialog. */
	private static DirectorEdit mapAt(int temperature) {
		Campaign map = Campaign.create(PackKey.create(), Version.DRAFT, "en", Rank.ZERO, NewGameTest.world(), null,
				"My Map", "This is a map.", null, 12, 8, false);
		DirectorEdit edit = new DirectorEdit(map, null);
		edit.resetMap(false);
		edit.setBundleTemperature(temperature);
		return edit;
	}

	@Test
	public void theEditorsGlobalTemperatureWarmsEveryTile() {
		ClockPlatform.install();
		LoggerHolder.set(new MemoryLogger(10000, 1000));
		int plain = mapAt(0).getActiveBundle().getBoard().getTile(3, 2).getSurface().getTemperature();

		DirectorEdit warm = mapAt(12);

		assertEquals(plain + 12, warm.getActiveBundle().getBoard().getTile(3, 2).getSurface().getTemperature());
		// the dialog shows it again from the world's climate
		assertEquals(12, warm.getActiveBundle().getWorld().getClimate().getTemperature());
	}

	/** A stored calendar date with the given number of months in its year. */
	private static GameDate dateIn(int month, int monthCount) throws Exception {
		ListSink sink = new ListSink(new ArrayList());
		Writer out = new Writer(sink);
		out.writeBoolean(true);
		out.writeInt(2);
		out.writeCount(1);
		out.writeLength(1000);
		out.writeString(" BC");
		out.writeString(" AD");
		out.writeLength(month);
		out.writeLength(monthCount);
		for (int i = 0; i < monthCount; i++) {
			out.writeString("Month " + (i + 1));
		}
		out.writeByte((byte) 0);
		out.writeCount(2);
		out.writeBoolean(false);
		out.writeMarker();
		return (GameDate) GameDate.serializer.readNullable(new SerialDecoder(new ListValueReader(sink)));
	}

	@Test
	public void aYearOfMoreThanTwelveMonthsStartsInJanuary() throws Exception {
		assertEquals(-30, ClimateZone.NORTH_POLAR.getTemperature(dateIn(1, 13)));
		// the second of 24 months lies halfway between January and February
		assertEquals(-7, ClimateZone.NORTH_STEPPE.getTemperature(dateIn(2, 24)));
	}
}
