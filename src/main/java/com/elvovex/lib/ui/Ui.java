package com.elvovex.lib.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.log.StackTraces;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.ScaledTextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.ui.media.align.VerticalPlacement;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.DefaultTheme;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.screen.ui.EmptyButton;
import com.elvovex.lib.screen.ui.EmptyFrame;
import com.elvovex.lib.screen.ui.EmptyLabel;
import com.elvovex.lib.screen.ui.EmptyList;
import com.elvovex.lib.screen.ui.EmptyMenu;
import com.elvovex.lib.screen.ui.EmptyPanel;
import com.elvovex.lib.screen.ui.EmptyScroll;
import com.elvovex.lib.screen.ui.EmptySlider;
import com.elvovex.lib.screen.ui.EmptySpinner;
import com.elvovex.lib.screen.ui.EmptyTab;
import com.elvovex.lib.screen.ui.EmptyToolbar;
import com.elvovex.lib.screen.ui.EmptyTree;
import com.elvovex.lib.screen.ui.Layout;
import com.elvovex.lib.screen.ui.Sprite;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.AnimatedLayout;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.view.layout.IndexView;
import com.elvovex.lib.view.layout.LayoutGroup;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.MinSizeView;
import com.elvovex.lib.view.layout.PaddedContainer;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.RootPanel;
import com.elvovex.lib.view.layout.RotateLayout;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.view.layout.StrategyLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.MessageType;

/**
 * Static helpers to set up the user interface and build its components.
 */
public final class Ui {

	static Panel screen;

	// services lifecycle //

	/** Single init method to initialize all Ui static stuff. */
	public static void start() {
		// initialize default theme in the app context //.
		AppContextHolder.setContext(new DefaultTheme());
		
		// create screen panel //.
		screen = new Panel();
	}
	
	/** Single stop method to stop all Ui static stuff. */
	public static void stop() {
		// clear the screen //.
		if (screen != null) {
			// Listeners are cleared before the reference is dropped, so nothing registered on the
			// old panel keeps reacting after stop().
			screen.clearServices();
			screen = null;
		}
		
		// clean AppContext -- if any //.
		if ((AppContextHolder.getContext() != null) && (AppContextHolder.getContext() instanceof Retainable)) {
			((Retainable) AppContextHolder.getContext()).release();
		}
		// The holder is cleared even when the context is not Retainable, so no context outlives
		// stop().
		AppContextHolder.setContext(null);
		
		// release all font assets //.
		FontFactory.release();
	}
	
	/** Returns the current screen. */
	public static Panel getScreen() {
		return screen;
	}
	
	/**
	 * Releases the previous context first, then installs the new one and shows it on the screen
	 * panel.
	 */
	public static void showScreen(AppContext context) {
		// clean existing context -- if any //.
		if ((AppContextHolder.getContext() != null) && (AppContextHolder.getContext() instanceof Retainable)) {
			((Retainable) AppContextHolder.getContext()).release();
		}
		
		// set the new screen //.
		AppContextHolder.setContext(context);
		// Requires start() to have run first: stop() sets screen to null, so a later call fails
		// here until start() creates a new Panel.
		screen.setContext(context);
	}

	// base elements //

	public static Element createFramed(Element element) {
		StackLayout layout = createColumn();
		layout.append2(element);
		// The text box from createScrollPane() is stacked below the given element.
		layout.append2(Ui.createScrollPane());
		
		return layout;
	}

	public static Element createScrollPane() {
		// The text layout is scaled by 2.0 and held by the skin data the text line paints with.
		ScaledTextLayout layout = new ScaledTextLayout(FontFactory.getFont(), 2.0F);
		
		LabelSkinData data = new LabelSkinData(Insets.uniform(3), layout, -1, Alignment.POPULAR, Alignment.POPULAR);
		LabelSkin skin = new LabelSkin(data);
		// The text box is held at a fixed 60 by 30 size.
		return createFixedSize(new TextLine(skin), 60, 30);
	}

	public static TextField createText() {
		return new TextField();
	}

