package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.store.product.editor.CoinHistoryEntry;

/**
 * Coin and product catalog: reward and cost figures for display, plus the offers that are
 * currently purchasable. The offer getters return null when nothing is to be offered.
 */
public interface GameCoinCatalog extends Disposable {

	// set up

	/** returns the market-specific store that takes care of the actual ordering and in-app purchase process. */
	public Inventory getStore();

	// generic

	public ProductItem[] getProducts();
	/**
	 * Display text for the coin info page.
	 */
	public String getInfoText();
	public String getPurchaseText();
	/**
	 * Rows listing how coins are earned; values are signed strings, e.g. "+5".
	 */
	public CoinHistoryEntry[] getEarnings();
	/**
	 * Rows listing what things cost, shown as negative numbers.
	 */
	public CoinHistoryEntry[] getCreationCosts();
	public long getTranslationReward();
	public long getBettingReward();
	/** What changing the user name costs, in coins. */
	public long getNameChangeCost();
	/** What posting a news entry (or advertisement) costs, in coins. */
	public long getNewsEntryCost();

	public ProductGroup getPremiumOffer();
	public ProductGroup getItemPurchase(Idol idol);
	public ProductGroup getPurchase(Account user);
	public ProductGroup getCoinOffer();
	public ProductGroup getDefaultOffer();
	public ProductGroup getFullOffer();
	public ProductGroup getMembershipOffer();

	/**
	 * Works out the play cost asynchronously and passes a Long to callback.onSuccess, or a
	 * TaskException to onError.
	 */
	public void initialize(Callback callback, CashService service, PlayRoomManager room, boolean advertisement, Scenario scenario, GameConfig info);

	/** Same as getItemPurchase: the offer for the idol, or null. */
	public default ProductGroup findGroup(Idol idol) {
		return getItemPurchase(idol);
	}

	/** Same as getStore: the inventory the purchases go through. */
	public default Inventory getPurchaseHost() {
		return getStore();
	}

	/** Same as getStore: the account's coins and products, synced after a game costs or refunds coins. */
	public default Inventory getAccountCache() {
		return getStore();
	}

	/** Same as getStore: the account's products and their deadlines. */
	public default Inventory getInventory() {
		return getStore();
	}

	/** Same as getStore: the coins held, read with getValue(Product.defaultInfo). */
	public default Inventory getCoins() {
		return getStore();
	}

	/** Same as getStore: the inventory synced when a login ends. */
	public default Inventory getRunner() {
		return getStore();
	}

	/** Same as getStore: the inventory synced after new notes arrived. */
	public default Inventory getBusy() {
		return getStore();
	}

	/** Same as getStore: the inventory synced after a game was joined or left (coins bet or refunded). */
	public default Inventory getGames() {
		return getStore();
	}

}
