package gameserver.cash;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.time.Time;

import gameserver.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the store's offers (Product2, as admins store them with the bargain editor) and
 * the purchases users asked for, by who asked. A purchase stays unpaid; only pay, a test's own call, sets one paid,
 * which grants its product to the buyer (ProductStore.Owned). The stand-in takes no money and grants nothing else.
 */
public final class Shop {

	public final List<Product2> offers = new ArrayList<>();
	public final Map<Purchase, Member> purchases = new LinkedHashMap<>();
	private final State state;

	Shop(State state) {
		this.state = state;
	}

	public static Shop of(State state) {
		return state.part(Shop.class, Shop::new);
	}

	/** The offer that sells under the identifier (a purchase's product id), null if none. */
	public Product2 offer(String identifier) {
		for (Product2 offer : offers) {
			if (offer.getSource().getIdentifier().equals(identifier)) {
				return offer;
			}
		}
		return null;
	}

	/** Sets the purchase paid (a test's own call): its buyer owns the offer's product from now on. */
	public void pay(Purchase purchase) {
		purchase.setPaidTime(new Time(state.now()));
		Product2 offer = offer(purchase.getProductId());
		if (offer != null) {
			ProductStore.Owned.of(state).grant(purchases.get(purchase), offer.getItem(), Math.max(offer.getAmount(), 1));
		}
	}
}
