/*
 * Adds nothing to BallotResultHost; PlayerListPanel hands it to each BallotResultPanel.
 */
package com.elrefen.app.diplomacy2;

public interface SelectionListener extends BallotResultHost {
}
