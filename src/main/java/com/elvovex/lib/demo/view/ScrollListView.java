/*
 * Adds no methods, so it is implemented exactly like ListView.
 */
package com.elvovex.lib.demo.view;

public interface ScrollListView extends ListView {
}
