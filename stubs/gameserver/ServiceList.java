package gameserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the services it runs, one line each; an order goes to the first that serves its
 * path.
 */
final class ServiceList {

	static List<Service> all() {
		List<Service> all = new ArrayList<>();
		all.add(new gameserver.user.UserService());
		all.add(new gameserver.user.AccountStore());
		all.add(new gameserver.user.ProfileStore());
		all.add(new gameserver.user.SettingStore());
		all.add(new gameserver.user.MandateStore());
		all.add(new gameserver.cash.ProductStore());
		return all;
	}
}
