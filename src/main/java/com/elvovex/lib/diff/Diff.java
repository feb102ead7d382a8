/*
 * Holds one diff step, a DiffKind and the text it covers. Two steps with the same kind and text
 * are equal and hash alike.
 */
package com.elvovex.lib.diff;

public class Diff {

	public DiffKind kind;
	public String text;

	public Diff(DiffKind kind, String text) {
		// Construct a diff with the specified operation and text.
		this.kind = kind;
		this.text = text;
	}

	// Display a human-readable version of this Diff.
	@Override public String toString() {
		// Each newline becomes one printable character, so the whole diff prints on a single line.
		String prettyText = this.text.replace('\n', '\u00b6');
		return "Diff(" + this.kind + ",\"" + prettyText + "\")";
	}

	@Override public int hashCode() {
		final int prime = 31;
		int result = 0;
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		result = prime * result + ((kind == null) ? 0 : kind.hashCode());
		return result;
	}

	@Override public boolean equals(Object obj) {
		boolean result = true;
		if (this == obj) {
			result = true;
		} else if (obj == null) {
			result = false;
		} else if (getClass() != obj.getClass()) {
			result = false;
		} else {
			Diff other = (Diff)obj;
			// Kinds are enum constants, so comparing references is enough. Text is then compared
			// by content, and two null texts count as equal.
			if (kind != other.kind) {
				result = false;
			} else if (text == null) {
				if (other.text != null) {
					result = false;
				}
			} else if (!text.equals(other.text)) {
				result = false;
			}
		}
		return result;
	}

}
