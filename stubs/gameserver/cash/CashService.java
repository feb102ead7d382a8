package gameserver.cash;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Fields;
import gameserver.user.Accounts;
import gameserver.user.Accounts.Account;

import java.util.ArrayList;

/**
 * Part of the game server stand-in: the store (/xio_cash/cash/xo), the server side of
 * app/store/inventory/cash/remote/RemoteServiceClient as CashService uses it: 4 an admin defines a product (Owned), 7
 * stores an offer, 8 takes one back, 42 and 43 the caller's purchases, kept unpaid (Shop), 18 a member's currency rates (none). The offers are read through BargainStore, what a user
 * owns through ProductStore.
 */
public final class CashService extends Service {

	public CashService() {
		super("cash/xo");
		on(4, this::define);
		on(7, Accounts.admins(Product2.SERIALIZER, state -> Shop.of(state).offers, Product2::getKey, false));
		on(8, Accounts.admins(Product2.SERIALIZER, state -> Shop.of(state).offers, Product2::getKey, true));
		on(42, (call, reply) -> purchase(call, (Purchase) Purchase.SERIALIZER.readNullable(call.in)));
		on(43, this::purchases);
		on(18, this::rates);
	}

	/** The rates a member's currencies convert at: the stand-in keeps none. */
	private void rates(Call call, Writer reply) throws TaskException {
		Member.serializer.readNullable(call.in);
		CurrencyConverter rates = Fields.make(CurrencyConverter.class);
		Fields.set(rates, "rates", new ArrayList<>());
		CurrencyConverter.SERIALIZER.writeNullable(reply, rates);
	}

	/** A product as an admin defines it with the product editor: what a grant of its kind hands the buyer. */
	private void define(Call call, Writer reply) throws TaskException {
		Product product = (Product) Product.serializer.readNullable(call.in);
		Accounts.of(call.state).admin(call);
		ProductStore.Owned.of(call.state).defined.put(product.getInfo(), product);
	}

	private void purchases(Call call, Writer reply) throws TaskException {
		for (int count = call.in.readInt(); count > 0; count--) {
			purchase(call, (Purchase) Purchase.SERIALIZER.readNullable(call.in));
		}
	}

	/** The caller's purchase, kept as the caller sent it but unpaid. */
	private static void purchase(Call call, Purchase purchase) throws TaskException {
		Account buyer = Accounts.of(call.state).signedIn(call);
		purchase.setPaidTime(null);
		Shop.of(call.state).purchases.put(purchase, buyer.member);
	}
}
