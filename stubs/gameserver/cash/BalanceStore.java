package gameserver.cash;

import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Entitlement;

import gameserver.Call;
import gameserver.ListStore;
import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the users' balances (/xio_cash/cash/io/balance), the server side of
 * trade/order/Balance: what the caller has of each product it owns (ProductStore.Owned), by key and as a range.
 */
public final class BalanceStore extends ListStore<Deadline> {

	public BalanceStore() {
		super("cash", "balance", Entitlement.SERIALIZER, Deadline.TYPE, BalanceStore::balances, Deadline::getKey);
	}

	private static List<Deadline> balances(Call call) {
		Accounts.Account caller = Accounts.of(call.state).caller(call);
		List<Deadline> balances = caller != null ? ProductStore.Owned.of(call.state).balances.get(caller.member) : null;
		return balances != null ? balances : new ArrayList<>();
	}
}
