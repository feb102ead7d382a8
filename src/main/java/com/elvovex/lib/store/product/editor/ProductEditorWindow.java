/*
 * Product editor window: a scrolling panel holding a BargainViewer, set inside a select group
 * whose only item is Apply. setProduct loads a product and disables Apply, and changes in the list
 * enable it again through ApplyButtonEnabler. Choosing Apply runs the ApplyAction chain, which
 * reads session, list, window and listener from these package-level fields.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SelectGroup;

public class ProductEditorWindow extends ProductEditorWindowBase {

	CashService session;

	ProductSelectionListener listener;

	BargainViewer list;

	SelectGroup window;

	public ProductEditorWindow() {
		this(Registry.DEFAULT);
	}

	public ProductEditorWindow(Resolver context) {
		super(context);

		// purchases
		WeightedLinearLayout panel = Ui.createLayout(4);

		list = new BargainViewer( (ProductEditorBase)resolve(ProductEditorBase.FACTORY) );
		list.setListener(new ApplyButtonEnabler(this));
		panel.addExpanding(list);

		window = new SelectGroup(getBase().getAudioOut());
		window.setLabel(Messages.translate("ProductEditor[i18n]: Product Editor"));
		window.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().getDecoder(), panel), 550, 310));
		window.setItems(new CharSequence[] {
				Messages.translate("Apply[i18n]: Apply")
		});
		window.setAction(new ApplyAction(this));
	}

	@Override
	public void onError(Surface document) {
		document.addFrame(window);
	}

	@Override
	public void setListener(ProductSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void setProduct(CashService session, Product product) {
        // Item 0 is the only item, Apply; it stays disabled until the list's listener enables it
        // again.
        this.session = session;

        // set data
        list.setComponent(product);

        // button state
        window.setItemState(0, ButtonState.DISABLED);
	}

}
