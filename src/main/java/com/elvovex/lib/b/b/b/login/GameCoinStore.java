/*
 * Implements the coin catalog on top of an InventoryExtern. initStore copies reward and cost
 * amounts into a subclass instance. It takes the platform's cashiers, or a page-service gateway
 * when there are none, and wraps them in a composite cashier with an offer cache. It then queues
 * StoreInitCallback so the caller hears back once the cashier has started. The offer getters
 * combine market flags with ownership checks on the inventory and return a ProductGroup or null.
 * Play prices flow from initialize through PurchaseQueryCallback and PriceCallback into the static
 * getPlayCost. Every method that reads the inventory needs initStore to have run and dispose not
 * yet called.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.auth.key.AccessFlag;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.billing.CashierHandler;
import com.elvovex.lib.boot.billing.CompositeCashier;
import com.elvovex.lib.boot.billing.OfferCache;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.checkout.PurchaseController;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.reward.Cost;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.reward.UnknownStage;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.inventory.InventoryExtern;
import com.elvovex.lib.inventory.OrderItem;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.page.PageService;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.store.product.editor.CoinHistoryEntry;
import com.elvovex.lib.suid.Rank;

public abstract class GameCoinStore implements GameCoinCatalog {

	// product definitions

	public static final ProductInfo coinBonusSkuA = ProductInfo.create(ProductType.CONSUMABLE_NOT, 1444680240000l);
	public static final ProductInfo coinBonusSkuB = ProductInfo.create(ProductType.CONSUMABLE_NOT, 1444680241000l);
	public static final ProductInfo coinPurchaseSku = ProductInfo.create(ProductType.CONSUMABLE_NOT, 1444680242000l);
	public static final ProductInfo coinSkuD = ProductInfo.create(ProductType.CONSUMABLE_NOT, 1444680360000l);
	/**
	 * membershipSku is the only one of these seven with the MEMBERSHIP type. getProducts orders it
	 * with a duration in milliseconds as its amount.
	 */
	public static final ProductInfo membershipSku = ProductInfo.create(ProductType.MEMBERSHIP, 1444680420000l);

	public static final ProductInfo mapSku = ProductInfo.create(ProductType.CONSUMABLE_NOT, 1444680601000l);
	public static final ProductInfo fullMapSku = ProductInfo.create(ProductType.CONSUMABLE_NOT, 1444680602000l);

	// set up

	private InventoryExtern store;

	/** returns the market-specific store that takes care of the actual ordering and in-app purchase process. */
	@Override
	public Inventory getStore() {
		// Returns the inventory built in initStore: null before initStore and again after dispose.
		return getCashier();
	}

	// direct user credit rewards

	private long loginPerDay;
	/**
	 * Only initStore sets these. getEarnings shows mondayLoginBonus added to loginPerDay, so with
	 * 10 and 5 the Monday line reads "+15".
	 */
	private long mondayLoginBonus;
	private long translationPerWord;
	private long bettingReward;
	private long sponsoredPlayReward;

	// cost definitions

	long creatingGameCost;
	/**
	 * These are package-private so PriceCallback can read them through its owner and pass them to
	 * getPlayCost.
	 */
	long gameWinReward;
	long gameLossReward;
	
	long tournamentWinReward;
	long creatingTournamentCost;
	long leagueWinReward;
	long creatingLeagueCost;
	long leagueLossReward;

	// costs that initStore does not take: they stay zero (free) until a store sets them
	long nameChangeCost;
	long newsEntryCost;

	/**
	 * coinPurchaseEnabled gates getPremiumOffer and membershipEnabled gates getMembershipOffer.
	 * Neither flag affects the other offers.
	 */
	private boolean coinPurchaseEnabled;
	private boolean membershipEnabled;

	protected GameCoinStore() {		
	}
	
	/**
	 * The returned holder is empty at first. StoreInitCallback fills it with the store only once
	 * the cashier has started, and the listener is told at that same moment.
	 */
	protected static ValueHolder initStore(final Callback listener, final Components components, final GameCoinStore store, 
			final long loginPerDay, final long mondayLoginBonus, final long translationPerWord, final long bettingReward, final long sponsoredPlayReward,
			final long creatingGameCost, final long gameWinReward, final long gameLossReward, 
			final long tournamentWinReward, final long creatingTournamentCost, 
			final long leagueWinReward, final long creatingLeagueCost, final long leagueLossReward,
			final boolean coinPurchaseEnabled, final boolean membershipEnabled, final String googlePublicKey) {

		// store the settings
		store.loginPerDay = loginPerDay;
		store.mondayLoginBonus = mondayLoginBonus;
		
		store.translationPerWord = translationPerWord;
		store.bettingReward = bettingReward;
		
		store.sponsoredPlayReward = sponsoredPlayReward;
		
		store.creatingGameCost = creatingGameCost;
		store.gameWinReward = gameWinReward;
		store.gameLossReward = gameLossReward;
		
		store.tournamentWinReward = tournamentWinReward;
		store.creatingTournamentCost = creatingTournamentCost;

		store.leagueWinReward = leagueWinReward;
		store.creatingLeagueCost = creatingLeagueCost;

		store.leagueLossReward = leagueLossReward;
		
		store.coinPurchaseEnabled = coinPurchaseEnabled;
		store.membershipEnabled = membershipEnabled;

		// load products list
		ValueHolder resultHolder = new ValueHolder();
    
    	// An empty array, not null, is the case handled below.
    	CashierHandler[] cashiers = Services.getNetwork().getCashiers();

    	// no built-in cashiers? use the page service from our own website gateway
    	if (cashiers.length == 0) {
    		// which market?
			Store market = Services.getScreen().getMarket().getStore();
    		
    		// market specified but not detected?
    		if (market != Store.NOBLE_MASTER && Services.getScreen().getMarket().isStoreSpecified()) {
    		    // This is reached only when no cashier was found and a specific market other than
    		    // the constant above was requested. FREE just warns, FULL, LITE and TEST pass
    		    // silently, and any other mode throws before any cashier or inventory is built.
    		    switch(Services.getScreen().getMarket().getMarketMode()) {
	        	    case FREE: Log2.warn("No cashier available for FREE-market."); break;
	        	    case FULL:
	        	    case LITE:
	    			case TEST: break;
	        	    default: throw new RuntimeException("Market mode not implemented: " + Services.getScreen().getMarket().getMarketMode());
    		    }
    		}
    		
    		// use our own cashier gateway through the page service
    		cashiers = new CashierHandler[] { new PageService(new PurchaseController(components)) };
    		Log2.info("No market specific cashier found for " + market + ": using our gateway-cashier.");
    	}
    	
    	// One license key per market: the public key passed in for the Google market and the app
    	// id from the connection for Steam.
    	OrderedMap licenseIDs = new OrderedMap(16);
    	licenseIDs.put(Store.GOOGLE, googlePublicKey);
    	licenseIDs.put(Store.STEAM, components.getConnection().getSteamAppId());
    	OfferCache store2 = OfferCache.create(licenseIDs, Services.getScreen().getMarket().isDebug(), 32);

        // The same offer cache goes to the composite cashier and supplies the offers for the
        // inventory, so both work from one set of offers.
        CompositeCashier cashier = new CompositeCashier(cashiers);
        cashier.setOfferCache(store2);

    	// The field is assigned before enqueueCashier, so the inventory is already in place when
    	// StoreInitCallback reports this store.
    	store.store = new InventoryExtern(cashier, store2.getOffers(), components.getConnection().getStoreConfig());
    	
		// queue this cashier up to startup!
		store.store.enqueueCashier(new StoreInitCallback(resultHolder, store, listener));
		
		// Returns at once, before the cashier has finished starting.
		return resultHolder;
	}
	
	@Override
	public void dispose() {
	  // The null check makes a second dispose do nothing.
	  if (store != null) {
	    store.dispose();
      store = null;
	  }
	}

	public final InventoryExtern getCashier() {
		return store;
	}

	// generic
	
	@Override
	public final ProductItem[] getProducts() {
		// Builds a new array of seven items on each call. The membership amounts are 12*31 days in
		// milliseconds, 32,140,800,000. For ten years the int product 321,408,000 stays below
		// Integer.MAX_VALUE before the long literal widens it to 321,408,000,000.
		return new ProductItem[] {
			new ProductItem(Rank.of(1100001), "100 Coins", new OrderItem[] {
				OrderItem.of(Product.defaultInfo, 100l)
			}),
			new ProductItem(Rank.of(1100002), "250 Coins", new OrderItem[] {
				OrderItem.of(Product.defaultInfo, 250l)
			}),
			new ProductItem(Rank.of(1100010), "1000 Coins", new OrderItem[] {
				OrderItem.of(Product.defaultInfo, 1000l)
			}),
			new ProductItem(Rank.of(1100020), "2000 Coins", new OrderItem[] {
				OrderItem.of(Product.defaultInfo, 2000l)
			}),
			new ProductItem(Rank.of(1100100), "10000 Coins", new OrderItem[] {
				OrderItem.of(Product.defaultInfo, 10000l)
			}),
			new ProductItem(Rank.of(1000010), "Full: 1y/1000 coins", new OrderItem[] {
				OrderItem.of(Product.defaultInfo, 1000l),
				OrderItem.of(coinBonusSkuA, 1l),
				OrderItem.of(coinBonusSkuB, 1l),
				OrderItem.of(membershipSku, 12*31*24*60*60*1000l)
			}),
			new ProductItem(Rank.of(1000100), "Full: 10y/10000 coins", new OrderItem[] {
				OrderItem.of(Product.defaultInfo, 10000l),
				OrderItem.of(coinBonusSkuA, 1l),
				OrderItem.of(coinBonusSkuB, 1l),
				OrderItem.of(membershipSku, 10*12*31*24*60*60*1000l)
			})
		};
    }
	
	@Override
	public final String getInfoText() {
		return "GameCoinInfoETC[i18n]: Game coins can be used for various ONLINE features of the game. You can receive more coins for FREE by winning games. You also obtain coins by logging in once a day.";
	}
	
    @Override
    public final String getPurchaseText() {
		return "GameCoinsToPurchaseETC[i18n]: Game coins can be spent on products such as membership and maps if you have enough available.";
	}
	
    @Override
    public final CoinHistoryEntry[] getEarnings() {
		// The sponsored-play and betting lines carry no amount. With loginPerDay 10 the first line
		// reads "+10".
		return new CoinHistoryEntry[] {
    		new CoinHistoryEntry("LoginPerDay[i18n]: Login (per day)", "+" + loginPerDay),
    		new CoinHistoryEntry("LoginOnMonday[i18n]: Login on Monday", "+" + (mondayLoginBonus + loginPerDay)),
    		new CoinHistoryEntry("TranslationPerWord[i18n]: Translation (per word)", "+" + translationPerWord),
    		new CoinHistoryEntry("SponsoredPlays[i18n]: Sponsored Plays"),
    		new CoinHistoryEntry("Betting[i18n]: Betting"),
		};
    }
	
    @Override
    public final CoinHistoryEntry[] getCreationCosts() {
		// Costs are shown negated, so creatingGameCost 50 reads "-50". A cost of 0 reads "0",
		// because String.valueOf(-0L) prints "0".
		return new CoinHistoryEntry[] {
    		new CoinHistoryEntry("CreatingAGame[i18n]: Creating a Game", String.valueOf(-creatingGameCost)),
    		new CoinHistoryEntry("CreatingATournament[i18n]: Creating a Tournament", String.valueOf(-creatingTournamentCost)),
    		new CoinHistoryEntry("CreatingALeague[i18n]: Creating a League", String.valueOf(-creatingLeagueCost)),
    	};
    }
	
    /**
     * Unlike the other getters this one is not final, so a subclass may override it.
     */
    @Override
    public long getTranslationReward() {
    	return translationPerWord;
    }
    
    @Override
    public final long getBettingReward() {
    	return bettingReward;
    }

    @Override
    public final long getNameChangeCost() {
    	return nameChangeCost;
    }

    @Override
    public final long getNewsEntryCost() {
    	return newsEntryCost;
    }

	// product catalog

	@Override
	public final ProductGroup getPremiumOffer() {
		// Returns null in the full version, when coin purchase is disabled, or once coinBonusSkuA
		// is owned.
		return (!Services.getScreen().getMarket().isFullVersion() && coinPurchaseEnabled && !store.isOwned(coinBonusSkuA)) ? new ProductGroup(null, coinBonusSkuA) : null;
	}

	@Override
	public final ProductGroup getItemPurchase(Idol idol) {
		// The idol's key is looked up as a product id. The result is null when no such product
		// exists or it is already owned.
		String productId = idol.toKey();
		Product product = store.findProduct(productId);
		return (product != null && !store.isOwned(product.getInfo())) ? new ProductGroup(null, product.getInfo()) : null;
	}

	@Override
	public final ProductGroup getPurchase(Account user) {
		// no offer in the full version
		if (Services.getScreen().getMarket().isFullVersion()) {
			return null;
		}

		// premium game coin offer used already?
		if (store.isOwned(coinBonusSkuB)) {
			return null;
		}

		// default owner: offer the bonus product under the user-specific product id
		if (user.getOwner().equals(AdminAccess.DEFAULT)) {
			String productId = user.getUser().toString();  // identical to the user-id
			Product product = store.findProduct(productId);
			return product == null ? new ProductGroup(productId, coinBonusSkuB) : (store.isOwned(product.getInfo()) ? null : new ProductGroup(null, product.getInfo(), coinBonusSkuB));
		}

		// generate user-specific product id
		ProductGroup offer = getCoinOffer();
		if (offer == null) {
			return null;
		}

		// user-specific: check if product-id was already used to reserve that title...
		String productId = user.getUser().toString();  // identical to the user-id
		Product product = store.findProduct(productId);
		if (product == null) {
			// pick a user-specific product id
			return new ProductGroup(productId, offer.getProducts());
		} else {
			if (store.isOwned(product.getInfo())) {
				return null;  // this user already once purchased this offer -> no further purchasable products
			} else {
				// the user allegedly already once purchased this offer -> give this product to the user but not the store id
				ProductInfo[] products = new ProductInfo[offer.getProducts().length+1];
				products[0] = product.getInfo();
				for (int i = 0; i < offer.getProducts().length; i++) {
					products[i+1] = offer.getProducts()[i];
				}
				return new ProductGroup(null, products);
			}
		}
	}

	@Override
	public final ProductGroup getCoinOffer() {
		// Offers both SKUs together, and only while neither is owned and this is not the full
		// version.
		return (!Services.getScreen().getMarket().isFullVersion() && !store.isOwned(coinPurchaseSku) && !store.isOwned(coinBonusSkuB)) ? new ProductGroup(null, coinPurchaseSku, coinBonusSkuB) : null;
	}

  	@Override
  	public final ProductGroup getDefaultOffer() {
  		return getCoinOffer();
  	}

	@Override
	public final ProductGroup getFullOffer() {
		// Only mapSku is offered.
		return (!Services.getScreen().getMarket().isFullVersion() && !store.isOwned(mapSku)) ? new ProductGroup(null, mapSku) : null;
	}

	@Override
	public final ProductGroup getMembershipOffer() {
		// Returns null in the full version, when membership is disabled, or once membershipSku is
		// owned.
		return (!Services.getScreen().getMarket().isFullVersion() && membershipEnabled && !store.isOwned(membershipSku)) ? new ProductGroup(null, membershipSku) : null;
	}

	@Override
	public final void initialize(final Callback callback, final CashService service, final PlayRoomManager room, boolean advertisement, final Scenario scenario, final GameConfig info) {
		// The room's identity serves as the currency member.
		initializeWithCurrency(callback, service, room, advertisement, scenario, info, room.getIdentity());
	}

	public final void initializeWithCurrency(final Callback callback, final CashService service, final PlayRoomManager room, boolean advertisement, final Scenario scenario, final GameConfig info, Member currency) {
		// The service reports back to addCallback, whose onSuccess expects a CurrencyConverter.
		// That in turn starts the permission lookup that ends with the price as a Long on
		// callback.
		PurchaseQueryCallback addCallback = new PurchaseQueryCallback(this, room, callback, advertisement, scenario, info, currency);
		service.remove(addCallback, currency);
	}

	/**
	 * Static, with every amount passed in, so it needs no instance. If permissions lack
	 * AccessFlag.X, the scenario kind picks one amount, chosen by the advertisement flag. Item
	 * costs are always added. Example: TurnLimitedMatch, advertisement false, creatingGameCost 20
	 * and items worth 5 give 25. With AccessFlag.X present the result is just 5.
	 */
	public static long getPlayCost(final Permissions permissions, final boolean advertisement, final Scenario scenario, final GameConfig info, final Member currency, final CurrencyConverter currencyConverter,
		final long creatingGameCost, final long gameWinReward, final long gameLossReward,
		final long tournamentWinReward, final long creatingTournamentCost,
		final long leagueWinReward, final long creatingLeagueCost, final long leagueLossReward) {

		long cost = 0l;

		// no play cost with this permission
		if (!permissions.contains(AccessFlag.X)) {

			if (scenario.getKind() == TurnLimitedMatch.instance) {
				cost += !advertisement ? creatingGameCost : gameWinReward;
			} else if (scenario.getKind() == InfiniteMatch.instance) {
				cost += !advertisement ? gameLossReward : tournamentWinReward;
			} else if (scenario.getKind() == Tournament.TYPE) {
				cost += !advertisement ? creatingTournamentCost : leagueWinReward;
			} else if (scenario.getKind() == League.TYPE) {
				cost += !advertisement ? creatingLeagueCost : leagueLossReward;
			} else if (scenario.getKind() == UnknownStage.UNKNOWN) {
				// no cost in this case
				cost += 0l;
			} else {
				// The kind is checked only when the permission branch runs. With AccessFlag.X
				// present an unknown kind does not throw.
				throw new RuntimeException("Play type not implemented: " + scenario.getKind() + ".");
			}
			
		}

		// all items cost something....
		cost += sumItemCosts(info, currencyConverter);

		return cost;
	}

	/**
	 * When hasItems is false the loops are skipped and the result is 0.
	 */
	public static long sumItemCosts(final GameConfig info, final CurrencyConverter currencyConverter) {
		long cost = 0l;

		if (info.getRewards().hasItems()) {
			for (int i = 0; i < info.getRewards().getGroupCount(); i++) {
				for (int k = 0; k < info.getRewards().getGroup(i).getCostCount(); k++) {
					Cost itemCost = info.getRewards().getGroup(i).getCost(k);
					// Amounts already in the default product are added as they are. Any other item
					// goes through the converter, with Product.defaultInfo as its first argument.
					if (itemCost.getItem().equals(Product.defaultInfo)) {
						cost += itemCost.getAmount();
					} else {
						cost += currencyConverter.convert(Product.defaultInfo, itemCost.getItem(), itemCost.getAmount());
					}
				}
			}
		}

		return cost;
	}
}
