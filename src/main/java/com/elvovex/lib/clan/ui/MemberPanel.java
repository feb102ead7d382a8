/*
 * Shows one team account as a row with a role label and an action row holding a selection view, a
 * member label, a role text and an edit button. The panel switches between two states: after
 * setMember the role label shows and the action row is gone; after setRole with a new address it
 * is the reverse. The edit button opens the role dialog through ClanRoleMenuAction, and picks in
 * the selection view go to the listener through MemberPanelListener, so setListener must run
 * before either can fire.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.skin.ViewSpecParser;

/** UI Panel.  */
public class MemberPanel extends MemberViewBase {
	/**
	 * Package-private so ClanRoleMenuListener can read the member whose role is changed; null
	 * after clear.
	 */
	TeamAccount account;
	private MailAddress address;
	private Permissions permissions;
	/**
	 * Read by MemberPanelListener and ClanRoleMenuListener with no null check, so it must be set
	 * first.
	 */
	MemberActionListener listener;
	
	private WeightedLinearLayout layout;
	private TextLabel roleLabel;
	private WeightedLinearLayout actionLayout;
	private SelectionView info;
	private TextLine memberLabel;
	private TextLine roleText;
	private ActionButton menuButton;
	private AlignLayout actionButton;
	
	/** Creates a new instance.  
	 */
	public MemberPanel() {
		this(Registry.DEFAULT);
	}
	
	/** Creates a new instance.  
	 */
	public MemberPanel(Resolver resolver) {
		super(resolver);
		
		ViewSpecParser parser = (ViewSpecParser)getContext();
		
		layout = Ui.createRow(2);
		roleLabel = new TextLabel(getContext().getCrypto());
		layout.append(roleLabel);
		actionLayout = Ui.createRow(2);
		layout.append(actionLayout);
		info = new SelectionView((SelectionPresenter)resolve(SelectionPresenter.FACTORY));
		info.setCallback(new MemberPanelListener(this));
		memberLabel = new TextLine(getContext().getAudio());
		roleText = new TextLine(getContext().getAudio());
		menuButton = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
		menuButton.setCallback(new ClanRoleMenuAction(this));
		actionButton = Ui.createAligned(menuButton);
		actionLayout.append(Ui.createPattern("...-...",
				Ui.createMargin(info),
				Ui.createHorizontalSpacer(5), 
				Ui.createMargin(memberLabel),
				Ui.createSpacer(0),
				Ui.createMargin(roleText),
				Ui.createHorizontalSpacer(8), 
				Ui.createWrapper(actionButton)));
		actionLayout.append(new OrientedBox(getContext().getMedia(), Orientation.HORIZONTAL));
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setListener(MemberActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void setRole(MailAddress address, Permissions permissions) {
		// Compared by reference: the same address object passed again changes nothing, even with
		// different permissions, while an equal but distinct object is applied again.
		if (address != this.address) {
			this.address = address;
			this.permissions = permissions;
			info.applySelection(address, permissions);
			memberLabel.setText(address.getAddress());
			roleLabel.setVisibility(Visibility.INVISIBLE_GONE);
			actionLayout.setVisibility(Visibility.VISIBLE);
		}
	}

	@Override
	public void setFilter(UserManager manager) {
		info.setFilter(manager);
	}

	@Override
	public void setMember(TeamAccount account, boolean isAdmin) {
		// Reference check, so repeated calls with the same account keep the shown state; clear
		// resets the field so that the next call redraws even for that account.
		if (account != this.account) {
			this.account = account;
			// Guests show no role text; any other role shows its name.
			this.roleText.setText(account.getSettings() != Role.GUEST ? account.getSettings().toString() : null);
			// Non-admins get INVISIBLE here, not the INVISIBLE_GONE that setActionsVisible uses on
			// the wrapping cell.
			this.menuButton.setVisibility(isAdmin ? Visibility.VISIBLE : Visibility.INVISIBLE);
			// Drops any role shown for the previous account; since account is already set,
			// clearRole also switches back to the role label.
			clearRole();
			this.roleLabel.setVisibility(Visibility.VISIBLE);
			this.actionLayout.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	@Override
	public void setActionsVisible(boolean visible) {
		// Hides the wrapper around the edit button, so while false it hides the button whatever
		// setMember decided for admins.
		this.actionButton.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

	@Override
	public void clear() {
		// Only forgets the account: the labels keep their text, and clearRole stops switching rows
		// until setMember runs again.
		account = null;
	}

	@Override
	public MailAddress getRole() {
		return address;
	}

	@Override
	public void clearRole() {
		this.address = null;
		this.permissions = null;
		info.clear();
		memberLabel.setText((CharSequence)null);
		// Switching rows needs an account; without one the current visibility is left as it is.
		if (account != null) {
			roleLabel.setVisibility(Visibility.VISIBLE);
			actionLayout.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
}
