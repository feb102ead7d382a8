/*
 * Runs when the member panel's edit button is pressed. It builds a fixed 470 by 240 dialog with a
 * caption, a role drop-down and a permissions pane, and shows it with Apply and Cancel buttons.
 * The drop-down is handed to ClanRoleMenuListener, which reads its selection only when a button is
 * pressed.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.ui.widget2.ActionCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;

class ClanRoleMenuAction implements ActionCallback {
	final MemberPanel owner;
	
	ClanRoleMenuAction(MemberPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		WeightedLinearLayout content = Ui.createRow(4);
		content.append(Ui.createVerticalSpacer(6));
		content.append(Ui.createAligned(new TextLine(owner.getContext().getAudio(), Messages.translate("UpdateTheMembersRoleDOT[i18n]: Update the member's role.")), 8));
		content.append(Ui.createVerticalSpacer(8));
		// Capacity is one more than the role count to fit the leading removal entry; with three
		// roles the list holds four items.
		DropDownList roleList = new DropDownList(owner.getContext().getAccount(), Role.getValues().length+1);
		// Entry 0 means removal and entry i+1 maps to Role.getValues()[i], the mapping that
		// ClanRoleMenuListener reverses.
		roleList.addItem(Messages.translate("RemoveFromGroup[i18n]: Remove from Group"));
		for (int i = 0; i < Role.getValues().length; i++) {
			roleList.addItem(Messages.translateFormat("ChangeRoleToX[i18n]: Change Role to: {0}", Role.getValues()[i].toString()));
		}
		// The dialog opens with removal preselected.
		roleList.setSelectedIndex(0);
		content.append(Ui.createAligned(Ui.createPattern("-.",
				Ui.createCentered(Ui.createMargin(new TextLine(owner.getContext().getAudio(), Messages.translate("Change[i18n]: Change") + ":"))),
				Ui.createFixedWidth(roleList, 300)),8));
		// The permissions pane comes from whatever binding the panel's resolver holds for
		// PanelBase.TYPE.
		content.append(Ui.createPattern("-.",
				Ui.createSpacer(0),
				Ui.createCentered(Ui.createSized(
						new PermissionsPaneContainer((PanelBase)owner.resolve(PanelBase.TYPE)),
						294))));
		// Button order matters: index 0 is Apply and index 1 is Cancel, as
		// ClanRoleMenuListener.onSelect expects.
		SelectGroup dialog = new SelectGroup(owner.getContext().getAudioOut(), Messages.translate("MemberAction[i18n]: Member Admin"), new CharSequence[]{Messages.translate("Apply[i18n]: Apply"), Messages.translate("Cancel[i18n]: Cancel")});
		dialog.setSelectedItem(Ui.createFixedSize(content, 470, 240));
		// Highlights Apply as the default button.
		dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
		dialog.setAction(new ClanRoleMenuListener(this, dialog, roleList));
		Ui.getScreen().show(dialog);
	}
}
