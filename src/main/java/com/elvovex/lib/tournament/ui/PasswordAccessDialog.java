/*
 * Dialog asking for an access password through a PasswordAccessView resolved from its factory key.
 * The constructor wires a PasswordAccessDialogCallback into the view, which forwards each entered
 * password to the callback held here; show creates the dialog, sets the callback, then displays
 * it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * Dialog for getting an access password from the user.
 */
public class PasswordAccessDialog extends Presenter {

	// our password entered callback
	PasswordCallback callback;
	
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.delegate.Presenter#getRegistry()
	 */
	@Override
	public Painter getRegistry() {
		return getView();
	}

	public PasswordAccessDialog() {
		this((PasswordAccessView)DelegatingView.resolver.resolve(PasswordAccessView.factory));
	}
	
	public PasswordAccessDialog(PasswordAccessView view) {
		super(view);
		
		// setup the delegate callback
		view.setCallback(new PasswordAccessDialogCallback(this));
	}

	public PasswordAccessView getView() {
		return (PasswordAccessView)super.getRegistry();
	}

	public static void show(PasswordCallback callback) {
		PasswordAccessDialog dialog = new PasswordAccessDialog();
		dialog.setCallback(callback);
		dialog.show();
	}
	
	/**
	 * May be null or replaced after showing, since the forwarding callback reads this field only
	 * when a password is entered.
	 */
	public void setCallback(PasswordCallback callback) {
		this.callback = callback;
	}
}
