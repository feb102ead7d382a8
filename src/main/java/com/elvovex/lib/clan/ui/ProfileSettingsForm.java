/*
 * Settings form for an account: an email block and five labelled toggles stacked in a column with
 * spacing 16, each control 300 wide. setProfile keeps the given details, fills every field and
 * hides the rows that do not apply to the account type. getProfile takes a copy of those details
 * and writes the field values into it. Every field listener calls changeListener without a check,
 * so setChangeListener must run before any edit, and setProfile must run before getProfile.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.UserType;

public class ProfileSettingsForm extends ProfileSettingsView {

	/**
	 * Details last passed to setProfile; getProfile builds its result from these through
	 * AccountDetails.SERIALIZER.copy.
	 */
	private AccountDetails profile;
	/**
	 * Set through setChangeListener; each field listener calls it with no null check.
	 */
	FormChangeListener changeListener;

	private WeightedLinearLayout rootPanel = Ui.column(16);
	private TextEditor emailField = new TextEditor2(getSkin().getEditorStyle(), "", 40);      
	/**
	 * Held so setProfile can hide the whole email block, with its help line and gap, for non-peer
	 * accounts.
	 */
	private WeightedLinearLayout emailRow;
	private ToggleButton3 hideOnlineBox;
	private WeightedLinearLayout hideOnlineRow;
	private ToggleButton3 clanRequestsBox;
	private WeightedLinearLayout clanRequestsRow;
	private ToggleButton3 pmDoneBox;
	private WeightedLinearLayout pmDoneRow;
	private ToggleButton3 receiveInvitesBox;
	private ToggleButton3 newsBox;

	public ProfileSettingsForm() {
		this(Registry.DEFAULT);
	}

	public ProfileSettingsForm(Resolver resolver) {
		super(resolver);
		emailField.setHint(Messages.translate("Enteremail[i18n]: Enter email") + "...");
		emailField.setAlignment(Alignment.POPULAR);
		emailField.setKeyListener(new EmailFieldListener(this));
		// The email block is its own column, so the label row, help text and gap of 10 show or
		// hide together.
		emailRow = Ui.column(8);
		emailRow.add(
			Ui.row("-.", Ui.wrap(
				Ui.pad(Ui.center(new TextLine(
					getSkin().labelStyle(),
					Messages.translate("EmailAddress[i18n]: Email Address") + ":"
				)), 8, 0, 0, 0)
				), Ui.fill(Ui.width(
					emailField,
					300
			)))
		);
		// The help line sits under the field, capped at 300 wide to match it, with an empty spacer
		// in the label column.
		emailRow.add(
			Ui.createSpannedRow("-.", Ui.createSpacer(0), Ui.createMaxWidth(
				Ui.margin(Ui.center(new SimpleTextLine(
					getSkin().getSimpleTextStyle(),
					Messages.translate("EmailForPasswordRecoveryETC[i18n]: Please enter a valid email address for password recovery.")
				)), 10
				), 300
			))
		);
		emailRow.add(Ui.gap(10));
		rootPanel.add(emailRow);
		hideOnlineBox = new ToggleButton3(getSkin().getToggleStyle());
		hideOnlineBox.setListener(new HideOnlineListener(this));
		// The assignment inside add keeps this row so setProfile can switch its visibility.
		rootPanel.add(hideOnlineRow = Ui.row("-.", Ui.wrap(
			Ui.pad(Ui.center(new TextLine(
				getSkin().labelStyle(),
				Messages.translate("HideONLINEStatus[i18n]: Hide ONLINE Status") + ":"
			)), 8, 0, 0, 0)
		), Ui.width(Ui.wrap(hideOnlineBox), 300)));
		clanRequestsBox = new ToggleButton3(getSkin().getToggleStyle());
		clanRequestsBox.setListener(new ClanRequestsListener(this));
		rootPanel.add(clanRequestsRow = Ui.row("-.", Ui.wrap(
			Ui.pad(Ui.center(new TextLine(
				getSkin().labelStyle(),
				Messages.translate("ClanMembershipRequests[i18n]: Clan Membership Requests") + ":"
			)), 8, 0, 0, 0)
		), Ui.width(Ui.wrap(clanRequestsBox), 300)));
		pmDoneBox = new ToggleButton3(getSkin().getToggleStyle());
		pmDoneBox.setListener(new PmDoneListener(this));
		rootPanel.add(pmDoneRow = Ui.row("-.", Ui.wrap(
			Ui.pad(Ui.center(new TextLine(
				getSkin().labelStyle(),
				Messages.translate("PMDoneButtonToMarkMessagesReadUnread[i18n]: PM [Done]-Button to Mark Messages Read/Unread") + ":"
			)), 8, 0, 0, 0)
		), Ui.width(Ui.wrap(pmDoneBox), 300)));
		receiveInvitesBox = new ToggleButton3(getSkin().getToggleStyle());
		receiveInvitesBox.setListener(new ReceiveInvitesListener(this));
		// This row and the news row are not stored, so they show for every account type.
		rootPanel.add(Ui.row("-.", Ui.wrap(
			Ui.pad(Ui.center(new TextLine(
				getSkin().labelStyle(),
				Messages.translate("ReceiveInvites[i18n]: Receive Invites") + ":"
			)), 8, 0, 0, 0)
		), Ui.width(Ui.wrap(receiveInvitesBox), 300)));
		newsBox = new ToggleButton3(getSkin().getToggleStyle());
		newsBox.setListener(new NewsListener(this));
		rootPanel.add(Ui.row("-.", Ui.wrap(
			Ui.pad(Ui.center(new TextLine(
				getSkin().labelStyle(),
				Messages.translate("InGameNewsAndEvents[i18n]: In-Game News & Events") + ":"
			)), 8, 0, 0, 0)
		), Ui.width(Ui.wrap(newsBox), 300)));
	}

	@Override
	public Element getKey() {
		return rootPanel;
	}

	@Override
	public void setChangeListener(FormChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	@Override
	public void setProfile(AccountDetails profile1) {
		// store profile to replace
		profile = profile1;
		// update fields
		if (profile1.getContact().getEmail() != null) {
			emailField.setText(profile1.getContact().getEmail().getAddress());
		} else {
			emailField.setText("");
		}
		// Rows shown by type: email, hide-online and PM done only for PEER, clan requests only for
		// CLAN; for example, a CLAN account shows just the clan requests, invites and news rows.
		emailRow.setVisibility(profile1.getAccount().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		// Each toggle mirrors one flag, and getProfile writes it back to the same flag:
		// hide-online to active, clan requests to allowing messages, PM done to restricted,
		// invites to visible, news to verified member. Toggles in hidden rows are still set, so
		// their loaded values are written back.
		hideOnlineBox.setSelected(profile1.isActive());
		hideOnlineRow.setVisibility(profile1.getAccount().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		clanRequestsBox.setSelected(profile1.isAllowingMessages());
		clanRequestsRow.setVisibility(profile1.getAccount().getType() == UserType.CLAN ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		pmDoneBox.setSelected(profile1.isRestricted());
		pmDoneRow.setVisibility(profile1.getAccount().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		receiveInvitesBox.setSelected(profile1.isVisible());
		newsBox.setSelected(profile1.isVerifiedMember());
	}

	@Override
	public AccountDetails getProfile() throws TaskException {
      // update profile
      AccountDetails result = (AccountDetails) AccountDetails.SERIALIZER.copy(profile);
      // update email
      String email = emailField.getText();
      // An empty field still takes the setEmail branch; only null text clears the emails.
      if (email != null) {
      	result.getContact().setEmail(email);
      } else {
      	result.getContact().clearEmails();
      }
      result.setActive(hideOnlineBox.isSelected());
      result.setAllowingMessages(clanRequestsBox.isSelected());
      result.setRestricted(pmDoneBox.isSelected());
      result.setVisible(receiveInvitesBox.isSelected());
      result.setVerifiedMember(newsBox.isSelected());
      return result;
	}

}
