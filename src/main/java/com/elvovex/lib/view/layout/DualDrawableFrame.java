package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.widget.Caret;

/**
 * A frame view container that holds a primary and a
 * secondary drawable and notifies its parent when the
 * size of the primary drawable changes.
 */

public class DualDrawableFrame extends ViewElement {
	
	private Picture primaryDrawable;
	private Picture secondaryDrawable;
	
	private int cachedWidth; 
	private int cachedHeight;
	
	/**
	 * Retain and release are counted only while started. setStarted balances them for drawables
	 * already held.
	 */
	private boolean started = false;
	
	@Override
	public HitTestView getView() {
		return getOwnerFrame();
	}
	
	public DualDrawableFrame() {
		this(AppContextHolder.getContext().getPlatform());
	}
	
	public DualDrawableFrame(Picture primaryDrawable) {
		this(AppContextHolder.getContext().getPlatform(), primaryDrawable, null);
	}

	public DualDrawableFrame(Caret owner) {
		this(owner, null, null);
	}
	
	public DualDrawableFrame(Caret owner, Picture primaryDrawable) {
		this(owner, primaryDrawable, null);
	}
	
	public DualDrawableFrame(Caret owner, Picture primaryDrawable, Picture secondaryDrawable) {
		super(owner);
		
		// set properties //
		setPrimaryDrawable(primaryDrawable);
		setSecondaryDrawable(secondaryDrawable);
	}
	
	public Caret getOwnerFrame() {
		return (Caret)super.getView();
	}
	
	@Override
	public void setContext(AppContext context) {
		// apply the default owner //
		setView(context.getPlatform());
	}
	
	/**
	 * Gets the primary drawable.
	 * @return the primary drawable.
	 */
	public Picture getPrimaryDrawable() {
		return primaryDrawable;
	}
	
	/**
	 * Sets the primary drawable.
	 * @param primaryDrawable the primary drawable or null.
	 */
	public void setPrimaryDrawable(Picture primaryDrawable) {
		// Releases the old drawable and retains the new one only when started. Otherwise
		// setStarted(true) retains it later, so each is retained once.
		if (started) {
			if (this.primaryDrawable != null) {
				this.primaryDrawable.release();
			}
			if (primaryDrawable != null) {
				primaryDrawable.retain();
			}
		}
		
		// set drawable //
		this.primaryDrawable = primaryDrawable;
		
		// update cache //
		if (primaryDrawable != null) {
			// A null drawable keeps the last cached size. Only a non-null drawable changes it.
			this.cachedWidth = primaryDrawable.getWidth2();
			this.cachedHeight = primaryDrawable.getHeight2();
		}
	
		// notify parent that we changed size //
		notifyParentChanged();
	}
	
	/**
	 * Gets the secondary drawable.
	 * @return the secondary drawable.
	 */
	public Picture getSecondaryDrawable() {
		return secondaryDrawable;
	}
	
	/**
	 * Sets the secondary drawable. The secondary
	 * drawable does not effect the size of the layout.
	 * @param secondaryDrawable the secondary drawable or null.
	 */
	public void setSecondaryDrawable(Picture secondaryDrawable) {
		// Same retain/release rule as the primary. The secondary never changes the cached size.
		if (started) {
			if (this.secondaryDrawable != null) {
				this.secondaryDrawable.release();
			}
			if (secondaryDrawable != null) {
				secondaryDrawable.retain();
			}
		}
		
		// set drawable //
		this.secondaryDrawable = secondaryDrawable;
	}
	
	@Override
	public void setActive(boolean started) {
		// call parent //
		super.setActive(started);
		
		// set flag //
		this.started = started;
		
		// The counts stay even only if started alternates. Calling it twice with the same value
		// retains or releases twice.
		if (primaryDrawable != null) {
			if (started) {
				primaryDrawable.retain();
			} else {
				primaryDrawable.release();
			}
		}
		if (secondaryDrawable != null) {
			if (started) {
				secondaryDrawable.retain();
			} else {
				secondaryDrawable.release();
			}
		}
	}
	
	/**
	 * Notifies the parent if the size of the primary
	 * drawable changes.
	 */
	@Override
	public void draw(Timing timing) {
		super.draw(timing);

		// The drawable may change size after being set, so it is polled on each layout update, and
		// the parent is notified only when the size differs.
		if (primaryDrawable != null) {
			final int width = primaryDrawable.getWidth2();
			final int height = primaryDrawable.getHeight2();
			if (width != cachedWidth || height != cachedHeight) {
				cachedWidth = width;
				cachedHeight = height;
				
				// bounds have changed notify parent //
				notifyParentChanged();
			}
		}
	}	
	
}