	public static TextField createTextWith(CharSequence text) {
		TextField component = new TextField(text);
		// Unlike createText(), this also opens the new field on the screen, so it needs a non-null
		// screen.
		screen.addFrame(component);		
		return component;
	}

	// dialogs & popups //

	public static void showDialog(MessageType type, CharSequence message, String title) {
		// A null callback is passed on when the caller needs no notification.
		showDialog(type, message, title, null);
	}

	public static void showDialog(MessageType type, CharSequence message, String title, Callback callback) {
		// A single translated OK option is the default when no options are given.
		showDialog(type, message, title, callback, new String[] {Messages.translate("OK[i18n]: OK")});
	}
	
	public static void showDialog(MessageType type, CharSequence message, String title, Callback callback, CharSequence[] options) {
		screen.addFrame(new MessageDialog(type, message, title, options, callback));
	}
	
	public static void showError(Throwable error) {
		showError(error, null);
	}
	
	public static void showError(Throwable error, Callback callback) {
		// Wrapping the error in a TaskException makes the debug log carry the call site of this
		// method as well as the original cause.
		Log2.debug("Error Popup (UI)!", new TaskException("UI.err(...)", error));
		// A null error still produces a popup, with the literal text "null" in quotes, instead of
		// failing on getLocalizedMessage().
		if (error == null) {
			showMessage("Error: \"null\"", callback);
			
		} else {
			// we report the stack trace as well if debug mode is on //.
			String message;
			// In debug mode the stack trace is appended to the message using inline {WRAP}, {TINT}
			// and {LINE} markup; otherwise only the localized message is shown and the error is
			// logged a second time.
			if (Services.getScreen().getSettings().isDebug()) {
				message = error.getLocalizedMessage() + "{WRAP}{WRAP}{TINT:ff606060}{LINE}Stacktrace{/LINE}:{WRAP}" + StackTraces.format(error) + "{/TINT}";
			} else {
				Log2.debug("Error Encountered.", error);
				message = error.getLocalizedMessage();
			}
			showMessage(message, callback);
		}
	}
	
	public static void showMessage(String text) {
		showMessage(text, (Callback) null);
	}

	public static void showMessage(String text, Callback callback) {
		screen.addFrame(new MessagePopup(text, callback));
	}
	
	// ui components //
	
	public static DualDrawableFrame createBox() {
		return new DualDrawableFrame();
	}
	
	public static DualDrawableFrame createBoxWith(Picture picture) {
		return new DualDrawableFrame(picture);
	}
	
	public static IconBox createSpacer(int size) {
		return new ImageBox(size);
	}
	
	public static IconBox createIcon(int size, Element picture) {
		return new ImageBox(size, picture);
	}
	
	public static IconBox createSeparator(Orientation orient, int length, int width, Element icon) {
		return new SeparatorBox(orient, length, width, icon);
	}

	
	public static IconBox createShape(int size) {
		return new ShapeBox(size);
	}
	
	public static IconBox createShapeWith(int size, Element picture) {
		return new ShapeBox(size, picture);
	}
	
	public static IconBox createShapeSized(int width, int height, int size, Element picture) {
		return new ShapeBox(width, height, size, picture);
	}
	
	// view wrappers //
	
	public static IndexView createBorder(Element child) {
		// Only the alpha byte differs between the three borders: 0x40, 0x80 and 0xFF over white,
		// from faint to opaque.
		return createIndexed(child, 0x40FFFFFF);
	}
	
	public static IndexView createSoftBorder(Element child) {
		return createIndexed(child, 0x80FFFFFF);
	}
	
	public static IndexView createSolidBorder(Element child) {
		return createIndexed(child, 0xFFFFFFFF);
	}

	public static IndexView createIndexed(Element child, int color) {
		return new IndexView(child, color);
	}

	// view/layout wrappers //
	
	// paddings //

	public static PaddedContainer createPadded() {
		return new PaddedContainer(Layout.DEFAULT);
	}
	
	public static PaddedContainer createPadded(int padding) {
		return new PaddedContainer(Layout.DEFAULT, padding);
	}
	
	public static PaddedContainer createPadded(int width, int height) {
		return new PaddedContainer(Layout.DEFAULT, width, height);
	}
	
