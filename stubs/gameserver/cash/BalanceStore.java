package gameserver.cash;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Entitlement;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the users' balances (/xio_cash/cash/io/balance), the server side of
 * trade/order/Balance: what the caller has of each product it owns (ProductStore.Owned), by key and as a range.
 */
public final class BalanceStore extends BlockStore {

	public BalanceStore() {
		super("cash", "balance", Entitlement.SERIALIZER, Deadline.TYPE);
	}

	@Override
	protected Object find(Call call, Object key) {
		for (Deadline balance : balances(call)) {
			if (balance.getKey().equals(key)) {
				return balance;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(balances(call), from, to);
	}

	private static List<Deadline> balances(Call call) {
		Accounts.Account caller = Accounts.of(call.state).caller(call);
		List<Deadline> balances = caller != null ? ProductStore.Owned.of(call.state).balances.get(caller.member) : null;
		return balances != null ? balances : new ArrayList<>();
	}
}
