package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.base.data.file.Attachment;

/**
 * A news entry.
 */
public final class NewsEntry implements Keyed, PictProvider {

	/** Default serializer. */
	public static final ObjectSerializer SERIALIZER = new NewsEntrySerializer();

	/** Default kind of entry. */
	public static final Rank DEFAULT_KIND = Rank.ZERO;

	/** The news board. */
	NewsBoard board;
	
	/** The entry's category. */
	Member category;

	/** The entry's title. */
	String title;

	/** The entry's text. */
    String text;

    /** The image representing this entry. */
    Pict owner;

    /** The views. */
    int views;
    
    /** The provided link. */
    String link;
    
    /** The kind of entry. */
    Rank kind;

    /** A file attachment. */
    Attachment attachment;

    /** The entry's creation stamp. */
	long createdAt;

	/** The entry's last modification stamp. */
	long updatedAt;
    
	/**
	 * Creates a new news entry with the given board.
	 * @param board the news board.
	 */
	public NewsEntry(NewsBoard board) {
		// Only the board is set here; every other field is filled by setters or by the serializer.
		this.board = board;
	}

	public NewsBoard getBoard() {
		return board;
	}

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	@Override
	public Pict getPict() {
		// The pict is kept in the field named owner.
		return owner;
	}

	@Override
	public void setPict(Pict image) {
		this.owner = image;
	}
	
	@Override
	public Key getKey() {
		// The key is the board, so every entry on the same board yields the same key.
		return getBoard();
	}
}
