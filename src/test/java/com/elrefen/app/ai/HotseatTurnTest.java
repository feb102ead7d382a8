package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.goal.VictoryCondition;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.players.HumanPlayer;
import com.elvovex.lib.time.Clock;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The job "play a local game with two human players on one device (hot-seat)": the setup menu's
 * game with two numbered human players, run by the local director (SetupScreen) as the game screen
 * drives it: each player in turn gives an order and sends, the turn waits for both, then ends.
 */
public class HotseatTurnTest {

	/** The clock in use before the test moves it (Clock.setTime installs a new one for the whole VM). */
	static Object clock;

	@Before
	public void install() throws Exception {
		clock = clockField().get(null);
		DeviceStandIn.install();
		// the running app's components hold the player's options (all off: a fresh options object)
		Constructor<com.elrefen.app.options.GameSettings> options = com.elrefen.app.options.GameSettings.class.getDeclaredConstructor();
		options.setAccessible(true);
		Components app = new Components(null, null) { };
		app.setComponents(null, options.newInstance(), null, null, null, null, null);
		current(app);
	}

	@After
	public void uninstall() throws Exception {
		current(null);
		clockField().set(null, clock);
	}

	static java.lang.reflect.Field clockField() throws Exception {
		java.lang.reflect.Field field = Clock.class.getDeclaredField("instance");
		field.setAccessible(true);
		return field;
	}

	private static void current(Components app) throws Exception {
		Method set = SettingsHolder.class.getDeclaredMethod("setCurrent", Components.class);
		set.setAccessible(true);
		set.invoke(null, app);
	}

	/** The hot-seat game as the setup menu makes it, for the given number of human players. */
	static SetupScreen director(int humans) throws Exception {
		Scenario scenario = SmallMatches.scenario();
		GameSettings settings = GameSettings.loadFrom(scenario);
		settings.setTurnTimer(true); // as the new-game setup sets it
		GameState game = GameState.create(scenario, null, "Hotseat", null, null, settings, VictoryCondition.create());
		Updater.applyEffects(game, new TeamAssignment(scenario), 0, 0);
		Updater.applyGameSetup(game, Clock.getInstance(), SeededRandom.createSeeded());
		MailAddressList players = new MailAddressList(humans);
		for (int i = 0; i < humans; i++) {
			players.add(HumanPlayer.createNumbered(i));
		}
		return new SetupScreen(SmallMatches.rules(), MatchState.createWithAccounts(game, players), null);
	}

	/** Red's player sends the turn: the director waits its half second, then hands on. */
	static void send(SetupScreen director) {
		director.send();
		Clock.setTime(Clock.now() + 1000L);
		director.update();
	}

	/** Moves the player's soldier along the path and tells where it stands. */
	private static HexPosition move(SetupScreen director, HexPosition... path) {
		GameController controller = director.getInfo();
		while (controller.hasNext()) {
			controller.advance();
		}
		Unit soldier = controller.nextUnmovedPiece();
		controller.moveUnit(soldier, HighlightType.NORMAL, path, director.getPreferences().getBoard().getTile(path[path.length - 1]), null);
		assertTrue(controller.flush());
		return director.getPreferences().getPieceById(soldier.getTarget()).getMovement().getLocation();
	}

	@Test
	public void bothHumansPlayInTurnAndTurnTwoStartsWithBothOrdersCarriedOut() throws Exception {
		SetupScreen director = director(2);
		// the players are seated on the nations in turn order and the game starts with Red's turn
		Province red = director.getPreferences().getNationAt(0), blue = director.getPreferences().getNationAt(1);
		assertEquals(DirectorState.ENTRY, director.getStatus());
		assertEquals(red, director.getConfig());
		assertEquals(director.getHuman(), red.getContent());

		assertTrue(move(director, HexPosition.of(2, 2), HexPosition.of(1, 2)).isAt(1, 2));
		send(director);
		// Blue's player takes the device; Red's order waits for the turn's end
		assertEquals(DirectorState.ENTRY, director.getStatus());
		assertEquals(blue, director.getConfig());
		assertEquals(director.getHuman(), blue.getContent());

		assertTrue(move(director, HexPosition.of(4, 2), HexPosition.of(5, 2), HexPosition.of(6, 2)).isAt(6, 2));
		send(director);
		// both humans have sent: the turn is executed, and turn 2 starts with Red's turn again
		assertEquals(DirectorState.DELAY_EXEC, director.getStatus());
		director.update();
		assertTurn(2, director, red);
		// both orders were carried out (Red sees its own soldier; the turn's events carry Blue's too)
		assertEquals(1, countPiecesAt(director.getPreferences(), 1, 2));
		assertEquals(1, countPiecesAt(afterEvents(director), 6, 2));
	}

	@Test
	public void aloneAgainstTheComputerEachTurnEndsWithTheHumansOrdersCarriedOut() throws Exception {
		SetupScreen director = director(1);
		Province red = director.getPreferences().getNationAt(0);
		assertTrue(move(director, HexPosition.of(2, 2), HexPosition.of(1, 2)).isAt(1, 2));
		send(director);
		// no other human: the computer plays Blue while the turn is executed
		assertEquals(DirectorState.DELAY_EXEC, director.getStatus());
		director.update();
		assertTurn(2, director, red);
		assertEquals(1, countPiecesAt(director.getPreferences(), 1, 2));

		// turn 2 is played on from there and ends the same way
		assertTrue(move(director, HexPosition.of(1, 2), HexPosition.of(2, 2)).isAt(2, 2));
		send(director);
		director.update();
		assertTurn(3, director, red);
		assertEquals(1, countPiecesAt(director.getPreferences(), 2, 2));
	}

	/** The turn has started with the given nation's player at the device, after the events of the turn before are seen. */
	private static void assertTurn(long turn, SetupScreen director, Province nation) {
		assertEquals(DirectorState.ENTRY, director.getStatus());
		assertEquals(nation, director.getConfig());
		assertEquals(director.getHuman(), nation.getContent());
		GameController controller = director.getInfo();
		while (controller.hasNext()) {
			controller.advance();
		}
		assertEquals(turn, director.getPreferences().getCurrentDate().getTurn());
	}

	/** The realm as the turn's events leave it (each session replays them on its own copy). */
	private static GameState afterEvents(SetupScreen director) {
		GameState realm = (GameState) GameState.registry.copy(director.getConfig2().getRealm());
		realm.applyPendingEvents();
		return realm;
	}

	private static int countPiecesAt(GameState game, int x, int y) {
		int count = 0;
		for (int i = 0; i < game.getPieceCount(); i++) {
			if (game.getPieceAt(i).getMovement().getLocation().isAt(x, y)) {
				count++;
			}
		}
		return count;
	}
}
