package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.AbstractPicture;
import java.util.ArrayList;
import java.util.List;

/**
 * Particle group is a group of particle emitters for a more
 * advanced particle system. Here emitters behave as a single entity.
 * 
 */
public final class ParticleGroup extends AbstractPicture {

	/**
	 * Holds only ParticleEmitter instances; the loops below cast each element.
	 */
	private List children;

	private ParticleGroup() {
	}
	
	/**
	 * Capacity is at least 4, so a group with few emitters can still grow without resizing at
	 * once.
	 */
	public static ParticleGroup create(ParticleEmitter... emitters) {
		ParticleGroup group = new ParticleGroup();
		List children = new ArrayList(emitters.length >= 4? emitters.length : 4);
		for (int i=0; i<emitters.length; i++) {
			children.add(emitters[i]);
		}
		group.children = children;
		return group;
	}
	
	public void start() {
		for (int i=0; i<children.size(); i++) {
			((ParticleEmitter)children.get(i)).start();
		}
	}
	
	/**
	 * Stopping resets each emitter rather than pausing it.
	 */
	public void stop() {
		for (int i=0; i<children.size(); i++) {
			((ParticleEmitter)children.get(i)).reset();
		}
	}

	/** Takes the sprites, as retain. */
	public void load() {
		retain();
	}

	/** Stops the emitters and lets the sprites go. */
	public void dispose() {
		stop();
		release();
	}

	/** Draws the emitters around the point, as draw. */
	public void render(Graphics2 g, int x, int y) {
		draw(g, x, y);
	}

	@Override
	public int getWidth2() {
		// Size queries report zero because children draw relative to the given center, not to a
		// shared bounding box.
		return 0; // we don't have a central point.
	}

	@Override
	public int getWidthAt(int screenVertical) {
		return 0;  // we don't have a central point.
	}

	@Override
	public int getHeight2() {
		return 0; // we don't have a central point.
	}

	@Override
	public int getHeightAt(int screenHorizontal) {
		return 0; // we don't have a central point.
	}

	/**
	 * Every child gets the same center, scale and rotation, so the emitters move as one.
	 */
	@Override
	public void drawScaledRotated(Graphics2 g, int centerX, int centerY, int scaleX, int scaleY, double rotate) {
		for (int i=0; i<children.size(); i++) {
			((ParticleEmitter)children.get(i)).drawScaledRotated(g, centerX, centerY, scaleX, scaleY, rotate);
		}
	}

	/**
	 * Retain and release are forwarded so every child follows the group's lifetime.
	 */
	@Override
	public void retain() {
		for (int i=0; i<children.size(); i++) {
			((ParticleEmitter)children.get(i)).retain();
		}
	}

	@Override
	public void release() {
		for (int i=0; i<children.size(); i++) {
			((ParticleEmitter)children.get(i)).release();
		}
	}
	
}
