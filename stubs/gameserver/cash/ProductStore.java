package gameserver.cash;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.b.b.b.login.GameCoinStore;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.PurchaseBuilder;
import com.elvovex.lib.suid.Rank;

import gameserver.Call;
import gameserver.ListStore;
import gameserver.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the product catalog (/xio_cash/cash/io/product), which the product editor lists and
 * the inventory syncs at each log-in, and the kind of a product by its name (1). It holds the kinds the game names (its
 * coins and GameCoinStore's) from the start, blank as the product editor makes a new one, until an admin defines each;
 * a user owns none until one is granted (a free offer claimed, or Shop.pay).
 */
public final class ProductStore extends ListStore<Product> {

	/** The catalog, and what each user has of the products (Deadline: how many, or until when). */
	public static final class Owned {
		public final Map<Member, List<Deadline>> balances = new HashMap<>();
		/** The products as admins defined them (name, description, picture), by kind. */
		public final Map<ProductInfo, Product> defined = new LinkedHashMap<>();

		Owned() {
			for (ProductInfo kind : new ProductInfo[] { Product.defaultInfo, GameCoinStore.coinBonusSkuA, GameCoinStore.coinBonusSkuB,
					GameCoinStore.coinPurchaseSku, GameCoinStore.coinSkuD, GameCoinStore.membershipSku, GameCoinStore.mapSku,
					GameCoinStore.fullMapSku }) {
				defined.put(kind, PurchaseBuilder.of(kind).setCategory(Rank.ZERO).setAccess(AdminAccess.peerStart).build());
			}
		}

		/** Gives the user the amount of the product (a claimed free offer, a paid purchase, or a test's own call). */
		public void grant(Member user, ProductInfo product, long amount) {
			Deadline balance = new Deadline(user, product);
			balance.setTime(amount);
			balances.computeIfAbsent(user, k -> new ArrayList<>()).add(balance);
		}

		public static Owned of(State state) {
			return state.part(Owned.class, s -> new Owned());
		}
	}

	public ProductStore() {
		super("cash", "product", ProductInfo.serializer, Product.serializer, call -> new ArrayList<>(Owned.of(call.state).defined.values()),
				Product::getInfo);
		on(1, this::named);
	}

	/** The kind of the product of the name; none when the catalog holds none. */
	private void named(Call call, Writer reply) throws TaskException {
		String name = call.in.readString();
		ProductInfo found = null;
		for (Product product : Owned.of(call.state).defined.values()) {
			if (name.equals(product.getName())) {
				found = product.getInfo();
			}
		}
		ProductInfo.serializer.writeNullable(reply, found);
	}
}
