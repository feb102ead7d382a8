/*
 * Builds the whole coin purchase screen in the constructor from the store's default product and
 * the dialog data in Components. The screen has a header of info and purchase texts beside the
 * product picture, side-by-side income and expense lists in an icon box, a buy row and a closing
 * notice. Every part goes into rootPanel, which getKey returns. If the store has no details for
 * the default product, only the empty root layout is made.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class CoinPurchasePageImpl extends CoinPurchasePage {

    /**
     * Created before the product check, so getKey returns the layout even when the page stays
     * empty.
     */
    private WeightedLinearLayout rootPanel;
    /**
     * Income and expense columns; both stay null when no product details are found.
     */
    private WeightedLinearLayout incomePanel;
    private WeightedLinearLayout expensePanel;
	
	public CoinPurchasePageImpl(Components info) {
		this(Registry.DEFAULT, info);
	}
	
	public CoinPurchasePageImpl(Resolver resolver, Components info) {
		super(resolver);
		
		
        // The detail lookup decides whether any content is built; info is dereferenced here, so it
        // must be non-null.
        Product product = info.getDialogs().getStore().getDetails(Product.defaultInfo);
	    
        this.rootPanel = Ui.verticalLayout(8);
        if (product != null) {
        	
        	// top
    	    this.rootPanel.append2(Ui.horizontal(".-..",
    		    Ui.horizontalGap(5),
    	        Ui.vertical("...",
    	            new TextLine(this.getBase().getAudio(), Messages.translate(info.getDialogs().getInfoText())),
    	            Ui.verticalGap(10),
    	            new TextLine(this.getBase().getAudio(), Messages.translate(info.getDialogs().getPurchaseText()))
    	        ),
    		    Ui.horizontalGap(5),
    		    Ui.createMiddleRight(Ui.createBoxWith(product.getPict()))
    	    ));
        	
        	// income / expenses
        	this.rootPanel.append2(Ui.verticalGap(10));

            // The columns are filled only after they are placed in the spanned row, so the append2
            // calls below add rows inside the box already added to rootPanel.
            this.incomePanel = Ui.verticalLayout(8);
            this.expensePanel = Ui.verticalLayout(8);
            this.rootPanel.addExpanding(new IconBox(this.getBase().getBrushes(), Ui.createSpannedRow("-.-", 
                Ui.padded(this.incomePanel, 10),
                new OrientedBox(this.getBase().getMedia(), Orientation.VERTICAL),
                Ui.padded(this.expensePanel, 10)
            )));
            
            // The heading wraps the translated title, formatted with the product name, in LINE
            // markup and puts a colon after the closing tag.
            this.incomePanel.append2(new TextLine(this.getBase().getAudio(), StringDecorated.parse("{LINE}" + Messages.translateFormat("XIncome[i18n]: {0} Income", Messages.translate(product.getName())) + "{/LINE}:")));
            this.incomePanel.append2(Ui.verticalGap(5));
            for (int i=0; i < info.getDialogs().getEarnings().length; i++) {
                CoinHistoryEntry entry = info.getDialogs().getEarnings()[i];

                // A 5-unit gap precedes an entry without detail that follows one with detail;
                // details ["5", null, null] give one gap, before index 1. The i >= 1 test keeps
                // index 0 from reading the element before it.
                boolean separate = (i >= 1 && (entry.detail == null) && (info.getDialogs().getEarnings()[i-1].detail != null));
                if (separate) this.incomePanel.append2(Ui.verticalGap(5));

                // Labels are translated and get ": " appended; detail text is shown as given, and
                // only a null detail is replaced by the translated misc text.
                this.incomePanel.append2(Ui.horizontal(".-.", 
                	Ui.createMiddleLeft(new TextLine(this.getBase().getAudio(), Messages.translate(entry.label) + ": ")), 
                	Ui.createSpacer(0), new TextLine(this.getBase().getAudio(), (entry.detail != null) ? entry.detail : Messages.translate("misc[i18n]: misc.")) 
                ));
            }
            
            // Mirrors the income column, using creation costs in place of earnings and the same
            // gap rule.
            this.expensePanel.append2(new TextLine(this.getBase().getAudio(), StringDecorated.parse("{LINE}" + Messages.translateFormat("XExpenses[i18n]: {0} Expenses", Messages.translate(product.getName())) + "{/LINE}:")));
            this.expensePanel.append2(Ui.verticalGap(5));
            for (int i=0; i < info.getDialogs().getCreationCosts().length; i++) {
                CoinHistoryEntry entry = info.getDialogs().getCreationCosts()[i];

                boolean separate = (i >= 1 && (entry.detail == null) && (info.getDialogs().getCreationCosts()[i-1].detail != null));
                if (separate) this.expensePanel.append2(Ui.verticalGap(5));

                this.expensePanel.append2(Ui.horizontal(".-.", 
                	Ui.createMiddleLeft(new TextLine(this.getBase().getAudio(), Messages.translate(entry.label) + ": ")), 
                	Ui.createSpacer(0), 
                	new TextLine(this.getBase().getAudio(), (entry.detail != null) ? entry.detail : Messages.translate("misc[i18n]: misc."))
                ));
            }

            // buy action
            WeightedLinearLayout buttons = Ui.horizontalLayout(4);
            this.rootPanel.append2(new IconBox(this.getBase().getBrushes(), buttons));
            
            Button2 buyButton = new Button2(this.getBase().getSettings(), Messages.translate("BuyCoins[i18n]: Buy Coins") + "...");
            buyButton.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
            // The listener keeps this page and the same Components, so a click reaches the same
            // store that was used for the detail lookup.
            buyButton.setListener(new BuyCoinsAction(this, info));
            
            buttons.addExpanding(Ui.horizontal("-..", 
        	    Ui.createSpacer(0), 
        	    Ui.createMiddleRight(Ui.createMiddleLeft(new TextLine(this.getBase().getAudio(), Messages.translate("BuyAdditionalCoins[i18n]: Buy additional coins") + ": "))), 
        	    Ui.fixedWidth(buyButton, 140)
            ));
            
            // info text
            this.rootPanel.append2(Ui.createMiddleLeft(new SimpleTextLine(this.getBase().getVideo(), Messages.translate("GameCoinRestrictionETC[i18n]: Game coins are non-transferable to a prevent (a) misuse by creating multiple accounts and (b) to prevent credit card fraud."))));
           
        }
	}

	/**
	 * Returns the root layout, which is empty when no product details were found.
	 */
	@Override
	public Element getKey() {
		return this.rootPanel;
	}

}
