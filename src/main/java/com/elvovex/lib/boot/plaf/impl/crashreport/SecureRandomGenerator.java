/*
 * Adapts a SecureRandom to both java.util.Random and RandomSource by passing the generator methods
 * to a wrapped instance. create() is the only way to build one: it installs the delegate, reseeds
 * it from 16 generated seed bytes and draws 20 bytes once before returning. The overridden methods
 * other than setSeed assume create() has run, because the delegate is null until then.
 */
package com.elvovex.lib.boot.plaf.impl.crashreport;

import com.elvovex.lib.math.random.RandomSource;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomGenerator extends Random implements RandomSource {

	private SecureRandomGenerator() {
		// n/a (use create())
	}
	
	public static SecureRandomGenerator create() {
		SecureRandomGenerator random = new SecureRandomGenerator();
		random.random = new SecureRandom();
		random.random.setSeed(random.random.generateSeed(16));
		random.random.nextBytes(new byte[20]);
		return random;
	}
	
   private SecureRandom random;
		
	@Override
	public synchronized void setSeed(long seed) {
		// called by the Random constructor before the generator exists
		if (random != null) {
			random.setSeed(seed);
		}
	}
	
	@Override
	public int nextInt() {
		return random.nextInt();
	}
	
	@Override
	public int nextInt(int n) {
		return random.nextInt(n);
	}
	
	@Override
	public long nextLong() {
		return random.nextLong();
	}
	
	@Override
	public boolean nextBoolean() {
		return random.nextBoolean();
	}
	
	@Override
	public float nextFloat() {
		return random.nextFloat();
	}
	
	@Override
	public double nextDouble() {
		return random.nextDouble();
	}
	
	@Override
	public synchronized double nextGaussian() {
		return random.nextGaussian();
	}
	
	@Override
	public byte[] nextBytes(int n) {
		// A negative n fails when the array is allocated; the fill goes through the overridden
		// nextBytes and so through the SecureRandom.
		byte[] buffer = new byte[n];
		nextBytes(buffer);
		return buffer;
	}
	
	@Override
	public void nextBytes(byte[] buffer) {
		random.nextBytes(buffer);
	}
}
