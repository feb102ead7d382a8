package com.elvovex.lib.text.bidi;

import com.elvovex.lib.font.Alignment;

/**
 * Factory to generate text sequences. Handles bidi sequences if needed. By default, the factory avoids allocations so lightweight objects can be reused.
 */
final public class TextRunBuilder {
	
	/** Character sequence factory for shaped characters. */
	private ShapedSequenceFactory sequenceFactory;
	
	/** The resolved bidi runs (lightweight, reused object). */
	private ResolvedBidiSequence runs;
	
	/** The stripped bidi runs (lightweight, reused object). */
	private StrippedBidiSequence bidiRuns;
	
	/** Reverse text? */
	private boolean reverse;

	/**
	 * The builder starts with no shaped-sequence factory and no stripped sequence; both are
	 * created lazily on first need.
	 */
	private TextRunBuilder(boolean reverse) {
		this.reverse = reverse;
	}
	
	/**
	 * Creates text run builder.
	 */
	public static TextRunBuilder create(int size) {
		// Reversal defaults to on when no flag is given.
		return create(size, true);
	}
	
	/**
	 * Creates text run builder.
	 */
	public static TextRunBuilder create(int size, boolean reverse) {
		TextRunBuilder builder = new TextRunBuilder(reverse);
		// Only the resolved run holder is allocated up front, sized to the expected text length.
		builder.runs = new ResolvedBidiSequence(size);
		builder.bidiRuns = null;
		return builder;
	}
	
	/**
	 * Shapes a sequence. Returns the sequence as is if it already is a bidi sequence.
	 */
	public static BidiSequence shape(CharSequence sequence) {
		return shape(sequence, null);
	}
	
	/**
	 * Shapes a sequence. Returns the sequence as is if it already is a bidi sequence.
	 */
	public static BidiSequence shape(CharSequence sequence, Alignment flow) {
		// Allocates a fresh builder per call, so the returned sequence is not shared with other
		// callers.
		return create(sequence.length()).add(sequence, flow);
	}
	
	/**
	 * Adds a sequence of shaped characters. Returns the sequence as is if it already is a bidi sequence.
	 */
	public BidiSequence add(CharSequence sequence) {
		return add(sequence, null);
	}
	
	/** 
	 * Adds a sequence of shaped characters. Returns the sequence as is if it already is a bidi sequence.
	 */
	public BidiSequence add(CharSequence sequence, Alignment flow) {
		if (sequence==null) {
			return null;
		} else if (sequence instanceof TextSequence) {
			// special implementation to improve speed
			return addSequence((TextSequence)sequence, flow);
		} else {
			// create factory if need be
			if (sequenceFactory==null) {
				// Created only once a plain sequence arrives, so builders fed only text sequences
				// never allocate it.
				sequenceFactory = ShapedSequenceFactory.create();
			}
			// wrap as shaped
			TextSequence shapedSequence = sequenceFactory.wrap(sequence);
			// add wrapped sequence
			return addSequence(shapedSequence, flow);
		}
	}
	
	/**
	 * Adds a sequence of shaped characters. Returns the sequence as is if it already is a bidi sequence.
	 */
	public BidiSequence addSequence(TextSequence sequence) {
		return addSequence(sequence, null);
	}
	
	/**
	 * Adds a sequence of shaped characters. Returns the sequence as is if it already is a bidi sequence.
	 */
	public BidiSequence addSequence(TextSequence sequence, Alignment flow) {
		if (sequence==null) {
			return null;
		} else if (sequence instanceof BidiSequence) {
			// already has bidi data: return as is
			return (BidiSequence)sequence;
		} else {
			// A non-null direction means the text has one direction throughout, so the cheaper
			// stripped sequence can skip reordering.
			TextDirection dir = detectDirection(sequence, flow);
			if (dir!=null) {
				// no bidi reordering required
				if (bidiRuns==null) {
					bidiRuns = new StrippedBidiSequence();
				}
				// The same stripped object is reconfigured on every call, so a sequence returned
				// earlier changes when this builder is used again.
				bidiRuns.configure(sequence, reverse, dir);
				return bidiRuns;
			} else {
				if (runs==null) {
					// Only reached if runs were cleared; the 16 extra slots give headroom beyond
					// the text length.
					runs = new ResolvedBidiSequence(sequence.length()+16);
				}
				// Also reused across calls: callers must finish with the previous result before
				// adding more text.
				runs.configure(sequence, reverse, flow);
				return runs;
			}
		}
	}
	
	/** 
	 * Detect the direction of some text. Returns null if the text mixes directions.
	 */
	private static TextDirection detectDirection(CharSequence sequence, Alignment alignment ) {			
		// loop over entire text for non-neutral characters (to detect direction)
		TextDirection dir = null;
		if (sequence!=null) {
			for (int ii =0; ii<sequence.length(); ii ++) {
				char cc = sequence.charAt(ii);

				// retrieve character category
				CharCategory category = CharCategory.categoryOf(cc);
				// Any category not listed below throws, so a newly added category must be handled
				// here.
				switch (category) {
					case BIDI_POP:
						// nothing to do (yet)
						break;
					case BIDI_PUT_L2R:
					case BIDI_PUT_R2L:
					case TEXT_ABC_L2R:
					case TEXT_ABC_R2L:
						// character with direction indeed: compare to needed direction!
						if (dir==null) {
							dir = category.getDirection();
						}
						if (category.getDirection()!=dir) {
							// return bidi sequence!
							return null;
						}
						break;
					// A number before any letter fixes the direction to the default; a number in
					// text of the other direction forces bidi handling.
					case TEXT_NUM:
						// neutral for direction (except when number first in which case we got the default direction)!
						if (dir==null) {
							dir = CharCategory.DEFAULT_DIRECTION;
						}
						if (CharCategory.DEFAULT_DIRECTION!=dir) {
							// return bidi sequence!
							return null;
						}
						break;
					case TEXT:
					case ICON:
					case NONE:
						// nothing to do
						break;
					default:
						throw new RuntimeException("Category not found: " + category);
				}

				// shortcut if we have a definite direction and that is not fitting with the direction so far
				if (category.getDirection()!=null && category.getDirection()!=dir) {
					// return bidi sequence!
					return null;
				}
			}
		}
		
		// determine the direction (of the text)
		return (dir!=null) ? dir : TextDirection.fromFlow(alignment);
	}

}
