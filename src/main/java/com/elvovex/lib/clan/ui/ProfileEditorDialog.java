/*
 * Presenter for an AbstractProfileEditor, resolved from AbstractProfileEditor.FACTORY in the
 * default registry unless one is passed in. Editor events reach the dialog through a
 * ListenerForwarder, and the caller's ProfileChangeCallback is kept in a package-visible field.
 * The static show helper builds a dialog, loads platform, profile and details, sets the callback,
 * then shows it.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.delegate.Registry;

/**
 * Dialog to edit both the account details of your profile as well as the visible part
 * of your profile.
 */
public class ProfileEditorDialog extends Presenter {

	@Override
	public Painter getRegistry() {
		return getEditor();
	}

	public AbstractProfileEditor getEditor() {
		return (AbstractProfileEditor) super.getRegistry();
	}

	public ProfileEditorDialog() {
		this((AbstractProfileEditor)Registry.DEFAULT.resolve(AbstractProfileEditor.FACTORY));
	}

	@SuppressWarnings("synthetic-access")
	public ProfileEditorDialog(AbstractProfileEditor editor) {
		super(editor);
		
		editor.setListener(new ListenerForwarder(this));
	}
	
	// inner class field
	ProfileChangeCallback listener;
	
	public void setListener(ProfileChangeCallback callback) {
		this.listener = callback;
	}

	public void setProfile(Components platform, MailAddress profile, MailBox details) {
		getEditor().setProfile(platform, profile, details);
	}
	
	// --- STATIC UTILITIES ---

	public static void show(ProfileChangeCallback handler, Components platform, MailAddress profile, MailBox details) {
		final ProfileEditorDialog dialog = new ProfileEditorDialog();
		// Profile data and callback are set before show, so the editor is filled when the dialog
		// appears.
		dialog.setProfile(platform, profile, details);
		dialog.setListener(handler);
		dialog.show();
	}
}
