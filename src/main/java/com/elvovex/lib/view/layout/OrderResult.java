/*
 * Outcomes of a ChildOrder comparison, which ChildComparator maps to -1, 1 and 0.
 */
package com.elvovex.lib.view.layout;

public enum OrderResult {
	A_BEFORE_B, B_BEFORE_A, EQUAL;
}
