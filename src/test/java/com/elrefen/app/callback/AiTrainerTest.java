package com.elrefen.app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.user.rom.fhp.MainActivity;
import com.elrefen.app.user.rom.fhp.ShadowAndroidGraphics;
import com.elrefen.app.user.rom.fhp.ShadowGdx2DPixmap;
import com.elrefen.app.user.rom.fhp.ShadowGdxNativesLoader;
import com.elrefen.app.user.rom.fhp.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The AI trainer on the started program (its panels need the program's user interface). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGdxNativesLoader.class, ShadowAndroidGraphics.class, ShadowGdx2DPixmap.class},
		instrumentedPackages = {"com.badlogic.gdx.utils.GdxNativesLoader", "com.badlogic.gdx.backends.android.AndroidGraphics",
				"com.badlogic.gdx.graphics.g2d.Gdx2DPixmap"})
public class AiTrainerTest {

	/**
	 * A round is stepped until its game is over: the game ends at its 200-turn cap, and the step that
	 * ends it stops the round.
	 */
	@Test
	public void aRoundIsSteppedUntilItsGameIsOver() throws Exception {
		AiTrainer trainer = trainer();
		trainer.startRound(0, true);

		int steps = 1;
		while (trainer.trainStep(0, true, false)) {
			steps++;
			assertTrue(steps <= 200);
		}
		assertEquals(200, steps);
	}

	/**
	 * The population is evolved once a cycle, when the game of the cycle's last round is over, and
	 * not on a turn of that game from partial fitness sums.
	 */
	@Test
	public void thePopulationEvolvesWhenTheCyclesLastGameIsOver() throws Exception {
		AiTrainer trainer = trainer();
		trainer.startRound(0, true);
		// two nations: round 1 is the cycle's last
		trainer.startRound(1, true);

		assertTrue(trainer.trainStep(1, true, false));
		String state = trainer.getStateText(1, true);
		// no best chromosome is picked yet
		assertFalse(state, state.contains("(rank 1)"));

		while (trainer.trainStep(1, true, false)) {
		}
		state = trainer.getStateText(1, true);
		assertTrue(state, state.contains("(rank 1)"));
	}

	/** Rounds that do not train play the default chromosome, so they leave the population as it is. */
	@Test
	public void roundsThatDoNotTrainLeaveThePopulation() throws Exception {
		AiTrainer trainer = trainer();
		trainer.startRound(0, false);
		trainer.startRound(1, false);

		while (trainer.trainStep(1, false, false)) {
		}
		String state = trainer.getStateText(1, true);
		assertFalse(state, state.contains("(rank 1)"));
	}

	/** The AI trainer on a scenario of two nations with a town each, on the started program. */
	private static AiTrainer trainer() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestDevice.install();
		activity.getApplicationListener().create();
		Campaign campaign = Campaign.create(null, null, "Test", null, SmallMatches.rules(), null, "Map", null, null,
				SmallMatches.WIDTH, SmallMatches.HEIGHT, false);
		GameState map = campaign.getMap().getContent();
		for (int y = 0; y < SmallMatches.HEIGHT; y++) {
			for (int x = 0; x < SmallMatches.WIDTH; x++) {
				map.getBoard().getTileAt(x, y).setTerrain(Terrain.EARTH_GRASS);
			}
		}
		SmallMatches.town(map, map.addNation(map.getLastId(), map.getCommandAt(0)), 2, 2);
		SmallMatches.town(map, map.addNation(map.getLastId(), map.getCommandAt(1)), 5, 2);
		Scenario scenario = campaign.createScenario(null, "Test", null, null);
		return new AiTrainer(campaign, scenario.getTarget());
	}
}
