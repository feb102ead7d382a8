package com.elvovex.lib.idol.animation;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;

public class Idol extends NamedImpl {

	public static final ObjectSerializer serializer = new IdolSerializer();

	public Idol() {
		super(null);
	}

	public Idol(Suid suid) {
		super(suid);
	}

	/** Converts this idol into a prop key String. */
	public String toKey() {
		// Produces "idol:#" followed by toString().
		return "idol:" + '#' + this.toString();
	}

	/** Checks if the given prop key String conforms to the idol key format. */
	public static boolean isValid(String idol) {
		return parse(idol) != null;
	}

	/** Parses the prop key String and create a idol object. */
	public static Idol parse(String idol) {
		try {
			if (idol != null) {
				// Keys with the "official:#" prefix drop that prefix; every other key drops
				// exactly six characters.
				if (idol.startsWith("official:#")) {
					String suid = idol.substring("official:#".length());
					return new Idol(new Suid(suid));
				} else {
					// The six characters removed match the length of "idol:#" from toKey();
					// shorter strings throw and yield null.
					String suid = idol.substring(6);
					return new Idol(new Suid(suid));
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			Log2.error("Error parsing prop for idol: " + idol, e);
			return null;
		}
	}

}
