/*
 * Adds nothing to HitTestView; ScrollListView builds on it without adding members.
 */
package com.elvovex.lib.demo.view;

public interface ListView extends HitTestView {
}
