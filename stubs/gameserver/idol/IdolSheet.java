package gameserver.idol;

import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.idol.animation.IdolDetail;

import gameserver.ListStore;

/** Part of the game server stand-in: the avatar sets listed (/xio_idol/idol/io/sheet, idol/listing/Sheet), by idol. */
public final class IdolSheet extends ListStore<IdolDetail> {

	public IdolSheet() {
		super("idol", "sheet", Idol.serializer, IdolDetail.serializer, call -> Idols.of(call.state).details, IdolDetail::getIdol);
	}
}
