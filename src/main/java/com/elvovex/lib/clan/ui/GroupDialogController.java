/*
 * Presenter that shows the report dialog. Each constructor resolves or receives a ReportViewBase,
 * and the full constructor pushes session, group and membership into that view before show is
 * called. getRegistry and getView return the same view, the latter cast to ReportViewBase.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * This presenter is the MVP controller of the group-dialog view. This 
 * allows the user to report a user.
 * 
 */
public class GroupDialogController extends Presenter {

	@Override
	public Painter getRegistry() {
		return getView();
	}
	
	/**
	 * Resolves the view bound to ReportViewBase.viewFactory; ReportViewFactoryImpl binds it to a
	 * new ReportUserView, so the cast matches.
	 */
	public GroupDialogController() {
		this((ReportViewBase) DelegatingView.RESOLVER.resolve(ReportViewBase.viewFactory));
	}
	
	public GroupDialogController(Components session, Member group, MailAddress membership) {
		this((ReportViewBase) DelegatingView.RESOLVER.resolve(ReportViewBase.viewFactory), session, group, membership);
	}
	
	public GroupDialogController(ReportViewBase view) {
		// Nulls are passed on to the view; ReportUserView skips the screenshot when the session is
		// null.
		this(view, null, null, null);
	}
	
	public GroupDialogController(ReportViewBase view, Components session, Member group, MailAddress membership) {
		super(view);
		// (finish loading data)
		this.setGroup(session, group);
		// Binding the membership last also resets the reason and description in ReportUserView.
		this.setMembership(membership);
	}
	
	/**
	 * Builds a fresh controller and view on every call, so each report starts from an empty form.
	 */
	public static void show(Components session, Member group, MailAddress membership) {
		GroupDialogController dialog = new GroupDialogController(session, group, membership);
		dialog.show();
	}

	public ReportViewBase getView() {
		return (ReportViewBase)super.getRegistry();
	}

	public void setGroup(Components session, Member group) {
		getView().bindGroup(session, group);  
	}

	public void setMembership(MailAddress membership) {
		getView().bindMembership(membership);
	}

	
}
