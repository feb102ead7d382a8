/*
 * Builds a single-column form for a profile's avatar or icon, country, gender, inception date,
 * quote and website, and moves values between those widgets and a MailAddress and MailBox pair.
 * setAccount and setListener must run before the user edits, since the field listeners and picture
 * handlers read account and listener from this panel. setProfile fills the widgets and shows the
 * avatar row or the icon row by the account's team type; getProfile and getDetails read the
 * widgets back using the same test.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.Label;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.DatePickerBase;
import com.elvovex.lib.ui.widget2.DatePickerField;
import com.elvovex.lib.ui.widget2.ImageResetControl;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.ui.widget2.ImageResetBase;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;

/**
 * Implementation to display the editor in a panel.
 */
public class ProfileEditorPanel extends ProfileEditorBase {

	/** To get the components for picture upload etc.*/
	Components account;
	private Member member;

	/** To keep around the profile details. */
	private MailAddress profile;
	
	/** To keep around the reference details. */
	private MailBox details;
	
	/** To be notified of changes. */
	ChangeListener listener;
	
	/** The full container. */
	private WeightedLinearLayout root = Ui.createColumn(16);
	
	/** Avatar chooser. */
	ImageResetControl avatarChooser;
	/**
	 * Row with the generator-backed avatar control; setProfile shows it only for non-team
	 * accounts.
	 */
	private WeightedLinearLayout avatarRow;
	/**
	 * Icon view for team accounts; PictureResizeHandler puts the size-reduced picture here.
	 */
	ImageView avatarImage;
	private WeightedLinearLayout iconRow;
	
	/** Country chooser. */
	private DropDownList countryChooser;

	/** Gender chooser. */
	private ToggleGroup genderChooser;
	/**
	 * Shown only when the details' account type is PEER.
	 */
	private WeightedLinearLayout genderRow;

	/** Inception chooser. */
	private DatePickerField inceptionChooser;
	
	/** Quote editor. */
	private TextEditor2 quoteField;
	
	/** Website editor. */
	private TextEditor2 websiteField;
	/**
	 * Hidden when the details' account type is PEER, the opposite of the gender row.
	 */
	private WeightedLinearLayout websiteRow;
	
	public ProfileEditorPanel() {
		this(Registry.DEFAULT);
	}

