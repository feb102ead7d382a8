/*
 * Keeps one shared screen Panel and provides a large set of static factories that build layout
 * wrappers around elements. start creates the screen and puts a DefaultTheme into
 * AppContextHolder. showScreen(AppContext) swaps the context, releasing a Retainable one first,
 * and stop clears the screen, releases and clears the context and releases the font assets. The
 * dialog, popup and createTextWith(CharSequence) paths add frames to that shared screen, so they
 * need start to have run and stop not yet. Most other methods build a fresh element without
 * touching shared state, and most of those are aliases that hand their arguments to a few core
 * factories. Overloads under one name can return different types depending on argument count and
 * order, so the overload chosen, not the name, decides what is built.
 */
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
import com.elvovex.lib.common.ui.RoundedBox;
import com.elvovex.lib.core.ui.GradientBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.widget2.LoadingSpinner;

/**
 * Static helpers to set up the user interface and build its components.
 */
public final class Ui {

	/**
	 * The one shared screen. It is null until start, replaced by each start, and set back to null
	 * by stop. The dialog and popup methods, showError, createTextWith(CharSequence) and
	 * showScreen(AppContext) all dereference it with no null check, so calling them before start
	 * or after stop throws NullPointerException. getScreen and getDialogs both return this same
	 * reference. It is package-private, so classes in com.elvovex.lib.ui can also read or replace
	 * it directly.
	 */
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
			// clearServices runs while the reference is still held. Because of the null check
			// around it, a second stop, or a stop with no start, skips this step instead of
			// throwing.
			screen.clearServices();
			// From here until the next start, getScreen and getDialogs return null, and every
			// frame-adding method throws.
			screen = null;
		}
		
		// clean AppContext -- if any //.
		if ((AppContextHolder.getContext() != null) && (AppContextHolder.getContext() instanceof Retainable)) {
			((Retainable) AppContextHolder.getContext()).release();
		}
		// The holder is set to null whether or not the old context was Retainable; only a
		// Retainable one is released before this. Font assets are released after this line, as the
		// last step of stop.
		AppContextHolder.setContext(null);
		
		// release all font assets //.
		FontFactory.release();
	}
	
	/** Returns the current screen. */
	public static Panel getScreen() {
		// This is the same field that getDialogs returns; it is null before start and after stop.
		return screen;
	}
	
	/**
	 * The release has to come before setContext: once the holder is overwritten, the old context
	 * can no longer be reached from here to release it. A null context is stored as given, since
	 * nothing checks it. start must have run, because the screen field is dereferenced below.
	 */
	public static void showScreen(AppContext context) {
		// clean existing context -- if any //.
		if ((AppContextHolder.getContext() != null) && (AppContextHolder.getContext() instanceof Retainable)) {
			((Retainable) AppContextHolder.getContext()).release();
		}
		
		// set the new screen //.
		AppContextHolder.setContext(context);
		// The panel gets the same object that was just put into the holder, so the holder and the
		// screen both hold this one context.
		screen.setContext(context);
	}

	// base elements //

	public static Element createFramed(Element element) {
		// A new column StackLayout gets two children in a fixed order: first the element passed
		// in, then a fresh fixed-size text line from createScrollPane. Each call builds its own
		// column and its own text line.
		StackLayout layout = createColumn();
		layout.append2(element);
		// The second child is never the caller's element. It is a new 60-by-30 text line from
		// createScrollPane, so the column ends up with exactly two appended children.
		layout.append2(Ui.createScrollPane());
		
		return layout;
	}

	/**
	 * Each call builds a new chain of objects: a ScaledTextLayout over FontFactory's font,
	 * LabelSkinData holding that layout, a LabelSkin over the data, and a TextLine painted with
	 * that skin. The TextLine is then wrapped by createFixedSize. createScrollPane(Element, int)
	 * shares this name but is unrelated: it goes to createMinSize.
	 */
	public static Element createScrollPane() {
		// The text layout is scaled by 2.0 and held by the skin data the text line paints with.
		ScaledTextLayout layout = new ScaledTextLayout(FontFactory.getFont(), 2.0F);
		
		// Insets.uniform(3) puts the same inset of 3 on every side. The other values are handed to
		// LabelSkinData exactly as written.
		LabelSkinData data = new LabelSkinData(Insets.uniform(3), layout, -1, Alignment.POPULAR, Alignment.POPULAR);
		LabelSkin skin = new LabelSkin(data);
		// The text line is held by createFixedSize at width 60 and height 30, together with
		// EmptySpinner.INSTANCE.
		return createFixedSize(new TextLine(skin), 60, 30);
	}

	public static TextField createText() {
		// This only builds an empty TextField and does not touch the screen, unlike
		// createTextWith(CharSequence). Note that createText(int) builds a spacer, not a field.
		return new TextField();
	}

	public static TextField createTextWith(CharSequence text) {
		// The text goes in through the constructor. The same field object is both added to the
		// screen and returned, so the caller keeps a handle on what is shown.
		TextField component = new TextField(text);
		// Unlike createText(), this also opens the new field on the screen, so it needs a non-null
		// screen.
		screen.addFrame(component);		
		return component;
	}

	// dialogs & popups //

	public static void showDialog(MessageType type, CharSequence message, String title) {
		// No callback is given, so null is handed on. The next overload then supplies the single
		// OK option.
		showDialog(type, message, title, null);
	}

	public static void showDialog(MessageType type, CharSequence message, String title, Callback callback) {
		// There is only one option here. Its label comes from Messages.translate of the key shown,
		// in a new array built on each call. showDialog with option1 and option2 is the two-button
		// form.
		showDialog(type, message, title, callback, new String[] {Messages.translate("OK[i18n]: OK")});
	}
	
	public static void showDialog(MessageType type, CharSequence message, String title, Callback callback, CharSequence[] options) {
		// Every showDialog overload ends here. MessageDialog receives type, message, title,
		// options and then callback: the options come before the callback, the reverse of this
		// method's own parameter order. The dialog is added as a frame to the shared screen.
		screen.addFrame(new MessageDialog(type, message, title, options, callback));
	}
	
	public static void showError(Throwable error) {
		// Forwards to the two-argument form with a null callback.
		showError(error, null);
	}
	
	public static void showError(Throwable error, Callback callback) {
		// This logging runs before the null check, so it also happens for a null error. The
		// TaskException built here exists only to be logged; it is never thrown.
		Log2.debug("Error Popup (UI)!", new TaskException("UI.err(...)", error));
		if (error == null) {
			// On this path the popup text is fixed, and the callback still reaches showMessage.
			showMessage("Error: \"null\"", callback);
			
		} else {
			// we report the stack trace as well if debug mode is on //.
			String message;
			// The debug flag is read through Services on every call, not through this class's
			// screen field, so a settings change affects the next error shown.
			if (Services.getScreen().getSettings().isDebug()) {
				// The brace tags are put into the message text as they are, and the popup receives
				// them unchanged together with StackTraces.format(error). If getLocalizedMessage()
				// returns null, string concatenation puts the letters null at the start.
				message = error.getLocalizedMessage() + "{WRAP}{WRAP}{TINT:ff606060}{LINE}Stacktrace{/LINE}:{WRAP}" + StackTraces.format(error) + "{/TINT}";
			} else {
				// Only this branch logs the raw error itself. The debug branch logs only the
				// TaskException wrapper above.
				Log2.debug("Error Encountered.", error);
				// Here there is no concatenation, so a null localized message is passed on to
				// showMessage as null.
				message = error.getLocalizedMessage();
			}
			showMessage(message, callback);
		}
	}
	
	public static void showMessage(String text) {
		// The cast selects the Callback overload for the null argument.
		showMessage(text, (Callback) null);
	}

	public static void showMessage(String text, Callback callback) {
		// showMessage(String), showError and both of its overloads all end here, each adding a new
		// MessagePopup to the shared screen.
		screen.addFrame(new MessagePopup(text, callback));
	}
	
	// ui components //
	
	public static DualDrawableFrame createBox() {
		// Returns an empty DualDrawableFrame. frame(), imageFrame(), createFiller(), createImage()
		// and spacer() all come here.
		return new DualDrawableFrame();
	}
	
	/** Shows the picture (a chart, say) in a box; same as createBoxWith. */
	public static DualDrawableFrame showScreen(Picture picture) {
		// Unlike showScreen(AppContext), this neither reads nor changes the screen field or the
		// context holder. It only returns a new frame for the caller to place.
		return createBoxWith(picture);
	}

	public static DualDrawableFrame createBoxWith(Picture picture) {
		// image, icon and createIcon(Picture) come here too, as does wrap(Picture) through image.
		// createBoxWith(Element, int, int) is unrelated and returns a FixedSizeLayout.
		return new DualDrawableFrame(picture);
	}
	
	public static IconBox createSpacer(int size) {
		// The ImageBox built here is what createLayout(String, Element...) looks for between two
		// AlignLayouts. Every IconBox gap alias in this file (gap, glue, createDivider, vgap and
		// the rest) ends here, so those gaps count for that test. PaddedContainer gaps such as
		// spacer(int) or createIndent(int) do not count.
		return new ImageBox(size);
	}
	
	public static IconBox createIcon(int size, Element picture) {
		// This is also an ImageBox, so an icon built here matches createLayout's test too when it
		// stands between two AlignLayouts.
		return new ImageBox(size, picture);
	}
	
	public static IconBox createSeparator(Orientation orient, int length, int width, Element icon) {
		// This is the only SeparatorBox factory. createSeparator() and createSeparator(int) share
		// the name but return plain spacers from createSpacer.
		return new SeparatorBox(orient, length, width, icon);
	}

	
	public static IconBox createShape(int size) {
		return new ShapeBox(size);
	}
	
	public static IconBox createShapeWith(int size, Element picture) {
		return new ShapeBox(size, picture);
	}
	
	public static IconBox createShapeSized(int width, int height, int size, Element picture) {
		// The arguments go to ShapeBox unchanged in the order width, height, size, picture.
		return new ShapeBox(width, height, size, picture);
	}
	
	// view wrappers //
	
	public static IndexView createBorder(Element child) {
		// The three border factories pass ints that share the same low 24 bits and differ only in
		// the top byte: 0x40 here, 0x80 and 0xFF below. createBorder(Element, int) also ends here
		// after its createMinSize step.
		return createIndexed(child, 0x40FFFFFF);
	}
	
	public static IndexView createSoftBorder(Element child) {
		// tint and faded come here, using the middle value of the three.
		return createIndexed(child, 0x80FFFFFF);
	}
	
	public static IndexView createSolidBorder(Element child) {
		// emphasize and emphasized come here, using the top value of the three.
		return createIndexed(child, 0xFFFFFFFF);
	}

	public static IndexView createIndexed(Element child, int color) {
		// Every IndexView in this file is built here, child first and colour second. createTinted,
		// createTintedBox, createColored, colored, createLink and createIconPanel pass their int
		// straight through when the element comes first.
		return new IndexView(child, color);
	}

	// view/layout wrappers //
	
	// paddings //

	public static PaddedContainer createPadded() {
		// All the PaddedContainer factories pass Layout.DEFAULT as the first argument and take no
		// child, so each one builds a standalone space rather than a wrapper.
		return new PaddedContainer(Layout.DEFAULT);
	}
	
	public static PaddedContainer createPadded(int padding) {
		return new PaddedContainer(Layout.DEFAULT, padding);
	}
	
	public static PaddedContainer createPadded(int width, int height) {
		// Width comes first, then height. divider, gap, space, spacer, createSpace and
		// createSpacer, when given two ints, all come here.
		return new PaddedContainer(Layout.DEFAULT, width, height);
	}
	
	public static PaddedContainer createMargin(int padding) {
		// Builds exactly what createPadded(int) builds. By contrast, margin(int) returns an
		// IconBox from createSpacer.
		return new PaddedContainer(Layout.DEFAULT, padding);
	}
	public static PaddedContainer createPaddedBlock(int height) {
		// Width is 0 and only the height is set. createIndent(int) is the mirror case, with the
		// height at 0.
		return new PaddedContainer(Layout.DEFAULT, 0, height);
	}
	
	// other //

	public static RootPanel createRootPanel(Element child) {
		// Sprite.DEFAULT is fixed here, so the child is the only input.
		return new RootPanel(Sprite.DEFAULT, child);
	}
	
	public static StrategyLayout createStrategy(Animation animation) {
		// animated(Animation) comes here. Each call wraps the given animation in a new
		// StrategyLayout built with EmptyMenu.INSTANCE.
		return new StrategyLayout(EmptyMenu.INSTANCE, animation);
	}
	
	public static AnimatedLayout createAnimated(Element child) {
		return new AnimatedLayout(EmptyList.INSTANCE, child);
	}
	
	public static FixedSizeLayout createFixedSize(Element child, int width, int height) {
		// Every FixedSizeLayout in the file is built here, taking EmptySpinner.INSTANCE, the
		// child, then width and height. createSized with five arguments pads the child before it
		// gets here.
		return new FixedSizeLayout(EmptySpinner.INSTANCE, child, width, height);
	}

	public static Element createMinSize(Element child, int minWidth) {
		// The same number feeds both wrappers: the outer maximum equals the inner minimum. For
		// example, createMinSize(child, 270) gives a SizeLimitedView with limit 270 around a
		// MinSizeView with minimum 270 around the child.
		return createMaxWidth(createMinWidth(child, minWidth), minWidth);
	}
	
	public static Element createHeightLimited(Element child, int maxHeight) {
		// This is the height counterpart of createMinSize. The inner MinSizeView gets minimum
		// width 0 and minimum height maxHeight; the outer SizeLimitedView gets width bound
		// Integer.MAX_VALUE and the same maxHeight. For example, createHeightLimited(child, 40)
		// passes 40 as both the minimum and the limit for height.
		return createSizeLimited(createMinBox(child, 0, maxHeight), Integer.MAX_VALUE, maxHeight);
	}

	public static SizeLimitedView createWidthLimited(Element child, int maxWidth) {
		// The height bound here is Integer.MAX_VALUE. fitted(Element, int) comes here, and so does
		// createWrapped(TextLine), with a width of 250.
		return createSizeLimited(child, maxWidth, Integer.MAX_VALUE);
	}
	
	public static SizeLimitedView createSizeLimited(Element child, int maxWidth, int maxHeight) {
		// Every SizeLimitedView is built with EmptyToolbar.INSTANCE. This form takes both limits,
		// createMaxWidth takes the width alone, and createLimited(Element) takes neither.
		return new SizeLimitedView(EmptyToolbar.INSTANCE, child, maxWidth, maxHeight);
	}

	public static SizeLimitedView createLimited(Element child) {
		return new SizeLimitedView(EmptyToolbar.INSTANCE, child);
	}
	
	public static SizeLimitedView createMaxWidth(Element child, int maxWidth) {
		return new SizeLimitedView(EmptyToolbar.INSTANCE, child, maxWidth);
	}

	public static Element createTextLine(TextLine child) {
		// The height passed on is child.getLength(), read once when the wrapper is built.
		return createHeightLimited(child, child.getLength());
	}
	
	public static MinSizeView createMinimal(Element child) {
		return new MinSizeView(EmptyScroll.INSTANCE, child);
	}
	
	public static MinSizeView createMinWidth(Element child, int minWidth) {
		return new MinSizeView(EmptyScroll.INSTANCE, child, minWidth);
	}	

	public static MinSizeView createMinWidthOnly(Element child, int minWidth) {
		// A minimum on width only: the height minimum is passed as 0.
		return createMinBox(child, minWidth, 0);
	}

	public static MinSizeView createMinHeightOnly(Element child, int minHeight) {
		// A minimum on height only: the width minimum is passed as 0.
		return createMinBox(child, 0, minHeight);
	}

	public static MinSizeView createMinBox(Element child, int minWidth, int minHeight) {
		// Every MinSizeView here is built with EmptyScroll.INSTANCE. createMinimal and
		// createMinWidth use the constructors with fewer arguments.
		return new MinSizeView(EmptyScroll.INSTANCE, child, minWidth, minHeight);
	}

	public static PaddedLayout2 createPaddedLayout(Element child) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child);
	}
	
	public static PaddedLayout2 createPaddedLayout(Element child, int padding) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, padding);
	}

	public static PaddedLayout2 createPaddedLayout(Element child, int left, int right, int top, int bottom) {
		// The order is left, right, top, bottom. positioned, offset, createPadded, createMargin,
		// createFramed, margin, padded, pad, padding, createPadding, withInsets and
		// createMarginBox all declare their four ints in this same order.
		return new PaddedLayout2(EmptyTab.INSTANCE, child, left, right, top, bottom);
	}

	public static PaddedLayout2 createPaddedLeft(Element child, int left) {
		// Only the left side is non-zero. indent, createIndent, leftPad, createIndented, insetLeft
		// and marginLeft come here.
		return new PaddedLayout2(EmptyTab.INSTANCE, child, left, 0, 0, 0);
	}

	public static PaddedLayout2 createPaddedTop(Element child, int top) {
		// Only the top side is set. createOffset, offset(Element, int) and padTop come here, and a
		// negative top is handed through unchanged.
		return new PaddedLayout2(EmptyTab.INSTANCE, child, 0, 0, top, 0);
	}

	public static PaddedLayout2 createPaddedRight(Element child, int right) {
		// insetRight, marginRight and rightPad come here, with every side but the right at 0.
		return new PaddedLayout2(EmptyTab.INSTANCE, child, 0, right, 0, 0);
	}

	public static PaddedLayout2 createPaddedBottom(Element child, int bottom) {
		return new PaddedLayout2(EmptyTab.INSTANCE, child, 0, 0, 0, bottom);
	}
	
	public static RotateLayout createRotated(Element child, Rotation rotation) {
		// rotate and rotated come here. createRotated(Element, int) shares the name but builds no
		// RotateLayout.
		return new RotateLayout(EmptySlider.INSTANCE, child, rotation);
	}

	/**
	 * Same as createMinSize: the child exactly the given width (the forms' 270 px control column).
	 */
	public static Element createRotated(Element child, int width) {
		return createMinSize(child, width);
	}
	
	// layouts //
	
	public static StackLayout createColumn() {
		// This returns a StackLayout, while createColumn(int) and createColumn(String, ...) return
		// WeightedLinearLayout columns.
		return new StackLayout(EmptyPanel.INSTANCE);
	}
	
	public static StackLayout createStackSized(int size) {
		// The int goes to the StackLayout constructor; createStack(Element...) passes the child
		// count in that same slot. createStack(int) and stack(int) come here.
		return new StackLayout(EmptyPanel.INSTANCE, size);
	}
	
	public static StackLayout createStack(Element... elements) {
		// The stack is sized to the number of elements, and each element is appended in array
		// order, so a call with no elements gives an empty stack. overlay and stack(Element...)
		// come here.
		StackLayout layout = new StackLayout(EmptyPanel.INSTANCE, elements.length);
		for (int i = 0; i < elements.length; i++) {
			layout.append2(elements[i]);
		}
		return layout;
	}
	
	public static LinearLayout createLinear(int orientation) {
		// This takes the orientation as an int, while the WeightedLinearLayout factories pass an
		// Orientation constant. It is the only factory that builds a plain LinearLayout, and it
		// uses EmptyButton.INSTANCE.
		return new LinearLayout(EmptyButton.INSTANCE, orientation);
	}
	
	public static WeightedLinearLayout createRow() {
		// Every WeightedLinearLayout here is built with EmptyLabel.INSTANCE. The row and vertical
		// factories differ only in the Orientation constant they pass.
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.HORIZONTAL);
	}
	
	public static WeightedLinearLayout createRow(int size) {
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.HORIZONTAL, size);
	}
	
	public static WeightedLinearLayout createSpannedRow(String span, Element... children) {
		// Most of the span-taking names in the file, from row through weighted, end here.
		return createSpanned(Orientation.HORIZONTAL, span, children);
	}
	
	public static WeightedLinearLayout createVertical() {
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.VERTICAL);
	}
	
	public static WeightedLinearLayout createVertical(int size) {
		return new WeightedLinearLayout(EmptyLabel.INSTANCE, Orientation.VERTICAL, size);
	}
	
	public static WeightedLinearLayout createSpannedVertical(String span, Element... children) {
		// column, vertical, list, stack, split, createChoice, createTable and the other column
		// names that take a span end here.
		return createSpanned(Orientation.VERTICAL, span, children);
	}

	/**
	 * Same as createSpannedRow: one row of cells, spanned as the span string says.
	 */
	public static WeightedLinearLayout createGrid(String span, Element... children) {
		// createGrid(int), by contrast, gives a column.
		return createSpannedRow(span, children);
	}
	
	/**
	 * Span character i decides how child i is added. For example, span "-.-" with three children
	 * adds the first and third through addExpanding and the middle one through append2. Any other
	 * character throws at its index, after the earlier children have already been added to a
	 * layout that is then discarded. A null span throws NullPointerException at span.length().
	 */
	private static WeightedLinearLayout createSpanned(Orientation orient, String span, Element... children) {
		// The lengths must match exactly. For example, span "--" with three children throws before
		// any layout is built.
		if (span.length() != children.length) {
			throw new RuntimeException("Spanning information doesn't match number of children.");
		}
		
		// A new layout is made on each call, with no size argument, unlike createRow(int).
		WeightedLinearLayout layout = new WeightedLinearLayout(EmptyLabel.INSTANCE, orient);
		
		// '-' expands the child, '.' appends it as is //.
		for (int i = 0; i < children.length; i++) {
			char c = span.charAt(i);
			switch (c) {
				case '-': layout.addExpanding(children[i]);
					break;
				
				case '.': layout.append2(children[i]);
					break;
					
				default:
					// The message names the offending character; for example, span ".x" throws
					// with "Illegal spanning char: x".
					throw new RuntimeException("Illegal spanning char: " + c);
			}
		}
		
		return layout;
	}
	
	public static LayoutGroup createGroup(int size) {
		// This is the only LayoutGroup factory and uses EmptyFrame.INSTANCE.
		// createPositioned(Element, int, int) and newLayoutGroup build on it, while createGroup()
		// and createGroup(String, ...) return a WeightedLinearLayout.
		return new LayoutGroup(EmptyFrame.INSTANCE, size);
	}
	
	public static AlignLayout createAlign() {
		// Builds an AlignLayout with no child. createAlignGroup, alignLayout, createAlignLayout
		// and createSlot() return this empty layout.
		return new AlignLayout(EmptyTree.INSTANCE);
	}
	
	public static AlignLayout createAligned(Element element) {
		// No placement is passed, so AlignLayout's own default applies. align, anchor, aligned,
		// expand, createIconButton, createSpinnerIcon and createAligned(Element, int) come here.
		return new AlignLayout(EmptyTree.INSTANCE, element);
	}
	
	public static AlignLayout createTopLeft(Element element) {
		// createLayer and alignTop come here.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createTopCenter(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createTopRight(Element element) {
		// wrapButton comes here.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.RIGHT, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createTopFill(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.FILL_X, VerticalPlacement.TOP);
	}
	
	public static AlignLayout createMiddleLeft(Element element) {
		// middle, alignLeft, alignStart, centerVertically, createLeft, createLine(Element) and
		// leftAligned all resolve here, so centerVertically keeps the child at the left edge.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.MIDDLE);
	}
	
	public static AlignLayout createCenter() {
		// Passing null means the AlignLayout starts with no child.
		return createCenter(null);
	}

	public static AlignLayout createCenter(Element element) {
		// center, centered, createCentered, alignCenter, centerHorizontally, createWindow,
		// createPadded(Element) and createTrailing all resolve here, so each of them centres the
		// child on both axes.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
	}
	
	public static AlignLayout createMiddleRight(Element element) {
		// rightAligned, createAlignRight, trailing, trail, createRight and createRightAligned come
		// here.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE);
	}
	
	public static AlignLayout createMiddleFill(Element element) {
		// FILL_X with MIDDLE. filled, fillRow, createExpanded, createExpanding(Element),
		// createFilled(Element), createFlexible, createJustified, stretch, stretched and
		// fill(Element) all come here.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.FILL_X, VerticalPlacement.MIDDLE);
	}	
	
	public static AlignLayout createBottomLeft(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.BOTTOM);
	}
	
	public static AlignLayout createBottomCenter(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.BOTTOM);
	}

	public static AlignLayout createBottomFill(Element element) {
		// alignBottom comes here, so it fills the width, whereas alignTop keeps the child at the
		// left.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.FILL_X, VerticalPlacement.BOTTOM);
	}

	public static AlignLayout createFillLeft(Element element) {
		// createFillHeight comes here.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.LEFT, VerticalPlacement.FILL_Y);
	}

	public static AlignLayout createFillCenter(Element element) {
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.CENTER, VerticalPlacement.FILL_Y);
	}

	public static AlignLayout createFillRight(Element element) {
		// alignRight comes here.
		return new AlignLayout(EmptyTree.INSTANCE, element, HorizontalPlacement.RIGHT, VerticalPlacement.FILL_Y);
	}
	
	// The views build their parts under further names as well. Each of these is one of the
	// factories above: spans (a String with one '-' or '.' per child) give a row or a column,
	// an int colour before an element gives a filled background, after it a tint, and single
	// ints give sizes, gaps and paddings.

	// screen //

	/** The display the screen is shown on. */
	public static com.elvovex.lib.boot.capture.Screen getDisplay() {
		// The display is read from Services.getSettings() on every call; nothing is cached in this
		// class.
		return Services.getSettings().getDisplay();
	}

	/** The screen panel, which dialogs are shown on. */
	public static Panel getDialogs() {
		// Returns the same field as getScreen; this class keeps no separate dialog panel.
		return screen;
	}

	public static void showDialog(MessageType type, CharSequence message, String title, Callback callback, CharSequence option1, CharSequence option2) {
		// The two options are passed in the order given, wrapped in a new array for the
		// five-argument overload.
		showDialog(type, message, title, callback, new CharSequence[] {option1, option2});
	}

	// spanned rows and columns //

	/**
	 * As its callers' contents read: blocks aligned in their cells with a spacer between them stand one above the other
	 * (MatchmakerView's status rows over its wait text); other children stand in a row (its button, count group,
	 * status block and wait timer; a settings row's label and toggle).
	 */
	public static WeightedLinearLayout createLayout(String span, Element... children) {
		// Only inner positions are tested: i runs from 1 to length minus 2, so each tested child
		// has a neighbour on both sides, and fewer than three children always give a row. For
		// example, [AlignLayout, spacer, AlignLayout] gives a column, and [label, spacer,
		// AlignLayout] gives a row.
		for (int i = 1; i < children.length - 1; i++) {
			if (children[i] instanceof ImageBox && children[i - 1] instanceof AlignLayout && children[i + 1] instanceof AlignLayout) {
				// The first match decides the result. The span is used unchanged in either branch,
				// so its characters apply along whichever axis was chosen.
				return createSpannedVertical(span, children);
			}
		}
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout row(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout layout(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout group(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	/**
	 * As its callers' contents read: children that hold rows of their own (a title row, editor rows) are stacked in a
	 * column; plain items (a label and its value or link, a text and its button) stand in a row.
	 */
	public static WeightedLinearLayout createGroup(String span, Element... children) {
		// One WeightedLinearLayout child anywhere in the list is enough. That includes rows and
		// columns from this file and padded(Element, int), which also returns this type. With no
		// children the loop finds nothing and an empty row results.
		for (Element child : children) {
			if (child instanceof WeightedLinearLayout) {
				return createSpannedVertical(span, children);
			}
		}
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createPattern(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createLayoutWith(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createFormRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createPair(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createLabelled(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createLabeledRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createInfo(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createChoice(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout createTextPattern(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createTextWith(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	/**
	 * A column spanned as the span says, standing at its own width at the start of a row (the west timer: its panel a
	 * third down the west edge); the row's room beside it holds nothing, so taps there pass to the layers below.
	 */
	public static WeightedLinearLayout createValueBox(String span, Element... children) {
		// The column is built first. row(Element...) then adds it as the single child of a row
		// sized 1, through append2, so it is not expanding.
		return row(createSpannedVertical(span, children));
	}

	public static WeightedLinearLayout createGridWith(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createSeparatedRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createLinearLayout(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createFlow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout arrange(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout pairRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	/** A column: the children one above the other, spanned as the span says (the chooser's menu above its chats). */
	public static WeightedLinearLayout split(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout combine(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout table(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout horizontal(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout column(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout vertical(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout list(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout stack(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout createTable(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout layoutColumn(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	/** A row that holds the children as they are, in order. */
	public static WeightedLinearLayout row(Element... children) {
		// The row is sized to the child count, and the children go in through append2 in order,
		// none of them expanding. A call with no arguments picks row() instead of this varargs
		// form.
		WeightedLinearLayout layout = createRow(children.length);
		for (int i = 0; i < children.length; i++) {
			layout.append2(children[i]);
		}
		return layout;
	}

	/** A row that gives the one child all of its width. */
	public static WeightedLinearLayout createRow(Element child) {
		// Unlike row(child), the single child here goes in through addExpanding. createRowPanel
		// comes here, while createRow(Element, int) returns a padded layout instead.
		WeightedLinearLayout layout = createRow(1);
		layout.addExpanding(child);
		return layout;
	}

	/** A column that gives the one child all of its height. */
	public static WeightedLinearLayout createExpanding(Element child, int size) {
		// The int is the column's size argument, not a padding. createExpanding(Element), without
		// it, is an AlignLayout fill instead.
		WeightedLinearLayout layout = createVertical(size);
		layout.addExpanding(child);
		return layout;
	}

	// empty rows and columns //

	public static WeightedLinearLayout createGroup() {
		// This is an empty row, not a LayoutGroup like the one createGroup(int) gives.
		return createRow();
	}

	public static WeightedLinearLayout createSplitLayout() {
		return createRow();
	}

	public static WeightedLinearLayout createLegendRow() {
		return createRow();
	}

	public static AlignLayout createAlignGroup() {
		return createAlign();
	}

	public static WeightedLinearLayout columns(int size) {
		// Horizontal: this goes to createRow(int).
		return createRow(size);
	}

	public static WeightedLinearLayout horizontal(int size) {
		return createRow(size);
	}

	public static WeightedLinearLayout createLayout() {
		// With no arguments this gives a column, while createLayout(String, ...) gives a row
		// unless its spacer test matches.
		return createVertical();
	}

	public static WeightedLinearLayout createLayout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout vertical(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createList(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createRootLayout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createOuterBox(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout box(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout newPanel() {
		// newPanel and newBox both give an empty column.
		return createVertical();
	}

	public static WeightedLinearLayout newBox() {
		return createVertical();
	}

	public static WeightedLinearLayout createColumn(int size) {
		// A WeightedLinearLayout column, whereas createColumn() with no argument returns a
		// StackLayout.
		return createVertical(size);
	}

	// layers //

	public static StackLayout overlay(Element... children) {
		return createStack(children);
	}

	public static StackLayout stack(Element... children) {
		return createStack(children);
	}

	/** A group that holds the child at the given place with its preferred size. */
	public static LayoutGroup createPositioned(Element child, int x, int y) {
		// The group is built by createGroup(1). The child enters the group only through moveChild,
		// which also sets its place to x, y.
		LayoutGroup group = createGroup(1);
		group.moveChild(child, x, y);
		return group;
	}

	/** The child inset from the parent's edges, as positioned: left, right, top, bottom. */
	public static PaddedLayout2 createPositioned(Element child, int left, int right, int top, int bottom) {
		// The four ints are insets, so this returns a PaddedLayout2, while the three-argument
		// createPositioned returns a LayoutGroup.
		return positioned(child, left, right, top, bottom);
	}

	/** The child inset from the parent's edges, as createPaddedLayout: left, right, top, bottom. */
	public static PaddedLayout2 positioned(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	// gaps //

	public static IconBox glue() {
		// Each call to any of these zero-size gaps returns a new ImageBox; no instance is shared
		// between calls.
		return createSpacer(0);
	}

	public static IconBox filler() {
		return createSpacer(0);
	}

	/** Same as createSpacer(0). */
	public static IconBox createExpander() {
		return createSpacer(0);
	}

	/** Same as createSpacer(0). */
	public static IconBox createExpandingSpacer() {
		return createSpacer(0);
	}

	/** Same as createSpacer(0). */
	public static IconBox createFill() {
		return createSpacer(0);
	}

	/** Same as createSpacer(0). */
	public static IconBox createEmpty() {
		return createSpacer(0);
	}

	public static IconBox gap() {
		return createSpacer(0);
	}

	/**
	 * A zero-size spacer, not a SeparatorBox; only createSeparator with an Orientation builds one.
	 */
	public static IconBox separator() {
		return createSpacer(0);
	}

	public static IconBox createSeparator() {
		return createSpacer(0);
	}

	public static IconBox createDivider() {
		return createSpacer(0);
	}

	public static IconBox createSeparator(int size) {
		return createSpacer(size);
	}

	public static IconBox createDivider(int size) {
		return createSpacer(size);
	}

	public static IconBox newDivider(int size) {
		return createSpacer(size);
	}

	public static IconBox space(int size) {
		return createSpacer(size);
	}

	public static IconBox createText(int size) {
		// Builds a spacer through createSpacer, not a TextField as createText() does.
		return createSpacer(size);
	}

	public static PaddedContainer divider(int width, int height) {
		// This returns a PaddedContainer, not an IconBox as createDivider(int) does.
		return createPadded(width, height);
	}

	// backgrounds and tints //

	/**
	 * Fills the child's bounds with the colour (ARGB) before drawing the child; with no child the
	 * box is an area of that colour.
	 */
	public static IconBox createFilled(int color, Element child) {
		// Radius 3 with no padding, so the fill covers the child's bounds and nothing more.
		return new RoundedBox(color, 3, 0, child);
	}

	/**
	 * With null as the child, the box holds nothing. fill(int) does the same. createFill() is a
	 * spacer, and createFill(Element) is a padded layout.
	 */
	public static IconBox createFill(int color) {
		return createFilled(color, null);
	}

	public static IconBox fill(int color) {
		return createFilled(color, null);
	}

	public static IconBox background(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox background(Element child, int color) {
		// This is the only filled-box alias that takes the child first; it moves the colour to the
		// front for createFilled. createTinted(Element, int), with the child first, gives an
		// IndexView instead.
		return createFilled(color, child);
	}

	public static IconBox createBackground(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox createColored(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox createBorder(int color, Element child) {
		// Gives a filled RoundedBox, while createBorder(Element) and createBorder(Element, int)
		// give IndexViews.
		return createFilled(color, child);
	}

	public static IconBox createBorderWith(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox createBoxed(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox createTable(int color, Element child) {
		// A filled box, while createTable(String, ...) builds a column.
		return createFilled(color, child);
	}

	public static IconBox createWrapped(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox createFlagged(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox createPadded(int color, Element child) {
		// This adds no padding of its own: the int is the fill colour handed to createFilled.
		return createFilled(color, child);
	}

	public static IconBox createAligned(int color, Element child) {
		// No AlignLayout is built here, only the filled box. createAligned(Element) and
		// createAligned(Element, int) do align.
		return createFilled(color, child);
	}

	public static IconBox aligned(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox constrain(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox withFlags(int color, Element child) {
		return createFilled(color, child);
	}

	public static IconBox createTinted(int color, Element child) {
		// With the colour first this is a filled RoundedBox. createTinted(Element, int) is the
		// IndexView.
		return createFilled(color, child);
	}

	/** The background colour, with the child held inside a padding of the given size. */
	public static IconBox createStyledBox(int color, int width, int height, Element child) {
		// width pads left and right, and height pads top and bottom, before the fill. For example,
		// (color, 4, 2, child) gives left 4, right 4, top 2 and bottom 2 inside the filled box.
		return createFilled(color, createPaddedLayout(child, width, width, height, height));
	}

	/** A panel whose background runs from one colour to the other. */
	public static GradientBox gradient(Orientation orient, int color1, int color2, Element child) {
		// This is the only GradientBox factory; the two colours are passed on in the order given.
		return new GradientBox(orient, color1, color2, child);
	}

	public static IndexView createTinted(Element child, int color) {
		// With the child first this builds an IndexView; see createTinted(int, Element) for the
		// filled box.
		return createIndexed(child, color);
	}

	public static IndexView createTintedBox(Element child, int color) {
		return createIndexed(child, color);
	}

	public static IndexView createColored(Element child, int color) {
		return createIndexed(child, color);
	}

	public static IndexView colored(Element child, int color) {
		return createIndexed(child, color);
	}

	public static IndexView createLink(Element child, int color) {
		// This only wraps the child in an IndexView through createIndexed.
		return createIndexed(child, color);
	}

	public static IndexView tint(Element child) {
		return createSoftBorder(child);
	}

	public static IndexView faded(Element child) {
		return createSoftBorder(child);
	}

	public static IndexView emphasize(Element child) {
		return createSolidBorder(child);
	}

	public static IndexView emphasized(Element child) {
		return createSolidBorder(child);
	}

	// pictures //

	public static DualDrawableFrame image(Picture picture) {
		// wrap(Picture) builds on this, placing the frame inside a padded layout.
		return createBoxWith(picture);
	}

	public static DualDrawableFrame icon(Picture picture) {
		return createBoxWith(picture);
	}

	public static DualDrawableFrame createIcon(Picture picture) {
		return createBoxWith(picture);
	}

	public static DualDrawableFrame frame() {
		return createBox();
	}

	public static DualDrawableFrame imageFrame() {
		return createBox();
	}

	// wrappers //

	public static PaddedLayout2 createWrapper(Element child) {
		// This is the no-padding form of createPaddedLayout. The long run of one-argument names
		// below, down to footer, returns this same kind of wrapper.
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createWrapped(Element child) {
		return createPaddedLayout(child);
	}

	/** The text line wrapped within 250 pixels: a longer text takes as many lines as it needs. */
	public static SizeLimitedView createWrapped(TextLine child) {
		// Java picks this overload only when the argument's static type is TextLine. A TextLine
		// held in an Element variable goes to createWrapped(Element), the padded layout, instead.
		return createWidthLimited(child, 250);
	}

	/** The child on a panel of the given background colour. */
	public static IndexView createIconPanel(int color, Element child) {
		return createIndexed(child, color);
	}

	/** The icon, held without padding. */
	public static PaddedLayout2 createIconBox(Element child) {
		return createPaddedLayout(child);
	}

	/** Same as createSpacer(0): added expanding, it takes the space left. */
	public static IconBox createGlue() {
		return createSpacer(0);
	}

	public static PaddedLayout2 createHolder(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createBlock(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createLabel(Element child) {
		return createPaddedLayout(child);
	}

	/** A layer over the whole area with the child at its own size at the top left; elsewhere taps pass to the layers below. */
	public static AlignLayout createLayer(Element child) {
		return createTopLeft(child);
	}

	public static PaddedLayout2 createTextField(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createTextView(Element child) {
		return createPaddedLayout(child);
	}

	/** The button in an aligned slot. */
	public static AlignLayout createIconButton(Element child) {
		return createAligned(child);
	}

	public static PaddedLayout2 createToggleGroup(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 front(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 box(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 cell(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 panel(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 element(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 inline(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 frame(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 flow(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 footer(Element child) {
		return createPaddedLayout(child);
	}

	/** The child at its own size in the middle (the game screen's management bar, its footer). */
	public static AlignLayout createPadded(Element child) {
		// This applies no padding even though it shares the name with the padding factories. It
		// returns an AlignLayout centred on both axes.
		return createCenter(child);
	}

	public static PaddedLayout2 createMargin(Element child) {
		return createPaddedLayout(child);
	}

	public static MinSizeView shrink(Element child) {
		return createMinimal(child);
	}

	public static ScrollBar scrolled(Element child) {
		// This is the only ScrollBar factory; the child goes straight to its constructor.
		return new ScrollBar(child);
	}

	// placement //

	public static AlignLayout center(Element child) {
		return createCenter(child);
	}

	public static AlignLayout centered(Element child) {
		return createCenter(child);
	}

	public static AlignLayout createCentered(Element child) {
		return createCenter(child);
	}

	public static AlignLayout middle(Element child) {
		// Places the child at the left and vertically in the middle.
		return createMiddleLeft(child);
	}

	/** At the right edge over the full height, as alignBottom spans the width (the side panel between its paddings). */
	public static AlignLayout alignRight(Element child) {
		return createFillRight(child);
	}

	public static AlignLayout rightAligned(Element child) {
		return createMiddleRight(child);
	}

	public static AlignLayout createAlignRight(Element child) {
		return createMiddleRight(child);
	}

	public static AlignLayout trailing(Element child) {
		return createMiddleRight(child);
	}

	/** The footer's end-turn button at its own size, centred under the footer's stretched buttons. */
	public static AlignLayout createTrailing(Element child) {
		return createCenter(child);
	}

	public static AlignLayout trail(Element child) {
		return createMiddleRight(child);
	}

	public static AlignLayout alignTop(Element child) {
		// alignTop uses TopLeft, while alignBottom below uses BottomFill, so the two differ
		// horizontally as well as vertically.
		return createTopLeft(child);
	}

	public static AlignLayout alignBottom(Element child) {
		// The child spans the full width at the bottom.
		return createBottomFill(child);
	}

	public static AlignLayout aligned(Element child) {
		return createAligned(child);
	}

	/** Over the whole area, for the child to align itself within it (the side panel's bars). */
	public static AlignLayout expand(Element child) {
		// Builds exactly what aligned(Element) builds, using AlignLayout's default placement.
		return createAligned(child);
	}

	public static AlignLayout filled(Element child) {
		return createMiddleFill(child);
	}

	public static AlignLayout fillRow(Element child) {
		return createMiddleFill(child);
	}

	public static AlignLayout createExpanded(Element child) {
		return createMiddleFill(child);
	}

	public static AlignLayout createFillHeight(Element child) {
		return createFillLeft(child);
	}

	public static AlignLayout createAligned(Element child, int padding) {
		// The padding is applied first, on the inside, and then the padded child is aligned with
		// AlignLayout's default placement.
		return createAligned(createPaddedLayout(child, padding));
	}

	// rotation //

	public static RotateLayout rotate(Element child, Rotation rotation) {
		return createRotated(child, rotation);
	}

	public static RotateLayout rotated(Element child, Rotation rotation) {
		return createRotated(child, rotation);
	}

	// sizes //

	public static Element width(Element child, int width) {
		// The width aliases from here on resolve to createMinSize, so each wraps the child twice
		// with the same number.
		return createMinSize(child, width);
	}

	public static Element withWidth(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element createFixedWidth(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element createWidth(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element withSize(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element sized(Element child, int width) {
		return createMinSize(child, width);
	}

	public static SizeLimitedView createSized(Element child, int width) {
		// Same nesting as createMinSize, but declared to return the outer SizeLimitedView, so
		// callers get that type directly.
		return createMaxWidth(createMinWidth(child, width), width);
	}

	public static Element createButtonSized(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element createPanel(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element createScrollPaneWith(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element createScrollPane(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element createVertical(Element child, int width) {
		// The int is a width. This goes to createMinSize, not to a vertical layout.
		return createMinSize(child, width);
	}

	public static IndexView createBorder(Element child, int width) {
		// The int is a width for createMinSize; the border value is createBorder's fixed one.
		return createBorder(createMinSize(child, width));
	}

	public static MinSizeView createLimited(Element child, int minWidth) {
		// Returns a MinSizeView, a minimum, even though createLimited(Element) returns a
		// SizeLimitedView.
		return createMinWidth(child, minWidth);
	}

	public static MinSizeView createLimited(Element child, int minWidth, int minHeight) {
		return createMinBox(child, minWidth, minHeight);
	}

	public static MinSizeView createBounded(Element child, int minWidth, int minHeight) {
		return createMinBox(child, minWidth, minHeight);
	}

	public static MinSizeView createSpaced(Element child, int minWidth, int minHeight) {
		return createMinBox(child, minWidth, minHeight);
	}

	public static MinSizeView withPadding(Element child, int minWidth, int minHeight) {
		// The two ints are minimum sizes, not padding; the four-int withPadding is the one that
		// pads.
		return createMinBox(child, minWidth, minHeight);
	}

	public static SizeLimitedView limit(Element child, int maxWidth) {
		return createMaxWidth(child, maxWidth);
	}

	public static SizeLimitedView limited(Element child, int maxWidth) {
		return createMaxWidth(child, maxWidth);
	}

	public static SizeLimitedView limitWidth(Element child, int maxWidth) {
		return createMaxWidth(child, maxWidth);
	}

	public static FixedSizeLayout bounded(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static SizeLimitedView createLimitedText(Element child, int maxWidth, int maxHeight) {
		return createSizeLimited(child, maxWidth, maxHeight);
	}

	public static Element fixed(Element child, int width) {
		return createMinSize(child, width);
	}

	public static Element createFixedHeight(Element child, int height) {
		// createFixedHeight, withHeight and preferredHeight all pass the int to
		// createHeightLimited, which uses it both as the minimum height and as the height limit.
		return createHeightLimited(child, height);
	}

	public static Element withHeight(Element child, int height) {
		return createHeightLimited(child, height);
	}

	public static Element preferredHeight(Element child, int height) {
		return createHeightLimited(child, height);
	}

	/** At least the size given; a 0 leaves the child its own extent (a banner's height, a menu's width). */
	public static MinSizeView sized(Element child, int width, int height) {
		// sized(Element, int) with a single int goes to createMinSize instead.
		return createMinBox(child, width, height);
	}

	public static FixedSizeLayout size(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout withSize(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout prefSize(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createSized(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createBackground(Element child, int width, int height) {
		// No fill here: the child-first three-argument form is a fixed size, while
		// createBackground(int, Element) is the filled box.
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createFramed(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createIcon(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	/** The fixed size, with the child padded by the two values left/right and top/bottom. */
	public static FixedSizeLayout createSized(Element child, int width, int height, int padX, int padY) {
		// For example, (child, 100, 40, 8, 4) pads the child by 8 left and right and 4 top and
		// bottom, then holds that padded layout at 100 by 40.
		return createFixedSize(createPaddedLayout(child, padX, padX, padY, padY), width, height);
	}

	// paddings //

	public static PaddedLayout2 createPadded(Element child, int padding) {
		// The single int is a uniform padding for createPaddedLayout; the aliases below, through
		// alignTo, take the same int.
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createMargin(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 margin(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createPadding(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 inset(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 withMargin(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 border(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 boxed(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 frame(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createSpaced(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createWeighted(Element child, int padding) {
		// The int is only a uniform padding; no weighting is applied here.
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 alignTo(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 indent(Element child, int left) {
		return createPaddedLeft(child, left);
	}

	public static PaddedLayout2 createIndent(Element child, int left) {
		return createPaddedLeft(child, left);
	}

	public static PaddedLayout2 leftPad(Element child, int left) {
		return createPaddedLeft(child, left);
	}

	/** Moves the child down by the offset (up when it is negative). */
	public static PaddedLayout2 createOffset(Element child, int offset) {
		return createPaddedTop(child, offset);
	}

	public static PaddedLayout2 offset(Element child, int offset) {
		// Same as createOffset: only the top changes.
		return createPaddedTop(child, offset);
	}

	/** Moves the child right by x and down by y. */
	public static PaddedLayout2 offset(Element child, int x, int y) {
		// Right and bottom are 0, so for example offset(child, 5, 10) gives left 5 and top 10.
		return createPaddedLayout(child, x, 0, y, 0);
	}

	public static PaddedLayout2 offset(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 createPadded(Element child, int left, int right, int top, int bottom) {
		// The four ints are passed on unchanged in the order left, right, top, bottom, as they are
		// in the aliases down to createMarginBox.
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 createMargin(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 createFramed(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 margin(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 padded(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 pad(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 padding(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 createPadding(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 withInsets(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	public static PaddedLayout2 createMarginBox(Element child, int left, int right, int top, int bottom) {
		return createPaddedLayout(child, left, right, top, bottom);
	}

	// widgets //

	/** A spinner that turns while something loads. */
	public static AlignLayout createSpinnerIcon() {
		// A new LoadingSpinner is built on each call, given to SpinnerComponent with the flag
		// true, then aligned with AlignLayout's default placement.
		return createAligned(new com.elvovex.lib.ui.widget2.SpinnerComponent(new LoadingSpinner(), true));
	}

	public static Element createBoxed(Element child, int height) {
		// The int is a height for createHeightLimited. createBoxed(int, Element) is the filled
		// box, and createBoxed(Element) is a padded layout.
		return createHeightLimited(child, height);
	}

	/** An empty aligned slot whose child is set later. */
	public static AlignLayout createSlot() {
		// createSlot(Element), by contrast, pads a given child.
		return createAlign();
	}

	// Short names of the factories above, for callers that import them statically.

	/** Same as createVertical. */
	public static WeightedLinearLayout linear(int gap) {
		// The gap argument is handed on as createVertical's size.
		return createVertical(gap);
	}

	/** Same as createSpannedRow. */
	public static WeightedLinearLayout pattern(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	/**
	 * An empty space of the given size along the row or column it stands in: in a row as wide, of no height
	 * (CommandPanel's 190 px lead); in a column as high (the gaps between JoinGamePanel's lines, ButtonBarPanel's ends).
	 */
	public static PaddedContainer spacer(final int size) {
		// PaddedContainer receives the size as its single padding value. Only the two height
		// methods are overridden, so width handling stays the container's own.
		return new PaddedContainer(Layout.DEFAULT, size) {
			@Override
			public int getPreferredHeight() {
				// The parent is checked each time the height is asked for, not when the spacer is
				// built. Moving the spacer from a row into a column therefore changes its height
				// without rebuilding it.
				return inColumn(this) ? size : super.getPreferredHeight();
			}

			@Override
			public int getRowHeight(int width) {
				// Both height paths use the same test, so they agree. For example, size 12 inside
				// a vertical WeightedLinearLayout gives 12 for both, while in a row or any other
				// parent both return PaddedContainer's own value.
				return inColumn(this) ? size : super.getRowHeight(width);
			}
		};
	}

	/** Whether the element stands in a column: a WeightedLinearLayout of vertical orientation. */
	private static boolean inColumn(Element element) {
		// An element with no parent gives false, because instanceof is false for null, so an
		// unattached spacer reports the container's own height. A LinearLayout from createLinear,
		// or a StackLayout, does not count as a column.
		return element.getParent() instanceof WeightedLinearLayout
				&& ((WeightedLinearLayout) element.getParent()).getOrientation() == Orientation.VERTICAL;
	}

	/** Same as createSpacer. */
	public static IconBox gap(int size) {
		return createSpacer(size);
	}

	/** Same as wrap of the picture's image. */
	public static PaddedLayout2 wrap(Picture picture) {
		// Two layers: a DualDrawableFrame from image(Picture) inside a PaddedLayout2 with no
		// padding given.
		return wrap(image(picture));
	}

	/** Same as createPaddedLayout. */
	public static PaddedLayout2 wrap(Element child) {
		return createPaddedLayout(child);
	}

	/** Same as createPaddedLayout. */
	public static PaddedLayout2 toElement(Element child) {
		return createPaddedLayout(child);
	}

	/** Same as createMinimal. */
	public static MinSizeView compact(Element child) {
		return createMinimal(child);
	}

	/** Same as createMiddleFill. */
	public static AlignLayout fill(Element child) {
		// fill(int) is the filled box, while fill(Element) is the horizontal-fill AlignLayout.
		return createMiddleFill(child);
	}

	/** Same as createFixedWidth. */
	public static Element fixedWidth(Element child, int width) {
		// Two hops: createFixedWidth, then createMinSize.
		return createFixedWidth(child, width);
	}

	// Further names the views call the factories above by; each hands its arguments on unchanged
	// (a name called without arguments gives the factory's usual value, e.g. a gap of 0).

	// createAlign //

	public static AlignLayout alignLayout() {
		return createAlign();
	}

	public static AlignLayout createAlignLayout() {
		return createAlign();
	}

	// createAligned //

	public static AlignLayout align(Element element) {
		return createAligned(element);
	}

	public static AlignLayout anchor(Element element) {
		return createAligned(element);
	}

	// createAnimated //

	public static AnimatedLayout animated(Element child) {
		return createAnimated(child);
	}

	/** Same as createStrategy: a panel that shows and hides its child with the animation. */
	public static StrategyLayout animated(Animation animation) {
		// The overload is chosen by argument type: an Element gives createAnimated's
		// AnimatedLayout, and an Animation gives this StrategyLayout.
		return createStrategy(animation);
	}

	// createBox //

	public static DualDrawableFrame createFiller() {
		return createBox();
	}

	public static DualDrawableFrame createImage() {
		return createBox();
	}

	public static DualDrawableFrame spacer() {
		// Unlike spacer(int) and spacer(int, int), this returns an empty DualDrawableFrame.
		return createBox();
	}

	// createCenter //

	public static AlignLayout alignCenter(Element element) {
		return createCenter(element);
	}

	public static AlignLayout centerHorizontally(Element element) {
		return createCenter(element);
	}

	public static AlignLayout createWindow(Element element) {
		return createCenter(element);
	}

	// createFixedSize //

	public static FixedSizeLayout createArea(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createBoxWith(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createButton(Element child, int width, int height) {
		// A fixed size, while createButton(Element, int) goes to createMinSize.
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createFixed(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createSize(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createSizedBorder(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout createSizedBox(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout fixedSize(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static FixedSizeLayout preferredSize(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	// createGroup //

	public static LayoutGroup newLayoutGroup(int size) {
		return createGroup(size);
	}

	// createHeightLimited //

	public static Element createHeight(Element child, int maxHeight) {
		return createHeightLimited(child, maxHeight);
	}

	/** The child's width held at most at maxWidth (a rotated part's width becomes its height, as the turn panel's tab). */
	public static Element fitted(Element child, int maxWidth) {
		return createWidthLimited(child, maxWidth);
	}

	public static Element fixedHeight(Element child, int maxHeight) {
		return createHeightLimited(child, maxHeight);
	}

	public static Element height(Element child, int maxHeight) {
		return createHeightLimited(child, maxHeight);
	}

	// createMaxWidth //

	public static SizeLimitedView createBounded(Element child, int maxWidth) {
		// A maximum width only; the three-argument createBounded gives minimum sizes.
		return createMaxWidth(child, maxWidth);
	}

	public static SizeLimitedView maxWidth(Element child, int maxWidth) {
		return createMaxWidth(child, maxWidth);
	}

	public static SizeLimitedView withMaxWidth(Element child, int maxWidth) {
		return createMaxWidth(child, maxWidth);
	}

	// createMiddleFill //

	public static AlignLayout createExpanding(Element element) {
		return createMiddleFill(element);
	}

	public static AlignLayout createFilled(Element element) {
		// With only an element, this is the horizontal-fill AlignLayout; createFilled(int,
		// Element) paints a background.
		return createMiddleFill(element);
	}

	public static AlignLayout createFlexible(Element element) {
		return createMiddleFill(element);
	}

	public static AlignLayout createJustified(Element element) {
		return createMiddleFill(element);
	}

	public static AlignLayout stretch(Element element) {
		return createMiddleFill(element);
	}

	public static AlignLayout stretched(Element element) {
		return createMiddleFill(element);
	}

	// createMiddleLeft //

	public static AlignLayout alignLeft(Element element) {
		return createMiddleLeft(element);
	}

	public static AlignLayout alignStart(Element element) {
		return createMiddleLeft(element);
	}

	public static AlignLayout centerVertically(Element element) {
		// Resolves to createMiddleLeft, so the child sits at the left as well as vertically in the
		// middle.
		return createMiddleLeft(element);
	}

	public static AlignLayout createLeft(Element element) {
		return createMiddleLeft(element);
	}

	public static AlignLayout createLine(Element element) {
		return createMiddleLeft(element);
	}

	public static AlignLayout leftAligned(Element element) {
		return createMiddleLeft(element);
	}

	// createMiddleRight //

	public static AlignLayout createRight(Element element) {
		return createMiddleRight(element);
	}

	public static AlignLayout createRightAligned(Element element) {
		return createMiddleRight(element);
	}

	// createMinBox //

	public static MinSizeView minSize(Element child, int minWidth, int minHeight) {
		return createMinBox(child, minWidth, minHeight);
	}

	public static MinSizeView withMinSize(Element child, int minWidth, int minHeight) {
		return createMinBox(child, minWidth, minHeight);
	}

	// createMinSize //

	public static Element createBox(Element child, int minWidth) {
		// The min-size nesting. createBox() is a DualDrawableFrame, and createBox(int) is a
		// column.
		return createMinSize(child, minWidth);
	}

	public static Element createButton(Element child, int minWidth) {
		return createMinSize(child, minWidth);
	}

	/** At least minWidth wide (MatchmakerView's 220 px group, measured at the width it gets). */
	public static Element createFixed(Element child, int minWidth) {
		// createFixed(Element) pads the child, and createFixed(Element, int, int) fixes its size,
		// while this form adds only the MinSizeView without createMinSize's outer SizeLimitedView.
		return createMinWidth(child, minWidth);
	}

	public static Element createFixedWidthOf(Element child, int minWidth) {
		return createMinSize(child, minWidth);
	}

	public static Element createSizedButton(Element child, int minWidth) {
		return createMinSize(child, minWidth);
	}

	public static Element createWidthBox(Element child, int minWidth) {
		return createMinSize(child, minWidth);
	}

	public static Element fixWidth(Element child, int minWidth) {
		return createMinSize(child, minWidth);
	}

	public static Element prefWidth(Element child, int minWidth) {
		return createMinSize(child, minWidth);
	}

	public static Element preferredWidth(Element child, int minWidth) {
		return createMinSize(child, minWidth);
	}

	// createMinWidth //

	public static MinSizeView minWidth(Element child, int minWidth) {
		return createMinWidth(child, minWidth);
	}

	// createMinimal //

	public static MinSizeView fitted(Element child) {
		return createMinimal(child);
	}

	public static MinSizeView pack(Element child) {
		return createMinimal(child);
	}

	public static MinSizeView shrinkToFit(Element child) {
		return createMinimal(child);
	}

	// createPadded //

	public static PaddedContainer createSized(int padding) {
		// A PaddedContainer with uniform padding, unrelated to the createSized overloads that take
		// an element.
		return createPadded(padding);
	}

	public static PaddedContainer createSpace(int width, int height) {
		return createPadded(width, height);
	}

	public static PaddedContainer createSpacer(int width, int height) {
		return createPadded(width, height);
	}

	public static PaddedContainer createWidth(int padding) {
		// A uniform-padding container, whereas createWidth(Element, int) goes to createMinSize.
		return createPadded(padding);
	}

	public static PaddedContainer gap(int width, int height) {
		return createPadded(width, height);
	}

	public static PaddedContainer space(int width, int height) {
		return createPadded(width, height);
	}

	public static PaddedContainer spacer(int width, int height) {
		return createPadded(width, height);
	}

	// createPaddedLayout //

	public static PaddedLayout2 boxed(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 buttonBar(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 buttonCell(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 caption(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createBoxOf(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createBoxed(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createButtonBox(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createCard(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createCell(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createCell(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}

	public static PaddedLayout2 createChoice(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createDropDownBox(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createFill(Element child) {
		// A padded layout, not a fill.
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createFixed(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createFocusable(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createFrame(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createFrameBox(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createHidable(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createInline(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createInner(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createInset(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createInset(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createItem(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createLabelBox(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createLabelFor(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createLabeled(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createLabelled(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createLayoutElement(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createMargined(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}

	public static PaddedLayout2 createPadding(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createPaneFor(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createPanel(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createPanelContent(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createRow(Element child, int padding) {
		// This returns a padded layout, not a row: the int is a uniform padding, unlike
		// createRow(int) and createRow(Element).
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createSlot(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createSlot(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createSpaced(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createSpaced(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}

	public static PaddedLayout2 createSpacedLayout(Element child, int padding) {
		// With an element this pads the child, while createSpacedLayout(int) builds a column.
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 createTextBlock(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createTextBox(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createToggleBox(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createWrap(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 createWrapped(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 iconCell(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 inset(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}

	public static PaddedLayout2 pad(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 pad(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 padAll(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 padded(Element child) {
		return createPaddedLayout(child);
	}

	/** A vertical layout filled by the child with the padding on all sides. */
	public static WeightedLinearLayout padded(Element child, int padding) {
		// Unlike the other padded overloads, this returns a WeightedLinearLayout: a column sized 1
		// whose only child, the padded layout, goes in through addExpanding. Because of that type,
		// it also counts as a row-holding child in createGroup(String, ...).
		WeightedLinearLayout layout = createLayout(1);
		layout.addExpanding(createPaddedLayout(child, padding));
		return layout;
	}

	public static PaddedLayout2 paddedLayout(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 padding(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 value(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 withMargin(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}

	public static PaddedLayout2 withPadding(Element child, int padding) {
		return createPaddedLayout(child, padding);
	}

	public static PaddedLayout2 withPadding(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}

	/** The button at its own size in the top-right corner (a tabbed panel's close button, beside its tab bar). */
	public static AlignLayout wrapButton(Element child) {
		return createTopRight(child);
	}

	public static PaddedLayout2 wrapElement(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 wrapFrame(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 wrapGroup(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 wrapInPadding(Element child) {
		return createPaddedLayout(child);
	}

	public static PaddedLayout2 wrapText(Element child) {
		return createPaddedLayout(child);
	}

	// createPaddedLeft //

	public static PaddedLayout2 createIndented(Element child, int left) {
		return createPaddedLeft(child, left);
	}

	public static PaddedLayout2 insetLeft(Element child, int left) {
		return createPaddedLeft(child, left);
	}

	public static PaddedLayout2 marginLeft(Element child, int left) {
		return createPaddedLeft(child, left);
	}

	// createPaddedRight //

	public static PaddedLayout2 insetRight(Element child, int right) {
		return createPaddedRight(child, right);
	}

	public static PaddedLayout2 marginRight(Element child, int right) {
		return createPaddedRight(child, right);
	}

	public static PaddedLayout2 rightPad(Element child, int right) {
		return createPaddedRight(child, right);
	}

	// createPaddedTop //

	public static PaddedLayout2 padTop(Element child, int top) {
		return createPaddedTop(child, top);
	}

	// createRow //

	public static WeightedLinearLayout createHorizontal(int size) {
		return createRow(size);
	}

	public static WeightedLinearLayout createHorizontalLayout() {
		return createRow();
	}

	public static WeightedLinearLayout createHorizontalLayout(int size) {
		return createRow(size);
	}

	public static WeightedLinearLayout createLinearRow() {
		return createRow();
	}

	/** A layout of rows, one above the other (Customize's top and bottom halves). */
	public static WeightedLinearLayout createRowLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createRowLayout(int size) {
		// The int form is a row, while createRowLayout() is a column.
		return createRow(size);
	}

	public static WeightedLinearLayout createSpacedRow(int size) {
		return createRow(size);
	}

	/** A column: the children one above the other (the home and multiplayer screens' two columns). */
	public static WeightedLinearLayout createStack() {
		return createVertical();
	}

	public static WeightedLinearLayout createWeightedRow() {
		return createRow();
	}

	public static WeightedLinearLayout horizontal() {
		// horizontal(int) and horizontal(String, ...) give rows as well.
		return createRow();
	}

	public static WeightedLinearLayout horizontalLayout(int size) {
		return createRow(size);
	}

	public static WeightedLinearLayout horizontalSpaced(int size) {
		return createRow(size);
	}

	public static WeightedLinearLayout newRow() {
		return createRow();
	}

	public static WeightedLinearLayout row() {
		// Java picks this for a call with no arguments in preference to row(Element...), because
		// non-varargs overloads are tried before varargs ones.
		return createRow();
	}

	public static WeightedLinearLayout row(int size) {
		return createRow(size);
	}

	public static WeightedLinearLayout rowBox() {
		return createRow();
	}

	public static WeightedLinearLayout spacedRow(int size) {
		return createRow(size);
	}

	// createSpacer //

	public static IconBox createFixedSpace(int size) {
		return createSpacer(size);
	}

	public static IconBox createFlexSpace(int size) {
		return createSpacer(size);
	}

	public static IconBox createGap(int size) {
		return createSpacer(size);
	}

	public static IconBox createHSpacer(int size) {
		return createSpacer(size);
	}

	public static IconBox createHorizontalGap(int size) {
		return createSpacer(size);
	}

	public static IconBox createHorizontalSpace(int size) {
		return createSpacer(size);
	}

	public static IconBox createHorizontalSpacer(int size) {
		return createSpacer(size);
	}

	/** An empty horizontal space of the given width. */
	public static PaddedContainer createIndent(int size) {
		// A PaddedContainer with height 0, unlike the IconBox gaps around it.
		// createIndent(Element, int) pads a child instead.
		return createPadded(size, 0);
	}

	public static IconBox createInset(int size) {
		return createSpacer(size);
	}

	public static IconBox createPadding(int size) {
		return createSpacer(size);
	}

	public static IconBox createSpace(int size) {
		return createSpacer(size);
	}

	public static IconBox createStrut(int size) {
		return createSpacer(size);
	}

	public static IconBox createTextSized(int size) {
		return createSpacer(size);
	}

	public static IconBox createVSpacer(int size) {
		// The name does not change what is built: this is the same createSpacer(size) as
		// createHSpacer.
		return createSpacer(size);
	}

	public static IconBox createVerticalGap(int size) {
		return createSpacer(size);
	}

	public static IconBox createVerticalSpace(int size) {
		return createSpacer(size);
	}

	public static IconBox createVerticalSpacer(int size) {
		return createSpacer(size);
	}

	public static IconBox createWeightSpacer(int size) {
		return createSpacer(size);
	}

	public static IconBox createWidthSpacer(int size) {
		return createSpacer(size);
	}

	public static IconBox hgap(int size) {
		return createSpacer(size);
	}

	public static IconBox horizontalGap(int size) {
		return createSpacer(size);
	}

	public static IconBox margin(int size) {
		// An IconBox gap, not padding around a child.
		return createSpacer(size);
	}

	public static IconBox strut(int size) {
		return createSpacer(size);
	}

	public static IconBox verticalGap(int size) {
		return createSpacer(size);
	}

	public static IconBox verticalSpace(int size) {
		return createSpacer(size);
	}

	public static IconBox verticalStrut(int size) {
		return createSpacer(size);
	}

	public static IconBox vgap(int size) {
		return createSpacer(size);
	}

	// createSpannedRow //

	public static WeightedLinearLayout compose(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createButtonRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createFundsRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createGridPair(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createPatternBox(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createRowWith(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createSeparated(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout createSpecBox(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout flow(String span, Element... children) {
		// flow(Element) is a padded layout, while this span form gives a row.
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout layoutAll(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout pair(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout rowOf(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout rowPair(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout separated(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static WeightedLinearLayout weighted(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	// createSpannedVertical //

	public static WeightedLinearLayout createBlockPattern(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout createColumn(String span, Element... children) {
		// With a span this is a WeightedLinearLayout column, while createColumn() is a
		// StackLayout.
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout createRows(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout createStack(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout createTaggedWith(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	public static WeightedLinearLayout pairColumn(String span, Element... children) {
		return createSpannedVertical(span, children);
	}

	// createStackSized //

	public static StackLayout createStack(int size) {
		// createStack(int) and stack(int) give StackLayouts, while createStack() gives a
		// WeightedLinearLayout column.
		return createStackSized(size);
	}

	public static StackLayout stack(int size) {
		return createStackSized(size);
	}

	// createTextLine //

	public static Element createLine(TextLine child) {
		// Only an argument whose static type is TextLine gets here. createLine(Element) resolves
		// to the MiddleLeft AlignLayout instead.
		return createTextLine(child);
	}

	// createVertical //

	public static WeightedLinearLayout column() {
		return createVertical();
	}

	public static WeightedLinearLayout column(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout columnBox() {
		return createVertical();
	}

	public static WeightedLinearLayout createBox(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createColumnLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createContainer(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createDefaultLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createExpandingLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createGrid(int size) {
		// A column, while createGrid(String, ...) gives a row.
		return createVertical(size);
	}

	public static WeightedLinearLayout createLinearColumn() {
		return createVertical();
	}

	public static WeightedLinearLayout createLinearLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createLinearLayout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createPanel(int size) {
		// Horizontal: this goes to createRow(size), unlike the createVertical aliases around it.
		return createRow(size);
	}

	public static WeightedLinearLayout createSpacedColumn(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createSpacedLayout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createSubLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createVerticalLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createWeighted() {
		return createVertical();
	}

	public static WeightedLinearLayout createWeighted(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout createWeightedColumn() {
		return createVertical();
	}

	public static WeightedLinearLayout createWeightedGroup() {
		return createVertical();
	}

	public static WeightedLinearLayout createWeightedLayout() {
		return createVertical();
	}

	public static WeightedLinearLayout createWeightedLayout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout layout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout linearLayout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout list(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout listBox(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout newSpacedBox(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout rows(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout vertical() {
		return createVertical();
	}

	public static WeightedLinearLayout verticalBox(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout verticalLayout(int size) {
		return createVertical(size);
	}

	public static WeightedLinearLayout verticalList(int size) {
		return createVertical(size);
	}

	/** A row (the chooser's icon bar, and its tab beside its column). */
	public static WeightedLinearLayout weightedLayout(int size) {
		return createRow(size);
	}

	public static PaddedLayout2 fixed(Element child) {
		// A padded layout, while fixed(Element, int) goes to createMinSize and fixed(Element, int,
		// int) fixes the whole size.
		return createPaddedLayout(child);
	}

	public static FixedSizeLayout fixed(Element child, int width, int height) {
		return createFixedSize(child, width, height);
	}

	public static PaddedLayout2 createTextBlock(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}

	public static PaddedLayout2 wrapLabel(Element child) {
		return createPaddedLayout(child);
	}
	public static PaddedLayout2 createField(Element child) {
		return createPaddedLayout(child);
	}
	public static PaddedLayout2 createRightRow(Element child) {
		// A padded layout with no right alignment and no row.
		return createPaddedLayout(child);
	}
	public static WeightedLinearLayout createSplitLayout(String span, Element... children) {
		return createSpannedRow(span, children);
	}
	public static WeightedLinearLayout createPatternRow(String span, Element... children) {
		return createSpannedRow(span, children);
	}
	public static WeightedLinearLayout createPatternPair(String span, Element... children) {
		// Vertical, unlike createPatternRow and createPatternBox.
		return createSpannedVertical(span, children);
	}
	public static PaddedLayout2 createContainer(Element child) {
		// With an element this pads the child, while createContainer(int) builds a column.
		return createPaddedLayout(child);
	}
	public static PaddedLayout2 padSides(Element child, int left, int top, int right, int bottom) {
		return createPaddedLayout(child, left, top, right, bottom);
	}
	public static PaddedLayout2 control(Element child) {
		return createPaddedLayout(child);
	}
	public static PaddedLayout2 embed(Element child) {
		return createPaddedLayout(child);
	}
	public static WeightedLinearLayout line(String span, Element... children) {
		return createSpannedRow(span, children);
	}

	public static IconBox createStretch() {
		// A zero-size spacer. Any stretching comes from how the parent adds it, for example
		// addExpanding in createSpanned for a '-' in the span.
		return createSpacer(0);
	}

	public static WeightedLinearLayout createRowPanel(Element child) {
		// Goes to createRow(Element), so the child is added with addExpanding.
		return createRow(child);
	}
}
