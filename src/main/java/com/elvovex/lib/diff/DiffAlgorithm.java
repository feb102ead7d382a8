package com.elvovex.lib.diff;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Character diff of two texts (Myers' shortest edit script). The result lists EQUAL, DELETE and
 * INSERT steps in text order, each step holding a run of characters.
 */
public final class DiffAlgorithm {

	/**
	 * Returns the steps that turn first into second; a null text counts as empty.
	 */
	public LinkedList compare(String first, String second) {
		String a = first == null ? "" : first;
		String b = second == null ? "" : second;

		// common prefix and suffix need no search
		int prefix = 0;
		while (prefix < a.length() && prefix < b.length() && a.charAt(prefix) == b.charAt(prefix)) {
			prefix++;
		}
		int suffix = 0;
		while (suffix < a.length() - prefix && suffix < b.length() - prefix
				&& a.charAt(a.length() - 1 - suffix) == b.charAt(b.length() - 1 - suffix)) {
			suffix++;
		}

		LinkedList result = new LinkedList();
		append(result, DiffKind.EQUAL, a.substring(a.length() - suffix));
		search(result, a.substring(prefix, a.length() - suffix), b.substring(prefix, b.length() - suffix));
		append(result, DiffKind.EQUAL, a.substring(0, prefix));
		return result;
	}

	/**
	 * Finds the shortest edit script of a and b and prepends its steps to result, last step first.
	 */
	private void search(LinkedList result, String a, String b) {
		int n = a.length();
		int m = b.length();
		// trace.get(d) holds the furthest x for each diagonal k in [-d-1, d+1] before step d
		List trace = new ArrayList();
		int[] v = new int[3];
		boolean done = (n == 0 && m == 0);
		for (int d = 0; !done; d++) {
			trace.add(v);
			int[] next = new int[2 * d + 5];
			for (int k = -d; k <= d; k += 2) {
				int x = (k == -d || (k != d && v[k - 1 + d + 1] < v[k + 1 + d + 1])) ? v[k + 1 + d + 1] : v[k - 1 + d + 1] + 1;
				int y = x - k;
				while (x < n && y < m && a.charAt(x) == b.charAt(y)) {
					x++;
					y++;
				}
				next[k + d + 2] = x;
				if (x >= n && y >= m) {
					done = true;
					break;
				}
			}
			v = next;
		}

		// walk back from the end
		int x = n;
		int y = m;
		for (int d = trace.size() - 1; d >= 0; d--) {
			int[] w = (int[]) trace.get(d);
			int k = x - y;
			int previousK = (k == -d || (k != d && w[k - 1 + d + 1] < w[k + 1 + d + 1])) ? k + 1 : k - 1;
			int previousX = w[previousK + d + 1];
			int previousY = previousX - previousK;
			while (x > previousX && y > previousY) {
				append(result, DiffKind.EQUAL, a.substring(x - 1, x));
				x--;
				y--;
			}
			if (d > 0) {
				if (x == previousX) {
					append(result, DiffKind.INSERT, b.substring(previousY, y));
				} else {
					append(result, DiffKind.DELETE, a.substring(previousX, x));
				}
			}
			x = previousX;
			y = previousY;
		}
	}

	/**
	 * Prepends the text as a step of the given kind, joining it to the first step if that has the
	 * same kind.
	 */
	private static void append(LinkedList result, DiffKind kind, String text) {
		if (text.length() == 0) {
			return;
		}
		if (!result.isEmpty() && ((Diff) result.getFirst()).kind == kind) {
			Diff head = (Diff) result.getFirst();
			head.text = text + head.text;
		} else {
			result.addFirst(new Diff(kind, text));
		}
	}

}
