/*
 * Presenter facade for the mandate dialog that forwards every display call to a
 * MandateDialogViewBase controller. When no controller is given, it is resolved from the
 * delegating registry. The constructor hooks a MandateDialogForwarder into the controller, so view
 * events come back through the listener that setListener stores. startLoading is the entry point:
 * it creates a loading message and asks the user manager for mandates. A MandateDialogLoadCallback
 * then builds and shows the dialog when they arrive.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;

public class MandateDialog extends Presenter {

	public MandateDialogViewBase getController() {
		return (MandateDialogViewBase) super.getRegistry();
	}
	
	/**
	 * Returns the same object as getController. getController reads super.getRegistry, so the two
	 * methods do not call each other in a loop.
	 */
	@Override
	public Painter getRegistry() {
		return getController();
	}

	public MandateDialog() {
		this((MandateDialogViewBase) DelegatingView.registry.resolve( MandateDialogViewBase.factory ));
	}
	
	public MandateDialog(MandateDialogViewBase controller) {
		super(controller);
		// Installed here so the view's select, clear and deselect events reach whatever listener
		// is set later. While no listener is set, those events are dropped.
		controller.setListener(new MandateDialogForwarder(this));
	}
	
	
	public static void startLoading(Components context, Member user, boolean teamsOnly, Member[] users, CharSequence title, CharSequence subtitle, CharSequence footer, MandateSelectionListener callback) {
		// The message is created before the request, and the load callback closes it on success
		// and on error alike.
		TextField loadingMessage = TextField.create( Messages.translate("loading[i18n]: loading") +"..." );
	
		context.getConnection().getUserManager().loadMandates(new MandateDialogLoadCallback(loadingMessage, title, context, teamsOnly, subtitle, footer, callback, user), users);
	}

	
	MandateDialogListener listener;
	
	public void setListener(MandateDialogListener listener) {
		this.listener = listener;
	}
	
	
	public void setTitle(CharSequence title) {
		getController().setTitle(title);
	}
	
	
	/**
	 * A null footer makes MandateDialogView hide its toolbar.
	 */
	public void showMandates(boolean teamsOnly, Pair[] mandates, CharSequence header) {
		showMandatesDetailed(teamsOnly, mandates, header, null);
	}
	
	
	public void showMandatesDetailed(boolean teamsOnly, Pair[] mandates, CharSequence header, CharSequence footer) {
		getController().showMandatesDetailed(teamsOnly, mandates, header, footer);
	}
	
	
	public void setEnabled(Member user, boolean enabled) {
		getController().setEnabled(user, enabled);
	}
	
	
	public void setFilter(UserManager callback) {
		getController().setFilter(callback);
	}

	/** Same as setFilter: the user manager the listed profiles come from. */
	public void setProfiles(UserManager callback) {
		setFilter(callback);
	}
	
	
	public void reload() {
		getController().reload();
	}
	
	
}
