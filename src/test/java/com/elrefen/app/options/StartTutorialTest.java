package com.elrefen.app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.tutor.core.Caption;
import com.elvovex.lib.tutor.core.ComponentKey;
import com.elvovex.lib.tutor.core.Tutor;
import com.elvovex.lib.tutor.core.TutorHolder;
import com.elvovex.lib.tutor.core.TutorListener;
import com.elvovex.lib.tutor.core.TutorSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The job "start the tutorial": the game's screen asks the tutorial catalog for the chosen mission's session, whose
 * step runs its layouts in order, each advancing only on its own trigger; leaving the screen drops the tutor.
 */
public class StartTutorialTest {

	/** Records the captions shown on one target. */
	private static final class Shown extends TutorListener {
		final List<String> texts = new ArrayList<String>();

		Shown(ComponentKey target) {
			super(target);
		}

		@Override
		protected void onStepShown(Caption caption) {
			texts.add(caption.getText());
		}

		@Override
		protected void onStepHidden() {
			texts.add("-");
		}
	}

	@After
	public void clear() {
		ReflectionHelpers.callStaticMethod(SettingsHolder.class, "clearCurrent");
		TutorHolder.setTutor(Tutor.NOOP);
	}

	@Test
	public void theFirstMissionAdvancesOnlyOnEachLayoutsTrigger() {
		Components components = new Components(null, null) {
		};
		components.setComponents(null, ReflectionHelpers.callConstructor(GameSettings.class), null, null, null, null, null);
		ReflectionHelpers.callStaticMethod(SettingsHolder.class, "setCurrent", ClassParameter.from(Components.class, components));
		ActionIcon catalog = ReflectionHelpers.callConstructor(ActionIcon.class);
		// the missions, as the catalog's loader hands them in at start
		ReflectionHelpers.setField(com.elvovex.lib.b.b.b.login.ItemCatalogBase.class, catalog, "items", ActionIcon.items);

		TutorSession session = catalog.getSelectionForItem(ActionIcon.ITEM_ONE);
		Tutor tutor = session.getTutor();
		assertSame(TutorHolder.getTutor(), tutor);
		Shown button = new Shown(ActionIcon.turnButton);
		Shown map = new Shown(ActionIcon.mapTile);
		tutor.addListener(button);
		tutor.addListener(map);
		assertEquals(1, button.texts.size());

		// another layout's trigger, then the right one
		tutor.answer(ActionIcon.tileSelected, HexPosition.of(25, 15));
		assertEquals(1, button.texts.size());
		tutor.answer(ActionIcon.eventsViewed, null);
		assertEquals("-", button.texts.get(1));
		assertEquals(1, map.texts.size());
		// the tile layout completes only on its own tile
		tutor.answer(ActionIcon.tileSelected, HexPosition.of(26, 17));
		assertEquals(1, map.texts.size());
		tutor.answer(ActionIcon.tileSelected, HexPosition.of(25, 15));
		assertEquals("-", map.texts.get(1));

		// leaving the game's screen hands the session back and the tutor is off again
		catalog.setSelection(session);
		assertSame(Tutor.NOOP, TutorHolder.getTutor());
	}
}
