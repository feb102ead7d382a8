/*
 * Horizontal row that checks, on every draw, the shared ProductViewImpl's product against the
 * store's recorded purchase. It then rewrites the status label, the button art and text, and the
 * visibility of the charge button and action panel to suit the product type. The work is skipped
 * unless the purchase expiry differs from the value cached in view.lastValue, so an unchanged
 * frame costs one lookup.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.inventory.Deadline;

class ProductStatusUpdater extends WeightedLinearLayout {

	final ProductViewImpl view;
	final BargainIcons info;
	
	ProductStatusUpdater(ProductViewImpl view, int size, BargainIcons info) {
		super(Orientation.HORIZONTAL, size);
		this.view = view;
		this.info = info;
	}

	@Override
	public void draw(Timing time) {
		super.draw(time);	
		
		// Both store and product must be set; otherwise the status stays as setProduct cleared it.
		if (view.store != null && view.product != null) {
			Deadline deadline = view.store.getDialogs().getStore().findPurchase(view.product.getInfo());
			
			long expiry;
			if (deadline != null) {
				expiry = deadline.getExpiry();
			} else {
				// No purchase maps to Long.MIN_VALUE + 1, which differs from the Long.MIN_VALUE
				// that setProduct writes to lastValue. So the first draw after setProduct always
				// refreshes, even for an unowned product, and later frames with no purchase match
				// and skip.
				expiry = Long.MIN_VALUE + 1;
			}
			// Only a change of expiry reruns this switch; a change of view.owned alone does not,
			// which is why setOwned updates the action panel itself.
			if (view.lastValue != expiry) {
				view.lastValue = expiry;
				
				switch (view.product.getType()) {
				case CONSUMABLE:
					// The amount is the deadline's time value, or 0 when there is no purchase,
					// coloured by the TINT markup.
					view.statusLabel.setText(StringDecorated.parse(Messages.translate("Amount[i18n]: Amount") + ": {TINT:ffff711b}" + ((deadline != null) ? deadline.getTime() : 0L) + "{/TINT}"));
					view.normalStyle.setDrawable(info.getIcon1());
					view.disabledStyle.setDrawable(info.getIcon2());
					view.normalColor.setText(Messages.translate("charge[i18n]: charge") + "...");
					view.disabledColor.setText(Messages.translate("charge[i18n]: charge") + "...");
					// chance of showing action pad and hiding charge button if owned
					view.chargeButton.setVisibility(view.owned ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
					view.actionPanel.setVisibility(view.owned ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					break;
					
				case CONSUMABLE_NOT:
					// The product counts as unlocked only when a purchase exists and is valid; a
					// missing or invalid one shows locked and offers the unlock button.
					if (deadline != null && deadline.isValid()) {
						view.statusLabel.setText(StringDecorated.parse(Messages.translate("Status[i18n]: Status") + ": {TINT:ffff711b}" + Messages.translate("unlocked[i18n]: unlocked") + "{/TINT}"));
						view.chargeButton.setVisibility(Visibility.INVISIBLE_GONE);
						// chance of showing action pad
						view.actionPanel.setVisibility(view.owned ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					} else {
						view.statusLabel.setText(StringDecorated.parse(Messages.translate("Status[i18n]: Status") + ": {TINT:ff808080}" + Messages.translate("locked[i18n]: locked") + "{/TINT}"));
						view.normalStyle.setDrawable(info.getIcon3());
						view.disabledStyle.setDrawable(info.getIcon4());
						view.normalColor.setText(Messages.translate("unlock[i18n]: unlock") + "...");
						view.disabledColor.setText(Messages.translate("unlock[i18n]: unlock") + "...");
						view.chargeButton.setVisibility(Visibility.VISIBLE);
						// always hide action pad for consumable - not
						view.actionPanel.setVisibility(Visibility.INVISIBLE_GONE);
					}
					break;
					
				case MEMBERSHIP:
					if (deadline != null && deadline.isValid()) {
						// A valid purchase shows its date in year-month-day form, otherwise the
						// text says expired; the renew art and text are set in both cases.
						view.statusLabel.setText(StringDecorated.parse(Messages.translate("Expiry[i18n]: Expiry") + ": {TINT:ffff711b}" + deadline.getDate().format("{yyyy}-{MM}-{dd}") + "{/TINT}"));
					} else {
						view.statusLabel.setText(StringDecorated.parse(Messages.translate("Expiry[i18n]: Expiry") + ": {TINT:ff808080}" + Messages.translate("expired[i18n]: expired") + "{/TINT}"));
					}
					view.normalStyle.setDrawable(info.getIcon1());
					view.disabledStyle.setDrawable(info.getIcon2());
					view.normalColor.setText(Messages.translate("renew[i18n]: renew") + "...");
					view.disabledColor.setText(Messages.translate("renew[i18n]: renew") + "...");
					// chance of showing action pad and hiding charge button if owned
					view.chargeButton.setVisibility(view.owned ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
					view.actionPanel.setVisibility(view.owned ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					break;
					
				default:
					// Any other type only gets a red notice naming the type, and the buttons and
					// panel keep their current visibility.
					view.statusLabel.setText(StringDecorated.parse("{TINT:ffff0000}not implemented: " + view.product.getType() + "{/TINT}"));
					break;
				}
			}
		}
		
	}

}
