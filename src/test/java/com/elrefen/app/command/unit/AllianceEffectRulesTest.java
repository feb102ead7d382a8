package com.elrefen.app.command.unit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * The world leader the turn's AllianceEffect chooses with the Elections option (on by default): the nation that
 * holds at least 30 percent of the land tiles with a lead of more than 5 points over every other nation. The small
 * game's board has 96 land tiles (the grass) and no pieces.
 */
public class AllianceEffectRulesTest {

	private GameState game;

	@Before
	public void startMatch() throws Exception {
		game = SmallGame.create();
	}

	/** Gives Red the grass's first red tiles, Blue the next blue ones and nobody the rest, then ends the turn. */
	private void endTurnHolding(int red, int blue) {
		int i = 0;
		for (int y = 4; y < 12; y++) {
			for (int x = 4; x < 16; x++, i++) {
				game.getBoard().getTile(x, y).setOwner(i < red ? game.getNationAt(0) : i < red + blue ? game.getNationAt(1) : null);
			}
		}
		game = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(), new ArrayList(),
				new ArrayList());
		game.applyPendingEvents();
	}

	private Province leader() {
		return game.getBoard().getRoads().getTarget();
	}

	@Test
	public void aNationLeadsFromThirtyPercentOfTheLandAndTheTargetIsClearedBelow() {
		// 28 of the 96 tiles are 29 percent
		endTurnHolding(28, 0);
		assertNull(leader());
		// 29 are 30 percent
		endTurnHolding(29, 0);
		assertSame(game.getNationAt(0), leader());
		endTurnHolding(28, 0);
		assertNull(leader());
	}

	@Test
	public void aLeadOfFivePointsIsNoClearLeadAndTheTargetIsCleared() {
		// 30 tiles are 31 percent, 24 tiles 25: a lead of 6
		endTurnHolding(30, 24);
		assertSame(game.getNationAt(0), leader());
		// 25 tiles are 26 percent: a lead of 5
		endTurnHolding(30, 25);
		assertNull(leader());
	}
}
