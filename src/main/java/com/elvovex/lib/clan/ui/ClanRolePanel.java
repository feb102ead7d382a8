/*
 * Shows a clan's wall and its profile side by side, split by a separator. Each setMember call
 * empties the layout and rebuilds both parts, but only for a clan-type member whose connection and
 * user manager exist; otherwise the panel stays empty. The wall is fed from the user manager's
 * team roster for that member.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.b.e.d.refresh.AbstractWallPanel;
import com.elvovex.lib.b.e.d.refresh.WallRefresher;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.boot.app.Services;

public class ClanRolePanel extends ProfileEditorScreen {
	private Components candidate;
	ProfileEditorCallback listener;
	private WeightedLinearLayout layout = Ui.createColumn(4);
	
	public ClanRolePanel() {
		super(Registry.DEFAULT);
	}

	@Override
	public void setCallback(ProfileEditorCallback listener) {
		this.listener = listener;
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setComponents(Components candidate) {
		// Must be set before setMember, which reads candidate without a null check.
		this.candidate = candidate;
	}

	@Override
	public void setMember(Member selected) {
		// Clearing first means a null or non-clan member leaves an empty panel rather than the
		// previous clan's content.
		layout.removeAll();
		if (selected != null && selected.getType() == UserType.CLAN && candidate.getConnection() != null && candidate.getConnection().getUserManager() != null) {
			WeightedLinearLayout wallBox = Ui.createRow(2);
			WeightedLinearLayout profileBox = Ui.createRow(2);
			layout.addExpanding(Ui.createPattern("-.-", wallBox, Ui.createSeparator(3), profileBox));
			WallRefresher wallRefresher = new WallRefresher((AbstractWallPanel)resolve(AbstractWallPanel.FACTORY), candidate.getConnection().getUserManager().getTeamRoster(selected));
			// Wide screens load 100 wall entries per page, others 50.
			wallRefresher.setPageSize(Services.getScreen().isWide() ? 100 : 50);
			wallBox.addExpanding(new ScrollBar(getContext().getDecoder(), wallRefresher));
			ProfileController profile = new ProfileController((GroupController)resolve(GroupController.factory), candidate, selected);
			profile.setListener(new UserListAction(this));
			profileBox.addExpanding(profile);
		}
	}
}
