/*
 * View that keeps a member selection and mirrors it into its presenter. The selection setters
 * store either an address or a mailbox, clear the other, and forward both to the presenter, which
 * redraws. A click on the presenter's button runs a CallbackAdapter, which reads getSelection and
 * hands the result to the registered callback. The constructor without arguments resolves the
 * presenter from the registry.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;

public class SelectionView extends DelegatingView {

	@Override
	public SelectionPresenter getDelegate() {
		return getPresenter();
	}
	
	/**
	 * Package-visible so CallbackAdapter can read it; null means clicks report nothing.
	 */
	SelectionCallback callback;
	private MailAddress selection;
	private MailBox rangeSelection;
	private Permissions selectionOptions;

	public SelectionView() {
		this((SelectionPresenter)registry.resolve(SelectionPresenter.FACTORY));
	}

	public SelectionView(SelectionPresenter presenter) {
		super(presenter);
		
		// The action is wired here, and the adapter reads the callback at click time, so a
		// callback set later still receives clicks.
		presenter.setAction(new CallbackAdapter(this));
	}

	public SelectionPresenter getPresenter() {
		return (SelectionPresenter)super.getDelegate();
	}

	public void setCallback(SelectionCallback listener) {
		this.callback = listener;
	}

	/** Same as setCallback. */
	public void setListener(SelectionCallback listener) {
		setCallback(listener);
	}

	/**
	 * The setters keep at most one of the two fields non-null; when both are null the result is
	 * null, which the callback then receives.
	 */
	public Member getSelection() {
		if (this.selection != null) {
			return this.selection.getUser();
		} else if (this.rangeSelection != null) {
			return this.rangeSelection.getUser();
		} else {
			return null;
		}
	}

	public void setSelection(MailAddress selection) {
		this.applySelection(selection, null);
	}
	
	public void applySelection(MailAddress selection, Permissions options) {
		this.selection = selection;
		// The range is cleared so getSelection reports only this address.
		this.rangeSelection = null;
		this.selectionOptions = options;
		this.getPresenter().setSelection(selection, options);
	}
	
	public void applyRangeSelection(MailBox selection, Permissions options) {
		this.selection = null;
		// The address is cleared, so getSelection falls through to the mailbox's user.
		this.rangeSelection = selection;
		this.selectionOptions = options;
		this.getPresenter().setRangeSelection(selection, options);
	}
	
	public void clear() {
		// The cast picks the address overload, since a bare null would match both setSelection
		// methods; permissions are also reset to null.
		this.setSelection((MailAddress)null);				
	}

	public void setFilter(UserManager manager) {
		// The view keeps no copy of the filter; only the presenter holds it.
		this.getPresenter().setFilter(manager);
	}
	

	/** Opens the given panel (a dialog about the selection) over this view. */
	public void setSelection(com.elvovex.lib.ui.select.BasePanel panel) {
		panel.show();
	}
}
