package com.elvovex.lib.genetic;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.app.config.core.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
Evolutionary algorithm:
A set of genes encoding a solution of a target problem.

Each gene is kept in the range from min..max.
*/
public class Chromosome implements Provider {

	private int min;
	private int max;
	private int[] genes;
	
	/**
	 * Hands out a copy, so callers of the provider cannot change this chromosome's genes.
	 */
	@Override
	public Object getValue() {
		return copy();
	}

	public Chromosome(int length, int min, int max) {
		this(new int[length], min, max);
	}
	
	/**
	 * The array is kept as given, not copied; later writes to it by the caller show up here, and
	 * setGene writes back into it.
	 */
	public Chromosome(int[] genes, int min, int max) {
		// check min|max
		if (min >= max) throw new RuntimeException("Min needs to be lesser than max.");
		this.min = min;
		this.max = max;

		// check genes
		for (int i = 0; i < genes.length; i++) {
			int gene = genes[i];
			if (gene < min || gene > max) throw new RuntimeException("Gene not between min and max.");
		}
		
		// set genes (no copy) 
		this.genes = genes;
	}
	
	/**
	 * Format is "min:max|g0:g1:...", e.g. min 0, max 10, genes {3,7} gives "0:10|3:7". A
	 * chromosome with no genes gives "0:10|".
	 */
	public static String encode(Chromosome chromosome) {
        StringBuilder builder = new StringBuilder(chromosome.getLength()*10);
        
        // first write min:max| of genes
        int min = chromosome.getMin();
        int max = chromosome.getMax();
        builder.append(min);
        builder.append(':');
        builder.append(max);
        builder.append("|");

        // encode all genes
        for (int i = 0; i < chromosome.getLength(); i++) {
        	if (i > 0) builder.append(':');
            builder.append(chromosome.getGene(i));
        }
        
        // done
        return builder.toString();
	}
	
	/**
	 * Reverses encode; the text after '|' must hold at least one number, since the last gene is
	 * parsed without a trailing ':'. Malformed text throws from parseInt or substring, and
	 * out-of-range genes throw from the constructor.
	 */
	public static Chromosome decode(String text) {
		text = text.trim();
		
        // decode min|max of genes
        int min = Integer.parseInt(text.substring(0, text.indexOf(':')));
        text = text.substring(text.indexOf(':') + 1);
        int max = Integer.parseInt(text.substring(0, text.indexOf('|')));
        text = text.substring(text.indexOf('|') + 1);

		// Capacity is only a size guess of roughly one gene per four characters.
		List<Integer> genes = new ArrayList<Integer>(text.length()/4);
		while (text.indexOf(':') >= 0) {
			genes.add(Integer.parseInt(text.substring(0, text.indexOf(':'))));
			text = text.substring(text.indexOf(':') + 1);
		}
		genes.add(Integer.parseInt(text));
		
		// create array from list
		int[] geneArray = new int[genes.size()];
		for (int i = 0; i < genes.size(); i++) {
			geneArray[i] = genes.get(i);
		}
		
		// done
		return new Chromosome(geneArray, min, max);
	}
	
	
	public int getMin() {
		return min;
	}
	
	public int getMax() {
		return max;
	}
	
	public int getGene(int index) {
		return genes[index];
	}

	public int getLength() {
		return genes.length;
	}

	/**
	 * Values outside min..max are clamped rather than rejected, e.g. with 0..10 a value of 14 is
	 * stored as 10.
	 */
	public void setGene(int index, int value) {
		if (value < min) {
			value = min;
		} else if (value > max) {
			value = max;
		}
		genes[index] = value;
	}

	/*
	 * Mutate a single random gene by a random amount.
	 */
	void mutateOnce() {
		// select one random index
		int index = MathUtil.randomInt(genes.length);
		
		// set gene by random amount (depending on min|max size)
		float centerGene = 0f;
		// The random amount is taken around zero, e.g. with 0..100 it is within a delta of 5,
		// before adding it to the current gene and clamping.
		float deltaGene = ((float)max - (float)min)/20f;
		int gene = getGene(index);
		setGene(index, gene + MathUtil.roundHalfUp(MathUtil.randomRange(centerGene, deltaGene)));		
	}
	
	/*
	 * Mutate genes the given number of times.
	 */
	void mutate(int count) {
		for (int n = 0; n < count; n++) {
			mutateOnce();
		}
	}

	/*
	Crossover: each gene is taken from a randomly selected parent.
	*/
	static Chromosome crossover(Chromosome... parents) {
		// All parents are assumed to share the first parent's min, max and length; a shorter
		// parent throws when its gene is read.
		int min = parents[0].getMin();
		int max = parents[0].getMax();
		int length = parents[0].getLength();
		
		// create a new chromosome
		Chromosome result = new Chromosome(length, min, max);
		
		// for each gene
		for (int i = 0; i < length; i++) {
			// select a random parent's gene
			result.setGene(i, parents[MathUtil.randomInt(parents.length)].getGene(i));
		}
		
		// done
		return result;
	}
	
	// Object override
	@Override
	public int hashCode() {
		// Only genes feed the hash, so chromosomes equal by equals always hash alike.
		return Arrays.hashCode(genes);
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		
		if (obj != null && obj instanceof Chromosome) {
			Chromosome eq = (Chromosome)obj;
			
			// min|max
			if ((min == eq.min) && (max == eq.max)) {
				// genes
				if (genes.length == eq.genes.length) {
					equal = true;
					for (int i = 0; i < genes.length; i++) {
						if (genes[i] != eq.genes[i]) {
							equal = false;
							break;
						}
					}
				}
			}
		}
		
		// done
		return equal;
	}
	
	@Override
	public String toString() {
		return encode(this);
	}
	
	public Chromosome copy() {
		int[] copy = new int[genes.length];
		for (int i = 0; i < copy.length; i++) {
			copy[i] = genes[i];
		}
		return new Chromosome(copy, min, max);
	}
	
}
