/*
 * Collects card, buyer and address details in a dialog for buying one article, and holds the
 * purchase state its order step reads. The constructor builds every field, the order-summary panel
 * and a purchase button whose PlaceOrderTask receives this form, and lays them out in a fixed 750
 * by 410 dialog. setSale must come before purchase, as PaymentLauncher does it. purchase checks
 * the buyer against the sale's identity, rebuilds the card-type list from the receipts, prefills
 * the contact fields and updates the summary, the note and the button label. onError adds the
 * dialog to a root surface.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.pairs.Address;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pairs.ContactEntry;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.billing.OfferReceipt;
import com.elvovex.lib.boot.billing.Receipt;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.page.PageInfo;
import com.elvovex.lib.sale.Sale;

public class PaymentForm extends CheckoutService {

	
	// Private Fields //
	
	/** Listens to events from this view. */
	CheckoutListener listener;
	
	/** Sale information. */
	Sale paymentInfo;
	
	/** Article sku being purchased. */
	String sku;

	/** User which is paying the article. */
	Member user;
	
	/** Checkout form's reference to the buyer. */
	String reference;
	
	/** Page being paid for. */
	PageInfo paymentData;
	
	/** Available receipts for the payment dialog. */
	Receipt[] articles;

	/** The processing field while an order is processed (PlaceOrderTask shows it); stopped when the purchase ends. */
	TextField busyIndicator;
	
	/**
	 * Its items are replaced on every purchase call; the constructor only sizes it by the number
	 * of stores.
	 */
	DropDownList cardTypeField;
	TextEditor2 cardNumberField;
	TextEditor2 cscField;
	DropDownList expYearField;
	/**
	 * Year shown at index 0 of expYearField: a selected index i stands for year expYearStart + i,
	 * so with a start year Y, index 3 is Y + 3.
	 */
	int expYearStart;
	/**
	 * Holds months 1 to 12 at indices 0 to 11.
	 */
	DropDownList expMonthField;
	TextEditor2 fullNameField;
	TextEditor2 emailField;
	TextEditor2 phoneField;
	TextEditor2 address1Field;
	TextEditor2 address2Field;
	TextEditor2 cityField;
	TextEditor2 zipField;
	/**
	 * Filled in Country.valuesSortedByName order, so its indices line up with Country.sortedIndex.
	 */
	DropDownList countryField;
	
	/**
	 * Order-summary panel whose content comes from PaymentContent.DEFAULT_FACTORY; purchase pushes
	 * the page data into it.
	 */
	private PaymentPanel paymentPanel;

	/**
	 * Shows the tinted note that names the store of the first receipt.
	 */
	private TextLine totalLabel;

	/**
	 * Its label carries the page title after each purchase call, and its listener places the
	 * order.
	 */
	Button2 purchaseButton;

	/** Main dialog. */
	SingleSelect dialog;

	
	// Constructor //

	public PaymentForm() {
		super(Registry.DEFAULT);
		

			// card fields
			cardTypeField = new DropDownList(getBase().getAccount(), Messages.translate("CardType[i18n]: Card Type"), Store.getAll().length);
			cardNumberField = new TextEditor2(getBase().getResources(), "", 32);
			cardNumberField.setHint(Messages.translate("Entercardnumber[i18n]: Enter card number") + "...");
			cardNumberField.setCollation(Alignment.POPULAR);
			cscField = new TextEditor2(getBase().getResources(), "", 6);
			cscField.setHint("CSC");  // card security code (CSC)
			cscField.setCollation(Alignment.POPULAR);
			
			// card expiration date:
			expYearField = new DropDownList(getBase().getAccount(), "YY", 100);
			// The year is taken once at construction, so the list starts at the year the form was
			// built, not the year of a later purchase.
			expYearStart = Time.now().getYear();
			// Offers 115 consecutive years from the start year.
			for (int i=0; i<115; i++) {
				expYearField.addItem(String.valueOf(expYearStart + i));
			}
			expMonthField = new DropDownList(getBase().getAccount(), "MM", 100);
			for (int i=1; i<=12; i++) {
				expMonthField.addItem(TextUtil.padNumber(i, 2));
			}
			
			// user fields
			fullNameField = new TextEditor2(getBase().getResources(), "", 64);
			fullNameField.setHint(Messages.translate("Enteryourfullname[i18n]: Enter your full name") + "...");
			fullNameField.setCollation(Alignment.POPULAR);
			emailField = new TextEditor2(getBase().getResources(), "", 64);
			emailField.setHint(Messages.translate("Enteremailaddress[i18n]: Enter email address") + "...");
			emailField.setCollation(Alignment.POPULAR);
			phoneField = new TextEditor2(getBase().getResources(), "", 64);
			phoneField.setHint(Messages.translate("EnterphoneOptional[i18n]: Enter phone number (Optional)") + "...");
			phoneField.setCollation(Alignment.POPULAR);
			address1Field = new TextEditor2(getBase().getResources(), "", 128);
			address1Field.setHint(Messages.translate("Enteraddressline1[i18n]: Enter address line 1") + "...");
			address1Field.setCollation(Alignment.POPULAR);
			address2Field = new TextEditor2(getBase().getResources(), "", 128);
			address2Field.setHint(Messages.translate("Enteraddressline2Optional[i18n]: Enter address line 2 (Optional)") + "...");
			address2Field.setCollation(Alignment.POPULAR);
			cityField = new TextEditor2(getBase().getResources(), "", 64);
			cityField.setHint(Messages.translate("Entercity[i18n]: Enter city") + "...");
			cityField.setCollation(Alignment.POPULAR);
			zipField = new TextEditor2(getBase().getResources(), "", 64);
			zipField.setHint(Messages.translate("EnterZIPPostalCode[i18n]: Enter ZIP/postal code") + "...");
			zipField.setCollation(Alignment.POPULAR);
			countryField = new DropDownList(getBase().getAccount(), Messages.translate("SelectCountry[i18n]: Select Country"), Country.valuesSortedByName().length);
			for (int i=0; i<Country.valuesSortedByName().length; i++) {
				countryField.addItem(Country.valuesSortedByName()[i].getName());
			}
			// The DEFAULT_FACTORY key's provider builds an OrderSummary, which becomes the panel's
			// content.
			paymentPanel = new PaymentPanel((PaymentContent) resolve(PaymentContent.DEFAULT_FACTORY));
			this.totalLabel = new TextLine(getBase().getAudio());

			// purchase button
			this.purchaseButton = new Button2(getBase().getSettings(), Messages.translate("Purchase[i18n]: Purchase"));
			purchaseButton.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
			// PlaceOrderTask gets the whole form so it can read the entered fields and purchase
			// state when the button is pressed.
			purchaseButton.setListener(new PlaceOrderTask(this));

			
			// construct dialog layout:
			WeightedLinearLayout cardLayout = Ui.createSpacedColumn(2);
				WeightedLinearLayout creditCardPanel = Ui.createGrid("...-.....",
					Ui.createSpannedVertical(".-", Ui.createMinSize(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Card[i18n]: Card") + ": ")), 120), cardTypeField),
					cardNumberField,
					Ui.createSpannedVertical(".-.-.-", Ui.createSpacer(20), expMonthField, Ui.createPaddedLayout(new TextLine(getBase().getAudio(), " / ")), expYearField, Ui.createSpacer(10), cscField),
					Ui.createSpacer(0),
					fullNameField,
					address1Field,
					address2Field,
					Ui.createTable("--", cityField, zipField),
					Ui.createSpannedVertical(".-", Ui.createMinSize(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Country[i18n]: Country") + ": ")), 120), countryField)
				);
				cardLayout.addExpanding(new TextBox(getBase().getThemeData(), Messages.translate("CardInformation[i18n]: Card Information"), creditCardPanel));

				WeightedLinearLayout purchaseLayout = Ui.createGrid(".-....",
					Ui.createPaddedLayout(Ui.createIndexed(Ui.createSpannedVertical("-", new Element[] { paymentPanel }), 0x20000000), 3),
					Ui.createSpacer(0),
					Ui.createPaddedLayout(Ui.createIndexed(Ui.createSpannedVertical("-..", new Element[] { Ui.createPaddedLayout(this.totalLabel), Ui.createSpacer(3), Ui.createPaddedLayout(Ui.createBoxWith(PictureHolder.getPicture())) }), 0x20000000), 3),
					emailField,
					phoneField,
					Ui.createTable(".-", Ui.createWidthSpacer(120), purchaseButton)
				);
				cardLayout.addExpanding(new TextBox(getBase().getThemeData(), Messages.translate("Purchase[i18n]: Purchase"), purchaseLayout));
				
			// construct dialog:
			this.dialog = new SingleSelect(getBase().getTouch());
			dialog.setAction(new RefreshListener(this));
			dialog.setLabel(Messages.translate("PaymentDialog[i18n]: Payment Dialog"));
			// The card and purchase boxes are fixed at 750 by 410 and set as the dialog's single
			// selected item.
			dialog.setSelectedItem(Ui.createFixedSize(cardLayout, 750, 410));
	}
	
	
	// View //
	
	@Override
	public void onError(Surface root) {
		// Adding the dialog to the given root is what puts the form on screen.
		root.addFrame(dialog);
	}


	// Methods //
	
	@Override
	public void setListener(CheckoutListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void setSale(Sale paymentInfo) {
		this.paymentInfo = paymentInfo;	
	}

	
	/** Fills the form for purchasing the given article. */
	@Override
	public void purchase(String sku, Member user, String reference, PageInfo paymentData, Receipt[] availableReceipts) {
		// paymentInfo must already be set through setSale, and user must be non-null, or this
		// throws NullPointerException; a user other than the sale's identity is refused before any
		// field changes.
		if (!user.equals(paymentInfo.getIdentity())) {
			throw new RuntimeException("Logon user needs to match with resource-user.");
		}
		
		// set all fields:
		this.sku = sku;
		// These fields hold the state the order step reads later; each call overwrites the
		// previous purchase.
		this.user = user;
		this.reference = reference;
		this.paymentData = paymentData;
		this.articles = availableReceipts;
		
		// fill card type drop-down list
		cardTypeField.clearItems();
		// The card types are rebuilt for each purchase in the same order as articles: each names the
		// store its receipt is paid through.
		for (int i=0; i<availableReceipts.length; i++) {
			Store offerType = availableReceipts[i].getOwner();
			cardTypeField.addItem(offerType.getName());
		}
		
		// set form fields of current user:
		Contact contact = paymentInfo.getTarget().getStatus().getContact();
		// Missing contact values become empty strings, so nothing from a previous purchase stays
		// in the reused fields.
		this.fullNameField.setText(contact.getName() != null? contact.getName() : "");
		ContactEntry entry = contact.getPrimaryEntry();
		if (entry != null) {
			this.emailField.setText(entry.getEmail() != null? entry.getEmail().getAddress() : "");
			this.phoneField.setText(entry.getPhone() != null? entry.getPhone().getNumber() : "");
			Address address = entry.getAddress();
			this.address1Field.setText(address.getStreet() != null? address.getStreet() : "");
			this.address2Field.setText(address.getLocality() != null? address.getLocality() : "");
			this.cityField.setText(address.getCity() != null? address.getCity() : "");
			this.zipField.setText(address.getArea() != null? address.getArea() : "");
			// Country.sortedIndex matches the order the list was filled in; -1 is passed when no
			// country is stored.
			this.countryField.setSelectedIndex(address.getCountry() != null? Country.sortedIndex(address.getCountry()) : -1);
		} else {
			// Without a primary entry every contact field is reset, so the reused form keeps no
			// earlier buyer's data.
			this.emailField.setText("");
			this.phoneField.setText("");
			this.address1Field.setText("");
			this.address2Field.setText("");
			this.cityField.setText("");
			this.zipField.setText("");
			this.countryField.setSelectedIndex(-1);
		}
		
		// The summary panel forwards this page to its content, which rewrites its labels, or
		// clears them on null.
		this.paymentPanel.setPaymentData(paymentData);
		
		// set payment note and purchase button label
		String payMessage =
					"{TINT:" + "80" + "ffffff}" +
					Messages.translateFormat("YourPaymentisSecurelyAthorizedETC[i18n]: Your payment is securely authorized and settled via {BOLD}{0}{/BOLD}.", availableReceipts[0].getOwner().toString()) + 
					"{/TINT}";
		
		// The note names the owner of availableReceipts[0], so purchase needs at least one
		// receipt; StringDecorated.parse turns the TINT and BOLD tags into styling.
		this.totalLabel.setText(StringDecorated.parse(payMessage));
	        // With a page title of 4.99, the untranslated label reads "Purchase for 4.99...";
	        // paymentData must therefore be non-null.
	        this.purchaseButton.setLabel(Messages.translateFormat("PurchaseforX[i18n]: Purchase for {0}", paymentData.getTitle()) + "...");
	}

}
