/*
 * Selection window that lists purchasable products sorted by price and lets each row start a
 * purchase. The constructor builds a column holding a header with icon and help text, a
 * half-opacity panel and a scrolling product list, all wrapped in a single-select dialog. start
 * fills that list, and onError adds the dialog to the given surface. Each row gets a
 * ProductPurchaseHandler, and a confirmed purchase calls the CompletionListener set here.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.store.product.Currency;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

import java.util.Arrays;

public class ProductSelectionScreen extends PurchaseController2
{
    /**
     * Read by PurchaseConfirmListener when a purchase confirms, so it has to be set before that
     * happens.
     */
    CompletionListener listener;
    Components client;
    private WeightedLinearLayout productList;
    /**
     * Package-private so ProductPurchaseHandler can close this dialog before opening a purchase or
     * coin dialog.
     */
    SingleSelect productsPanel;

    public ProductSelectionScreen(Icon icon, Components client) {
        this(Registry.DEFAULT, icon, client);
    }

    public ProductSelectionScreen(Resolver base, Icon icon, Components client)
    {
        super(base);

        this.client = client;

        WeightedLinearLayout layout = Ui.createColumn(4);
        layout.append(
            Ui.createSized(
                Ui.createIconPanel(
                    536870912,
                    Ui.createGrid("..-.",
                        Ui.createIconBox(Ui.createIcon(icon.getIcon())),
                        Ui.createTextBlock(
                            new TextLine(getBase().getAudio(), Messages.translate("SelectProductRightSideETC[i18n]: Select the desired product on the right-hand side."))
                        , 5, 5, 0, 0),
                        Ui.createGlue(),
                        Ui.createTextBlock(
                            Ui.createWrapped(new TextLine(getBase().getAudio(),
                                StringDecorated.parse(Messages.translate("FAQOrContactUsForQuestionsETC[i18n]: {LINE}Note{/LINE}: for questions have a look at the FAQ in our help pages or contact us directly if you need assistance."))))
                        , 5, 5, 0, 0)
                    )
                ),
            200)
        );

        // Passes this screen, the media from the base resolver and a vertical orientation to the
        // half-opacity panel.
        layout.append2(new ProductHelpPanel(this, getBase().getMedia(), Orientation.VERTICAL));

        // prepare scrollpanel:
        productList = Ui.createWeightedLayout(16);
        // The product list sits inside a vertical scroll bar, so any number of rows fits the
        // fixed-size dialog content.
        layout.addExpanding(new ScrollBar(getBase().getDecoder(), Orientation.VERTICAL, Boolean.TRUE, productList));

        // single select:
        productsPanel = new SingleSelect(getBase().getTouch());
        productsPanel.setLabel(Messages.translate("ProductsAndSpecials[i18n]: Products & Specials"));
        productsPanel.setContent(Ui.createBoxWith(layout, 650, 370));
    }

    public void onError(Surface content) {
        content.addFrame(productsPanel);
    }

    public void setListener(CompletionListener listener)
    {
        this.listener = listener;
    }

    public void start(Product2[] products, CurrencyConverter ledger, Member user)
    {
        // Sorts the caller's array in place by ascending amount, so the array passed in is
        // reordered too.
        Arrays.sort(products, new PriceComparator(this));
        // Clearing first lets start run again without duplicating rows.
        productList.removeAll();
        // Tracks whether a row has been enabled yet. Only the first active product's panel gets
        // setEnabled(true); with products A inactive, B and C active, only B's panel is enabled.
        boolean first = false;
        for (int i = 0; i < products.length; i++)
        {
            Product2 product = products[i];
            if (product.isActive())
            {
                String buyButton = null;
                // A coin label is added only when the store allows gifting, a ledger is given, the
                // ledger supports coins for this item and no user is set; otherwise buyButton
                // stays null. On the loadInBackground path the ledger is null, so no label
                // appears.
                if (client.getDialogs().getStore().allowsGifting() && ledger != null &&
                    ledger.supports(Currency.COINS, product.getItem()) && user == null)
                    buyButton = Messages.translateFormat("XCoins[i18n]: {0} Coins", ledger.find(Currency.COINS, product.getItem()).convert(product.getAmount()));
                CashPanel cash = new CashPanel(product, buyButton);
                // Each row gets its own handler, and all handlers share this screen, the user and
                // the ledger.
                cash.setListener(new ProductPurchaseHandler(this, user, ledger));
                if (!first) {
                    cash.setEnabled(true);
                    first = true;
                }
                productList.append2(new IconBox(getBase().getBrushes(), cash));
            }
        }

    }
}
