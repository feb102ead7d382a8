package com.elvovex.lib.text.doc;

/**
 * Change counter of a document: refresh() marks a change and getVersion() lets views tell whether
 * what they show is still current. A layout derived from another one also counts the changes of
 * that one.
 */
public final class Layout {

	/** Derives layouts from a base layout. */
	public static final Factory FACTORY = new Factory();

	private final Layout base;
	private long version;

	private Layout(Layout base) {
		this.base = base;
	}

	public static Layout create() {
		return new Layout(null);
	}

	/** Marks a change. */
	public void refresh() {
		version++;
	}

	/** The number of changes so far, those of the base layout included. */
	public long getVersion() {
		return version + (base != null ? base.getVersion() : 0);
	}

	public static final class Factory {

		private Factory() {
		}

		public Layout derive(Layout base) {
			return new Layout(base);
		}

	}

}
