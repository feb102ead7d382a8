/*
 * Checks the genetic operators of Chromosome and Population through what they change. Crossover
 * must draw each child gene from one parent, and mutation must alter a bounded number of genes
 * within the range. Evolve must keep the two fittest chromosomes in front and breed the rest.
 * Encode and decode must round-trip a chromosome through text. Parents are filled with one value
 * each, so a gene's source can be read off its value.
 */
package com.elvovex.lib.genetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EvolutionRulesTest {

	/**
	 * Builds a chromosome whose genes all hold one value, with a range of -10000 to 10000 so that
	 * every value used here fits.
	 */
	private static Chromosome filled(int length, int gene) {
		Chromosome chromosome = new Chromosome(length, -10000, 10000);
		for (int i = 0; i < length; i++) chromosome.setGene(i, gene);
		return chromosome;
	}

	/**
	 * Counts the positions where the two differ, walking a's length, so b must be at least as long
	 * as a.
	 */
	private static int differing(Chromosome a, Chromosome b) {
		int count = 0;
		for (int i = 0; i < a.getLength(); i++) if (a.getGene(i) != b.getGene(i)) count++;
		return count;
	}

	@Test
	public void crossoverTakesEachGeneFromAParentAndKeepsTheRange() {
		Chromosome a = filled(40, 9000), b = filled(40, -9000);
		Chromosome child = Chromosome.crossover(a, b);
		assertEquals(40, child.getLength());
		assertEquals(-10000, child.getMin());
		assertEquals(10000, child.getMax());
		for (int i = 0; i < 40; i++) {
			assertTrue(child.getGene(i) == 9000 || child.getGene(i) == -9000);
		}
	}

	@Test
	public void mutationChangesAtMostTheGivenNumberOfGenesWithinTheRange() {
		Chromosome original = filled(100, 10000);
		Chromosome mutated = original.copy();
		mutated.mutate(5);
		assertTrue(differing(original, mutated) <= 5);
		for (int i = 0; i < 100; i++) {
			assertTrue(mutated.getGene(i) >= -10000 && mutated.getGene(i) <= 10000);
		}

		// a new population keeps the given genome first and mutates 9% of the others' genes
		Chromosome start = filled(50, 0);
		Population population = Population.create(3, start);
		assertSame(start, population.getChromosome(0));
		for (int m = 1; m < 3; m++) {
			int changed = differing(start, population.getChromosome(m));
			// Each copy after the first must differ from the start in 1 to 4 of its 50 genes, near
			// 9% of 50 (4.5).
			assertTrue(changed + " genes changed", changed >= 1 && changed <= 4);
		}
	}

	@Test
	public void evolveKeepsTheTwoFittestAndBreedsTheRestFromThem() {
		Chromosome weak = filled(100, 5000), best = filled(100, 1000), second = filled(100, -1000), weaker = filled(100, 6000);
		Population population = new Population(new Chromosome[] {weak, best, weaker, second});
		// Fitness lines up with the array: best (9) and second (7) are the two highest, and weak
		// (5) and weaker (1) are replaced by children.
		population.evolve(new int[] {5, 9, 1, 7});

		assertSame(best, population.getChromosome(0));
		assertSame(second, population.getChromosome(1));
		for (int m = 2; m < 4; m++) {
			Chromosome child = population.getChromosome(m);
			int foreign = 0;
			for (int i = 0; i < 100; i++) {
				// The parents hold 1000 and -1000, so any other value came from a mutation.
				if (child.getGene(i) != 1000 && child.getGene(i) != -1000) foreign++;
			}
			// only the few mutated genes (3%) come from neither parent
			assertTrue(foreign + " foreign genes", foreign <= 3);
		}

		try {
			// Three fitness values for four chromosomes must throw.
			population.evolve(new int[3]);
			fail("one fitness is needed per chromosome");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void aChromosomeRoundTripsThroughItsText() {
		Chromosome chromosome = new Chromosome(new int[] {3, -7, 0}, -10, 10);
		// The text is min:max, a bar, then the genes joined by colons.
		assertEquals("-10:10|3:-7:0", Chromosome.encode(chromosome));
		assertEquals(chromosome, Chromosome.decode(Chromosome.encode(chromosome)));
		try {
			// The range here is 0 to 10, and the gene 14 lies above it.
			Chromosome.decode("0:10|3:14");
			fail("a gene out of range is refused");
		} catch (RuntimeException expected) {
		}
	}
}
