package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.auth.key.Permissions;

/**
 * Holds the current selection and forwards it to the profile view.
 */
public class SelectionModelView extends DelegatingView {

	/* selection fields */
	private MailAddress selection;
	/**
	 * Unlike SelectionView, both this and the single selection may be set at once.
	 */
	private MailBox rangeSelection;
	private Permissions selectionOptions;

	public SelectionModelView() {
		this((ProfileViewBase)registry.resolve(ProfileViewBase.FACTORY), null, null, null);
	}

	public SelectionModelView(ProfileViewBase view) {
		this(view, null, null, null);
	}

	public SelectionModelView(ProfileViewBase view, MailAddress selection,
			MailBox rangeSelection, Permissions selectionOptions) {
		super(view);
		// Passes even the all-null state to the view, so it is set up at once.
		this.setSelection(selection, rangeSelection, selectionOptions);
	}

	@Override
	public ProfileViewBase getDelegate() {
		return getPresenter();
	}

	public ProfileViewBase getPresenter() {
		return (ProfileViewBase)super.getDelegate();
	}

	/**
	 * Returns the current selection.
	 */
	public MailAddress getSelection() {
		return this.selection;
	}

	/**
	 * Returns the current range selection.
	 */
	public MailBox getRangeSelection() {
		return this.rangeSelection;
	}

	/**
	 * Returns the currently set selection options.
	 */	
	public Permissions getSelectionOptions() {
		return this.selectionOptions;
	}

	/**
	 * Sets the current selection.
	 */
	public void setSelection(MailAddress selection, MailBox rangeSelection, Permissions options) {
		// store selection
		this.selection = selection;
		this.rangeSelection = rangeSelection;
		this.selectionOptions = options;
		
		// The view always gets all three values, nulls included.
		this.getPresenter().setProfile(selection, rangeSelection, options);
	}
	
}
