package com.elrefen.app.callback;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.ai.training.runner.JoinGamePanel;
import com.elvovex.lib.ai.training.runner.JoinGamePanelCallback;
import com.elvovex.lib.ui.media.Picture;

/**
 * A join panel whose seats are items of one type: the subclass gives the seat at an index, the
 * member sitting on a seat and the picture of a seat.
 */
abstract class SeatPanel<T> extends JoinGamePanel {

	protected SeatPanel(JoinGamePanelCallback listener) {
		super(listener);
	}

	protected abstract T getRelationAt(int index);

	protected abstract Member getTooltipFor(T seat);

	protected abstract Picture getLabelFor(T seat);

	@Override
	protected final Object getSeatItem(int seatIndex) {
		return getRelationAt(seatIndex);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final Member getSeat(Object seatItem) {
		return getTooltipFor((T) seatItem);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final Picture getSeatView(Object seatItem) {
		return getLabelFor((T) seatItem);
	}

}
