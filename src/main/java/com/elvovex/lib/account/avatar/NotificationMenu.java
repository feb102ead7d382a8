package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

/**
 * Menu row with the toggle that starts or stops the background service with the system tray icon.
 */
public class NotificationMenu extends DelegatingView {

	/**
	 * Narrows the delegate to the menu view; getView reads the superclass value, so this does not
	 * recurse.
	 */
	@Override
	public ViewHost getDelegate() {
		return this.getView();
	}

	/**
	 * Constructor.
	 */
	public NotificationMenu() {
		this((NotificationMenuBase) DelegatingView.RESOLVER.resolve(NotificationMenuBase.FACTORY));
	}
	
	/**
	 * Constructor.
	 * @param components Components.
	 */
	public NotificationMenu(Components components) {
		this((NotificationMenuBase) DelegatingView.RESOLVER.resolve(NotificationMenuBase.FACTORY), components);
	}
	
	/**
	 * Constructor.
	 * @param view The view of this component.
	 */
	public NotificationMenu(NotificationMenuBase view) {
		// Components may be null here and reach the view's build unchanged.
		this(view, null);
	}
	
	/**
	 * Constructor.
	 * @param view The view of this component.
	 * @param components Components.
	 */
	public NotificationMenu(NotificationMenuBase view, Components components) {
		// Builds the row right after the superclass stores the view.
		super(view);
		// configure view
		view.build(components);
	}
	
	/**
	 * Returns the underlying view for this item.
	 * @return The view to use.
	 */
	public NotificationMenuBase getView() {
		return (NotificationMenuBase) super.getDelegate();
	}
	
	/**
	 * Returns true if the tray icon menu's are supported.
	 * @return True if the tray icon menu's are supported.
	 */
	static public boolean isEnabled() {
		// Same test as the toggle item: the network service must be available.
		return ToggleItem.isEnabled();
	}

}
