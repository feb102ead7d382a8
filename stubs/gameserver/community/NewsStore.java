package gameserver.community;

import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;

import gameserver.ListStore;

/** Part of the game server stand-in: a manager's news entries (/xio_&lt;manager&gt;/news/io/entry), newest first. */
public final class NewsStore extends ListStore<NewsEntry> {

	public NewsStore() {
		super("news", "entry", NewsBoard.SERIALIZER, NewsEntry.SERIALIZER, call -> News.of(call.state).entries(call.path), NewsEntry::getBoard);
	}
}
