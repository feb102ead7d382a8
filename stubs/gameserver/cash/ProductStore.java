package gameserver.cash;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;

import gameserver.Call;
import gameserver.ListStore;
import gameserver.State;
import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the products the caller owns (/xio_cash/cash/io/product), which the inventory
 * syncs at each log-in, and one of them by its id (1); a user owns none until one is granted (Shop.pay).
 */
public final class ProductStore extends ListStore<Product> {

	/** The products each user owns, and their balances (Deadline: how many, or until when). */
	public static final class Owned {
		public final Map<Member, List<Product>> products = new HashMap<>();
		public final Map<Member, List<Deadline>> balances = new HashMap<>();
		/** The products as admins defined them (name, description, picture), by kind. */
		public final Map<ProductInfo, Product> defined = new HashMap<>();

		/** Gives the user the amount of the product, as defined if it is (a test's own call, or a paid purchase). */
		public void grant(Member user, ProductInfo product, long amount) {
			products.computeIfAbsent(user, k -> new ArrayList<>()).add(defined.containsKey(product) ? defined.get(product) : new Product(product));
			Deadline balance = new Deadline(user, product);
			balance.setTime(amount);
			balances.computeIfAbsent(user, k -> new ArrayList<>()).add(balance);
		}

		public static Owned of(State state) {
			return state.part(Owned.class, s -> new Owned());
		}
	}

	public ProductStore() {
		super("cash", "product", ProductInfo.serializer, Product.serializer, ProductStore::owned, Product::getInfo);
		on(1, this::named);
	}

	/** The kind of the caller's product of the id (its name); none when the caller owns none of it. */
	private void named(Call call, Writer reply) throws TaskException {
		String name = call.in.readString();
		ProductInfo found = null;
		for (Product product : owned(call)) {
			if (name.equals(product.getName())) {
				found = product.getInfo();
			}
		}
		ProductInfo.serializer.writeNullable(reply, found);
	}

	private static List<Product> owned(Call call) {
		Accounts.Account caller = Accounts.of(call.state).caller(call);
		List<Product> owned = caller != null ? Owned.of(call.state).products.get(caller.member) : null;
		return owned != null ? owned : new ArrayList<>();
	}
}
