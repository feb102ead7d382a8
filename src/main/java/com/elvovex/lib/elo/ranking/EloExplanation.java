/*
 * Builds a translated help panel that explains ELO-based rankings and serves it as the view
 * element of the default RankingType. The panel is assembled once per instance in an instance
 * initializer, and getKey returns that same element on every call. RankingTypeFactoryImpl creates
 * this class when RankingType.DEFAULT_TYPE is bound.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;

public class EloExplanation extends RankingType {

    /**
     * Set in the initializer and never reassigned, so every getKey call returns the same panel.
     */
    private Element explanation;

    {
        // Instance initializers run after the super(resolver) call, so getTheme() is usable here
        // from both constructors. The document's entries appear in the order the builder calls are
        // chained.
        explanation = Ui.padding(Ui.background(new ChoiceButton(this.getTheme().documentStyle(),
                Document.create(16).heading(Messages.translate("Variables[i18n]: Variables"))
                        .paragraph(Messages.translate("ELOExplanationETC[i18n]: Based on your's and everyone's ELO-based rating, the following probabilities were determined."))
                        .list(new String[] {
                                Messages.translate("ERExcectedRank[i18n]: ER = Expected Rank"),
                                Messages.translate("WPWinProbability[i18n]: WP = Win Probability")
                        })
                        .paragraph(Messages.translate("ELOParametersETC[i18n]: The following parameters were used to make the determination."))
                        .list(new String[] {
                                Messages.translate("rRatingNumGames[i18n]: r = ELO rating (# of games)"),
                                Messages.translate("vVolatility[i18n]: v = volatility")
                        })
                        .paragraph(Messages.translate("ELOVolatilityETC[i18n]: The volatility determines how much your rating can change."))
                        .heading(Messages.translate("Implications[i18n]: Implications"))
                        .paragraph(Messages.translate("ELOImplificationsETC[i18n]: Your rating will generally increase when your actual ranking is higher than your expected ranking & vice versa."))),0xb0ffffff), 6,6,4,4);
    }

    public EloExplanation() {
        // Uses the shared default registry as the resolver.
        this(Registry.DEFAULT);
    }

    public EloExplanation(Resolver resolver) {
        super(resolver);
    }

    @Override
    public Element getKey() {
        return explanation;
    }
}
