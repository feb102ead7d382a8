/*
 * Builds a read-only profile panel and fills it from a MailAddress and a MailBox. The constructor
 * creates one field per detail, wraps most of them in label rows, and stacks them under a disabled
 * SelectionView and a login-time line. getKey returns that stacked layout. setProfile writes text
 * into each field and shows or hides the optional rows; a null MailAddress blanks every field and
 * hides all six optional rows.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;

public class ProfileView extends ProfileViewBase {

	private SelectionView containerPanel;
	
	private TextLine displayNameField;
	/**
	 * Package-visible because CopyMenuListener reads its text and SelectableTextField places the
	 * menu at its absolute position.
	 */
	TextLine usernameField;
	private TextLine statusField;
	private TextLine flagsField;
	
	private TextLine loginTimeField;
	private TextLine lastLoginField;
	/**
	 * Each optional detail keeps its row as well as its field, so setProfile can hide the label
	 * together with the value.
	 */
	private Element lastLoginRow;
	
	private TextLine countryField;
	private Element countryRow;
	private TextLine genderField;
	private Element genderRow;
	private TextLine inceptionField;
	private Element inceptionRow;
	private TextLine quoteField;
	private Element quoteRow;
	private LinkButton websiteField;
	private Element websiteRow;
	
	/**
	 * Package-visible so SelectableTextField can open the copy menu through it.
	 */
	Element layout;

	public ProfileView() {
		this(Registry.DEFAULT);
	}

	public ProfileView(Resolver resolver) {
		super(resolver);
		
		// the info line
		containerPanel = new SelectionView((SelectionPresenter)resolve(SelectionPresenter.FACTORY));
		// Starts disabled; setProfile later either applies a mailbox range to it or clears it.
		containerPanel.setEnabledState(ButtonState.DISABLED);
		
		// we're using a copy menu when the field is clicked
		Menu menu = new Menu();
		// This single entry has index 0, the only index CopyMenuListener acts on.
		menu.addItem(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"));
		menu.setListener(new CopyMenuListener(this));
		
		displayNameField = new TextLine(getSkin().getTextStyle());
		// Only the username line is selectable; it receives this view and the shared menu so it
		// can pop the menu up over itself.
		usernameField = new SelectableTextField(this, getSkin().getTextStyle(), menu);
		statusField = new TextLine(getSkin().getTextStyle());
		flagsField = new TextLine(getSkin().getTextStyle());
		
		// Login time uses the simple text style and has no label row; it sits beside the selection
		// panel instead.
		loginTimeField = new SimpleTextLine(getSkin().getSimpleTextStyle());
		
		lastLoginField = new TextLine(getSkin().getTextStyle());
		lastLoginRow = Ui.group(".-.",
						new Element[] {
								Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("LastLogin[i18n]: Last Login")+":")),
								Ui.createSpacer(0),
								lastLoginField
						}
					);
		
		countryField = new TextLine(getSkin().getTextStyle());
		countryRow = Ui.group(".-.",
						new Element[] {
								Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Country[i18n]: Country")+":")),
								Ui.createSpacer(0),
								countryField
						}
					);
		genderField = new TextLine(getSkin().getTextStyle());
		genderRow = Ui.group(".-.",
						new Element[] {
								Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Gender[i18n]: Gender")+":")),
								Ui.createSpacer(0),
								genderField
						}
					);
		inceptionField = new TextLine(getSkin().getTextStyle());
		inceptionRow = Ui.group(".-.",
						new Element[] {
								Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Inception[i18n]: Inception")+":")),
								Ui.createSpacer(0),
								inceptionField
						}
					);
		quoteField = new TextLine(getSkin().getTextStyle());
		// Unlike the other rows, the quote uses a different layout string, a 10-unit space and an
		// expanded, middle-left value.
		quoteRow = Ui.group("..-",
						new Element[] {
								Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Quote[i18n]: Quote")+":")),
								Ui.space(10),
								Ui.expand(Ui.createMiddleLeft(quoteField))
						}
					);
		websiteField = new LinkButton(getSkin().getLinkStyle());
		websiteRow = Ui.group(".-.",
						new Element[] {
								Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Website[i18n]: Website")+":")),
								Ui.createSpacer(0),
								websiteField
						}
					);
		
		// Root layout: the framed selection panel and login time first, then the detail list, with
		// two horizontal OrientedBoxes separating names, status and the optional rows.
		layout = Ui.group(".-",
					// selection panel and login time
					 Ui.list( "...", 
							 Ui.frame(containerPanel),
							 Ui.gap(5), Ui.pad(Ui.wrap(loginTimeField))
					 ),
					 
					// general details
					Ui.list("............",
							Ui.group(".-.",
								new Element[] {
										Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("DisplayName[i18n]: Display Name")+":")),
										Ui.createSpacer(0),
										displayNameField
								}
							),
							Ui.group(".-.",
									new Element[] {
											Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Username[i18n]: Username")+":")),
											Ui.createSpacer(0),
											Ui.wrap(usernameField)
									}
									),
							new OrientedBox(getSkin().getBoxStyle(), Orientation.HORIZONTAL), 
							Ui.group(".-.",
									new Element[] {
											Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Status[i18n]: Status")+":")),
											Ui.createSpacer(0),
											statusField
									}
									),
							Ui.group(".-.",
									new Element[] {
											Ui.wrap(new TextLine(getSkin().getTextStyle(), Messages.translate("Flags[i18n]: Flags")+":")),
											Ui.createSpacer(0),
											flagsField
									}
									),
							new OrientedBox(getSkin().getBoxStyle(), Orientation.HORIZONTAL), 
							lastLoginRow,
							countryRow,
							genderRow,
							inceptionRow,
							quoteRow, 
							websiteRow
							)
					);
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setProfile(MailAddress mailAddress, MailBox mailBox, Permissions permissions) {
		// The selection panel depends only on the mailbox, independently of whether an address is
		// given.
		if (mailBox != null) {
			containerPanel.applyRangeSelection(mailBox, permissions);
		} else {
			containerPanel.clear();
		}
		
		// Optional rows are reset to null text as well as hidden, so values from a previously
		// shown profile do not linger in them.
		if (mailAddress != null) {
			displayNameField.setText(mailAddress.getAddress());
			usernameField.setText(mailAddress.getLabel());
			// Joins status and verification with a comma and space, for example "A" and "B" give
			// "A, B".
			statusField.setText(mailAddress.getStatus() + ", " + mailAddress.getVerification());
			// Concatenation with the empty string turns the type into text, giving "null" for a
			// null type.
			flagsField.setText(""+mailAddress.getType());
			// A missing date shows the translated N/A rather than hiding anything; the date
			// pattern is the same month, day, year form used for inception.
			loginTimeField.setText(mailAddress.getInboxRef() != null ? mailAddress.getInboxRef().format("{MMM} {D}, {YYYY}") : Messages.translate("NA[i18n]: N/A"));
			lastLoginField.setText(mailAddress.getArchiveRef() != null ? mailAddress.getArchiveRef().format("{MMM} {D}, {YYYY}") : Messages.translate("NA[i18n]: N/A"));
			// Last login is shown only for PEER accounts, whether or not an archive date was
			// present.
			lastLoginRow.setVisibility(mailAddress.getAccount().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			// Country, gender and inception follow one pattern, from getSettingsRef, getSettings
			// and getPolicy: a value fills the field and shows the row, and null clears both.
			if (mailAddress.getSettingsRef() != null) {
				countryField.setText(mailAddress.getSettingsRef().toString());
				countryRow.setVisibility(Visibility.VISIBLE);
			} else {
				countryField.setText(null);
				countryRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			if (mailAddress.getSettings() != null) {
				genderField.setText(mailAddress.getSettings().toString());
				genderRow.setVisibility(Visibility.VISIBLE);
			} else {
				genderField.setText(null);
				genderRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			if (mailAddress.getPolicy() != null) {
				inceptionField.setText(mailAddress.getPolicy().format("{MMM} {D}, {YYYY}"));
				inceptionRow.setVisibility(Visibility.VISIBLE);
			} else {
				inceptionField.setText(null);
				inceptionRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// The quote is the mailbox name, so it is hidden when either the mailbox or its name
			// is null.
			if (mailBox != null && mailBox.getName() != null) {
				quoteField.setText(mailBox.getName());
				quoteRow.setVisibility(Visibility.VISIBLE);
			} else {
				quoteField.setText(null);
				quoteRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// getReference() is dereferenced without a null check. Only its hasPair() result decides
			// whether the link is shown.
			if (mailBox != null && mailBox.getReference().hasPair()) {
				// Link text and target come from the name and value of the same peek() result.
				websiteField.setText(mailBox.getReference().peek().getName());
				websiteField.setLink(mailBox.getReference().peek().getValue());
				websiteRow.setVisibility(Visibility.VISIBLE);
			} else {
				websiteField.setText(null);
				websiteField.setLink(null);
				websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
		} else {
			// With no address, everything below is reset even when a mailbox was given; only the
			// selection panel reflects that mailbox.
			displayNameField.setText(null);
			usernameField.setText(null);
			statusField.setText(null);
			flagsField.setText(null);
			loginTimeField.setText(null);
			lastLoginField.setText(null);
			lastLoginRow.setVisibility(Visibility.INVISIBLE_GONE);
			countryField.setText(null);
			countryRow.setVisibility(Visibility.INVISIBLE_GONE);
			genderField.setText(null);
			genderRow.setVisibility(Visibility.INVISIBLE_GONE);
			inceptionField.setText(null);
			inceptionRow.setVisibility(Visibility.INVISIBLE_GONE);
			quoteField.setText(null);
			quoteRow.setVisibility(Visibility.INVISIBLE_GONE);
			websiteField.setText(null);
			websiteField.setLink(null);
			websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
}
