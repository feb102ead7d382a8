package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.graphics.Sized;

import java.util.ArrayList;
import java.util.List;

public abstract class FrameContainer {
	
	private Sized size;
	private int originX, originY, tileWidth, tileHeight, padding;
	private List frames;

	protected FrameContainer(final Sized size, final int originX, final int originY, 
	                         final int tileWidth, final int tileHeight, final int padding) {
		// 32 is only the starting capacity of the frame list, not a limit on frames.
		this(size, originX, originY, tileWidth, tileHeight, padding, 32);
	}

	protected FrameContainer(final Sized size, final int originX, final int originY, 
	                         final int tileWidth, final int tileHeight, final int padding, final int size2) {
	  this.size = size;
	  this.originX = originX;
	  this.originY = originY;
      this.tileWidth = tileWidth;
	  this.tileHeight = tileHeight;
	  this.padding = padding;
	  // size2 sets the initial ArrayList capacity. Any number of frames can still be added.
	  this.frames = new ArrayList(size2);
	}
	
	/**
	 * Returns the end time across all frames.
	 */
	public final int getDuration() {
	  // Starts at 0, so with no frames the result is 0. Example: a frame starting at 40 that lasts
	  // 32 gives 72.
	  int max = 0;
	  for (int i=0; i < frames.size(); i++) {
	    // get frame
	    Frame frame = (Frame)frames.get(i);
	    
	    // adjust the max
	    int w = frame.getStartTime() + frame.getDuration();
	    if (w > max) max = w;
	  }
	  
	  return max;
	}
	
	public final Sized getSource() {
      return size;
	}

	public final int getWidth() {
	  return originX;
	}

	public final int getHeight() {
	  return originY;
	}

	public final int getRepeatCount() {
	  return tileWidth;
	}

	public int getIntroDuration() {
	  return tileHeight;
	}
	
	public int getOutroDuration() {
	  return padding;
	}
	
	public final Frame getFrame(final int index) {
      return (Frame)frames.get(index);
	}

	public final int getFrameCount() {
      return frames.size();
	}

	public final void addTiming(final int startTime, final int duration) {
      // Only the frame's timing is given here; the frame is empty and draws nothing.
      addFrame(new Frame(startTime, duration));
	}

	public void addFrame(final Frame frame) {
      frames.add(frame);
	}

}
