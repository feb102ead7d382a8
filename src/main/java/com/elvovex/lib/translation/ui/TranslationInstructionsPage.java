/*
 * Lays out the legacy instructions inside one horizontal root layout that the constructor creates
 * and getKey returns. showEntry fills it: a row with an instructions column, a gap, and, only when
 * a board is given, a tools column with key-toggle and test buttons. The board also decides
 * whether the instructions scroll and which extra sentences appear.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

/**
 * Page with the legacy translation instructions and, when a board is given, test tools.
 */
public class TranslationInstructionsPage extends EditorPane {

	/**
	 * Set through setRefreshListener; LegacyInstructionsWindow installs its close listener here.
	 */
	Refreshable listener;
	/**
	 * Gap size placed between the instructions column and the tools column.
	 */
	private int spacing = 3;

	// UI components...
	private WeightedLinearLayout layout;
	
	public TranslationInstructionsPage(Resolver resolver) {
		super(resolver);
		
		this.layout = Ui.horizontal(4);
	}
	
	public TranslationInstructionsPage() {
		this(Registry.DEFAULT);
	}	
	
	@Override
	public Element getKey() {
		return this.layout;
	}
	
	@Override
	public void setRefreshListener(Refreshable listener) {
		this.listener = listener;
	}

	/**
	 * Only appends to the root layout, so it should run once per page; each further call adds
	 * another full row.
	 */
	@Override
	public void showEntry(GameBoard board) {
		// row holding the instructions and the tools
		WeightedLinearLayout instructionLayout = Ui.horizontal();
		layout.addExpanding(instructionLayout);

		// instructions left-hand side
		WeightedLinearLayout innerLayout = Ui.vertical();
		instructionLayout.addExpanding(innerLayout);
		
		// spacing
		instructionLayout.append2(Ui.gap(spacing));
		
		// test/tools right-hand side
		WeightedLinearLayout testLayout = Ui.vertical();
		// testLayout is always built but is filled only when a board is present; with a null board
		// the row holds just the instructions column and a trailing gap of spacing.
		if (board != null) {
			instructionLayout.addExpanding(testLayout);
		}

		// The instruction text is built fresh on each call; the copy-from path is read from
		// Services.getCatalog() when this runs.
		Document builder = Document.create(8);
		
		// top part...
		builder.addText("How to translate a new/update an existing language of your choice (Desktop computer needed):")
			.addList(new String[]{
					"Download the translation tool {LINK:http://attesoro.org/download.html}Attesoro{/LINK} (Windows, Mac, Linux). Download the \"binary\" version. Alternatively, there is a translation tool developed by Mirko, a player of this game. Download his translation tool {LINK:https://tools.example/apropy/releases}Apropy{/LINK} instead if you are not too happy with Attesoro.",
					"Copy {BOLD}msg_bundle.properties{/BOLD} from {BOLD}" + Services.getCatalog().getFile("").getPath2() + "{/BOLD} into the same folder as the {BOLD}attesoro.1.8.01.jar{/BOLD}. If you update an existing translation also copy {BOLD}msg_bundle_??.properties{/BOLD} where {BOLD}??{/BOLD} represents the language (e.g. {BOLD}fr{/BOLD} for French).",
					"Double-click {BOLD}attesoro.1.8.01.jar{/BOLD} to run the translation tool. If it doesn't work, download and install {LINK:http://www.java.com}Java{/LINK} beforehand. In Attesoro, show {BOLD}msg_bundle.properties{/BOLD} and create a new/edit an existing language.",
					"Once done, email us the {BOLD}msg_bundle_??.properties{/BOLD} file for your language to {LINK:mailto:translate@studio.example?subject=Translate:%20" + TextUtil.toUpperCase(Services.getScreen().getInfo()) + "}translate@studio.example{/LINK}."
					}, ListType.NUMBER)
			.addText("Translations that start with {BOLD}[i18na]{/BOLD} are auto-translated by Google. Please fix those translations (they are usually bad) and then remove {KILL}[i18na]{/KILL} to indicate it's fixed!");
		// Board-only sentences are inserted between the shared paragraphs, so these checks must
		// stay in this order to keep the test hint before the thanks and both before the warning.
		if (board != null) {
			builder.addText("Please use the tools on the right-hand side to test your translation as needed.");
		}
		
		// ...done
		if (board != null) {
			builder.addText("As thanks for your efforts, we will provide you with free copies of the game and will also include your credits in the game. Thanks :-D");
		}

		// bottom part...
		builder.addText("{LINE}WARNING{/LINE}: Please make sure to copy both the {BOLD}msg_bundle.properties{/BOLD} and {BOLD}msg_bundle_??.properties{/BOLD} files you edit out of the game's directory. They will be overwritten otherwise with the next update. You have been warned!");

		// With a board the document sits under an Instructions heading without a ScrollBar;
		// without one it has no heading but is wrapped in a ScrollBar.
		if (board != null) {
			// doc
			innerLayout.append2(new TextArea("Instructions"));
			innerLayout.addExpanding(new IconBox(getSkin().boxStyle(), new ChoiceButton(getSkin().documentStyle(), builder)));
		} else {
			innerLayout.addExpanding(new IconBox(getSkin().boxStyle(), new ScrollBar(getSkin().scrollStyle(), new ChoiceButton(getSkin().documentStyle(), builder))));
		}
		
		if (board != null) {
			// Both tool buttons take translated labels through Messages.translate, while the
			// headings and descriptions are literal.
			Button2 keyButton = new Button2(getSkin().buttonStyle(), Messages.translate("KeysDOT[i18n]: Keys..."));
			// The toggle and test actions both receive this page and the board, which is non-null
			// inside this block.
			keyButton.setListener(new ToggleLanguageAction(this, board));
			// This spacer goes into the instructions column, not the tools column, and only when a
			// board is present.
			innerLayout.append2(Ui.spacer(0, 8));
			testLayout.append2(new TextArea("Translation Keys"));
			// Each tool is a boxed row of a description, a gap of 5 and a button of width 120,
			// laid out with the same "-.." spec.
			testLayout.append2(new IconBox(getSkin().boxStyle(), Ui.layout("-..", new Element[]{
				new TextLine(getSkin().labelStyle(), "Press the button to swap between normal view and key display."), Ui.gap(5), Ui.width(keyButton, 120)
			})));

			Button2 testButton = new Button2(getSkin().buttonStyle(), Messages.translate("TestDOT[i18n]: Test..."));
			testButton.setListener(new ChooseBundleAction(this, board));
			testLayout.append2(Ui.spacer(0, 8));
			testLayout.append2(new TextArea("Test Translation"));
			// This description goes through StringDecorated.parse so its {BOLD} markup is parsed,
			// whereas the key description is passed as a plain string.
			testLayout.append2(new IconBox(getSkin().boxStyle(), Ui.layout("-..", new Element[]{
				new TextLine(getSkin().labelStyle(), StringDecorated.parse("To test the translation show {BOLD}msg_bundle_??.properties{/BOLD} in the file editor.")), Ui.gap(5), Ui.width(testButton, 120)
			})));
		}
	}
	
}
