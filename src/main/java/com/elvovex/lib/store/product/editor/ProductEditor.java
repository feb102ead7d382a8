/*
 * Builds a form panel for editing a Product2 and converts between the form and product objects.
 * The constructor lays out one labelled row per property in a fixed order and attaches a handler
 * to each input. setBargain fills every widget from a product, or resets them when given null.
 * getBargain validates the widgets and writes their values onto the result of
 * Product2.SERIALIZER.copy. Special IDs are rows added at runtime and tracked in three parallel
 * lists. Handlers in this package reach back through the package-private fields, callback and
 * addSpecialId.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.Menu;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.cash.service.CashService;

import java.util.ArrayList;
import java.util.List;

// product editor.
public class ProductEditor extends BargainComponent {
	
	private CashService cashService;
		
	/**
	 * Product last passed to setBargain; getBargain starts from SERIALIZER.copy of it, so
	 * setBargain has to run before getBargain.
	 */
	private Product2 product;
	/**
	 * Close callback set through setCallback; the key, toggle and picker handlers call its onClose
	 * directly, so it must be set before any widget input arrives.
	 */
	BargainCloseCallback callback;
	
	/**
	 * Root layout returned by getKey; the constructor appends the rows to it in display order.
	 */
	private WeightedLinearLayout panel = Ui.createLayout(16);
	
	private TextLine typeLabel;
	private ToggleButton3 live;
	private Menu size;
	/**
	 * Kept as a field so setBargain can hide the whole size row for CONSUMABLE_NOT products and
	 * show it again for other types.
	 */
	private WeightedLinearLayout sizeRow;
	private DropDownList costSelect;
	private DropDownList dealSelect;
	TextEditor2 nameField;
	private LineEditor infoArea;
	ImageView picture;
	private PopupButton tint;
	private TextEditor2 linkField;
	TextEditor2 billField;
	private TextEditor2 miniBillField;
	private TextEditor2 idField;
	WeightedLinearLayout specialIdContainer;
	/**
	 * Three parallel lists: index i of specialIdRows, specialIdTargets and specialIdFields
	 * describes the same special ID row, so addSpecialId and setBargain always add to them and
	 * clear them together.
	 */
	List specialIdRows;
	List specialIdTargets;
	List specialIdFields;
	private TextLine timeLabel;
	

	public ProductEditor() {
		this(Registry.DEFAULT);
	}

	public ProductEditor(Resolver resolver) {
		super(resolver);
		
		// type
		typeLabel = new TextLine(getBase().getAudio());
		panel.append2(Ui.createRow("-.", 
							Ui.createLabel(
									new TextLine(getBase().getAudio(), Messages.translate("Type[i18n]: Type") + ": ")),
							Ui.createPadded(
									Ui.createSized(
											Ui.createMargin(
													Ui.createWrapped(typeLabel), 16), 460, 30))));
		
		// live
		live = new ToggleButton3(getBase().getPreferences());
		live.setListener(new LiveHandler(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Live[i18n]: Live") + ": ")),
				Ui.createFixedWidth(Ui.createWrapped(live), 460)));
		
		// size
		size = new Menu(getBase().getHistory());
		// Size is held between 1 and 1,000,000, and the buttons step it by 1, 10 or 100 in either
		// direction; for MEMBERSHIP products it counts 31-day periods, otherwise it is the amount
		// itself.
		size.setMin(1);
		size.setMax(1000000);
		size.addLeft(-1, "<");
		size.addLeft(-10, "<<");
		size.addLeft(-100, "<<<");
		size.addRight(1, ">");
		size.addRight(10, ">>");
		size.addRight(100, ">>>");
		size.setListener(new EditorRefreshListener(this)); 
		sizeRow = Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Size[i18n]: Size") + ": ")),
				Ui.createFixedWidth(size, 460));
		panel.append2(sizeRow);
		
		// cost
		costSelect = new DropDownList(getBase().getAccount(), Messages.translate("Select[i18n]: Select") + "...");
		// Cost entries follow Product2.PRICE_TIERS order, so a selected index is also the tier
		// index that getBargain reads and setBargain searches for.
		for (int i=0; i < Product2.PRICE_TIERS.length; i++) {
			costSelect.addItem(Product2.PRICE_TIERS[i].getLabel());
		}		
		costSelect.setChangeListener(new ButtonRefreshListener(this)); 
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Cost[i18n]: Cost") + ": ")),
				Ui.createFixedWidth(Ui.createWrapped(Ui.createFixedWidth(costSelect, 230)), 460)));
		
		// deal
		dealSelect = new DropDownList(getBase().getAccount(), Messages.translate("Select[i18n]: Select") + "...");
		// Deal index equals the discount percent: 0 is no deal, 1 to 99 mean that many percent
		// off, and 100 is FREE. The product stores the negated index, e.g. index 25 (25% OFF)
		// becomes percent -25.
		dealSelect.addItem("no deal");
		for (int i=1; i <= 99; i++) {
			dealSelect.addItem(i + "% OFF");
		}
		dealSelect.addItem("FREE");
		dealSelect.setChangeListener(new SelectionRefreshListener(this)); 
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Deal[i18n]: Deal") + ": ")),
				Ui.createFixedWidth(Ui.createWrapped(Ui.createFixedWidth(dealSelect, 230)), 460)));
		
		// name
		nameField = new TextEditor2(getBase().getResources());
		nameField.setListener(new ShowPriceListener(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
							new TextLine(getBase().getAudio(), Messages.translate("Name[i18n]: Name") + ": ")), 	
				Ui.createFixedWidth(nameField, 460)));
		
		// info
		infoArea = new LineEditor(getBase().getBundle());
		infoArea.setListener(new RefreshTask(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Info[i18n]: Info") + ": ")), 	
				Ui.createArea(infoArea, 460,  70)));

		// pict
		picture = new ImageView((ImageViewBase)resolve(ImageViewBase.type), SizeLimits.of(80, 80));
		// Turns on the image view's file size check, using the file info from the current
		// SettingsHolder config.
		picture.setCheckFileSize(true);
		picture.setFileInfo(SettingsHolder.getCurrent().getConfig().getFileInfo());
		picture.setListener(new PurchaseResultHandler(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Pict[i18n]: Pict") + ": ")),
				Ui.createFixedWidth(Ui.createWrapped(picture), 460)));

		// tint
		tint = new PopupButton(getBase().getDataStore());
		tint.setPopupComponent(new IndexChangeListener(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Tint[i18n]: Tint") + ": ")),
				Ui.createFixedWidth(Ui.createWrapped(tint), 460)));

		// link
		linkField = new TextEditor2(getBase().getResources());
		// getBargain stores whatever text the link field holds as the code, without validating it.
		linkField.setHint("e.g. \"http://www.domain.com\" (optional)");
		linkField.setListener(new RefreshTask(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Link[i18n]: Link") + ": ")), 	
				Ui.createFixedWidth(linkField, 460)));
		
		// bill
		billField = new TextEditor2(getBase().getResources());
		// Bill field is disabled; it shows the label loaded by setBargain, and getBargain writes
		// its text back as the label.
		billField.setEnabledState(ButtonState.DISABLED);
		billField.setListener(new BillHandler(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), "Bill: ")), 	
				Ui.createFixedWidth(billField, 460)));
		
		// mini bill
		miniBillField = new TextEditor2(getBase().getResources());
		// getBargain rejects mini bill text longer than 15 characters, so exactly 15 still passes.
		miniBillField.setHint("e.g. \"AOC 100 COINS\" (less than 15 characters)");
		miniBillField.setListener(new MiniBillHandler(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), "Mini Bill: ")), 	
				Ui.createFixedWidth(miniBillField, 460)));
		
		// id
		idField = new TextEditor2(getBase().getResources());
		// ID field is disabled; it shows the identifier loaded by setBargain, which getBargain
		// writes back as the source identifier.
		idField.setEnabledState(ButtonState.DISABLED);
		idField.setListener(new IdHandler(this));
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("ID[i18n]: ID") + ": ")),
				Ui.createFixedWidth(idField, 460)));
		
		// special id
		specialIdContainer = Ui.createLayout(16);
		specialIdRows = new ArrayList(16);
		specialIdTargets = new ArrayList(16);
		specialIdFields = new ArrayList(16);
		// The add button opens the market picker; MarketPickerAction receives the button so it can
		// show its dialog from it.
		ActionButton button = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
		button.setCallback(new MarketPickerAction(this, button));
		panel.append2(Ui.createRow("-.",
				Ui.createSpacer(0),
				Ui.createFixedWidth(
						Ui.createStack("....",
								specialIdContainer,
								new OrientedBox(Orientation.HORIZONTAL),
								Ui.createRow("-..",
									Ui.createSpacer(0),
									Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), "Special ID: "))),									
									button
									),
								new OrientedBox(Orientation.HORIZONTAL)), 
						460)));
		
		// Read-only label that setBargain fills with the product's two formatted times, or with
		// n/a when there is no product.
		timeLabel = new TextLine(getBase().getAudio());
		panel.append2(Ui.createRow("-.", 
				Ui.createLabel(
						new TextLine(getBase().getAudio(), Messages.translate("Time[i18n]: Time") + ": ")),
				Ui.createPadded(
						Ui.createSized(
								Ui.createMargin(
										Ui.createWrapped(timeLabel), 16), 460, 30))));
		
	}
	
	@Override
	public Element getKey() {
		return panel;
	}
	
	@Override
	public void setCallback(BargainCloseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void setPurchase(CashService service) {
		this.cashService = service;
	}
	
	@Override
	public Product2 getBargain() throws TaskException {
		// All validation runs before anything is written. Every exception leaves through
		// TaskException.wrap, including the TaskExceptions thrown here and the RuntimeException
		// for an unsupported type.
		try {
			// general
			for (int i=0; i < specialIdFields.size(); i++) {
				// Every special ID row must have text; rows are checked in list order, and the
				// first empty one stops validation.
				if (((TextEditor2)specialIdFields.get(i)).getText() == null) throw new TaskException("Special ID is empty.");
			}
			if (nameField.getText() == null) throw new TaskException("Name cannot be empty.");
			if (infoArea.getText() == null) throw new TaskException("Info cannot be empty.");
			if (picture.getImage() == null) throw new TaskException("Pict is missing.");
			if (miniBillField.getText() == null) throw new TaskException("Billing cannot be empty.");
			if (miniBillField.getText().length() > 15) throw new TaskException("Billing text is too long.");
			// Only -1 (nothing selected) counts as no cost; index 0 is the first price tier.
			if (costSelect.getSelectedIndex() < 0) throw new TaskException("No cost selected.");
			
			// Starts from SERIALIZER.copy of the loaded product and then overwrites every edited
			// value on it.
			Product2 bargain = (Product2)Product2.SERIALIZER.copy(product);
			bargain.getSource().setIdentifier(idField.getText());
			// Properties are cleared before being rebuilt from the rows, so a store whose row was
			// removed loses its special ID; target i is paired with field i.
			bargain.getSource().clearProperties();
			for (int i=0; i < specialIdTargets.size(); i++) {
				bargain.getSource().setProperty((Store)specialIdTargets.get(i), ((TextEditor2)specialIdFields.get(i)).getText());
			}
			// The selected cost index picks the tier whose price is copied into the default price.
			bargain.getDefaultPrice().setFrom(Product2.PRICE_TIERS[costSelect.getSelectedIndex()].getPrice());
			// Stores the negated deal index, so FREE at index 100 becomes percent -100, and no
			// deal stays 0.
			bargain.getDeal().setPercent(-dealSelect.getSelectedIndex());
			bargain.setTitle(nameField.getText());
			bargain.setDescription(infoArea.getText());
			bargain.setPict(picture.getImage());
			// The tint popup's index is kept in the count field, and setBargain reads it back from
			// there.
			bargain.setCount(tint.getIndex());
			
			// link
			bargain.setCode(linkField.getText());
			
			// bill
			bargain.setLabel(billField.getText());
			
			// mini bill
			bargain.setGroup(miniBillField.getText());
			
			// amount
			switch (bargain.getItem().getType()) {
				// CONSUMABLE and CONSUMABLE_NOT store the size as the amount directly; for
				// CONSUMABLE_NOT, setBargain fixes the size at 1 and hides its row.
				case CONSUMABLE: bargain.setAmount(size.getValue()); break;
				case CONSUMABLE_NOT: bargain.setAmount(size.getValue()); break;
				// A membership size counts 31-day periods in milliseconds. 31*24*60*60*1000 is
				// 2,678,400,000, which is above the int maximum, so the (long) cast makes the
				// product long. Size 3 gives 8,035,200,000.
				case MEMBERSHIP: bargain.setAmount(size.getValue() * (long)31 * 24 * 60 * 60 * 1000); break;
					
				// Any other type aborts, and the catch below wraps it into a TaskException.
				default: throw new RuntimeException("Product type not implemented: " + bargain.getItem().getType());
			}
			
			// live (on/off)
			bargain.setActive(live.isSelected());
			
			return bargain;
		} catch (Exception e) {
			throw TaskException.wrap(e);
		}
	}
	
	@Override
	public void setBargain(Product2 product, Product bargain) {
		this.product = product;
		// A non-null product fills every widget from it; null resets all of them to empty defaults
		// and leaves the second argument unused.
		if (product != null) {
			typeLabel.setText(product.getSource().getType().toString());
			idField.setText((product.getSource().getIdentifier() != null) ? product.getSource().getIdentifier() : "");
			// Old special ID rows are dropped from the container and from all three lists before
			// rebuilding, which keeps the lists aligned.
			specialIdContainer.removeAll();
			specialIdRows.clear();
			specialIdTargets.clear();
			specialIdFields.clear();
			// Rows are rebuilt in Store.getAll order, one for each store the source has a property
			// for, with that property as the field text.
			for (int i=0; i < Store.getAll().length; i++) {
				Store target = Store.getAll()[i];
				if (product.getSource().hasProperty(target)) {
					addSpecialId(target, product.getSource().getProperty(target));
				}
			}
			// Cost starts unselected and takes the first tier whose price equals the default
			// price. If none matches it stays at -1, and getBargain refuses the product until a
			// cost is picked.
			costSelect.setSelectedIndex(-1);
			for (int i=0; i < Product2.PRICE_TIERS.length; i++) {
				if (Product2.PRICE_TIERS[i].getPrice().equals(product.getDefaultPrice())) {
					costSelect.setSelectedIndex(i);
					break;
				}
			}
			// Inverse of getBargain: a stored percent of -25 selects index 25 (25% OFF).
			dealSelect.setSelectedIndex(-product.getDeal().getPercent());
			nameField.setText((product.getTitle() != null) ? product.getTitle() : "");
			infoArea.setText((product.getDescription() != null) ? product.getDescription() : "");
			picture.setImage(product.getPict());
			tint.setIndex(product.getCount());
			linkField.setText((product.getCode() != null) ? product.getCode() : "");
			billField.setText((product.getLabel() != null) ? product.getLabel() : "");
			miniBillField.setText((product.getGroup() != null) ? product.getGroup() : "");
			// Size handling follows the type of the second argument, which must not be null on
			// this path.
			switch (bargain.getType()) {
				case CONSUMABLE: size.setValue((int)product.getAmount()); sizeRow.setVisibility(Visibility.VISIBLE); break; 
				case CONSUMABLE_NOT: size.setValue(1); sizeRow.setVisibility(Visibility.INVISIBLE_GONE); break; 
				// Membership amount is divided back into 31-day periods and rounded down, so
				// 8,035,200,000 ms gives 3.
				case MEMBERSHIP: size.setValue((int)(product.getAmount() / ((long)31 * 24 * 60 * 60 * 1000))); sizeRow.setVisibility(Visibility.VISIBLE); break; 
				default: throw new RuntimeException("Product type not implemented: " + bargain.getType());
			}
			live.setSelected(product.isActive());
			timeLabel.setText(product.getSalePrice().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + " (ini: " + product.getPrice().format("{YYYY}-{MM}-{DD} {hh}:{mm}") + ")");
		} else {
			// Resets every widget to an empty state, clearing the special ID rows and lists
			// together so they stay aligned.
			typeLabel.setText("n/a");
			idField.setText("");
			specialIdContainer.removeAll();
			specialIdRows.clear();
			specialIdTargets.clear();
			specialIdFields.clear();
			costSelect.setSelectedIndex(-1);
			dealSelect.setSelectedIndex(-1);
			nameField.setText("");
			infoArea.setText("");
			picture.setImage((Pict)null);
			tint.setIndex(0xFF000000);
			linkField.setText("");
			billField.setText("");
			miniBillField.setText("");
			// Size returns to its minimum of 1, and the row is shown again in case the previous
			// product hid it.
			size.setValue(1);
			sizeRow.setVisibility(Visibility.VISIBLE);
			live.setSelected(false);
			timeLabel.setText("n/a");
		}
	}
	
	/**
	 * Package entry point that MarketPickerListener uses to add an empty row for a newly chosen
	 * store.
	 */
	void addSpecialId(Store target) {
		addSpecialId(target, null);
	}
	
	/**
	 * Builds one special ID row: a heading with the store name, a remove button bound to that
	 * store, and the text field. It appends the row to the container and to the three lists at the
	 * same index.
	 */
	private void addSpecialId(Store target, String id) {
		TextEditor2 field = new TextEditor2(getBase().getResources());
		field.setText((id != null) ? id : "");
		// Typing in any special ID field calls the close callback, just as the other text inputs
		// do.
		field.setListener(new SpecialIdFieldHandler(this));
		ActionButton button = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.KILL);
		button.setCallback(new BargainRemoveHandler(this, target));
		WeightedLinearLayout row = Ui.createStack("...",
				new OrientedBox(Orientation.HORIZONTAL),
				Ui.createRow(".-..",
					Ui.createPaddedLayout(Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), "Special ID: " + target.toString()), 16))),									
					Ui.createSpacer(0),
					Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Remove[i18n]: Remove") + ": "))),									
					button
					),
				field
				);
		specialIdContainer.append2(row);
		specialIdRows.add(row);
		specialIdTargets.add(target);
		specialIdFields.add(field);
	}
	
}
