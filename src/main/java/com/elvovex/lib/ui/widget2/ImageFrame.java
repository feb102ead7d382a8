/*
 * The constructor registers an ImageFrameSizeListener on the panel, and that listener reads the
 * listener field at each report, so setListener can be called at any time. getRegistry and
 * getPanel both return the panel given to the superclass, cast to DimensionDialogBase.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * Presenter for a sized frame whose size changes are passed on to an optional DimensionCallback.
 */
public class ImageFrame extends Presenter {

	DimensionCallback listener;

	@Override
	public Painter getRegistry() {
		return getPanel();
	}

	public ImageFrame() {
		this((DimensionDialogBase)DelegatingView.DEFAULT.resolve(DimensionDialogBase.KEY));
	}
	
	public ImageFrame(DimensionDialogBase view) {
		super(view);
		view.setListener(new ImageFrameSizeListener(this));
	}
	
	/**
	 * Size and listener are set before show, and the shown frame is returned.
	 */
	public static ImageFrame create(DimensionCallback listener, int width, int height) {
		ImageFrame frame = new ImageFrame();
		frame.setSize(width, height);
		frame.setListener(listener);
		frame.show();
		return frame;
	}

	public DimensionDialogBase getPanel() {
		return (DimensionDialogBase)super.getRegistry();
	}

	public void setListener(DimensionCallback listener) {
		this.listener = listener;
	}
	
	public void setSize(int width, int height) {
		getPanel().setSize(width, height);
	}
	
}
