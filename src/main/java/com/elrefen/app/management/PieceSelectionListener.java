/*
 * Marks listeners that receive piece selections; it adds no methods.
 */
package com.elrefen.app.management;

public interface PieceSelectionListener extends PieceInfoListener {

}
