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
		all.add(new gameserver.room.RoomSheet());
		all.add(new gameserver.room.RoomEnrolment());
		all.add(new gameserver.room.ListingService());
		all.add(new gameserver.game.PlayService());
		all.add(new gameserver.game.PageStore());
		all.add(new gameserver.game.LinkStore());
		all.add(new gameserver.game.SheetStore());
		all.add(new gameserver.game.SeatStore());
		all.add(new gameserver.game.GameService());
		all.add(new gameserver.rank.RankService());
		all.add(new gameserver.rank.RankingStore());
		all.add(new gameserver.rank.EchelonStore());
		return all;
	}
}
