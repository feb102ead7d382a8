package com.elrefen.app.ai.genome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrefen.app.action.codec.BytesCommand;
import com.elrefen.app.ai.AiController;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.genetic.Chromosome;
import com.elvovex.lib.genetic.Population;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GenomeTrainingTest {

	/**
	 * One training generation as the AI trainer runs it: each member of a population bred from the
	 * tuned genome plays the computer nation's turn from the same start, is scored by its rank, and
	 * the fittest are kept while the rest are bred into genomes the AI still accepts.
	 */
	@Test
	public void aGenerationPlaysScoresKeepsTheFittestAndBreedsTheRest() throws Exception {
		DeviceStandIn device = DeviceStandIn.install();
		GameState base = SmallMatches.started();
		AStarPathFinder finder = new AStarPathFinder();
		List nations = new ArrayList(GameState.registry.getNationsOf(base));
		Population population = Population.create(4, Genome.TUNED.getChromosome());
		Chromosome[] members = new Chromosome[4];
		int[] fitness = new int[4];

		for (int m = 0; m < 4; m++) {
			members[m] = population.getChromosome(m);
			GameState game = (GameState) GameState.registry.copyGame(base, nations);
			Genome[] agents = {new Genome(members[m]), new Genome(members[m])};
			EventLogIndex logs = AiController.runAiWithMinds(game, finder, false, nations, null, agents);
			EventLog blue = logs.findLog(game.getNationAt(1));
			// the computer played its whole turn with the member's genome
			assertTrue(device.log.getText(), blue.getEvent(blue.size() - 1) instanceof BytesCommand);

			game = Updater.exec(false, game, Clock.create(), logs, finder, new ArrayList(), nations);
			game.applyPendingEvents();
			StandingList standings = StandingList.fromContext(game.getSession());
			for (int i = 0; i < standings.getRankedCount(); i++) {
				if (standings.getStanding(i).getNation().equals(game.getNationAt(1))) {
					fitness[m] += 1000 * (game.getCount() - standings.getStanding(i).getRank()) / (game.getCount() - 1);
				}
			}
		}

		population.evolve(fitness);

		int best = 0;
		for (int m = 1; m < 4; m++) {
			if (fitness[m] >= fitness[best]) best = m;
		}
		assertSame(members[best], population.getChromosome(0));
		for (int m = 2; m < 4; m++) {
			// a bred genome is a new one the AI takes
			assertNotNull(new Genome(population.getChromosome(m)).getChromosome());
		}
	}

	/**
	 * The tuned genome is stored as text: read back it is a full genome, it encodes back to equal
	 * genes, and a genome of another length or range is refused.
	 */
	@Test
	public void theStoredGenomeRoundTripsAndOtherShapesAreRefused() {
		Chromosome tuned = Genome.TUNED.getChromosome();
		assertEquals(133, tuned.getLength());
		assertEquals(tuned, Chromosome.decode(Chromosome.encode(tuned)));

		Genome genome = new Genome(tuned);
		try {
			genome.setChromosome(new Chromosome(132, -10000, 10000));
			fail("a short genome is refused");
		} catch (RuntimeException expected) {
		}
		try {
			genome.setChromosome(new Chromosome(133, 0, 10000));
			fail("another range is refused");
		} catch (RuntimeException expected) {
		}
		assertSame(tuned, genome.getChromosome());
	}
}
