/*
 * Tests build and purchase orders for Blue's town, placed at (6,4) on a started small match. Each
 * order is issued through a computer session on a registry copy of the game and committed there.
 * The last logged event is then turned into a command for Blue against the original game, and the
 * command is run on it. When Blue cannot pay, or the building already stands, the turned command
 * is null. Cash is set through setArmy, and the tests trace the costs: the market takes 30 and the
 * soldier 40.
 */
package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.AStarPathFinder;

import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * Building in a settlement as the build panel orders it: the computer's Blue town is told to build
 * a market (30 cash) through the player's controller, and the order is turned into the command
 * the turn runs on the game.
 */
public class SettlementOrderTest {

	private GameState game;
	private Unit town;
	private Estate market;

	@Before
	public void startMatch() throws Exception {
		DeviceStandIn.install();
		game = SmallMatches.started();
		town = SmallMatches.town(game, game.getNationAt(1), 6, 4);
		market = game.getCityAt(0);
	}

	/** The order as the build panel's construct button sends it, turned into the turn's command. */
	private Packet constructOrder() {
		// The order is committed on a copy, so the original game is still untouched when the
		// command runs on it.
		GameSession session = SmallMatches.computerSession((GameState) GameState.registry.copy(game));
		GameController controller = session.getController();
		controller.construct(session.getWorld().getPieceById(town.getTarget()), session.getWorld().getCityAt(0));
		// commit has to succeed, otherwise the log would not end with this order.
		assertTrue(controller.commit());
		return toCommand(controller);
	}

	/** The purchase as the build screen's callback sends it: a soldier from the town. */
	private Packet buyOrder() {
		GameSession session = SmallMatches.computerSession((GameState) GameState.registry.copy(game));
		GameController controller = session.getController();
		// bought keeps the new piece's id from the copy; the test looks it up again in the
		// original after the command has run there.
		bought = controller.buildPiece(session.getWorld().getPieceById(town.getTarget()), session.getWorld().getWonderAt(0), null);
		assertTrue(controller.commit());
		assertNotNull(session.getWorld().getPieceById(bought));
		return toCommand(controller);
	}

	private UnsignedInt bought;

	private Packet toCommand(GameController controller) {
		// The order just committed is the log's last event.
		Event order = controller.getLog().getEvent(controller.getLog().size() - 1);

		AStarPathFinder finder = new AStarPathFinder();
		finder.setup(new PlayerContext(game), game.getBoard().getWidth(), game.getBoard().getHeight(), game.getBoard().isWrapped());
		// toEvent resolves the order for Blue against the original game and returns null when the
		// order is refused; the refusal tests depend on that null.
		return order.toEvent(game.getNationAt(1), game, finder, new ArrayList());
	}

	@Test
	public void aBuildingOrderedInATownIsPaidForAndStands() {
		game.getNationAt(1).setArmy(50);

		constructOrder().run(game);

		// 50 cash minus the market's 30 leaves 20.
		assertEquals(20, game.getNationAt(1).getArmy());
		assertTrue(town.getUpgrade().hasEstate(market));
	}

	@Test
	public void aSoldierBoughtInATownIsPaidForAndGarrisonedThere() {
		game.getNationAt(1).setArmy(50);
		int pieces = game.getPieceCount();

		buyOrder().run(game);

		// 50 minus 10 left means the soldier cost 40; the piece count grows by one, and the
		// soldier is Blue's and is hosted in the town's garrison.
		assertEquals(10, game.getNationAt(1).getArmy());
		assertEquals(pieces + 1, game.getPieceCount());
		Unit soldier = game.getPieceById(bought);
		assertSame(game.getNationAt(1), soldier.getBattle().getProvince());
		assertSame(soldier, town.getGarrison().getHostedUnit(0));
	}

	@Test
	public void aSoldierTheNationCannotPayForIsRefused() {
		// 30 is below the soldier's cost of 40, so the turned order is null.
		game.getNationAt(1).setArmy(30);

		assertNull(buyOrder());
	}

	@Test
	public void theBuildButtonOffersASoldierOnlyWhileTheNationCanPayForIt() {
		Province blue = game.getNationAt(1);
		GeneratorComponent purchase = game.getWonderAt(0).getTransport();
		blue.setArmy(30);
		// The button's offer follows the same limit as the order itself: refused at 30 cash and
		// allowed at 40.
		assertFalse(purchase.allows(blue));
		blue.setArmy(40);
		assertTrue(purchase.allows(blue));
	}

	@Test
	public void aBuildingTheNationCannotPayForIsRefused() {
		// 20 is below the market's cost of 30.
		game.getNationAt(1).setArmy(20);

		assertNull(constructOrder());
	}

	@Test
	public void aBuildingStandsOnlyOnce() {
		game.getNationAt(1).setArmy(100);
		// With the market already added, the order is refused even though 100 cash covers it.
		town.getUpgrade().addEstate(market);

		assertNull(constructOrder());
	}
}