	@SuppressWarnings("synthetic-access")
	public ProfileEditorPanel(Resolver resolver) {
		super(resolver);
		
		// create image chooser
		WeightedLinearLayout iconRow;
		Label label = new HintLabel(this, avatarChooser, Messages.translate("ChooseAnAvatarDOT[i18n]: Choose an avatar..."));
		label.setHorizontalAlignment(HorizontalAlign.CENTER);
		label.setVerticalAlignment(VerticalAlign.TOP);
		// Starts disabled; HintLabel.draw enables it again on each draw when the user's settings
		// have no picture.
		label.setEnabled(false);
		avatarChooser = new ImageResetControl((ImageResetBase)resolve(ImageResetBase.type));
		// A change on the avatar control opens the avatar generator, whose generated frames come
		// back through AvatarSelectionHandler into this control.
		avatarChooser.setListener(new AvatarChooseAction(this));
		label.setIcon(avatarChooser);
		avatarRow = Ui.createGrid("-.",
				Ui.createFilled(Ui.createPadded(Ui.createCentered(new TextLine(getScreen().getTextStyle(), Messages.translate("EditTheAvatar[i18n]: Edit the Avatar") + ":")), 8, 0, 0, 0)), 
				Ui.createSized(Ui.createFilled(label), 300)
		);
		root.append2(avatarRow);

		// create image resize
		int imageWidth = 100;
		int imageHeight = 100;
		// The 100x100 limits share their numbers with the size caption below, so changing
		// imageWidth or imageHeight updates both.
		avatarImage = new ImageView((ImageViewBase)resolve(ImageViewBase.type), SizeLimits.of(imageWidth, imageHeight));
		// Loaded pictures go through PictureResizeHandler, which masks and color-reduces them
		// until they fit under 32000 bytes before setting them here.
		avatarImage.setListener(new PictureResizeHandler(this));
		iconRow = Ui.createGrid("-.",
				Ui.createFilled(Ui.createPadded(Ui.createCentered(new TextLine(getScreen().getTextStyle(), Messages.translate("EditTheIcon[i18n]: Edit the Icon") + ":")), 8, 0, 0, 0)), 
				Ui.createSized(Ui.createFilled(Ui.createGrid("..-",
						avatarImage,
						Ui.createSpacer(5),
						Ui.createCentered(Ui.createFilled(new TextLine(Messages.translateFormat("SizeXYpx[i18n]: Size: {0}x{1}px", imageWidth, imageHeight))))
					)),	
					300)
				);
		// The local iconRow declared at the top of the constructor shadows the field, so the
		// finished row is copied into the field that setProfile toggles.
		this.iconRow = iconRow;
		root.append2(this.iconRow);
		
		// create country chooser
		countryChooser = new DropDownList(getScreen().getPopupHost(), Country.getCachedValues().length + 1);
		countryChooser.setChangeListener(new CountryChangeListener(this));		
		// Index 0 is n/a, so cached country i sits at index i + 1; setProfile and getProfile apply
		// the same offset, for example index 1 maps back to Country.getCachedValues()[0].
		countryChooser.addItem(Messages.translate("na[i18n]: n/a"));
		for (int i = 0; i < Country.getCachedValues().length; i++) {
			countryChooser.addItem(Country.getCachedValues()[i].toString());
		}
		root.append2(Ui.createGrid("-.",
				Ui.createFilled(Ui.createPadded(Ui.createCentered(new TextLine(getScreen().getTextStyle(), Messages.translate("Country[i18n]: Country") + ":")), 8, 0, 0, 0)),
				Ui.createSized(countryChooser, 300)
		));

		// gender chooser
		genderChooser = new ToggleGroup(getScreen().getGroupHost(), 4);
		genderChooser.setListener(new GenderChangeListener(this));
		// This order fixes the gender indexes: 0 for n/a, 1 for Gender.M, 2 for Gender.F, as
		// setProfile and getProfile expect.
		genderChooser.addItem(Messages.translate("na[i18n]: n/a"));
		genderChooser.addItem(Messages.translate(Gender.M.getLabel()));
		genderChooser.addItem(Messages.translate(Gender.F.getLabel()));		
		genderRow = Ui.createGrid("-.",
				Ui.createFilled(Ui.createPadded(Ui.createCentered(new TextLine(getScreen().getTextStyle(), Messages.translate("Gender[i18n]: Gender") + ":")), 8, 0, 0, 0)),
				Ui.createSized(genderChooser, 300)
		);
		root.append2(genderRow);

		// create date chooser
		inceptionChooser = new DatePickerField((DatePickerBase)resolve(DatePickerBase.FACTORY));
		inceptionChooser.setSelection(1900, Time.now().getYear());
		inceptionChooser.setListener(new InceptionChangeListener(this));
		root.append2(Ui.createGrid("-.",
				Ui.createFilled(Ui.createPadded(Ui.createCentered(new TextLine(getScreen().getTextStyle(), Messages.translate("Inception[i18n]: Inception") + ":")), 8, 0, 0, 0)),
				Ui.createSized(inceptionChooser, 300)
		));
		
		// create quote field
		quoteField = new TextEditor2(getScreen().getEditorHost(), "", 32);
		quoteField.setHint(Messages.translate("Publicquote[i18n]: Public quote") + "...");
		quoteField.setListener(new QuoteChangeListener(this));
		root.append2(Ui.createGrid("-.", 
				Ui.createFilled(Ui.createPadded(Ui.createCentered(new TextLine(getScreen().getTextStyle(), Messages.translate("Quote[i18n]: Quote") + ":")), 8, 0, 0, 0)),
				Ui.createExpanded(Ui.createBorder(quoteField, 300))
		));

		// create website field
		websiteField = new TextEditor2(getScreen().getEditorHost(), "", 34);
		websiteField.setHint("http://...");
		websiteField.setCollation(Alignment.POPULAR);
		websiteField.setListener(new WebsiteChangeListener(this));
		websiteRow = Ui.createGrid("-.",
				Ui.createFilled(Ui.createPadded(Ui.createCentered(new TextLine(getScreen().getTextStyle(), Messages.translate("Website[i18n]: Website") + ":")), 8, 0, 0, 0)),
				Ui.createExpanded(Ui.createBorder(websiteField, 300))
		);
		root.append2(websiteRow);
	}
	
	@Override
	public Element getKey() {
		return root;
	}

	@Override
	public void setListener(ChangeListener listener) {
		// The field listeners and picture handlers call this listener directly, so it must be set
		// before any field fires.
		this.listener = listener;
	}

