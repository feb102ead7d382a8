package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

/**
 * Page with content and a picture that notifies about actions.
 */
public class StatusPanel extends DelegatingView {

	// the page view
	
	public AbstractPageView getView() {
		return (AbstractPageView) super.getDelegate();
	}
	
	
	// callback notification
	
	PageAction listener; 
	
	
	// constructors

	public StatusPanel() {
		// Resolves the view from the default registry, so the bound view must be an
		// AbstractPageView.
		this((AbstractPageView) DelegatingView.DEFAULT.resolve(AbstractPageView.factory));
	}
	
	public StatusPanel(AbstractPageView view) {
		// Starts with null content and a null picture, which are passed straight on to the view.
		this(view, null, null);
	}
	
	public StatusPanel(AbstractPageView view, Element main, Picture pic) {
		// The callback is registered before the first update so actions from the start are
		// forwarded.
		super(view);
		
		// notify page content view
		view.setListener(new StatusPanelCallback(this));
		
		// update with page content
		update(main, pic);
	}
	
	
	// the delegate view
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	
	// ---------------------------------------------------------------------------------
	// Action listener
	//

	public void setListener(PageAction listener) {
		this.listener = listener;
	}
	

	// ---------------------------------------------------------------------------------
	//

	public void update(Element main, Picture pic) {
		// Replaces both the content and the picture at once; either may be null.
		getView().setContent(main, pic);
	}
	
}
