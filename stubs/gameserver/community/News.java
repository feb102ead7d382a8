package gameserver.community;

import com.elvovex.lib.news.NewsEntry;

import gameserver.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the news (NewsSection) of each manager (the lair's at /xio_lair/news/...),
 * newest first.
 */
public final class News {

	private final Map<String, List<NewsEntry>> boards = new HashMap<>();

	public static News of(State state) {
		return state.part(News.class, s -> new News());
	}

	/** The manager's entries, newest first, for a path such as /xio_lair/news/xo or /xio_lair/news/io/entry. */
	public List<NewsEntry> entries(String path) {
		return boards.computeIfAbsent(path.substring(0, path.indexOf("/news/")), k -> new ArrayList<>());
	}
}
