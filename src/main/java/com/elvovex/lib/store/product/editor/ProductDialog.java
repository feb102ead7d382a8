/*
 * Shows a product editor window as a dialog and passes the product the user picks to a
 * ProductCallback. The constructor wires a DialogProductListener into the window and loads the
 * product together with its cash service. The callback is read only when a product is chosen, so
 * it can be set at any time before that. The static helpers either open the dialog for an existing
 * product or show a question dialog asking which product type to create.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class ProductDialog extends Presenter {

	/**
	 * Callback for chosen products. It stays null until setListener is called, and while it is
	 * null, choices are ignored.
	 */
	ProductCallback listener;

	@Override
	public Painter getRegistry() {
		return getEditor();
	}
	
	public ProductDialog(CashService cashService, Product product) {
		this((ProductEditorWindowBase)DelegatingView.DEFAULT.resolve(ProductEditorWindowBase.FACTORY), cashService, product);
	}
	
	public ProductDialog(ProductEditorWindowBase editor, CashService cashService, Product product) {
		super(editor);
		editor.setListener(new DialogProductListener(this));
		editor.setProduct(cashService, product);
	}

	public ProductEditorWindowBase getEditor() {
		return (ProductEditorWindowBase)super.getRegistry();
	}
	
	public void setListener(ProductCallback listener) {
		this.listener = listener;
	}
	
	public static void showTypeChooser(ProductCallback listener, CashService cashService) {
		// Both arrays are sized to the count of all product types and filled index by index, so
		// options[i] is always the label of data[i].
		ProductType[] data = new ProductType[ProductType.getAll().length]; 
		CharSequence[] options = new CharSequence[ProductType.getAll().length];
		
		data[0] = ProductType.CONSUMABLE_NOT; options[0] = data[0].toString();
		data[1] = ProductType.CONSUMABLE; options[1] = data[1].toString();
		data[2] = ProductType.MEMBERSHIP; options[2] = data[2].toString();

		Ui.showDialog(MessageType.QUESTION, Messages.translate("ProductType[i18n]: Product Type"), Messages.translate("PleaseSelectProductTypeETC[i18n]: Please select the product type to create."), new ProductCreator(data, cashService, listener), options);
	}
	
	public static void showDialog(ProductCallback listener, CashService cashService, Product product) {
		ProductDialog dialog = new ProductDialog(cashService, product);
		dialog.setListener(listener);
		dialog.show();
	}
	
}
