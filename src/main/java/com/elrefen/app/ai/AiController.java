package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ai.budget.AiTurnPlanner;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.players.AiDifficulty;

import java.util.List;

/**
 * Runs the computer controlled nations for a turn and stores the updated
 * mind of each of them.
 */
public final class AiController {

	/** Genome used when no genome is given. */
	private static final Genome DEFAULT_MIND = Genome.DEFAULT;

	/**
	 * Shared genome for every nation that is run without its own entry in the minds array.
	 */
	public static Genome defaultMind() {
		return DEFAULT_MIND;
	}

	/**
	 * Returns null when the nation's content is not a known AI difficulty id. If the stored bytes
	 * cannot be decoded, a fresh mind is used in their place.
	 */
	public static RelationsState loadMind(final Province nation) {
		RelationsState mind = null;


		// fetch mind
		if (AiDifficulty.isKnownId(nation.getContent())) {
			try {
				mind = (RelationsState) RelationsState.codec
						.read(new SerialDecoder(new DataReader(new ByteArrayReader(nation.getData()))));

			} catch (final Exception ex) {
				// start with a fresh mind
				mind = RelationsState.create();
			}
		}

		return mind;
	}

	/** The nation's mind, as loadMind. */
	public RelationsState create(final Province nation) {
		return loadMind(nation);
	}

	/**
	 * Same as runAiWithMinds with no minds array, so every nation uses the default genome.
	 */
	public static EventLogIndex runAi(final GameState allOrigiginal, final PathFinder pathFinder, final boolean allChanged, final List then, final Listener listener) {
		return runAiWithMinds(allOrigiginal, pathFinder, allChanged, then, listener, null);
	}

	/** Runs the AI for every active computer nation. {@code minds}, indexed by
	 * nation index, selects the genome of each nation when non-null.
	 *
	 * @return EventLogIndex */
	public static EventLogIndex runAiWithMinds(final GameState allOrigiginal, final PathFinder pathFinder, final boolean allChanged, final List then, final Listener listener, final Genome[] minds) {
		// One log slot per nation, sized by the nation count of the original state.
		final EventLogIndex log = new EventLogIndex(allOrigiginal.getCount());

		// without changes the original state is used directly, otherwise a copy is made
		GameState allNew = allChanged ? null : allOrigiginal;

		// apply ai changes to each nation
		for (int i = 0; i < allOrigiginal.getCount(); i++) {
			final Province some = allOrigiginal.getNationAt(i);

			// Only active nations with no owner and no owner entry in the message log are played
			// by the AI.
			if (some.isActive() && !some.isOwned() && !allOrigiginal.getMessageLog().containsOwner(some)) {
				// AI player selected?
				if (AiDifficulty.findById(some.getContent()) == AiDifficulty.DISABLED) {
					// skip   
				} else {
					if (Services.getScreen().getSettings().isDebug()) {
						Log2.debug("AI Update for " + some.toString() + " (Player " + (i + 1) + "/" + allOrigiginal.getCount() + ").");
					}
					GameSession session = null;
					try {
						if (allChanged) {
							// The copy is made once, on the first AI nation. Later nations reuse
							// that copy, which is cleaned up instead of copied again.
							if (allNew == null) {
								// work on a copy with all pending events applied
								allNew = (GameState) GameState.registry.copy(allOrigiginal);
								allNew.applyPendingEvents();
								// Pending events are already applied to the copy, so the list is
								// cleared to keep them from being applied twice.
								allNew.setPendingEvents(new Packet[0]);

							} else {
								// remove supplied units in a non-hostile battle at an owned target
								for (int j = 0; j < allNew.getPieceCount(); ) {
									final Unit unit = allNew.getPieceAt(j);
									if (unit.hasSupply() && unit.getSupply().isEnabled()
											&& unit.hasBattle() && !unit.getBattle().isHostile(unit.getMovement().getTarget().getOwner())
											&& unit.getMovement().getTarget().getOwner() != null) {
										allNew.removePiece(unit);
									} else {
										j++;
									}
								}

								// remove the entries of the current turn
								for (int k = 0; k < allNew.getCount(); k++) {
									final Province s = allNew.getNationAt(k);
									// Same pattern as above: after a removal the index stays put,
									// since the next entry moves into slot j.
									for (int j = 0; j < s.getEntries().size(); ) {
										final BaseEntry f = s.getEntries().getEntry(j);
										if (f.getTimestamp() == allNew.getCurrentDate().getTurn()) {
											s.getEntries().remove(f);
										} else {
											j++;
										}
									}
								}
							}
						}

						// create and initialise our session
						session = new GameSession(allNew, new EventLog(some), !allChanged, !allChanged, then);

						// run the AI for this nation
						if (minds == null || minds[i] == null) {
							applyMind(session, pathFinder);
						} else {
							// minds is indexed by nation index, so it needs at least getCount()
							// entries.
							applyMind(session, pathFinder, minds[i]);
						}

					} catch (final Throwable th) {
						if (Services.getScreen().getSettings().isDebug()) {
							Log2.debug("Error executing AI.", th);
						}
					}
					if (session != null) {
						log.putLog(session.getController().getLog());
					}
				}
			}
			if (listener != null) {
				// Progress tops out at 0.99. For example, with 4 nations the values are 0.2475,
				// 0.495, 0.7425 and 0.99.
				listener.onProgress(0.99f * (i + 1) / allOrigiginal.getCount());
			}
		}

		// run the GC on iOS devices with little memory after the AI moves
		if (Services.getScreen().getPlatform() == Platform.MOBILE_IOS && Services.getSettings().getMemory().getHeapMb() < 300.0f) {
			// Runs only on iOS when the heap is under 300 MB. The repeated calls only request
			// collection, since System.gc is a hint.
			for (int i = 0; i < 10; i++) {
				System.gc();
			}
		}

		return log;
	}

	/**
	 * Uses the default genome.
	 */
	static void applyMind(final GameSession facade, final PathFinder pathFinder) {
		applyMind(facade, pathFinder, defaultMind());
	}

	static void applyMind(final GameSession facade, final PathFinder pathFinder, final Genome genome) {
		final AiDifficulty difficulty = AiDifficulty.findById(facade.getWorldState().getContent());
		if (difficulty != AiDifficulty.DISABLED) {
			// The path finder is re-bound to this session's board on every call. Its map follows
			// the state seen by this nation.
			pathFinder.setMap(new SessionStateProvider(facade), facade.getWorld().getBoard().getWidth(), facade.getWorld().getBoard().getHeight(), facade.getWorld().getBoard().getDepth());

			// first apply all pending events
			while (facade.getController().hasNext()) {
				facade.getController().advance();
				if (!facade.getController().isValid()) {
					Log2.debug("AI: unexpected error during apply() while viewing events.");
				}
			}

			// load mind
			final RelationsState mind = loadMind(facade.getWorldState());

			// add clock tick to mind:
			mind.getClock().tick();
			
			// let the planner act for this nation
			AiTurnPlanner.runTurn(facade, pathFinder, difficulty, genome, mind);

			// apply change to mind
			try {
				// we first write to our own buffer
				final BlockBuffer io = new BlockBuffer();
				final Writer writer = new Writer(new DataWriter(io));
				RelationsState.codec.write(writer, mind);
				writer.end();

				// and now just set the new mind
				facade.getController().setMind(io.toByteArray());

			} catch (final TaskException ex) {
				// The checked TaskException becomes unchecked here. In runAiWithMinds it is then
				// caught with every other Throwable.
				throw new RuntimeException("Error converting mind to byte array.");
			}
		}
	}
}
