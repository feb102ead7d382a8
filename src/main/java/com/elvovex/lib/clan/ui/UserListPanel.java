/*
 * Builds a panel that shows either a group view or, once a user is set, an action bar. The bar
 * holds the user's selection view, address field and accept/reject button. setGroup clears the
 * user and shows the group view; setUser fills the bar and swaps which one is visible; clearUser
 * empties it again. The selection view and button report through UserPanelListener and
 * AcceptRejectAction to the listener field, which must be set before either fires.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

/** User-panel implementation. */
public class UserListPanel extends UserListPanelBase {

	/**
	 * AcceptRejectDialogListener reads this and passes its second element as the member to accept
	 * or reject.
	 */
	AccountRelation group;
	private MailAddress userData;
	private Permissions userLevel;
	
	/**
	 * This is package-visible so UserPanelListener and AcceptRejectDialogListener can call it.
	 */
	UserMemberListener listener;
	
	private WeightedLinearLayout layout;

	private TextLabel groupView;
	private WeightedLinearLayout actionBar;

	private SelectionView view;
	private TextLine nameField;
	private ActionButton menu;
	
	public UserListPanel() {
		this(Registry.DEFAULT);
	}
	
	public UserListPanel(Resolver resolver) {
		super(resolver);
		
		final ViewSpecParser parser = (ViewSpecParser)getContext();
		
		// build layout
		layout = Ui.createLayout(2);
		
		// add group view for when no user is selected
		groupView = new TextLabel(getContext().getCrypto());
		// groupView and actionBar are siblings in the outer layout; the setters below toggle their
		// visibility so that one of them shows.
		layout.append2(groupView);
		
		// set up the action bar
		actionBar = Ui.createLayout(2);
		layout.append2(actionBar);
		
		// user name view
		view = new SelectionView((SelectionPresenter)this.resolve(SelectionPresenter.FACTORY));
		view.setCallback(new UserPanelListener(this));
		
		// content field
		nameField = new TextLine(getContext().getAudio());
		
		// accept/reject button
		menu = new ActionButton((ActionButtonBase)this.resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
		menu.setCallback(new AcceptRejectAction(this));
		// The spec string and colour number are passed to Ui as they are. The row holds the
		// selection view, padding, the name field, a divider and the menu button.
		actionBar.append2(Ui.createBorderWith(285212671, Ui.createLayoutWith("...-.", Ui.createPadded(view), Ui.createPadding(5), Ui.createPadded(nameField), Ui.createDivider(), Ui.createAligned(menu))));
		actionBar.append2(Ui.createGap(3));
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setListener(UserMemberListener listener) {
		this.listener = listener;
	}

	@Override
	public void setGroup(AccountRelation group, boolean new_group) {
		// Identity comparison, as in setUser: passing the same object again leaves the panel
		// untouched.
		if (!(group == this.group)) {
			this.group = group;
			
			// The second argument only decides whether the accept/reject button is shown.
			menu.setVisibility(new_group ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			
			// clearUser runs after the new group is stored, so its group check sees it. The next
			// two lines also apply the group view when the new group is null, a case clearUser
			// skips.
			clearUser();
			
			// update pane
			groupView.setVisibility(Visibility.VISIBLE);
			actionBar.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	/**
	 * Only the reference is dropped; the visible views and selected user stay. A later clearUser
	 * then leaves visibility unchanged.
	 */
	@Override
	public void clearGroup() {
		// clear group
		group = null;
	}
	
	@Override
	public void setUser(MailAddress user, Permissions permissions) {
		// A different user object replaces the selection. The same object again changes nothing,
		// even if the permissions differ.
		if (!(user == this.userData)) {
			this.userData = user;
			this.userLevel = permissions;

			// user
			view.applySelection(user, permissions);
			// user must be non-null, since getAddress is called on it.
			nameField.setText(user.getAddress());
		
			groupView.setVisibility(Visibility.INVISIBLE_GONE);
			actionBar.setVisibility(Visibility.VISIBLE);
		} 
	}
	
	@Override
	public void clearUser() {
		// Unlike setUser, this has no identity check and runs every time.
		this.userData = null;
		this.userLevel = null;
		view.clear();
		nameField.setText((CharSequence)null);
		
		if (group != null) {
			groupView.setVisibility(Visibility.VISIBLE);
			actionBar.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	@Override
	public void setStatus(UserManager manager) {
		view.setFilter(manager);
	}
	
}
