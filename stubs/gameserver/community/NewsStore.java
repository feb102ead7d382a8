package gameserver.community;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/** Part of the game server stand-in: a manager's news entries (/xio_&lt;manager&gt;/news/io/entry), newest first. */
public final class NewsStore extends BlockStore {

	public NewsStore() {
		super("news", "entry", NewsBoard.SERIALIZER, NewsEntry.SERIALIZER);
	}

	@Override
	protected Object find(Call call, Object key) {
		for (NewsEntry entry : News.of(call.state).entries(call.path)) {
			if (entry.getBoard().equals(key)) {
				return entry;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(News.of(call.state).entries(call.path), from, to);
	}
}