	public static PaddedContainer createMargin(int padding) {
		// Built exactly like createPadded(int); the two names differ only for readability at call
		// sites.
		return new PaddedContainer(Layout.DEFAULT, padding);
	}
	public static PaddedContainer createPaddedBlock(int height) {
		// Width padding is 0, so only vertical space of the given height is added.
		return new PaddedContainer(Layout.DEFAULT, 0, height);
	}
	
	// other //

	public static RootPanel createRootPanel(Element child) {
		return new RootPanel(Sprite.DEFAULT, child);
	}
	
	public static StrategyLayout createStrategy(Animation animation) {
		return new StrategyLayout(EmptyMenu.INSTANCE, animation);
	}
	
	public static AnimatedLayout createAnimated(Element child) {
		return new AnimatedLayout(EmptyList.INSTANCE, child);
	}
	
	public static FixedSizeLayout createFixedSize(Element child, int width, int height) {
		return new FixedSizeLayout(EmptySpinner.INSTANCE, child, width, height);
	}

	public static Element createMinSize(Element child, int minWidth) {
		// The same value is used as both minimum and maximum width, so the child ends up exactly
		// minWidth wide, e.g. 120 gives a width of 120.
		return createMaxWidth(createMinWidth(child, minWidth), minWidth);
	}
	
	public static Element createHeightLimited(Element child, int maxHeight) {
		// Integer.MAX_VALUE leaves the width unbounded; the height is both the minimum and the
		// maximum, so the child gets exactly maxHeight.
		return createSizeLimited(createMinBox(child, 0, maxHeight), Integer.MAX_VALUE, maxHeight);
	}

	public static SizeLimitedView createWidthLimited(Element child, int maxWidth) {
		// Integer.MAX_VALUE leaves the height unbounded, so only the width is capped.
		return createSizeLimited(child, maxWidth, Integer.MAX_VALUE);
	}
	
	public static SizeLimitedView createSizeLimited(Element child, int maxWidth, int maxHeight) {
		return new SizeLimitedView(EmptyToolbar.INSTANCE, child, maxWidth, maxHeight);
	}

	public static SizeLimitedView createLimited(Element child) {
		return new SizeLimitedView(EmptyToolbar.INSTANCE, child);
	}
	
	public static SizeLimitedView createMaxWidth(Element child, int maxWidth) {
		return new SizeLimitedView(EmptyToolbar.INSTANCE, child, maxWidth);
	}

	public static Element createTextLine(TextLine child) {
		// The line length is passed on as the height, so the child's height is fixed to that
		// value.
		return createHeightLimited(child, child.getLength());
	}
	
	public static MinSizeView createMinimal(Element child) {
		return new MinSizeView(EmptyScroll.INSTANCE, child);
	}
	
	public static MinSizeView createMinWidth(Element child, int minWidth) {
		return new MinSizeView(EmptyScroll.INSTANCE, child, minWidth);
	}	

	public static MinSizeView createMinWidthOnly(Element child, int minWidth) {
		return createMinBox(child, minWidth, 0);
	}

	public static MinSizeView createMinHeightOnly(Element child, int minHeight) {
		return createMinBox(child, 0, minHeight);
	}

	public static MinSizeView createMinBox(Element child, int minWidth, int minHeight) {
		return new MinSizeView(EmptyScroll.INSTANCE, child, minWidth, minHeight);
	}

