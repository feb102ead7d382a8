package gameserver.cash;

import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductName;

import gameserver.Call;
import gameserver.ListStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the store's offers (/xio_cash/cash/io/bargain), the server side of
 * trade/order/Bargain: 1 the offers that sell a product, 70 all; by name (its offer's identifier) through the common
 * commands.
 */
public final class BargainStore extends ListStore<Product2> {

	public BargainStore() {
		super("cash", "bargain", ProductName.serializer, Product2.SERIALIZER, call -> Shop.of(call.state).offers,
				offer -> new ProductName(offer.getSource().getIdentifier()));
		on(1, this::selling);
	}

	private void selling(Call call, Writer reply) throws com.elvovex.lib.a.task.TaskException {
		long from = call.in.readLong();
		long to = call.in.readLong();
		ProductInfo product = (ProductInfo) ProductInfo.serializer.readNullable(call.in);
		List<Product2> selling = new ArrayList<>();
		for (Product2 offer : Shop.of(call.state).offers) {
			if (product == null || product.equals(offer.getItem())) {
				selling.add(offer);
			}
		}
		List<?> page = slice(selling, from, to);
		reply.writeLong(page.size());
		for (Object offer : page) {
			Product2.SERIALIZER.writeNullable(reply, offer);
		}
	}
}
