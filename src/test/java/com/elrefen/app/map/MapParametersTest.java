package com.elrefen.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.command.unit.ResearchEffect;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import org.junit.Test;

/**
 * The values the map editor sets on a board's rules, as the turn sees them: each turn works on a
 * copy of the game made through the serializers, so a value the rule format does not store is lost
 * there.
 */
public class MapParametersTest {

	private static GameState turnCopy(GameState game) {
		return (GameState) GameState.CLONER.copy(game);
	}

	@Test
	public void theEditorsCombatLossTotalIsTheDamageABattleInTheTurnShares() throws Exception {
		DeviceStandIn.install();
		GameState edited = SmallMatches.started();
		// Parameters dialog: combat loss total 60
		edited.getBoard().getSettings().setLevel(60);
		GameState game = turnCopy(edited);
		Unit blue = game.getBoard().getTileAt(4, 2).getUnitFor(Elevation.BASE);
		Unit red = game.getBoard().getTileAt(2, 2).getUnitFor(blue.getKind().getElevation());

		// the defender's share of the total; equal soldiers split it evenly
		int defenderLoss = red.getRepair().computeDamage(game, false, blue, game.getBoard().getTileAt(2, 2), 1);
		int attackerLoss = blue.getRepair().computeDamage(game, true, red, game.getBoard().getTileAt(2, 2), 1);

		assertEquals(30, defenderLoss);
		assertEquals(30, attackerLoss);
	}

	@Test
	public void theOtherEditorParametersSurviveTheCopyUnderTheNamesTheGameReadsThem() throws Exception {
		RuleSet rules = RuleSet.create();
		rules.setPeriod(30000);
		rules.setOffset(450000);
		rules.setVisible(true);
		rules.setOwnerChangeHappiness(-25);

		RuleSet copy = (RuleSet) RuleSet.serializer.copy(rules);

		// the settlements' yields read commerce and taxes as their factors per million
		assertEquals(30000, copy.getRate());
		assertEquals(450000, copy.getBaseBonus());
		// the map view colours the tiles by nation
		assertTrue(copy.isTropical());
		// a captured settlement's happiness, and the row the happiness screen shows for it
		assertEquals(-25, copy.getCaptureMorale());
		assertEquals(-25, copy.getSettlementOwnerChanged());
	}

	@Test
	public void theEditorsDroughtIsRolledByTheTurnsDroughtEvent() throws Exception {
		DeviceStandIn.install();
		GameState edited = SmallMatches.started();
		RuleSet rules = edited.getBoard().getClimate();
		rules.setDroughtChance(10000);
		rules.setDroughtMinTurns(3);
		rules.setDroughtMaxTurns(3);

		ResearchEffect drought = ResearchEffect.create(turnCopy(edited));

		assertTrue(drought.isActive());
		assertEquals(3, drought.getAmount());
	}
}
