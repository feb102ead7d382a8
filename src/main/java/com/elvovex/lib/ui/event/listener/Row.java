/*
 * A Table with nothing added, so it exposes a Sheet and a Book; Column returns one.
 */
package com.elvovex.lib.ui.event.listener;

public interface Row extends Table {

}
