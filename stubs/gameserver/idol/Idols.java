package gameserver.idol;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.idol.animation.Animation;
import com.elvovex.lib.idol.animation.Clip;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.idol.animation.IdolAnimation;
import com.elvovex.lib.idol.animation.IdolDetail;
import com.elvovex.lib.suid.Suid;

import gameserver.State;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the avatar sets (idols) users build their avatars from, each listed (IdolDetail)
 * with its art (IdolAnimation). The stand-in holds one placeholder set from the start, with two parts (clips) to
 * choose from: the body, a plain square in blue, red or green, and the head, a smaller square in white or yellow
 * drawn over it (six combinations). The stand-in prints each set's key at its start (GameServer.start).
 */
public final class Idols {

	public final List<IdolDetail> details = new ArrayList<>();
	public final List<IdolAnimation> animations = new ArrayList<>();

	Idols(State state) {
		Idol idol = new Idol(Suid.fromTimestampDefault(state.nextId()));
		details.add(Fields.set(new IdolDetail(idol), "title", "Placeholder", "payload", new byte[0]));
		Clip body = Fields.make(Clip.class, "name", "body", "label", "Body", "bounds", new Bitmap[] { square(64, 0xff3060c0), square(64, 0xffc03030), square(64, 0xff30a040) });
		Clip head = Fields.make(Clip.class, "name", "head", "label", "Head", "bounds", new Bitmap[] { square(32, 0xffe0e0e0), square(32, 0xffe0c020) });
		List<Clip> clips = new ArrayList<>();
		clips.add(body);
		clips.add(head);
		animations.add(Fields.set(new IdolAnimation(idol), "animation", Fields.make(Animation.class, "clips", clips)));
	}

	/** A part's frame: a plain square of the size and colour, centred on a clear 64 x 64 tile. */
	private static Bitmap square(int size, int argb) {
		Bitmap tile = Bitmap.create(64, 64);
		tile.fillRect((64 - size) / 2, (64 - size) / 2, size, size, argb);
		return tile;
	}

	public static Idols of(State state) {
		return state.part(Idols.class, Idols::new);
	}
}
