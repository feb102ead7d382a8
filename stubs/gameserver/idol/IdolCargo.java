package gameserver.idol;

import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.idol.animation.IdolAnimation;

import gameserver.BlockStore;
import gameserver.Call;

/** Part of the game server stand-in: an avatar set's art (/xio_idol/idol/io/cargo, idol/listing/Cargo), by idol. */
public final class IdolCargo extends BlockStore {

	public IdolCargo() {
		super("idol", "cargo", Idol.serializer, IdolAnimation.serializer);
	}

	@Override
	protected Object find(Call call, Object key) {
		return first(Idols.of(call.state).animations, IdolAnimation::getIdol, key);
	}
}
