/*
 * Rebuilds the product list panel once the loads finish. doDone clears the panel and adds an Add
 * Product row for root accounts. Then, for each product in ascending, it adds an icon box with the
 * product's picture, name, type and code, followed by every offer in descending whose item equals
 * the product's info. Every action it creates keeps this object as parent, so their callbacks
 * reach owner and account to reload the panel.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;

class ProductListRefresh extends ThreadedListener {

	final ProductListPanel owner;
	final Components account;

	/**
	 * doDone casts ascending to a KeyedList of Product and descending to a KeyedList of Product2.
	 */
	final SettableValueHolder ascending;
	final SettableValueHolder descending;
	
	ProductListRefresh(ProductListPanel owner, Components account, SettableValueHolder ascending, SettableValueHolder descending) {
		this.owner = owner;
		this.account = account;
		
		this.ascending = ascending;
		this.descending = descending;
	}

	@Override
	public void doProgress(float value) {
		// nothing to do...
	}

	/**
	 * removeAll also drops the model label that update put back, so the panel holds only what
	 * follows.
	 */
	@Override
	public void doDone() {
		// reset UI
		owner.panel.removeAll();

		// root?
		boolean isRoot = account.getConnection().getUser().getUser().getStatus() == AccountStatus.ENABLED_ROOT; 

		// is root?
		if (isRoot) {
			// add product button?
			ActionButton addProduct = new ActionButton((ActionButtonBase)owner.resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
			// AddProductAction gets this refresher so that its callback can reload the panel with
			// the same account.
			addProduct.setCallback(new AddProductAction(this));
			
			Element head = Ui.createTable("-..", new Element[] {
				Ui.createSpacer(0),
				Ui.createCenter( Ui.createPaddedLayout( new TextLine(owner.getBase().getAudio(), Messages.translate("AddProduct[i18n]: Add Product") + ":")) ),
				addProduct
			});
			owner.panel.append2( Ui.createIndexed(Ui.createPaddedLeft(head, 14), 536870912) );
		}

		// iterate products...
		for (int i = 0; i < ((KeyedList)ascending.value).size(); i++) {
			// product info
			Product product = (Product)((KeyedList)ascending.value).get(i);

			// bargains
			WeightedLinearLayout list = Ui.createLayout(8);
			
			// wrap in icon box...
			IconBox icons = new IconBox(owner.getBase().getBrushes(), list);
			// The icon box wraps list, so each row appended to list below belongs to this
			// product's box.
			owner.panel.append(icons);
			
			// edit product button
			ActionButton editProduct = new ActionButton((ActionButtonBase)owner.resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
			// The edit button is built for every product but placed only when isRoot; otherwise a
			// spacer takes its slot.
			editProduct.setCallback(new EditProductAction(this, product));

			// product name
			Element productName = Ui.createBoxWith(FontFactory.createGrid(product.getPict(), 40, 40));
			Element img = Ui.createWrapped(productName);
			
			// The name line shows the translated name with the product type in a tinted bracket,
			// and the translated code is centered beside it.
			Element nameBox = Ui.createSpannedRow("..", new TextLine(owner.getBase().getAudio(), StringDecorated.parse(Messages.translate(product.getName()) + " {TINT:60ffffff}(" + product.getType().toString() + "){/TINT}")), Ui.createCenter( new TextLine(owner.getBase().getAudio(), Messages.translate(product.getCode())) ) );
			Element col = Ui.createWrapped(nameBox);
			
			Element productRow = Ui.createSpannedVertical("...-.", img, Ui.createPadded(5), col, Ui.createSpacer(0), isRoot ? editProduct : Ui.createSpacer(0));
			list.append(productRow);

			// offers...
			int offers = 0;
			// Each product scans the whole descending list, so offers whose item matches no
			// product's info are never shown.
			for (int j = 0; j < ((KeyedList)descending.value).size(); j++) {
				Product2 purchase = (Product2)((KeyedList)descending.value).get(j);
				
				// same product id?
				if (purchase.getItem().equals(product.getInfo())) {
					offers++;

					// deal
					ActionButton editDeal = new ActionButton((ActionButtonBase)owner.resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
					editDeal.setCallback(new EditOfferAction(this, purchase, product));

					// purchase title
					String title = Messages.translate(purchase.getTitle());
					// Inactive offers get a struck-through title and KILL tags around price and
					// coins. A free deal prints FREE with the original price. An active deal
					// prints the current price and 100 plus getPercent() percent of the default,
					// so a percent of -25 prints 75%. Otherwise only the default price is printed.
					CharSequence span = purchase.isActive() ? title : StringDecorated.strikethrough(title);

					// deal details (free, percentage or regular price)
					CharSequence price = purchase.getDeal().isFree() ? StringDecorated.parse((purchase.isActive() ? "" : "{KILL}") + "FREE {TINT:60ffffff}(original: " + purchase.getDefaultPrice().format() + "){/TINT}" + (purchase.isActive() ? "" : "{/KILL}")) : 
						(purchase.getDeal().isActive() ? StringDecorated.parse((purchase.isActive() ? "" : "{KILL}") + purchase.getCurrentPrice() + " {TINT:60ffffff}(" + (100 + purchase.getDeal().getPercent()) + "% of " + purchase.getDefaultPrice().format() + "){/TINT}" + (purchase.isActive() ? "" : "{/KILL}")): 
							StringDecorated.parse((purchase.isActive() ? "" : "{KILL}") + purchase.getDefaultPrice().toString() + (purchase.isActive() ? "" : "{/KILL}")));
					
					// coins
					CharSequence coins = null;
					// Coins appear only when the product has details, as details scaled by the
					// offer amount; otherwise an empty line fills the slot.
					if (product.getDetails() != null) {
						coins = StringDecorated.parse((purchase.isActive() ? "" : "{KILL}") + "Coins: " + product.getDetails().scale(purchase.getAmount()) + (purchase.isActive() ? "" : "{/KILL}"));
					}
					
					// label
			        list.append( Ui.createPadded(new OrientedBox(Orientation.HORIZONTAL), 45) );
					// The row holds the title, the Steam SKU when the source has that property,
					// then price and coins, and the edit button for root only.
					list.append2( Ui.createSpannedVertical("...-..", Ui.createPadded(40), Ui.createPadded(5), Ui.createPaddedLayout( Ui.createSpannedRow("..", Ui.createCenter(Ui.createPaddedLayout(new TextLine(owner.getBase().getAudio(), span))), Ui.createCenter(purchase.getSource().hasProperty(Store.STEAM) ? new SimpleTextLine(owner.getBase().getVideo(), "Steam SKU: " + purchase.getSource().getProperty(Store.STEAM)) : Ui.createSpacer(0)) )), Ui.createSpacer(0), Ui.createPaddedLayout(Ui.createPaddedLayout( Ui.createSpannedRow("..", new TextLine(owner.getBase().getAudio(), price), new TextLine(owner.getBase().getAudio(), coins == null ? "" : coins))), 230), isRoot ? editDeal : Ui.createSpacer(0)) );
				}
			}
			
			// bargain button
			if (isRoot && (offers == 0 || (product.getType() != ProductType.CONSUMABLE_NOT))) {
				// offers, counted above, decides this: root sees Add Bargain when the product has
				// no offers or is not CONSUMABLE_NOT, so a CONSUMABLE_NOT product with one offer
				// gets none.
				ActionButton addDeal = new ActionButton((ActionButtonBase)owner.resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
				addDeal.setCallback(new ProductsLoader(this, product));
				
		        list.append( Ui.createPadded(new OrientedBox(Orientation.HORIZONTAL), 45) );
				list.append( Ui.createTable("-..", new Element[] {
						Ui.createSpacer(0),
						Ui.createCenter( Ui.createPaddedLayout( new TextLine(owner.getBase().getAudio(), Messages.translate("AddBargain[i18n]: Add Bargain") + ":")) ),
						addDeal
				}) );
			}
		}
	}

	@Override
	public void doError(TaskException exception) {
		// A failed load only shows the error; the panel keeps what update left in it, the model
		// label alone.
		Ui.showError(exception);
	}

}