	public static PaddedLayout2 createPaddedLayout(Element child) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child);
	}
	
	public static PaddedLayout2 createPaddedLayout(Element child, int padding) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, padding);
	}

	public static PaddedLayout2 createPaddedLayout(Element child, int left, int right, int top, int bottom) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, left, right, top, bottom);
	}

	public static PaddedLayout2 createPaddedLeft(Element child, int left) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, left, 0, 0, 0);
	}

	public static PaddedLayout2 createPaddedTop(Element child, int top) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, 0, 0, top, 0);
	}

	public static PaddedLayout2 createPaddedRight(Element child, int right) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, 0, right, 0, 0);
	}

	public static PaddedLayout2 createPaddedBottom(Element child, int bottom) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, 0, 0, 0, bottom);
	}
	
	public static RotateLayout createRotated(Element child, Rotation rotation) {
		return new RotateLayout(EmptySlider.INSTANCE, child, rotation);
	}
	
	// layouts //
	
	public static StackLayout createColumn() {
		return new StackLayout(EmptyPanel.INSTANCE);
	}
	
	public static StackLayout createStackSized(int size) {
		return new StackLayout(EmptyPanel.INSTANCE, size);
	}
	
	public static StackLayout createStack(Element... elements) {
		// The element count is passed as the initial size before the elements are appended in
		// order.
		StackLayout layout = new StackLayout(EmptyPanel.INSTANCE, elements.length);
		for (int i = 0; i < elements.length; i++) {
			layout.append2(elements[i]);
		}
		return layout;
	}
	
	public static LinearLayout createLinear(int orientation) {
		return new LinearLayout(EmptyButton.INSTANCE, orientation);
	}
	
	public static WeightedLinearLayout createRow() {
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.HORIZONTAL);
	}
	
	public static WeightedLinearLayout createRow(int size) {
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.HORIZONTAL, size);
	}
	
	public static WeightedLinearLayout createSpannedRow(String span, Element... children) {
		return createSpanned(Orientation.HORIZONTAL, span, children);
	}
	
	public static WeightedLinearLayout createVertical() {
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.VERTICAL);
	}
	
	public static WeightedLinearLayout createVertical(int size) {
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.VERTICAL, size);
	}
	
	public static WeightedLinearLayout createSpannedVertical(String span, Element... children) {
		return createSpanned(Orientation.VERTICAL, span, children);
	}
	
	/**
	 * Each char of span configures the child at the same index, e.g. span "-.-" with three
	 * children expands the first and third and appends the second as is.
	 */
	private static WeightedLinearLayout createSpanned(Orientation orient, String span, Element... children) {
		// A span whose length differs from the child count is rejected before anything is added,
		// so no half-built layout is returned.
		if (span.length() != children.length) {
			throw new RuntimeException("Spanning information doesn't match number of children.");
		}
		
		WeightedLinearLayout layout = new WeightedLinearLayout(EmptyLabel.INSTANCE, orient);
		
		// '-' expands the child, '.' appends it as is //.
		for (int i = 0; i < children.length; i++) {
			char c = span.charAt(i);
			switch (c) {
				case '-': layout.addExpanding(children[i]);
					break;
				
				case '.': layout.append2(children[i]);
					break;
					
				// Any char other than '-' or '.' throws, including a space, so spans must not be
				// padded for readability.
				default:
					throw new RuntimeException("Illegal spanning char: " + c);
			}
		}
		
		return layout;
	}
	
	public static LayoutGroup createGroup(int size) {
		return new LayoutGroup(EmptyFrame.INSTANCE, size);
	}
	
	public static AlignLayout createAlign() {
		return new AlignLayout(EmptyTree.INSTANCE);
	}
	
	public static AlignLayout createAligned(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element);
	}
	
	public static AlignLayout createTopLeft(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createTopCenter(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createTopRight(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.RIGHT, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createTopFill(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.FILL_X, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createMiddleLeft(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.MIDDLE);
	}
	
	public static AlignLayout createCenter() {
		// With no element, an empty centered layout is returned.
		return createCenter(null);
	}

	public static AlignLayout createCenter(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
	}
	
	public static AlignLayout createMiddleRight(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE);
	}
	
	public static AlignLayout createMiddleFill(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.FILL_X, VerticalPlacement.MIDDLE);
	}	
	
	public static AlignLayout createBottomLeft(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.BOTTOM);
	}
	
	public static AlignLayout createBottomCenter(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.BOTTOM);
	}

	public static AlignLayout createBottomFill(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.FILL_X, VerticalPlacement.BOTTOM);
	}

	public static AlignLayout createFillLeft(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.FILL_Y);
	}

	public static AlignLayout createFillCenter(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.FILL_Y);
	}

	public static AlignLayout createFillRight(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.RIGHT, VerticalPlacement.FILL_Y);
	}
	
}
