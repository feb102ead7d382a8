/*
 * Shows a money amount in a horizontal row: an optional icon-and-title header, then a value label
 * whose text depends on the amount, the maximum, the amount type and the percent flag. Each setter
 * stores its value and calls refresh only when the value changed, so repeated calls with an equal
 * value do nothing. The value label takes the session's default unit color while the funds are
 * null or default, at construction and through setValueColor.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class FundsPanel extends WeightedLinearLayout {
	
	private GameContext session;
	private DualDrawableFrame header;
	private ClickableLabel title;
	
	private ColorLabel valueLabel;
	
	private Settlement funds;
	private int amount;
	private int max;
	private AmountType amountType;
	private boolean showPercent;

	public FundsPanel(GameContext session, Settlement funds) {
		this(session, funds, false);
	}

	/**
	 * If compact, no icon and no title are shown.
	 *
	 */
	public FundsPanel(GameContext session, Settlement funds, boolean compact) {
		super(Orientation.HORIZONTAL);
		this.session = session;

		if (!compact) {
			header = Ui.createBox();
			title = new ClickableLabel(Ui.createLabelFor(header));
			append(title);
			append(Ui.createSpacer(3));
		}

		this.valueLabel = new ColorLabel(compact);
		// This color check uses the funds passed to the constructor; setFunds does not apply it
		// again later.
		if (funds == null || funds.isDefault()) {
			this.valueLabel.setTextColor(session.getState().getDefaultUnit().getColor());
		}
		this.valueLabel.setAlignment(Alignment.POPULAR_OPPOSITE);
		append(this.valueLabel);

		this.funds = funds;
		this.amount = 0;
		this.max = 0;
		this.amountType = null;
		this.showPercent = true;
		// refresh runs last, after every field it reads has been set.
		refresh();
	}
	
	/**
	 * Rebuilds the header and the value text from the fields. A maximum above zero wins over the
	 * amount type; for 3 of 8 the percent part gets 3 * 100 / 8 = 37, because integer division
	 * drops the remainder.
	 */
	private void refresh() {
		if (header != null) {
			// header, and title with it, exist only when the panel is not compact; the icon lookup
			// receives funds even when it is null.
			header.setPrimaryDrawable(session.getIcons().iconFor(funds).getDrawable());
			if (this.funds != null) {
				this.title.setText(funds.toString());
			} else {
				this.title.setText(Messages.translate("MonetaryFunds[i18n]: Monetary Funds"));
			}
		}

		if (max > 0) {
			if (showPercent) {
				this.valueLabel.setText(amount + "/" + max + " (" + Percent.PERCENT_0.format(amount * 100 / max) + ")"); 
			} else {
				this.valueLabel.setText(amount + "/" + max);
			}
		} else if (this.amountType != null) {
			// Each case adds a plus sign only for positive amounts, so 5 shows as +5, while 0 and
			// -2 show unchanged.
			switch(amountType) {

			case PER_TURN:
				this.valueLabel.setText(Messages.translateFormat("Xperturn[i18n]: {0} per turn", ((amount > 0) ? "+" : "") + amount));
				break;

			case PER_TILE:
				this.valueLabel.setText(Messages.translateFormat("Xpertile[i18n]: {0} per tile", ((amount > 0) ? "+" : "") + amount));
				break;

			case PLUS_MINUS:
				this.valueLabel.setText(((amount > 0) ? "+" : "") + amount);
				break;

			default:
				throw new RuntimeException("Amount type not implemented: " + this.amountType);

			}
		} else {
			this.valueLabel.setText(String.valueOf(amount));
		}
	}
	
	public void setFunds(Settlement type) {
		if (type != this.funds) {
			this.funds = type;
			refresh();
		}
	}

	public void setAmount(int amount) {
		if (amount != this.amount) {
			this.amount = amount;
			refresh();
		}
	}

	public void setMax(int max) {
		if (max != this.max) {
			this.max = max;
			refresh();
		}
	}
	
	public void setShowPercent(boolean showPercent) {
		if (showPercent != this.showPercent) {
			this.showPercent = showPercent;
			refresh();
		}
	}

	public void setAmountType(AmountType type) {
		if (type != this.amountType) {
			this.amountType = type;
			refresh();
		}
	}

	public void setValueColor(int color) {
		// This one color value is replaced by the default unit's color while funds are null or
		// default; any other color is used as given.
		if (color == -3092272 && (funds == null || funds.isDefault())) {
			this.valueLabel.setTextColor(session.getState().getDefaultUnit().getColor());
		} else {
			this.valueLabel.setTextColor(color);
		}
	}
	
}
