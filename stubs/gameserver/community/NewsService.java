package gameserver.community;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;

import gameserver.game.Fields;
import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;

import java.util.List;

/**
 * Part of the game server stand-in: a manager's news (/xio_&lt;manager&gt;/news/xo), the server side of
 * server/remote/RemoteServiceImpl: 1 posts an entry (its key back), 7 stores a changed entry, 2 deletes one. The
 * entries are read through NewsStore.
 */
public final class NewsService extends Service {

	public NewsService() {
		super("news/xo");
		on(1, this::post);
		on(7, this::store);
		on(2, this::delete);
	}

	/** A new entry of the logged-in caller: kind, category, title, text, picture, views and link, as NewsSection sends them. */
	private void post(Call call, Writer reply) throws TaskException {
		Rank kind = (Rank) Rank.SERIALIZER.readNullable(call.in);
		Member category = (Member) Member.SERIALIZER.readNullable(call.in);
		String title = call.in.readString();
		String text = call.in.readString();
		Pict pict = (Pict) Pict.CODEC.readNullable(call.in);
		int views = call.in.readInt();
		String link = call.in.readString();
		Accounts.of(call.state).signedIn(call);
		NewsEntry entry = new NewsEntry(new NewsBoard(Suid.fromTimestampDefault(call.state.nextId())));
		entry.setTitle(title);
		entry.setText(text);
		entry.setPict(pict);
		Fields.set(entry, "category", category);
		Fields.set(entry, "views", views);
		Fields.set(entry, "link", link);
		Fields.set(entry, "kind", kind);
		Fields.set(entry, "createdAt", call.state.now());
		Fields.set(entry, "updatedAt", call.state.now());
		News.of(call.state).entries(call.path).add(0, entry);
		NewsBoard.SERIALIZER.writeNullable(reply, entry.getBoard());
	}

	/** The entry in place of the stored one of its key. */
	private void store(Call call, Writer reply) throws TaskException {
		NewsEntry changed = (NewsEntry) NewsEntry.SERIALIZER.readNullable(call.in);
		Accounts.of(call.state).signedIn(call);
		List<NewsEntry> entries = News.of(call.state).entries(call.path);
		int at = indexOf(entries, changed.getBoard());
		Fields.set(changed, "updatedAt", call.state.now());
		entries.set(at, changed);
	}

	private void delete(Call call, Writer reply) throws TaskException {
		NewsBoard board = (NewsBoard) NewsBoard.SERIALIZER.readNullable(call.in);
		Accounts.of(call.state).signedIn(call);
		List<NewsEntry> entries = News.of(call.state).entries(call.path);
		entries.remove(indexOf(entries, board));
	}

	private static int indexOf(List<NewsEntry> entries, NewsBoard board) throws TaskException {
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i).getBoard().equals(board)) {
				return i;
			}
		}
		throw new TaskException("NotFound[i18n]: Not found: " + board);
	}
}
