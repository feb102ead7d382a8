package gameserver.cash;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductInfo;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.State;
import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the products the caller owns (/xio_cash/cash/io/product), which the inventory
 * syncs at each log-in; a user owns none until one is granted.
 */
public final class ProductStore extends BlockStore {

	/** The products each user owns. */
	public static final class Owned {
		public final Map<Member, List<Product>> products = new HashMap<>();

		public static Owned of(State state) {
			return state.part(Owned.class, s -> new Owned());
		}
	}

	public ProductStore() {
		super("cash", "product", ProductInfo.serializer, Product.serializer);
	}

	@Override
	protected Object find(Call call, Object key) {
		for (Product product : owned(call)) {
			if (product.getInfo().equals(key)) {
				return product;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(owned(call), from, to);
	}

	private static List<Product> owned(Call call) {
		Accounts.Account caller = Accounts.of(call.state).caller(call);
		List<Product> owned = caller != null ? Owned.of(call.state).products.get(caller.member) : null;
		return owned != null ? owned : new ArrayList<>();
	}
}
