/*
 * Promo code generator form with a promo-type drop-down, a panel naming each type's product, an
 * amount stepper and a Generate button, all inside a single-select window with a fixed size of 550
 * by 270. The constructor builds the widgets; display then stores the Components and fills the
 * type list and panel from its products. GenerateAction reads typeList, amountSpinner and coinInfo
 * through package access, so display must run before a click.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.ProductItem;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.Menu;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class PromoGeneratorPage extends PromoDialogPage {
	
    /**
     * Package-visible for GenerateAction, which uses the selected index as an index into the
     * products array.
     */
    DropDownList typeList;
    private WeightedLinearLayout typesPanel;
    Menu amountSpinner;
    private SingleSelect window;
    /**
     * Set by display; null until then.
     */
    Components coinInfo;
    
	public PromoGeneratorPage() {
		this(Registry.DEFAULT);
	}
	
	public PromoGeneratorPage(Resolver resolver) {
		super(resolver);
        WeightedLinearLayout root = Ui.verticalLayout(8);
        typeList = new DropDownList(this.getBase().getAccount());
        
        root.append2(Ui.horizontal(".-.", 
            Ui.horizontalGap(8), 
        	Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(this.getBase().getAudio(), "Promo Type:"))), 
            Ui.fixedWidth(typeList, 400)
        ));

        typesPanel = Ui.verticalLayout(8);
        root.append2(Ui.indent(typesPanel, 20));
        
        root.append2(Ui.verticalGap(5));
        // The stepper is bounded to 1..10000, starts at 1 and has buttons for steps of 1, 10 and
        // 100 in each direction.
        amountSpinner = new Menu(this.getBase().getHistory(), 1, 10000);
        amountSpinner.setValue(1);
        amountSpinner.addLeft(-1, "<");
        amountSpinner.addLeft(-10, "<<");
        amountSpinner.addLeft(-100, "<<<");
        amountSpinner.addRight(1, ">");
        amountSpinner.addRight(10, ">>");
        amountSpinner.addRight(100, ">>>");
        root.append2(Ui.horizontal(".-.", 
            Ui.horizontalGap(8), 
            Ui.createMiddleLeft(Ui.createMiddleLeft(new TextLine(this.getBase().getAudio(), "Amount:"))), 
            Ui.fixedWidth(amountSpinner, 400)
        ));
        
        Button2 generate = new Button2(this.getBase().getSettings(), "Generate");
        // Highlighted when the screen has a clipboard and disabled otherwise, since
        // GenerateCallback hands back the generated codes by copying them to the clipboard.
        generate.setEnabledState(Services.getScreen().hasClipboard() ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
        generate.setListener(new GenerateAction(this));
        root.addExpanding(Ui.createSpacer(0));
        root.append2(Ui.createSpannedRow("-.", Ui.createSpacer(0), Ui.createMinSize(Ui.createMiddleLeft(Ui.createMinSize(generate, 150)), 400)));
        
        this.window = new SingleSelect(this.getBase().getTouch(), Messages.translate("PromoGenerator[i18n]: Promo Generator"));
        this.window.setSelectedItem(Ui.createFixedSize(root, 550, 270));
	}

	@Override
	public void onError(Surface source) {
		source.addFrame(this.window);
	}

	@Override
	public void display(Components info) {
        this.coinInfo = info;
        
        // Old rows are removed before the panel is rebuilt.
        this.typesPanel.removeAll();
        ProductItem[] items = this.coinInfo.getDialogs().getProducts();
        for (int i=0; i < items.length; i++) {
            // Titles are lettered by index: 0 gives "Type A" and 2 gives "Type C".
            String title = "Type " + (char)('A' + i);
            this.typesPanel.append2(Ui.createMiddleLeft(new TextLine(this.getBase().getAudio(), title + ": " + items[i].getName())));
            this.typeList.addItem(title);
        }
        // The first type is preselected only when the list has at least one item.
        if (this.typeList.getItemCount() >=1) this.typeList.setSelectedIndex(0);
        
	}

}
