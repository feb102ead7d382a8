/*
 * Round-trips an Army through its serializer and checks every field, including an empty unit slot.
 * It then checks that the setters clamp morale and cooldown into range.
 */
package com.elrefen.app.climate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import com.elrefen.app.game.rules.HexDirection;
import org.junit.Test;

/**
 * The map's weather feature as saved games and turn packets carry it: the temperature offset,
 * the drought cooldown and the storm units, an empty slot included.
 */
public class ArmySerializerTest {

	@Test
	public void weatherSurvivesTheWireCodec() {
		Army weather = Army.create();
		weather.setMorale(-35);
		weather.setCooldown(4);
		// The values are all distinct and some are negative, so a swapped field or a lost sign
		// would show in the copy.
		weather.addUnit(Unit.create(true, 12L, 18L, 300, -2, 7, HexDirection.getAll()[2], 3, -9));
		// The null slot must come back as null at index 1, which makes the unit count 2.
		weather.addUnit(null);

		// copyUsing yields a new Army read back from the serialized form, so every value below has
		// passed through the codec.
		Army copy = (Army) Army.serializer.copyUsing(weather, new ArrayList<Object>());

		assertEquals(-35, copy.getMorale());
		assertEquals(4, copy.getCooldown());
		assertTrue(copy.isOnCooldown());
		assertEquals(2, copy.getUnitCount());
		Unit storm = copy.getUnit(0);
		assertEquals(12L, storm.getCreated());
		assertEquals(18L, storm.getUpdated());
		assertEquals(300, storm.getColumn());
		assertEquals(-2, storm.getRow());
		assertEquals(7, storm.getSpeed());
		assertSame(HexDirection.getAll()[2], storm.getDirection());
		assertEquals(3, storm.getRange());
		assertEquals(-9, storm.getStrength());
		assertNull(copy.getUnit(1));
	}

	@Test
	public void temperatureOffsetAndCooldownStayInRange() {
		Army weather = Army.create();

		weather.setMorale(100);
		// Morale is clamped: 100 becomes 70 and -100 becomes -80.
		assertEquals(70, weather.getMorale());
		weather.setMorale(-100);
		assertEquals(-80, weather.getMorale());

		weather.setCooldown(-3);
		// A negative cooldown is raised to 0, and at 0 isOnCooldown is false, while the cooldown
		// of 4 above made it true.
		assertEquals(0, weather.getCooldown());
		assertEquals(false, weather.isOnCooldown());
	}
}
