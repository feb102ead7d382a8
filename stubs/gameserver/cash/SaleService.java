package gameserver.cash;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the sales through the game's own gateway (/xio_sale/sale/xo), the server side of
 * sale/remote/RemoteSaleService: 1 a user's purchases, 10 the payment page of an offer (none: the stand-in takes no
 * payments), 12 a sale asked for, kept as an unpaid purchase (Shop); the payment details it carries, sealed with the
 * server's key, are not read.
 */
public final class SaleService extends Service {

	public SaleService() {
		super("sale/xo");
		on(1, this::receipts);
		on(10, this::article);
		on(12, this::sale);
	}

	private void receipts(Call call, Writer reply) throws TaskException {
		Member user = (Member) Member.serializer.readNullable(call.in);
		if (!Accounts.of(call.state).signedIn(call).member.equals(user)) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		List<Purchase> of = new ArrayList<>();
		for (Map.Entry<Purchase, Member> purchase : Shop.of(call.state).purchases.entrySet()) {
			if (purchase.getValue().equals(user)) {
				of.add(purchase.getKey());
			}
		}
		reply.writeLength(of.size());
		for (Purchase purchase : of) {
			Purchase.SERIALIZER.writeNullable(reply, purchase);
		}
	}

	/** The payment page of the offer sold under the id: the stand-in takes no payments, so it has none to offer. */
	private void article(Call call, Writer reply) throws TaskException {
		String id = call.in.readString();
		throw new TaskException("NotPaid[i18n]: The game server stand-in takes no payments: " + id + " stays unpaid.");
	}

	private void sale(Call call, Writer reply) throws TaskException {
		String key = call.in.readString();
		Member customer = (Member) Member.serializer.readNullable(call.in);
		ProductReference price = (ProductReference) ProductReference.SERIALIZER.readNullable(call.in);
		Accounts.of(call.state).signedIn(call);
		Purchase purchase = new Purchase(Store.NOBLE_MASTER, String.valueOf(call.state.nextId()));
		purchase.setProductId(key);
		purchase.setPayment(price);
		purchase.setRequestTime(new Time(call.state.now()));
		Shop.of(call.state).purchases.put(purchase, customer);
		Purchase.SERIALIZER.writeNullable(reply, purchase);
	}
}
