/*
 * Checks which listener callbacks a push button fires when Enter is pressed and then released. The
 * Latch the button needs is a dynamic proxy whose every method returns null. The recorded list
 * must show the pressed state changing to true and then to false, with no onPress call in this
 * sequence.
 */
package com.elvovex.lib.text.editor.field;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.ui.event.listener.Latch;

public class PushButtonTest {

	@Test
	public void listenerHearsPressAndFire() {
		// Every call on this latch proxy returns null.
		Latch latch = (Latch) Proxy.newProxyInstance(Latch.class.getClassLoader(), new Class<?>[] {Latch.class}, (p, m, a) -> null);
		PushButton button = new PushButton(latch, "OK");
		List<String> heard = new ArrayList<>();
		button.setListener(new PushListener() {
			@Override public void onPress() { heard.add("press"); }
			@Override public void onPressChanged(boolean state) { heard.add("changed " + state); }
		});
		button.handleKeyPressed(null, Key.ENTER, true);
		button.handleKeyPressed(null, Key.ENTER, false);
		// Only the two state changes are heard, in press-then-release order; onPress adds nothing
		// here.
		assertEquals("[changed true, changed false]", heard.toString());
	}

}