	@Override
	public void setAccount(Components account, Member member) {
		this.account = account;
		this.member = member;
		
		// With a null account the fields are stored but the default icon is left unset.
		if (account != null) {
			// set default image
			avatarImage.setImage(account.getBoard().getDefaultPicture());
		}
	}
	
	@Override
	public void setProfile(MailAddress profile, MailBox details) {
		// Both arguments must be non-null and each must carry an account, since their account
		// types are read below.
		this.profile = profile;
		this.details = details;
		
		// configure avatar
		avatarChooser.setImage(details.getPict());
		// Team accounts use the icon row and hide the avatar row; both widgets still receive the
		// same picture.
		avatarRow.setVisibility(profile.getAccount().getType().isTeam() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
		
		// configure icon
		avatarImage.setImage(details.getPict());
		iconRow.setVisibility(profile.getAccount().getType().isTeam() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		
		// configure country
		countryChooser.setSelectedIndex(profile.getSettingsRef() == null ? 0 : profile.getSettingsRef().ordinal() + 1);

		// configure gender
		if (profile.getSettings() == null) {
			// A null gender selects n/a, Gender.M selects 1, and any other gender selects 2, which
			// getProfile reads back as Gender.F.
			genderChooser.setSelectedIndex(0);
		} else if (profile.getSettings() == Gender.M) {
			genderChooser.setSelectedIndex(1);
		} else {
			genderChooser.setSelectedIndex(2);
		}
		// Gender visibility depends on the details' account type, while the avatar and icon rows
		// use the profile's account type.
		genderRow.setVisibility(details.getAccount().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

		// configure inception
		inceptionChooser.setDate(profile.getPolicy());
		
		// configure quote
		quoteField.setText(details.getName() != null ? details.getName() : "");
		
		// configure website
		if (details.getReference().hasPair()) {
			// Only the entry returned by peek is shown; with no pair the field is cleared so text
			// from a previous profile does not stay.
			websiteField.setText(details.getReference().peek().getValue());
		} else {
			websiteField.setText("");
		}
		websiteRow.setVisibility(details.getAccount().getType() == UserType.PEER ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
	}

	@Override
	public MailAddress getProfile() {
		// All edits go onto the object returned by SERIALIZER.copy, not onto the stored profile
		// field.
		MailAddress profile = (MailAddress) MailAddress.SERIALIZER.copy(this.profile);

		// update picture
		if (profile.getAccount().getType().isTeam()) {
			// The picture source follows the same team test as setProfile: the icon view for
			// teams, the avatar control otherwise; a null image gives a null contact.
			profile.setContact(avatarImage.getImage() != null ? new LazyPict(avatarImage.getImage()) : null);
		} else {
			profile.setContact(avatarChooser.getImage() != null ? new LazyPict(avatarChooser.getImage()) : null);
		}

		// update country
		profile.setSettingsRef(countryChooser.getSelectedIndex() <= 0 ? null : Country.getCachedValues()[countryChooser.getSelectedIndex() - 1]);
		
		// update gender
		if (genderChooser.getSelectedIndex() == 0) {
			// Index 0 clears the gender; any index other than 0 or 1 is stored as Gender.F.
			profile.setSettings((Gender) null);
		} else if (genderChooser.getSelectedIndex() == 1) {
			profile.setSettings(Gender.M);
		} else {
			profile.setSettings(Gender.F);
		}
		
		// update inception
		profile.setPolicy(inceptionChooser.getDate());
		return profile;
	}
	
	@Override
	public MailBox getDetails() {
		// As in getProfile, widget values go onto the object returned by SERIALIZER.copy; here the
		// picture choice uses the details' own account type.
		MailBox details = (MailBox) MailBox.SERIALIZER.copy(this.details);

		// update picture
		if (details.getAccount().getType().isTeam()) {
			details.setPict(avatarImage.getImage());
		} else {
			details.setPict(avatarChooser.getImage());
		}

		// update quote
		details.setName(quoteField.getText());
		
		// update website's label and url for sanity
		String url = websiteField.getText();
		// An existing entry gets the url as both value and name, and only a null text clears the
		// references, so a non-null empty text is still written. With no entry, a non-null url is
		// pushed as both name and value.
		if (details.getReference().hasPair()) {
			if (url != null) {
				details.getReference().peek().setValue(url);
				details.getReference().peek().setName(url);
			} else {
				details.getReference().clear();
			}
			
		} else {
			if (url != null) {
				details.getReference().push(url, url);
			}
		}
		return details;
	}
	
}
