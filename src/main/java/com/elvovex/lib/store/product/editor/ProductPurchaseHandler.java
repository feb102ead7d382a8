/*
 * Handles the two actions of a product row on the selection screen. addItem closes the selection
 * and starts a regular purchase through PurchaseController, whose confirm completes the screen.
 * removeItem closes the selection and asks the user to confirm paying the item's coin price,
 * converted through the ledger.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.store.product.Currency;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;

class ProductPurchaseHandler implements ItemHandler
{
    final ProductSelectionScreen screen;
    final Member user;
    final CurrencyConverter ledger;

    ProductPurchaseHandler(ProductSelectionScreen screen, Member user, CurrencyConverter ledger)
    {
        this.screen = screen;
        this.user = user;
        this.ledger = ledger;
    }

    public void addItem(Product2 product)
    {
        screen.productsPanel.close();
        PurchaseController.purchase(
            screen.client.getDialogs().getStore(),
            product,
            user,
            new PurchaseConfirmListener(this));
    }

    public void removeItem(Product2 item)
    {
        screen.productsPanel.close();
        CharSequence message = StringDecorated.parse(Messages.translateFormat("ChosenToSpendCoinsonXETC[i18n]: You have chosen to spend coins on {TINT:ff11beff}{0}{/TINT}. Please confirm if you would like to continue.", Messages.translate(item.getTitle())));
        // The ledger has to be non-null and hold a coin conversion for this item. The product
        // amount is converted into a coin cost that is both shown in the dialog and passed to the
        // action.
        long costs = ledger.find(Currency.COINS, item.getItem()).convert(item.getAmount());
        PayWithCoinsDialog.show(message, costs, new ApplyDotAction(this, costs, item));
    }
}
