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
 * with its art (IdolAnimation). The stand-in holds one placeholder set from the start: a single part (clip) whose
 * one frame is a plain blue square.
 */
public final class Idols {

	public final List<IdolDetail> details = new ArrayList<>();
	public final List<IdolAnimation> animations = new ArrayList<>();

	Idols(State state) {
		Idol idol = new Idol(Suid.fromTimestampDefault(state.nextId()));
		details.add(Fields.set(new IdolDetail(idol), "title", "Placeholder", "payload", new byte[0]));
		Clip body = Fields.make(Clip.class, "name", "body", "label", "Body", "bounds", new Bitmap[] { Bitmap.createFilled(64, 64, 0xff3060c0) });
		List<Clip> clips = new ArrayList<>();
		clips.add(body);
		animations.add(Fields.set(new IdolAnimation(idol), "animation", Fields.make(Animation.class, "clips", clips)));
	}

	public static Idols of(State state) {
		return state.part(Idols.class, Idols::new);
	}
}
