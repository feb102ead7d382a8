/*
 * Builds a form of labelled rows for one product, fills it from a Product, and turns the edited
 * values back into a new Product. setProduct stores the product and copies its properties into the
 * widgets. createProduct validates the widgets, copies the stored product and overwrites its
 * properties from them, so setProduct must first be given a non-null product. Each input widget
 * carries a listener that calls triggerListener.changed(), so setChangeListener must be called
 * before the user can edit anything. The type, ID and time values are shown but never written
 * back.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ChoiceBase;
import com.elvovex.lib.ui.widget2.ChoiceBox;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.Menu;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.a.task.TaskException;

public class ProductFormEditor extends ProductEditorBase {

	private CashService cashService;
	private Product product;
	
	/**
	 * Shared with this package's field listeners, which call it on every edit. It is set through
	 * setChangeListener.
	 */
	ChangeListener triggerListener;
	
	/**
	 * Root element returned by getKey; each row is appended to it in display order.
	 */
	private WeightedLinearLayout layout = Ui.createLayout(16);
	private TextLine typeField = new TextLine(getBase().getAudio());
	private ChoiceBox kindField;
	private Menu coinField;
	private WeightedLinearLayout coinRow;
	private TextEditor2 propField;
	private TextEditor2 nameField;
	private LineEditor infoField;
	ImageView pictField;
	private PopupButton tintField;
	private TextEditor2 linkField;
	private TextEditor2 idField;
	private TextEditor2 userField;
	private TextEditor2 codeField;
	private TextLine timeField;
	
	public ProductFormEditor() {
		this(Registry.DEFAULT);
	}
	
	public ProductFormEditor(Resolver resolver) {
		super(resolver);
		
		// The type is shown as read-only text; it comes from the product and createProduct never
		// writes it back.
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Type[i18n]: Type") + ": ")), Ui.createMiddleFill(Ui.createFixedSize(Ui.createPaddedLayout(Ui.createPaddedLayout(typeField), 16), 460, 30))));
		this.kindField = new ChoiceBox((ChoiceBase)resolve(ChoiceBase.FACTORY));
		// Kind is disabled here and never re-enabled in this class, so its selection normally
		// comes from setProduct.
		this.kindField.setEnabledState(ButtonState.DISABLED);
		this.kindField.setListener(new EditorChangeAdapter(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Kind[i18n]: Kind") + ": ")), Ui.createMinSize(Ui.createPaddedLayout(Ui.createMinSize(kindField, 230)), 460)));
		
		this.coinField = new Menu(getBase().getHistory(), new CoinLabelFormatter(this));
		// Coin is bounded to 0..1000000 and stepped by buttons of 1, 10 and 100 in each direction.
		// The value 0 is labelled "n/a" by CoinLabelFormatter, and createProduct maps it to null
		// details.
		this.coinField.setMin(0);
		this.coinField.setMax(1000000);
		this.coinField.addLeft(-1, "<");
		this.coinField.addLeft(-10, "<<");
		this.coinField.addLeft(-100, "<<<");
		this.coinField.addRight(+1, ">");
		this.coinField.addRight(+10, ">>");
		this.coinField.addRight(+100, ">>>");
		this.coinField.setListener(new CoinChangeListener(this));
		// The coin row is kept in a field so that setProduct can hide it for consumables and show
		// it for the other types.
		this.coinRow = Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Coin[i18n]: Coin") + ": ")), Ui.createMinSize(coinField, 460));
		layout.append2(coinRow);

		this.propField = new TextEditor2(getBase().getResources());
		this.propField.setHint("e.g. \"pack:#<SUID>\" for links to pack/idol/etc. (optional)");
		this.propField.setListener(new PropFieldListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Prop[i18n]: Prop") + ": ")), Ui.createMinSize(propField, 460)));
		this.nameField = new TextEditor2(getBase().getResources());
		this.nameField.setListener(new NameFieldListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Name[i18n]: Name") + ": ")), Ui.createMinSize(nameField, 460)));
		this.infoField = new LineEditor(getBase().getBundle());
		this.infoField.setListener(new InfoFieldListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Info[i18n]: Info") + ": ")), Ui.createFixedSize(infoField, 460, 70)));
		// The picture view is limited to 80 by 80, checks file size, and takes its file info from
		// the current settings. PictureChangeListener refreshes that info after each load.
		this.pictField = new ImageView((ImageViewBase)resolve(ImageViewBase.type), SizeLimits.of(80, 80));
		this.pictField.setCheckFileSize(true);
		this.pictField.setFileInfo(SettingsHolder.getCurrent().getSettings().getFileInfo());
		this.pictField.setListener(new PictureChangeListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Pict[i18n]: Pict") + ": ")), Ui.createMinSize(Ui.createPaddedLayout(pictField), 460)));
		this.tintField = new PopupButton(getBase().getDataStore());
		// The tint popup uses TintChangeListener as its popup component, so colour changes reach
		// the change listener.
		this.tintField.setPopupComponent(new TintChangeListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Tint[i18n]: Tint") + ": ")), Ui.createMinSize(Ui.createPaddedLayout(tintField), 460)));
		this.linkField = new TextEditor2(getBase().getResources());
		this.linkField.setHint("e.g. \"http://www.domain.com\" (optional)");
		this.linkField.setListener(new LinkFieldListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Link[i18n]: Link") + ": ")), Ui.createMinSize(linkField, 460)));
		this.idField = new TextEditor2(getBase().getResources());
		// ID, user and code are disabled for editing and get their values from setProduct, though
		// createProduct still reads user and code back.
		this.idField.setEnabledState(ButtonState.DISABLED);
		this.idField.setListener(new IdFieldListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("ID[i18n]: ID") + ": ")), Ui.createMinSize(idField, 460)));
		this.userField = new TextEditor2(getBase().getResources());
		this.userField.setEnabledState(ButtonState.DISABLED);
		this.userField.setListener(new UserFieldListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("User[i18n]: User") + ": ")), Ui.createMinSize(userField, 460)));
		this.codeField = new TextEditor2(getBase().getResources());
		this.codeField.setEnabledState(ButtonState.DISABLED);
		this.codeField.setListener(new CodeFieldListener(this));
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Code[i18n]: Code") + ": ")), Ui.createMinSize(codeField, 460)));
		// Time is read-only text that setProduct fills from the product's next and previous times.
		this.timeField = new TextLine(getBase().getAudio());
		layout.append2(Ui.createSpannedRow("-.", Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Time[i18n]: Time") + ": ")), Ui.createMiddleFill(Ui.createFixedSize(Ui.createPaddedLayout(Ui.createPaddedLayout(timeField), 16), 460, 30))));
	}
	
	@Override
	public Element getKey() {
		// Exposes the whole form as the layout built in the constructor.
		return layout;
	}
	
	@Override
	public void setChangeListener(ChangeListener triggerListener) {
		this.triggerListener = triggerListener;
	}
	
	@Override
	public void setCatalog(CashService cashService) {
		this.cashService = cashService;
	}
	
	@Override
	public Product createProduct() throws TaskException {
		try {
			// Fallback owner, used when the user field's text is null.
			Member user = null;
			
			// validation
			if (propField.getText() != null) {
				// The prop rules read the stored product, so it must already be set, and they are
				// skipped when the prop text is null. A value starting with "official:#" is
				// accepted only if the stored description also starts with it. A stored
				// "official:#" description cannot be replaced by any other form. Any other value
				// must pass PackKey.isValid or Idol.isValid.
				String prop = propField.getText();
				if (prop.startsWith("official:#")) {
					if ((product.getDescription() == null) || (!product.getDescription().startsWith("official:#"))) {
						throw new TaskException("Prop has an invalid format (legacy format used).");
					}
				} else {
					if ((product.getDescription() != null) && (product.getDescription().startsWith("official:#"))) {
						throw new TaskException("Prop has an invalid format (cannot change legacy format).");
					}
					if ((!PackKey.isValid(prop)) && (!Idol.isValid(prop))) {
						throw new TaskException("Prop has an invalid format (not pack:#<SUID>, idol:#<SUID> etc.).");
					}
				}
			}			
			// Name, info and picture are required. A null value for any of them stops the build
			// with a TaskException before anything is copied.
			if (nameField.getText() == null) {
				throw new TaskException("Name cannot be empty.");
			}
			if (infoField.getText() == null) {
				throw new TaskException("Info cannot be empty.");
			}
			if (pictField.getImage() == null) {
				throw new TaskException("Pict is missing.");
			}
			
			// build
			Product result = (Product)Product.serializer.copy(product); // we take the product object state and modify
			// Widgets map to properties as follows: code to title, kind to price info, coin to
			// details, prop to description, user to owner, name to name, info to code, picture to
			// pict, tint index to quantity, and link to signature. Properties not set here, such
			// as the type read in the switch, keep the copied product's values.
			result.setTitle(codeField.getText());
			result.setPriceInfo(kindField.getSelected());
			// Zero coins are stored as null details, which setProduct reads back as 0.
			if (coinField.getValue() == 0) {
				result.setDetails(null);
			} else {
				// Consumable types store the coins over 1. Membership stores them over
				// 31*24*60*60*1000, the milliseconds in 31 days, so 5 coins give 5/2678400000. The
				// 1000L keeps that product in long arithmetic, because 2678400000 is larger than
				// the int maximum.
				switch(result.getType()) {
					case CONSUMABLE: 
						result.setDetails(Fraction.of(coinField.getValue(), 1)); break;
					case CONSUMABLE_NOT: 
						result.setDetails(Fraction.of(coinField.getValue(), 1)); break;
					case MEMBERSHIP: 
						result.setDetails(Fraction.of(coinField.getValue(), 31*24*60*60*1000L)); break;
					// An unknown type throws here, and the exception is passed through
					// TaskException.wrap by the catch below.
					default: throw new RuntimeException("Product type not implemented: " + result.getType());
				}
			}
			result.setDescription(propField.getText());
			// A non-null user text is parsed into a Suid for a new Member; otherwise the owner is
			// the null fallback.
			result.setOwner((userField.getText() != null) ? new Member(new Suid(userField.getText())) : user);
			result.setName(nameField.getText());
			result.setCode(infoField.getText());
			result.setPict(pictField.getImage());
			result.setQuantity(tintField.getIndex());
			result.setSignature(linkField.getText());
			return result;
		} catch (Exception e) {
			throw TaskException.wrap(e);
		}
	}

	@Override
	public void setProduct(Product product) {
		// Stored for createProduct, which copies it and checks its description.
		this.product = product;
		if (product != null) {
			// Each widget is filled from the product, with null strings shown as empty text; type,
			// ID and time are for display only.
			typeField.setText(product.getType().toString());
			idField.setText(product.getInfo().getValue().toString());
			codeField.setText((product.getTitle() != null) ? product.getTitle() : "");
			kindField.setSelected(product.getPriceInfo());
			switch(product.getType()) {
				case CONSUMABLE: 
					// Consumables get coin 0 with the row hidden, which createProduct turns into
					// null details. The other types show the numerator of their details cast to
					// int, or 0 when there are none; details of 5/2678400000 show 5.
					coinField.setValue(0); coinRow.setVisibility(Visibility.INVISIBLE_GONE); break;
				case CONSUMABLE_NOT: 
					coinField.setValue((product.getDetails() != null) ? (int)product.getDetails().getNumerator() : 0); coinRow.setVisibility(Visibility.VISIBLE); break;
				case MEMBERSHIP: 
					coinField.setValue((product.getDetails() != null) ? (int)product.getDetails().getNumerator() : 0); coinRow.setVisibility(Visibility.VISIBLE); break;
				// An unknown type throws before the remaining widgets are filled, so those widgets
				// keep their earlier values.
				default: throw new RuntimeException("Product type not implemented: " + product.getType());
			}
			propField.setText((product.getDescription() != null) ? product.getDescription() : "");
			// The owner value is cast to Suid and shown as text, the same form that createProduct
			// parses back.
			userField.setText((product.getOwner() != null) ? ((Suid)product.getOwner().getValue()).toText(): "");
			nameField.setText((product.getName() != null) ? product.getName() : "");
			infoField.setText((product.getCode() != null) ? product.getCode() : "");
			pictField.setImage(product.getPict());
			tintField.setIndex(product.getQuantity());
			linkField.setText((product.getSignature() != null) ? product.getSignature() : "");
			// Shows the next time, then the previous one after "ini:", both as year-month-day
			// hour:minute.
			timeField.setText(product.getNext().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + " (ini: " + product.getPrevious().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + ")");
		} else {
			// With no product, every widget returns to an empty or "n/a" placeholder and the coin
			// row is hidden.
			typeField.setText("n/a");
			idField.setText("");
			codeField.setText("");
			// The cast selects the Rank-typed setSelected for the null argument.
			kindField.setSelected((Rank)null);
			coinField.setValue(0); coinRow.setVisibility(Visibility.INVISIBLE_GONE);
			propField.setText("");
			userField.setText("");
			nameField.setText("");
			infoField.setText("");
			pictField.setImage((Pict)null);
			tintField.setIndex(-16777216); // opaque black
			linkField.setText("");
			timeField.setText("n/a");
		}
	}

}
