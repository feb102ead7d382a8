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
		all.add(new gameserver.user.RequestStore());
		all.add(new gameserver.user.BlockerStore());
		all.add(new gameserver.user.RapportStore());
		all.add(new gameserver.cash.ProductStore());
		all.add(new gameserver.room.RoomSheet());
		all.add(new gameserver.room.RoomEnrolment());
		all.add(new gameserver.room.ListingService());
		all.add(new gameserver.room.BootService());
		all.add(new gameserver.game.PlayService());
		all.add(new gameserver.game.PageStore());
		all.add(new gameserver.game.LinkStore());
		all.add(new gameserver.game.SheetStore());
		all.add(new gameserver.game.SeatStore());
		all.add(new gameserver.game.GameService());
		all.add(new gameserver.rank.RankService());
		all.add(new gameserver.rank.RankingStore());
		all.add(new gameserver.rank.EchelonStore());
		all.add(new gameserver.community.ChatService());
		all.add(new gameserver.community.NewsService());
		all.add(new gameserver.community.NewsStore());
		all.add(new gameserver.community.WallService());
		all.add(new gameserver.community.WallPages());
		all.add(new gameserver.community.WallSeen());
		all.add(new gameserver.community.VoteService());
		all.add(new gameserver.community.VoteSheet());
		all.add(new gameserver.community.VoteElect());
		all.add(new gameserver.mark.MarkService());
		all.add(new gameserver.mark.MarkStore());
		all.add(new gameserver.mark.TributeStore());
		all.add(new gameserver.mail.MailService());
		all.add(new gameserver.mail.MailStores.States());
		all.add(new gameserver.mail.MailStores.Shown());
		all.add(new gameserver.mail.MailStores.Entries());
		all.add(new gameserver.pack.PackService());
		all.add(new gameserver.pack.PackSheet());
		all.add(new gameserver.pack.PackCargo());
		all.add(new gameserver.pack.PackSight());
		all.add(new gameserver.cash.CashService());
		all.add(new gameserver.cash.BargainStore());
		all.add(new gameserver.cash.BalanceStore());
		all.add(new gameserver.cash.SaleService());
		all.add(new gameserver.lang.LangService());
		all.add(new gameserver.lang.DomainStore());
		all.add(new gameserver.lang.LocaleStore());
		all.add(new gameserver.lang.HelperStore());
		all.add(new gameserver.lang.PhraseStore());
		all.add(new gameserver.bond.BondService());
		all.add(new gameserver.bond.LinkStore(false));
		all.add(new gameserver.bond.LinkStore(true));
		all.add(new gameserver.idol.IdolSheet());
		all.add(new gameserver.idol.IdolCargo());
		all.add(new gameserver.pool.PoolStores.Events());
		all.add(new gameserver.pool.PoolStores.Spaces());
		all.add(new gameserver.pool.PoolStores.Sheets());
		all.add(new gameserver.pool.PoolService());
		return all;
	}
}
