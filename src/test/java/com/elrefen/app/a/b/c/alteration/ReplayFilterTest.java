/*
 * Checks TopicPermissions.isAllowed, which decides whether a recorded turn event is shown to a
 * viewer, against the replay options in a GameSettings installed as the app's current settings
 * through SettingsHolder. Each test plays a turn with Updater.exec, wraps the pending events with
 * EventAction.create, and asserts what each event type shows. The settings holder is static, so
 * clear runs after every test.
 */
package com.elrefen.app.a.b.c.alteration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.action.codec.EventAction;
import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.command.unit.DeclareWar;
import com.elrefen.app.command.unit.ResearchEffect;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.logic.flow.command.unit.EconomyUpdate;
import com.elrefen.app.game.logic.flow.command.unit.MoraleShift;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.players.HumanPlayer;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A replay shows a human viewer only the turn events its replay options name. */
public class ReplayFilterTest {

	@After
	public void clear() {
		// clearCurrent is called by reflection; without it, options installed by one test would
		// still be current in the next.
		ReflectionHelpers.callStaticMethod(SettingsHolder.class, "clearCurrent");
	}

	@Test
	public void optionsDecideWhichTurnEventsAreShown() throws Exception {
		GameState game = SmallGame.create();
		DeviceStandIn.install();
		// An empty EventLogIndex gives Updater no player input, so the pending events come only
		// from resolving the turn itself.
		GameState played = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(),
				new ArrayList(), new ArrayList());
		Province viewer = played.getNationAt(1);
		// A numbered human account on nation 1 makes it a human viewer; passing null instead gives
		// the anonymous case.
		viewer.setContent(HumanPlayer.createNumbered(0).getAccount());
		// Installed after Updater.exec has run, so only the isAllowed checks read these options.
		GameSettings settings = installSettings();

		for (com.elrefen.app.net.packet.Packet event : played.getPendingEvents()) {
			EventAction recorded = EventAction.create(played, event);
			if (event instanceof MoraleShift || event instanceof ResearchEffect) {
				// weather rolls and droughts are named by their own options, off by default
				settings.setReplayWeather(false);
				settings.setReplayDrought(false);
				assertFalse(TopicPermissions.isAllowed(played, viewer, recorded));
				settings.setReplayWeather(true);
				settings.setReplayDrought(true);
				// With both options on, a morale shift is shown only when its change is nonzero,
				// and a research effect only when it is active.
				boolean shown = event instanceof MoraleShift ? ((MoraleShift) event).getChange() != 0
						: ((ResearchEffect) event).isActive();
				assertEquals(shown, TopicPermissions.isAllowed(played, viewer, recorded));
			} else if (event instanceof EconomyUpdate) {
				// the economy of the turn is shown to a nation still in the game, to no anonymous viewer
				assertTrue(TopicPermissions.isAllowed(played, viewer, recorded));
				assertFalse(TopicPermissions.isAllowed(played, null, recorded));
			}
		}
	}

	/** Fresh replay options, installed as the running app's. */
	private static GameSettings installSettings() {
		// The GameSettings constructor is not reachable directly, hence the reflective call.
		GameSettings settings = ReflectionHelpers.callConstructor(GameSettings.class);
		// Components is made through an empty anonymous subclass; only the second setComponents
		// slot, the settings, is filled and every other slot is null.
		Components components = new Components(null, null) {
		};
		components.setComponents(null, settings, null, null, null, null, null);
		ReflectionHelpers.callStaticMethod(SettingsHolder.class, "setCurrent", ClassParameter.from(Components.class, components));
		return settings;
	}

	@Test
	public void anAnonymousViewerWithoutThePersonalWarOptionIsNotShownAWarDeclaration() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		// Both directions are set neutral so that red's declaration is made between nations not
		// already at war.
		game.getNationAt(0).getDiplomacy().setStatus(game.getNationAt(1), DiplomacyStatus.NEUTRAL);
		game.getNationAt(1).getDiplomacy().setStatus(game.getNationAt(0), DiplomacyStatus.NEUTRAL);
		GameSession red = new GameSession(game, new EventLog(game.getNationAt(0)), false, true, null);
		red.getController().declareWar(red.getWorld().getNationAt(1));
		// true means the queued declaration was written to red's log.
		assertTrue(red.getController().flush());
		// The index is sized to the nation count and holds red's log, so Updater resolves the
		// declaration into the turn's events.
		EventLogIndex logs = new EventLogIndex(game.getCount());
		logs.putLog(red.getController().getLog());
		GameState played = Updater.exec(false, game, new Time(3000L), logs, new AStarPathFinder(), new ArrayList(), new ArrayList());
		GameSettings settings = installSettings();
		settings.setReplayPersonalDiploWarNew(false);

		boolean declared = false;
		for (com.elrefen.app.net.packet.Packet event : played.getPendingEvents()) {
			if (event instanceof DeclareWar) {
				declared = true;
				assertFalse(TopicPermissions.isAllowed(played, null, EventAction.create(played, event)));
			}
		}
		// Without this check, a turn with no DeclareWar event would pass without asserting
		// anything.
		assertTrue(declared);
	}
}
