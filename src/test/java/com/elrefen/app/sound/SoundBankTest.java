/*
 * Checks that SoundBank.releaseAll calls release once on each media placed in its effect and cue
 * slots, and leaves those slots null. Dynamic proxies stand in for the media and count their
 * release calls.
 */
package com.elrefen.app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Scalable;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SoundBankTest {

	/** A stand-in of the given interface that counts its release calls. */
	private static <T> T counting(Class<T> type, AtomicInteger releases) {
		// For any other method the handler returns false for boolean, zero for the remaining
		// primitives and null otherwise. equals and hashCode use identity, so separate proxies
		// never compare equal.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("release")) releases.incrementAndGet();
			if (method.getName().equals("equals")) return proxy == args[0];
			if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? (Object) 0 : null;
		}));
	}

	@Test
	public void releaseAllReleasesEveryLoadedMediaOnceAndEmptiesTheSlots() {
		AtomicInteger effectReleases = new AtomicInteger();
		AtomicInteger imageReleases = new AtomicInteger();
		SoundBank.setEffectSlot4(counting(GainControl.class, effectReleases));
		SoundBank.setCueSlot19(counting(Scalable.class, imageReleases));
		// The array holds one proxy and one null, so releaseAll must pass over null entries. The
		// expected image count of 2 is slot 19's proxy plus this one.
		SoundBank.setCueSlotArray(new Scalable[] {counting(Scalable.class, imageReleases), null});

		SoundBank.releaseAll();

		assertEquals(1, effectReleases.get());
		assertEquals(2, imageReleases.get());
		assertNull(SoundBank.getDemolishSound());
		assertNull(SoundBank.getCueSlot19());
		assertNull(SoundBank.getCueSlotArray());
	}

}
