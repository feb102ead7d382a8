package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;

/** A link to a user. */
public class UserLink extends DelegatingView {

	UserLinkListener listener;
	
	/**
	 * Kept so a click can report which user was chosen.
	 */
	MailAddress user;
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}
	
	public UserLink() {
		this((UserLinkBase)DelegatingView.RESOLVER.resolve(UserLinkBase.FACTORY));
	}
	
	public UserLink(boolean compact) {
		this((UserLinkBase)DelegatingView.RESOLVER.resolve(UserLinkBase.FACTORY), compact);
	}
	
	public UserLink(UserLinkBase view) {
		this(view, false);
	}
	
	/**
	 * setCompact must run before setClickListener, because UserLinkImpl only creates its button in
	 * setCompact.
	 */
	public UserLink(UserLinkBase view, boolean compact) {
		super(view);
		
		// set compact...
		getView().setCompact(compact);
		
		// register action...
		view.setClickListener(new UserLinkClickHandler(this));
	}
	
	public UserLinkBase getView() {
		return (UserLinkBase)super.getDelegate();
	}

	/**
	 * Link whose click opens the user's profile.
	 */
	public static UserLink onUser(MailAddress user) {
		// create user link...
		UserLink link = new UserLink();
		link.setUser(user); // set target user
		link.setListener(new UserLinkDefaultListener());
		return link;
	}
	
	/** Creates a row with 2 columns: label text and user link. */
	public static Element createRow(UserManager manager, Member selfOrNull, String labelText, boolean compact) {
		// create and return row...
		WeightedLinearLayout layout = Ui.createHorizontal(2);
		if (labelText != null) {
			// In compact mode the label uses SimpleTextLine instead of TextLine; a null label
			// leaves only the link.
			if (compact) {
				layout.addExpanding(Ui.wrap(new SimpleTextLine(labelText)));
			} else {
				layout.addExpanding(Ui.wrap(new TextLine(labelText)));
			}
		}
		layout.setVisibility(Visibility.INVISIBLE_GONE);
		manager.getUserCached(new UserLinkLoader(compact, layout), selfOrNull);
		return layout;
	}
	
	public void setListener(UserLinkListener listener) {
		// we'll catch the listener and pass along to user...
		this.listener = listener;
	}
	
	/** Set the user to the link. */
	public void setUser(MailAddress user) {
		setUserWithInfo(user, null);
	}

	/** Set the user with additional mandate info to the link. */
	public void setUserWithInfo(MailAddress user, Permissions mandates) {
		this.user = user; // (needed for callback)
		getView().setUser(user, mandates);
	}
	
}
