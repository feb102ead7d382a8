/*
 * Vertical panel that lists every settlement from the game state as a row with an icon, Buy and
 * Sell buttons, and buy and sell price labels, with a column header when there are three or fewer.
 * The buttons hand their settlement to the single TradeDialog in updater, which carries out the
 * trade. When a trade completes, TradePanelListener reruns refreshButtons and notifies the outside
 * TradeRefreshListener. update selects the province to trade with and recomputes button states and
 * prices only when the province or the current date changes; with no province, every button is
 * disabled and every price is cleared.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.DemandModel;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.action.TradeDialog;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class TradePanel extends WeightedLinearLayout {

	/**
	 * Province trades are priced against; null disables every row.
	 */
	private Province selectedMarket;
	/**
	 * Date in millis at the last refresh; it starts at Long.MIN_VALUE so the constructor's
	 * update(null) still refreshes even though the market is unchanged.
	 */
	private long lastTurn = Long.MIN_VALUE;
	
	private MapView gameState;
	/**
	 * Package-visible so BuyAction and SellAction can set the trade and show it; one dialog serves
	 * all rows.
	 */
	TradeDialog updater;
	
	/**
	 * Parallel arrays indexed like getCharacterAt and sized to the settlement count at
	 * construction; refreshButtons walks the same indices.
	 */
	private HighlightButton[] buyButtons, sellButtons;
	private ColorLabel[] buyLabels, sellLabels;

	public TradePanel(MapView gameState, TradeRefreshListener listener) {
		super(Orientation.VERTICAL);

		this.gameState = gameState;
		this.updater = new TradeDialog(gameState, new TradePanelListener(this, listener));
		
		// header
		if (gameState.getGameState().getCharacterCount() <= 3) {
			WeightedLinearLayout row = Ui.createRow();
			append2(row);
			row.addExpanding(Ui.createFiller());
			row.append2(Ui.createFixedWidth(Ui.createPadded(new ColorLabel(Messages.translate("Trade[i18n]: Trade"), 0xFF808080), 5), 170));
			row.append2(Ui.createPadding(5));
			row.append2(Ui.createFixedWidth(new ColorLabel(Messages.translate("Price[i18n]: Price"), 0xFF808080), 100));
			
			append2(Ui.createSpacer(0, 2));
		}
		append2(new ChoiceList(Orientation.HORIZONTAL));
		
		buyButtons = new HighlightButton[gameState.getGameState().getCharacterCount()];
		sellButtons = new HighlightButton[gameState.getGameState().getCharacterCount()];
		buyLabels = new ColorLabel[gameState.getGameState().getCharacterCount()];
		sellLabels = new ColorLabel[gameState.getGameState().getCharacterCount()];
		
		for (int i = 0; i < gameState.getGameState().getCharacterCount(); i++) {
			Settlement purchase = gameState.getGameState().getCharacterAt(i);
			
			// create row
			WeightedLinearLayout row = Ui.createRow(10);
			append2(row);
			append2(new ChoiceList(Orientation.HORIZONTAL));
			row.addExpanding(Ui.createLabelBox(new ColorLabel(purchase + " \u00b7 ", 0xFF808080)));
			row.append2(Ui.createCentered(new DualDrawableFrame(gameState.getIcons().getIcon(purchase).getDrawable())));
			row.append2(Ui.createGap(20));
	
			// buy
			buyButtons[i] = new HighlightButton(Messages.translate("Buy[i18n]: Buy"));
			buyButtons[i].setListener(new BuyAction(this, purchase));
			Element buy = buyButtons[i];
			// Flagged settlements get their Buy button wrapped with the buy tutorial icon, and
			// BuyAction registers the matching tutorial step on click.
			if (purchase.isFlagged()) {
				buy = Tutorials.wrap(ActionIcon.BUY_TUTORIAL_ICON, buy);
			}
			row.append2(Ui.createFixedWidth(buy, 85));
			
			// sell
			sellButtons[i] = new HighlightButton(Messages.translate("Sell[i18n]: Sell"));
			sellButtons[i].setListener(new SellAction(this, purchase));
			Element sell = sellButtons[i];
			row.append2(Ui.createFixedWidth(sell, 85));

			// spacer
			row.append2(Ui.createPadding(5));
			
			// buy price
			buyLabels[i] = new ColorLabel();
			row.append2(Ui.createCentered(Ui.createFixedWidth(buyLabels[i], 50)));
	
			// sell price
			sellLabels[i] = new ColorLabel(0xFF808080);
			row.append2(Ui.createCentered(Ui.createFixedWidth(sellLabels[i], 50)));
		}
		
		// Starts with no market selected, so every button is disabled and every price is empty.
		update(null);
	}
	
	/**
	 * Package-visible so TradePanelListener can rerun it after a completed trade, bypassing the
	 * change check in update.
	 */
	final void refreshButtons() {
		// With a market selected, each button is enabled only when the demand model allows a trade
		// amount above zero for that settlement and province, where true asks about buying and
		// false about selling.
		if (selectedMarket != null) {
			// get pricing model
			DemandModel pricer = gameState.getGameState().getBoard().getDemandModel();

			for (int i = 0; i < gameState.getGameState().getCharacterCount(); i++) {
				Settlement settlement = gameState.getGameState().getCharacterAt(i);
				
				// buy button state
				buyButtons[i].setState((pricer.maxTradeAmount(settlement, selectedMarket, true) > 0) ? ButtonState.ENABLED: ButtonState.DISABLED);
				
				// sell button state
				sellButtons[i].setState((pricer.maxTradeAmount(settlement, selectedMarket, false) > 0) ? ButtonState.ENABLED: ButtonState.DISABLED);
				
				// update price
				buyLabels[i].setText(StringDecorated.parse(pricer.describePrice(settlement, true)));
				// Price descriptions are parsed as decorated markup before being set.
				sellLabels[i].setText(StringDecorated.parse(pricer.describePrice(settlement, false)));
			}
		} else {
			for (int i = 0; i < gameState.getGameState().getCharacterCount(); i++) {
				
				// buttons
				buyButtons[i].setState(ButtonState.DISABLED);
				sellButtons[i].setState(ButtonState.DISABLED);
				
				// update price
				buyLabels[i].setText((CharSequence) null);
				sellLabels[i].setText((CharSequence) null);
			}
		}
	}
	
	public void update(Province market) {
		// The market is compared by reference, and a new current date forces a refresh even when
		// the same province is passed again.
		if (market != this.selectedMarket || (gameState.getGameState().getCurrentDate().getMillis() != lastTurn)) {
			this.selectedMarket = market;			
			this.lastTurn = gameState.getGameState().getCurrentDate().getMillis();
			
			refreshButtons();
		}
	}
	
	/**
	 * Only the trade dialog is refreshed here; the panel's own rows change through update or after
	 * a completed trade.
	 */
	public void refresh() {
		updater.refresh();
	}

}
