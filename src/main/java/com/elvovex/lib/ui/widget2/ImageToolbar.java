/*
 * Delegating view over a MediaViewBase, either resolved from the default view under
 * MediaViewBase.PROVIDER or passed in. Every constructor ends in setListener, so the
 * implementation receives the TaskState, possibly null, during construction.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class ImageToolbar extends DelegatingView {

	private TaskState listener;
	
	@Override
	public ViewHost getDelegate() {
		return getImpl();
	}
	
	public ImageToolbar() {
		this((MediaViewBase)DelegatingView.DEFAULT.resolve(MediaViewBase.PROVIDER));
	}
	
	public ImageToolbar(TaskState listener) { 
		this((MediaViewBase)DelegatingView.DEFAULT.resolve(MediaViewBase.PROVIDER), listener);
	}
	
	public ImageToolbar(MediaViewBase impl) {
		this(impl, null);
	}
	
	public ImageToolbar(MediaViewBase impl, TaskState listener) {
		super(impl);
		setListener(listener);
	}

	public MediaViewBase getImpl() {
		return (MediaViewBase)super.getDelegate();
	}

	public void setListener(TaskState listener) {
		this.listener = listener;
		// Each call stores the listener here and also pushes it to the implementation.
		getImpl().setState(listener);
	}

}
