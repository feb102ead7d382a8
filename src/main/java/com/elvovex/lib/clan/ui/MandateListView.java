/*
 * Delegating wrapper around a MandateView resolved from the registry; it forwards display, enable
 * and filter calls to that view. The constructor registers a MandateListForwarder so view events
 * reach the MandateListener set later. loadUserMandates returns a placeholder layout at once and
 * fills it asynchronously. TeamsLoadCallback collects the related accounts, then
 * UserMandatesCallback replaces the placeholder with a populated MandateListView.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * A view that can be used for teams or users that can be enabled or disabled in the GUI.
 */
public class MandateListView extends DelegatingView {

	public MandateView getView() {
		return (MandateView) super.getDelegate();
	}
	
	/**
	 * Returns the same delegate as getView. getView reads super.getDelegate, so there is no
	 * recursion.
	 */
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	public MandateListView() {
		this((MandateView) DelegatingView.registry.resolve(MandateView.factory));
	}
	
	public MandateListView(MandateView view) {
		super(view);
		view.setListener(new MandateListForwarder(this));
	}
	
	
	public static Element loadUserMandates(MandateListener callback, Components context, Member user) {
		WeightedLinearLayout frame = Ui.linearLayout(2);
		// This empty label holds the frame's place until UserMandatesCallback calls removeAll and
		// adds the list.
		frame.addExpanding( new TextLabel() );
		
		// Returns before the query completes; the callback chain fills the frame later, and on an
		// error the label stays.
		context.getConnection().getUserManager().queryMembers(new TeamsLoadCallback(user, context, frame, callback), 0L, 64L, user);
		
		return frame;
	}
	
	
	MandateListener listener;
	
	public void setListener(MandateListener listener) {
		this.listener = listener;
	}
	
	
	/**
	 * With no header, MandateListPanel builds rows without buttons.
	 */
	public void showMandates(boolean teamsOnly, Pair[] mandates) {
		showMandatesWithHeader(teamsOnly, mandates, null);
	}
	
	
	public void showMandatesWithHeader(boolean teamsOnly, Pair[] mandates, CharSequence selectionHeader) {
		getView().showMandatesWithHeader(teamsOnly, mandates, selectionHeader);
	}
	
	
	public void setEnabled(Member user, boolean enabled) {
		getView().setEnabled(user, enabled);
	}
	
	
	public void setFilter(UserManager callback) {
		getView().setFilter(callback);
	}
	
	
	
}
