package gameserver.cash;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductName;
import com.elvovex.lib.inventory.ProductType;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Fields;
import gameserver.user.Accounts;
import gameserver.user.Accounts.Account;

import java.util.ArrayList;

/**
 * Part of the game server stand-in: the store (/xio_cash/cash/xo), the server side of
 * app/store/inventory/cash/remote/RemoteServiceClient as CashService uses it, the product editor's orders: 3 a new kind
 * of product of a type, 19 whether the catalog holds a kind, 4 and 5 an admin's product, new or changed (ProductStore),
 * 20 whether the store sells an offer of a name, 7 and 8 an admin's offer, new or changed (Shop); 17 the caller claims
 * an offer that is free, granting its product; and 42 and 43 the caller's purchases, kept unpaid (Shop), 18 a member's
 * currency rates (none). The offers are read through BargainStore, the catalog through ProductStore, what a user owns
 * through BalanceStore.
 */
public final class CashService extends Service {

	public CashService() {
		super("cash/xo");
		on(3, (call, reply) -> {
			ProductType type = (ProductType) ProductType.SERIALIZER.read(call.in);
			Accounts.of(call.state).admin(call);
			ProductInfo.serializer.write(reply, ProductInfo.create(type, call.state.nextId()));
		});
		on(19, (call, reply) -> reply.writeBoolean(ProductStore.Owned.of(call.state).defined.containsKey(
				ProductInfo.serializer.read(call.in))));
		on(4, this::define);
		on(5, this::define);
		on(20, (call, reply) -> reply.writeBoolean(Shop.of(call.state).offer(
				(String) ((ProductName) ProductName.serializer.read(call.in)).getValue()) != null));
		Handler offer = Accounts.admins(Product2.SERIALIZER, state -> Shop.of(state).offers, made -> made.getSource().getIdentifier(), false);
		on(7, offer);
		on(8, offer);
		on(17, this::claim);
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

	/** A product of the catalog as an admin defines it with the product editor (name, description, picture). */
	private void define(Call call, Writer reply) throws TaskException {
		Product product = (Product) Product.serializer.read(call.in);
		Accounts.of(call.state).admin(call);
		ProductStore.Owned.of(call.state).defined.put(product.getInfo(), product);
	}

	/** The caller claims the offer of the identifier: only an active offer whose deal makes it free is handed out. */
	private void claim(Call call, Writer reply) throws TaskException {
		String identifier = call.in.readString();
		Account claimer = Accounts.of(call.state).signedIn(call);
		Product2 offer = Shop.of(call.state).offer(identifier);
		if (offer == null || !offer.isActive() || !offer.isFree()) {
			throw new TaskException("NotFree[i18n]: The product is not free: " + identifier);
		}
		ProductStore.Owned.of(call.state).grant(claimer.member, offer.getItem(), Math.max(offer.getAmount(), 1));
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
