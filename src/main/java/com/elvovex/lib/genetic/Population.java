package com.elvovex.lib.genetic;

/**
 * A set of chromosomes evolved by fitness.
 */
public class Population {

	private Chromosome[] chromosomes;

	/**
	 * The array is kept, not copied; evolve and setChromosome write into it.
	 */
	public Population(Chromosome[] chromosomes) {
		this.chromosomes = chromosomes;
	}

	/**
	 * Size must be at least 1, or writing slot 0 throws. Mutations are 9% of the length rounded
	 * down, at least 1, e.g. length 50 gives 4.
	 */
	public static Population create(int size, Chromosome chromosome) {
		// generate mutated chromosomes
		Chromosome[] chromosomes = new Chromosome[size];

		// first keeps the given chromosome 
		chromosomes[0] = chromosome;
		
		// all other get a copy that is mutated about 9%
		for (int i = 1; i < size; i++) {
			// create a mutated copy of the original
			chromosomes[i] = chromosome.copy();
			
			// calculate the amount of mutation
			int mutations = chromosomes[i].getLength() * 9 / 100; 
			if (mutations == 0) mutations = 1;
			
			// mutate!
			chromosomes[i].mutate(mutations);
		}
		
		// done
		return new Population(chromosomes);
	}
	
	public Chromosome getChromosome(int index) {
		return chromosomes[index];
	}
	
	public int getSize() {
		return chromosomes.length;
	}
	
	public void setChromosome(int index, Chromosome chromosome) {
		chromosomes[index] = chromosome;
	}

	/*
	Creates the next generation from the fittest chromosomes of the
	current one:
	
	 - Process elitism (keep the best 2)
	 - Generate the rest by crossover of the best 2
	 - Mutate some genes of each generated chromosome
	*/
	public void evolve(int[] fitness) {
		// one fitness value is needed per chromosome
		if (fitness.length != chromosomes.length) throw new RuntimeException("Fitness and chromosomes count do not match."); 

		// process elitism (keep the 2 best from the previous population)
		int fittest1 = Integer.MIN_VALUE;
		Chromosome best1 = null;		
		for (int i = 0; i < chromosomes.length; i++) {
			if (fitness[i] >= fittest1) {
				best1 = chromosomes[i];
				fittest1 = fitness[i];
			}
		}
		int fittest2 = Integer.MIN_VALUE;
		Chromosome best2 = null;		
		// Skips best1 by identity, so with one chromosome best2 stays null and writing slot 1
		// throws.
		for (int i = 0; i < chromosomes.length; i++) {
			if ((best1 != chromosomes[i]) && (fitness[i] >= fittest2)) {
				best2 = chromosomes[i];
				fittest2 = fitness[i];
			}
		}
		
		// save them for the new population
		chromosomes[0] = best1;
		chromosomes[1] = best2;

		// generate all the other chromosomes from the best
		for (int i = 2; i < chromosomes.length; i++) {
			// crossover of only the 2 best
			Chromosome child = Chromosome.crossover(best1, best2);
			chromosomes[i] = child;
			
			// a little mutations
			int mutations = child.getLength() * 3/100;
			if (mutations == 0) mutations = 1;
			child.mutate(mutations);
		}
	}
	
}
