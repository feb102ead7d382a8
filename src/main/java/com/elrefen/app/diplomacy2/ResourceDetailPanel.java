/*
 * Builds a vertical block of rows showing one resource's income, deductions, an optional shortfall
 * note and net income for a nation. The constructor builds the rows in order through the row
 * helpers, keeping references to the value labels, then calls update with null, which leaves them
 * as built. update feeds the nation into a shared income object and writes its produced, deduction
 * and net values into those labels. It also shows a need note when stock plus production falls
 * short of consumption.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Income;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.QueuedOrder;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.EmptyDuration;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class ResourceDetailPanel extends WeightedLinearLayout {
   private MapView mapView;
   /**
    * Created once for this panel's resource with no nation, then recomputed for a nation on each
    * update.
    */
   private Income income;
   private ColorLabel incomeLabel;
   private ColorLabel usageLabel;
   private ColorLabel decayLabel;
   private EmptyDuration netIncomeValue;

   public ResourceDetailPanel(MapView mapView, Settlement resource) {
      super(Orientation.VERTICAL, 64);
      this.mapView = mapView;
      this.income = Income.create(mapView.getGameState(), (Province)null, resource);
      this.incomeLabel = this.addLabel(Messages.translate("Income[i18n]: Income"));
      this.usageLabel = new ColorLabel();
      // The usage row gets the need-note label in its middle and returns its right-hand value
      // label, which shows the deduction total; built resources are titled Usage/Decay.
      this.decayLabel = this.addValueRow(Messages.translate(resource.isBuilt() ? "UsageDecay[i18n]: Usage/Decay" : "Usage[i18n]: Usage"), this.usageLabel);
      this.addSpacer();
      this.netIncomeValue = this.addNetIncomeRow(Messages.translate("NetIncome[i18n]: Net Income"));
      this.addSpacer();
      this.update((Province)null);
   }

   /**
    * A title and a right-aligned value with no middle label, so the value takes the spare width.
    */
   private ColorLabel addLabel(String title) {
      return this.addValueRow(title, (ColorLabel)null);
   }

   /**
    * Appends a row with a fixed 75-wide grey title, an optional middle label and a right-aligned
    * value label, and returns the value label for update to fill.
    */
   private ColorLabel addValueRow(String title, ColorLabel extraLabel) {
      WeightedLinearLayout row = Ui.horizontalSpaced(4);
      this.append2(row);
      row.append2(Ui.fixedWidth(new ColorLabel(title, -8355712), 75));
      if (extraLabel != null) {
         row.addExpanding(extraLabel);
      }

      ColorLabel valueLabel = new ColorLabel();
      // With no middle label the value expands; with one, the value keeps its minimum size and the
      // middle label takes the rest.
      row.addWeighted(Ui.alignRight(valueLabel), extraLabel == null ? ScaleMode.EXP : ScaleMode.MIN);
      return valueLabel;
   }

   /**
    * The net row lets its title expand and gives the value its own size at the right.
    */
   private EmptyDuration addNetIncomeRow(String title) {
      WeightedLinearLayout row = Ui.horizontal();
      this.append2(row);
      row.addExpanding(new ColorLabel(title, -8355712));
      EmptyDuration value = new EmptyDuration();
      row.append2(value);
      return value;
   }

   /**
    * Appends an empty horizontal choice list between row groups.
    */
   private void addSpacer() {
      this.append2(new ChoiceList(Orientation.HORIZONTAL));
   }

   /**
    * A null nation changes nothing, so the labels keep whatever text they had before.
    */
   public void update(Province nation) {
      if (nation != null) {
         this.income.update(this.mapView.getGameState(), nation);
         this.incomeLabel.setText("+" + NationalIncome.format(this.income.getProduced()));
         this.decayLabel.setText("-" + NationalIncome.format(this.income.getDeductionTotal()));
         int net = this.income.getNet();
         this.netIncomeValue.setValue((long)net);
         Settlement resource = this.income.getResource();
         int stock = nation.getAmount(resource);
         int production = nation.getProduction(resource, this.mapView.getGameState());
         int consumption = nation.getConsumption(resource, this.mapView.getGameState());
         // The need note only shows for a non-default resource whose stock plus production is
         // below consumption, with the shortfall tinted. Example: stock 3, production 2,
         // consumption 9 gives need 4.
         if (resource != null && !resource.isDefault() && stock + production < consumption) {
            this.usageLabel.setText(StringDecorated.parse(Messages.translateFormat("needX[i18n]: need: {0}", new Object[]{"{TINT:" + ColorMath.toHexString(-40960) + "}" + QueuedOrder.formatId(consumption - (stock + production)) + "{/TINT}"})));
            this.usageLabel.setVisibility(Visibility.VISIBLE);
         } else {
            // The label is made invisible rather than gone, so the row keeps its layout when no
            // note is shown.
            this.usageLabel.setVisibility(Visibility.INVISIBLE);
         }
      }

   }
}
