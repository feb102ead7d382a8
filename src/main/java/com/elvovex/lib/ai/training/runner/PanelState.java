/*
 * Holds the mutable settings that Countdown's media draw reads: a primary region, an optional
 * secondary region, and up to four icons. The constructor is package-private, and DialogPage makes
 * one per content.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.media.Picture;

public final class PanelState {
	
	/**
	 * posX/posY give the primary region's source origin. width and height serve as both source and
	 * destination size.
	 */
	int posX;
	int posY;
	int width;
	int height;
	int offsetX;
	int offsetY;
	boolean hasSecondary;
	/**
	 * The secondary region's source rectangle and offsets, used only when hasSecondary is true.
	 */
	int srcX;
	int srcY;
	int srcWidth;
	int srcHeight;
	int secondaryOffsetX;
	int secondaryOffsetY;
	
	Picture firstIcon;
	Picture secondIcon;
	Picture thirdIcon;
	Picture fourthIcon;
	
	PanelState() {
	}

	/**
	 * Overwrites every field and returns this for chaining. A null icon leaves its slot out.
	 */
	public PanelState configure(int posX, int posY, int width, int height, int offsetX, int offsetY, int srcX, int srcY, int srcWidth, int srcHeight, int secondaryOffsetX, int secondaryOffsetY, boolean hasSecondary, Picture firstIcon, Picture secondIcon, Picture thridIcon, Picture fourthIcon) {
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.hasSecondary = hasSecondary;
		this.srcX = srcX;
		this.srcY = srcY;
		this.srcWidth = srcWidth;
		this.srcHeight = srcHeight;
		this.secondaryOffsetX = secondaryOffsetX;
		this.secondaryOffsetY = secondaryOffsetY;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thridIcon;
		this.fourthIcon = fourthIcon;
		return this;
	}
	
}
