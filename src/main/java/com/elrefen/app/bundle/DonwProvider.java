package com.elrefen.app.bundle;

import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.TurnSummary;
import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.game.result.Report;
import com.elvovex.lib.b.c.d.worlds.World;
import com.elvovex.lib.b.c.d.worlds.WorldStore;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.forum.model.Forum;

/** Store that converts game states into turn summaries. */
public final class DonwProvider extends WorldStore {

	/** Unique identifier. */
	public static final TaggedBytes KEY = ByteStringBase.create("donw", 4);
	
	/** Unique instance. */
	private static DonwProvider instance = null;
	
	/**
	 * Private so that getInstance is the only way to obtain this store.
	 */
	private DonwProvider() {
		super("donw", false);
	}
	
	/**
	 * Synchronized so concurrent first calls cannot create two instances.
	 */
	public static synchronized DonwProvider getInstance() {
		if (DonwProvider.instance == null) {
			DonwProvider.instance = new DonwProvider();
		}
		return DonwProvider.instance;
	}

	public TurnSummary toSession(MatchState input) {
		return TurnSummary.fromGameState(input);
	}
	
	@Override
	public World getWorld(Report input) {
		// The report must be a MatchState, or the cast throws ClassCastException.
		return toSession((MatchState)input);
	}

	@Override
	public ObjectSerializer getReader() {
		// Reading yields turn summaries while writing takes game states, so the two serializers
		// differ on purpose.
		return TurnSummary.SERIALIZER;
	}
	
	@Override
	public ObjectSerializer getWriter() {
		return MatchState.SERIALIZER;
	}
	
	@Override
	public TaggedBytes getSerializer() {
		// The same four-byte tag as the name passed to the constructor.
		return KEY;
	}

	/** The file the state of the forum's game is saved to, as getWorldDirectory. */
	public Handle resolveHandle(Forum forum) {
		return getWorldDirectory(forum);
	}

	/** Saves the game state to the file, as saveWorld. */
	public void writeState(Listener callback, MatchState state, Handle handle) {
		saveWorld(callback, state, handle);
	}

	/** The file the state of the forum's game is saved to, as resolveHandle. */
	public Handle getWorld(Forum forum) {
		return resolveHandle(forum);
	}

	/** Same as getWorld(Forum): where the game a setup screen starts from is kept. */
	public Handle toSession(Forum forum) {
		return resolveHandle(forum);
	}

	/** Saves the game state to the file, as writeState. */
	public void saveGame(Listener callback, MatchState state, Handle handle) {
		writeState(callback, state, handle);
	}

	/** Saves the game state the director starts saving (GameDirector.startSaving), as writeState. */
	public void start(Listener callback, MatchState state, Handle handle) {
		writeState(callback, state, handle);
	}

	/** Reads the whole saved game state from the file, as fetchEntry. */
	public void read(com.elvovex.lib.boot.schedule.Callback callback, Handle handle) {
		fetchEntry(callback, handle);
	}
}
