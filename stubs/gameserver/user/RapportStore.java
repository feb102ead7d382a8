package gameserver.user;

import com.elvovex.lib.account.access.MailFolder;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.account.access.Member;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the log-ins' records (/xio_user/user/io/rapport), the server side of
 * account/message/RapportService: each log-in the stand-in answered (UserService 0x2B), as the settings its client sent
 * with it, filled in with its account, its time and the name logged in under; by key, and a member's in the order made
 * (71: the admin page's Investigate...).
 */
public final class RapportStore extends BlockStore {

	public RapportStore() {
		super("user", "rapport", MailFolder.SERIALIZER, MailSettings.SERIALIZER);
	}

	@Override
	protected Object find(Call call, Object key) {
		return first(Accounts.of(call.state).logins, MailSettings::getOwner, key);
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		List<MailSettings> logins = new ArrayList<>();
		for (MailSettings login : Accounts.of(call.state).logins) {
			if (member == null || member.equals(login.getAccount())) {
				logins.add(login);
			}
		}
		return slice(logins, from, to);
	}
}
