/*
 * Checks which of a toggle button style's fourteen views gets drawn once the button has been
 * toggled with Space and has no focus. The quiet helper builds proxies for the picture, font and
 * media interfaces: each draw call records the proxy's name, and every other call returns zero,
 * false or null. After painting, the only name recorded must be toggledNormal.
 */
package com.elvovex.lib.text.layout;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.editor.field.ToggleButton2;
import com.elvovex.lib.ui.media.Picture;

public class AlignedTextCellTest {

	private final List<String> drawn = new ArrayList<>();

	@SuppressWarnings("unchecked")
	private <T> T quiet(Class<T> type, String name) {
		// What gets recorded is the proxy's given name, not the name of the draw method that was
		// called.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
			if (m.getName().startsWith("draw")) drawn.add(name);
			Class<?> r = m.getReturnType();
			// Primitive return types need real zero values, because a proxy that returns null for
			// a double, int or boolean throws a NullPointerException.
			if (r == double.class) return 0d;
			if (r == int.class) return 0;
			if (r == boolean.class) return false;
			return null;
		});
	}

	private Picture view(String name) {
		return quiet(Picture.class, name);
	}

	@Test
	public void toggledButtonWithoutFocusPaintsUnfocusedView() {
		// One zero padding is shared by every view.
		Padding o = Padding.zero();
		AlignedTextCell cell = new AlignedTextCell(new ToggleButtonStyle(Insets.zero(), Dimension.zero(), Indent.zero(), Sound2.SILENT,
				quiet(com.elvovex.lib.font.TextLayout.class, "font"), TextPlacement.TEXT_C_VIEW_L,
				0, o, view("normal"), 0, o, view("normalFocus"), 0, o, view("rollover"), 0, o, view("rolloverFocus"),
				0, o, view("pressed"), 0, o, view("pressedFocus"), 0, o, view("toggledNormal"), 0, o, view("toggledNormalFocus"),
				0, o, view("toggledRollover"), 0, o, view("toggledRolloverFocus"), 0, o, view("toggledPressed"),
				0, o, view("toggledPressedFocus"), 0, o, view("disabled"), 0, o, view("toggledDisabled")));
		ToggleButton2 button = new ToggleButton2(cell);
		// Space is pressed and then released to toggle the button, before the cell is painted.
		button.handleKeyPressed(null, Key.SPACE, true);
		button.handleKeyPressed(null, Key.SPACE, false);
		cell.paint(quiet(TimedMedia.class, "media"));
		// Nothing was drawn on the font or the media proxy, and among the pictures only the
		// toggled, unfocused, non-rollover view was drawn.
		assertEquals("[toggledNormal]", drawn.toString());
	}

}
