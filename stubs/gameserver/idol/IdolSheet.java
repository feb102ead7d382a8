package gameserver.idol;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.idol.animation.IdolDetail;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/** Part of the game server stand-in: the avatar sets listed (/xio_idol/idol/io/sheet, idol/listing/Sheet), by idol. */
public final class IdolSheet extends BlockStore {

	public IdolSheet() {
		super("idol", "sheet", Idol.serializer, IdolDetail.serializer);
	}

	@Override
	protected Object find(Call call, Object key) {
		for (IdolDetail detail : Idols.of(call.state).details) {
			if (detail.getIdol().equals(key)) {
				return detail;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(Idols.of(call.state).details, from, to);
	}
}
