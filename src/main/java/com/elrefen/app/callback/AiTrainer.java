/*
 * Plays repeated AI-only games on one scenario and tunes AI chromosomes with a genetic population,
 * showing standings and gene fitness beside a set of map overlay widgets. The constructor builds
 * and starts one template game and seeds a population with one slot per nation. Each round,
 * startRound copies the template into currentGame and hands chromosomes to the agents. The runner
 * then calls trainStep again and again, which advances the game and adds rank-based fitness per
 * slot until the game ends. After the last round of each cycle of nation-count rounds, the
 * population evolves. getStateText and getSummary render the live state and the accumulated score
 * shares.
 */
package com.elrefen.app.callback;

import com.elrefen.app.ai.AiController;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.GenerationOptions;
import com.elrefen.app.campaign.LandShape;
import com.elrefen.app.campaign.RegionFilter;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.NationStanding;
import com.elrefen.app.goal.Score;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.render.MapController;
import com.elrefen.app.map.render.MapLayer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.ai.training.runner.TrainingRunnerPanel;
import com.elvovex.lib.genetic.Chromosome;
import com.elvovex.lib.genetic.Population;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.game.reward.TurnLimit;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs multiple games from a scenario.
 */
public final class AiTrainer extends TrainingRunnerPanel {

    /**
     * Creates the AI trainer.
     *
     * @param scenarioId The scenario to run this AI trainer on, or null to
     * generate a new scenario.
     */
    public AiTrainer(Campaign campaign, UnsignedInt scenarioId) throws TaskException {
        super(5, 1000);

        // get scenario
        Scenario scenario;
        // A null id builds a fresh scenario from the campaign setup with a new seed, so every such
        // trainer plays a different map; any other id reuses a stored scenario.
        if (scenarioId == null) {
            GenerationOptions genOptions = new GenerationOptions(
                    null,
                    campaign.getCampaignSetup().getName(),
                    campaign.getCampaignSetup().getDescription(),
                    campaign.getCampaignSetup().getIcon(),
                    SeededRandom.createSeeded(),
                    128,
                    64,
                    false,
                    campaign.getCampaignSetup().getMapIcon(),
                    LandShape.CONTINENTS,
                    RegionFilter.HEMISPHERE_NORTH,
                    100,
                    100,
                    100,
                    100,
                    100,
                    16,
                    100,
                    100,
                    0);
            // The generated scenario is built under the campaign's own rules, so it follows the
            // same game rules as a stored one would.
            scenario = campaign.getCampaignSetup().createScenario(campaign.getRules(), genOptions);
        } else {
            scenario = campaign.findScenario(scenarioId);
        }

        // create game settings
        GameSettings gameSettings = GameSettings.loadFrom(scenario);
        // The 200-turn limit gives every copied game an end, so each round finishes even when no
        // nation wins.
        gameSettings.getTitle().setTurnLimit(TurnLimit.of(200L));
        gameSettings.setTurnTimer(true);
        gameSettings.setAnonymous(false);
        gameSettings.setDifficulty(AiDifficulty.NORMAL);
        gameSettings.setFogOfWar(false);

        // This random source is used once, for the template's setup; each copy carries whatever
        // randomness copyGame gives it, unless a non-training round reseeds it.
        SeededRandom random = SeededRandom.createSeeded();
        VictoryCondition victoryCondition = VictoryCondition.create();

        // create the game instance
        currentGame = null;
        // baseGame is only a template that rounds copy from. currentGame stays null until the
        // first startRound, so getStateText must not run before it.
        baseGame = GameState.create(
                scenario,
                null,
                "AI-Runner",
                "A game for AI balancing/fine-tuning.",
                null,
                gameSettings,
                victoryCondition);

        // init fitness calculator
        fitnessCalc = new AStarPathFinder();
        
        // init data
        history = new ArrayList(128);
        // This nation list is passed unchanged to copyGame, runAiWithMinds and Updater.exec, so
        // every round copies and runs the same set of nations.
        nationList = new ArrayList(GameState.registry.getNationsOf(baseGame));
        
        // init game
        Updater.applyGameSetup(baseGame, Clock.create(), random);
        // Setup and start run once on the template, so each per-round copy begins as a game that
        // is already started instead of repeating this work.
        Updater.startGame(baseGame, Clock.create());

        // init genes
        startGene = Genome.TUNED.getChromosome();
        defaultGene = Genome.DEFAULT.getChromosome();
        // The best and second genes stay null until the first evolve. Until then no chromosome
        // matches them, so the (rank 1) and (rank 2) tags never appear.
        bestGene = null;
        secondGene = null;

        // init population
        population = Population.create(baseGame.getCount(), startGene);
        // Every slot starts as the tuned gene except the last, which holds the default gene. The
        // first generation therefore compares the two.
        population.setChromosome(population.getSize()-1, defaultGene);
        // Fitness is kept per population slot, not per nation; trainStep maps each nation to the
        // slot it played.
        fitnessSums = new int[baseGame.getCount()];

        // init agents
        agents = new Genome[ baseGame.getCount() ];
        // There is one agent per nation. Each agent's chromosome is replaced every round in
        // startRound, so the Genome built here carries nothing across rounds.
        for (int i=0; i<agents.length; i++) {
            agents[i] = new Genome();
        }
        
        setDisplayFullLog(baseGame.getCount(), true);

        // Each widget is bound to the template at first. getStateText rebinds all of them to the
        // current copy every time it runs.
        this.troopsWidget = new MapController(null, null, false);
        troopsWidget.setGame(baseGame);
        troopsWidget.setOverlay(MapLayer.NATION_W_TROOPS);
        addSpanningRow(troopsWidget, MapLayer.NATION_W_TROOPS.toString(), 0, 0, 2);
        
        this.conflictsWidget = new MapController(null, null, false);
        conflictsWidget.setGame(baseGame);
        conflictsWidget.setOverlay(MapLayer.NATION_CONFLICTS);
        addRow(conflictsWidget, MapLayer.NATION_CONFLICTS.toString(), 2, 0);
        
        this.alliancesWidget = new MapController(null, null, false);
        alliancesWidget.setGame(baseGame);
        alliancesWidget.setOverlay(MapLayer.NATION_ALLIANCES);
        addRow(alliancesWidget, MapLayer.NATION_ALLIANCES.toString(), 2, 1);
        
        this.favoritesWidget = new MapController(null, null, false);
        favoritesWidget.setGame(baseGame);
        favoritesWidget.setOverlay(MapLayer.NATION_FAVORITES);
        addRow(favoritesWidget, MapLayer.NATION_FAVORITES.toString(), 2, 2);
        
        
        this.cashWidget = new MapController(null, null, false);
        cashWidget.setGame(baseGame);
        cashWidget.setOverlay(MapLayer.ASSETS_CASH);
        addRow(cashWidget, MapLayer.ASSETS_CASH.toString(), 0, 3);
        
        this.happinessWidget = new MapController(null, null, false);
        happinessWidget.setGame(baseGame);
        happinessWidget.setOverlay(MapLayer.DENIZEN_HAPPINESS);
        addRow(happinessWidget, MapLayer.DENIZEN_HAPPINESS.toString(), 0, 2);
        
        this.residentsWidget = new MapController(null, null, false);
        residentsWidget.setGame(baseGame);
        residentsWidget.setOverlay(MapLayer.DENIZEN_RESIDENTS);
        addRow(residentsWidget, MapLayer.DENIZEN_RESIDENTS.toString(), 1, 2);
        
        
        
        this.weatherWidget = new MapController(null, null, false);
        weatherWidget.setGame(baseGame);
        weatherWidget.setOverlay(MapLayer.WEATHER);
        addRow(weatherWidget, MapLayer.WEATHER.toString(), 0, 4);
        
        this.temperatureWidget = new MapController(null, null, false);
        temperatureWidget.setGame(baseGame);
        temperatureWidget.setOverlay(MapLayer.WEATHER_TEMPERATURE);
        addRow(temperatureWidget, MapLayer.WEATHER_TEMPERATURE.toString(), 1, 4);
        
        this.groundwaterWidget = new MapController(null, null, false);
        groundwaterWidget.setGame(baseGame);
        groundwaterWidget.setOverlay(MapLayer.WEATHER_GROUNDWATER);
        addRow(groundwaterWidget, MapLayer.WEATHER_GROUNDWATER.toString(), 2, 4);
    }

    
    
    /**
     * Copying the template each round keeps rounds independent, so one game's outcome never leaks
     * into the next. nationScores is reset only at round 0 and so adds up over the whole run.
     * fitnessSums is reset at the start of each cycle; with five nations that is rounds 0, 5, 10
     * and so on.
     */
    @Override
    protected void startRound(int round, boolean isTraining) {
        // restore original
        currentGame = (GameState)GameState.registry.copyGame(baseGame, nationList);

        // (re)set scores to zero if first round
        if (round == 0) this.nationScores = new long[baseGame.getCount()];
        
        // (re)set fitness scores to zero if a new population (new evolution)
        if (round % baseGame.getCount() == 0) {
            for (int i=0; i<fitnessSums.length; i++) fitnessSums[i] = 0;
        }

        // In a non-training round every agent gets the default chromosome and the game gets a
        // fresh seed. Note that trainStep then passes null instead of the agents.
        if (!isTraining) {
            // run with a new random seed and the default chromosome
            currentGame.setRandom(SeededRandom.createSeeded());
            for (int i=0; i<baseGame.getCount(); i++) {
                agents[i].setChromosome(Genome.DEFAULT.getChromosome());
            }
        } else {
            // run a training step
            int size = baseGame.getCount();
            // Nation i plays the population slot (i + round) % size, the slot the standings show
            // it with, so each round every slot plays once.
            for (int i=0; i<size; i++) {
                // Nation i plays slot (i + round) % size. With five nations in round 2, nation 4
                // plays slot (4 + 2) % 5 = 1.
                if (i < size-2) {
                    agents[i].setChromosome(population.getChromosome((i + round) % baseGame.getCount()));
                } else {
                    agents[i].setChromosome(population.getChromosome((i + round) % baseGame.getCount()));
                }
            }
        }
    }

    /**
     * Returns false once the game is no longer ongoing, which tells the runner to stop this round.
     */
    @Override
    protected boolean trainStep(int round, boolean isTraining, boolean isFinetune) {
        // run the game step
        EventLogIndex list = AiController.runAiWithMinds(
                currentGame,
                fitnessCalc,
                false,
                nationList,
                null,
                isTraining ? agents : null
        );
        // exec returns the next game state, which replaces currentGame. The shared history list is
        // handed in on every step.
        currentGame = Updater.exec(false, currentGame, Clock.create(), list, fitnessCalc, history, nationList);

        // save the game state
        if (isFinetune) {
            // In a finetune run, each step's state is saved as a match through the bundle
            // provider, with a listener that does nothing.
            MatchState gameState2 = MatchState.createFromRealm(currentGame);
            Handle loc = DonwProvider.getInstance().getWorld(gameState2.getRealm().getContext());
            DonwProvider.getInstance().saveGame(Listener.NOOP, gameState2, loc);
        }

        boolean stopOfInactiveGame;
        // A game that is already over scores nothing more, so its final standings are not counted
        // a second time.
        if (!currentGame.getActiveDate().isOngoing()) {
            stopOfInactiveGame = true;
        } else {
            // Pending events are applied before the standings are read, so the scores include this
            // step's changes.
            currentGame.applyPendingEvents();

            // add scores (if not inactive)
            StandingList standings = StandingList.fromContext(currentGame.getSession());

            for (int i=0; i<standings.getRankedCount(); i++) {

                NationStanding standing = standings.getStanding(i);

                // find index of nation record
                Province nation = standing.getNation();
                // nationScores is indexed by the nation's position in the current copy.
                int index = currentGame.indexOfNation(nation);
                this.nationScores[index] += standing.getScore().getPoints();

                // find index of this nation in the game
                int ntIndex;
                // The position found here, plus round, gives the slot this nation played. That
                // slot gains 1000 * (count - rank) / (count - 1). In a five-nation game, rank 1
                // adds 1000 * 4 / 4 = 1000, rank 3 adds 500 and rank 5 adds 0.
                for (ntIndex=0; ntIndex<currentGame.getCount(); ntIndex++) {
                    if (currentGame.getNationAt(ntIndex).equals(nation)) break;
                }

                // add up the ranking score
                this.fitnessSums[(ntIndex + round) % currentGame.getCount()] += 1000 * (currentGame.getCount() - standing.getRank()) / (currentGame.getCount() - 1);
            }


            // evolve (if pop complete: the cycle's last game is over; a non-training run plays no population)
            if (isTraining && round % baseGame.getCount() == baseGame.getCount() - 1 && !currentGame.getActiveDate().isOngoing()) {

                // evolve
                population.evolve(fitnessSums);

                // put start and default gene back in
                population.setChromosome(population.getSize()-2, startGene);
                // Evolution runs only in a cycle's last round (round % count == count - 1, such as
                // rounds 4 and 9 with five nations), and only on the step whose applied events
                // ended the game, so every slot has played once. Afterwards the start and default
                // genes are put back into the last two slots, so both reference genes survive
                // every generation.
                population.setChromosome(population.getSize()-1, defaultGene);

                // set the best values
                bestGene = population.getChromosome(0);
                // The best and second genes are read from slots 0 and 1 right after evolving; the
                // standings and chromosome tables tag them from these fields.
                secondGene = population.getChromosome(1);

                // The log records the chromosome in slot 0 after each evolve.
                Log2.info("Training Done/BEST=" + population.getChromosome(0));
            }

            // The date moves on, or to over, only when the pending events are applied.
            stopOfInactiveGame = !currentGame.getActiveDate().isOngoing();
        }

        // return the go-on flag: the runner steps the round again while this is true
        return !stopOfInactiveGame;
    }

    /**
     * nationScores is created in startRound(0), so this needs at least one started round.
     */
    @Override
    protected String getSummary(int round, boolean isTraining) {
        String s = "{LINE}Results{/LINE} (" + (round+1) + " Rounds):\n";
        long sum = 0;
        for (int i=0; i<nationScores.length; i++) sum += nationScores[i];

        for (int i=0; i<baseGame.getCount(); i++) {
            Province nation = baseGame.getNationAt(i);

            // percent of score
            long percent = sum != 0 ? (100000 * nationScores[i]) / sum : 0;
            // Each share is 100000 * score / sum; for example, 250 of 1000 points gives 25000,
            // which PERCENT_3 formats. A zero total gives 0 for every nation instead of dividing
            // by zero.
            s += nation.getRegion() + " " + Percent.PERCENT_3.format(percent) + "\n";

        }

        return s;
    }

    /**
     * Each round replaces currentGame with a new copy, so every widget is rebound here; otherwise
     * it would keep drawing an earlier game.
     */
    @Override
    protected String getStateText(int round, boolean isTraining) {
        String s;

        // Each state refresh starts a log section labelled with the current turn.
        logSection(Messages.translateFormat("TurnX[i18n]: Turn {0}",  ((long)currentGame.getCurrentDate().getTurn())));
        
        troopsWidget.setGame(currentGame);
        
        troopsWidget.setGame(currentGame);
        conflictsWidget.setGame(currentGame);
        alliancesWidget.setGame(currentGame);
        favoritesWidget.setGame(currentGame);
        
        cashWidget.setGame(currentGame);

        happinessWidget.setGame(currentGame);
        residentsWidget.setGame(currentGame);

        weatherWidget.setGame(currentGame);
        temperatureWidget.setGame(currentGame);
        groundwaterWidget.setGame(currentGame);
        
        // show standings
        s = standingsText(round, isTraining, currentGame, population, startGene, defaultGene, bestGene, secondGene);

        // add gene list (only if training run)
        if (isTraining) {
            s += "\n" + chromosomesText(round, isTraining, population, fitnessSums, startGene, defaultGene, bestGene, secondGene, currentGame.getActiveDate().isOngoing());
        }

        return s;
    }

    private String standingsText(int round, boolean isTraining, GameState game, Population population, Chromosome startGene, Chromosome defaultGene, Chromosome bestGene, Chromosome secondGene) {
        StandingList rankings = StandingList.fromContext(game.getSession());
        String s = "{LINE}Standings{/LINE} (Round " + (round+1) + "):\n";

        // for truncated output
        int truncated = -1; // -1 = no truncation, 0 < truncated = any count lines shown
        if (truncated > rankings.getRankedCount() / 2) truncated = rankings.getRankedCount() / 2;

        for (int i=0; i<rankings.getRankedCount(); i++) {
            NationStanding standing = rankings.getStanding(i);

            String temp = standing.getRank() + ".";
            s += temp + " ";

            // Points are shown only for active nations; an inactive one shows a red "dead"
            // instead.
            temp = "P=" + (standing.getNation().isActive() ? Score.formatPoints(standing.getScore().getPoints()) : "{TINT:ffff0000}dead{/TINT}") + "     ";
            String cash = "C=" + NationalIncome.format(standing.getNation().getArmy());
            String history;
            // I= lists the nation's label for every character in the game, separated by commas. It
            // is left out when the game has no characters.
            if (game.getCharacterCount() > 0) {
                history = "I=";
                for (int j=0; j<game.getCharacterCount(); j++) {
                    if (j > 0) history += ",";
                    history += standing.getNation().getCharacterLabel(game.getCharacterAt(j));
                }
                history += "     ";
            } else {
                // don't add anything
                history = "";
            }
            String home = "H=" + Percent.PERCENT_0.format((long)standing.getNation().getScoreFor(game));

            // C= turns red when getArmy is negative. H= turns red when getScoreFor falls below the
            // rules' required happiness.
            temp += standing.getNation().getArmy() >= 0 ? cash + " " : "{TINT:ffff0000}" + cash + "{/TINT} ";
            temp += history;
            temp += standing.getNation().getScoreFor(game) >= game.getBoard().getRules().getRequiredHappiness() ? home : "{TINT:ffff0000}" + home + "{/TINT} ";

            temp += "     " + standing.getNation().getRegion() + "     ";

            // find gene of this nation
            if (isTraining) {
                // If no nation matches, gi stays Integer.MIN_VALUE and no tag is set.
                int j, gi = Integer.MIN_VALUE;
                boolean isGiven = false;
                boolean isBest = false;
                boolean isSecond = false;
                boolean isThird = false;
                for (j=0; j<game.getCount(); j++) {
                    if (standing.getNation().equals(game.getNationAt(j))) {
                        // This uses the same slot mapping as startRound, so the G= number is the
                        // population slot this nation played this round.
                        gi = (j + round) % game.getCount();
                        Chromosome gene = population.getChromosome(gi);
                        // The tags compare by equals, so one slot can carry several tags; a gene
                        // equal to both startGene and bestGene shows both "(start)" and "(rank
                        // 1)".
                        isGiven = gene.equals(startGene);
                        isBest = gene.equals(defaultGene);
                        isSecond = gene.equals(bestGene);
                        isThird = gene.equals(secondGene);
                        break;
                    }
                }
                temp += "G=" + gi + (isGiven ? " (start)" : "") + (isBest ? " (robin)" : "") + (isSecond ? " (rank 1)" : "") + (isThird ? " (rank 2)" : "");
            }

            s += temp + "\n";

            if ((truncated >= 0) && (i == truncated-1)) { // lower limit?
                i = rankings.getRankedCount() - truncated - 1; // next, let it increment i, skipping the ones in between
                s += "...\n";
            }
        }

        return s;
    }

    private String chromosomesText(int round, boolean isTraining, Population population, int[] fitness, Chromosome startGene, Chromosome defaultGene, Chromosome bestGene, Chromosome secondGene, boolean isOngoing) {
        // Reading fitness[0] needs a non-empty array. Every slot that ties for the highest fitness
        // gets a star.
        int maxFitness = fitness[0];
        for (int i=1; i<fitness.length; i++) {
            if (fitness[i] > maxFitness) maxFitness = fitness[i];
        }

        String s = "{LINE}Chromosomes{/LINE} (Round " + (round+1) + "):\n";
        for (int i=0; i<population.getSize(); i++) {
            Chromosome gene = population.getChromosome(i);
            boolean isGiven = gene.equals(startGene);
            boolean isBest = gene.equals(defaultGene);
            boolean isSecond = gene.equals(bestGene);
            boolean isThird = gene.equals(secondGene);
            
            String temp = "G=" + i + "     F=" + fitness[i] + ((maxFitness == fitness[i]) ? "*" : "");
            temp += (isGiven ? " (start)" : "") + (isBest ? " (robin)" : "") + (isSecond ? " (rank 1)" : "")
                    + (isThird ? " (rank 2)" : "");

            s += temp + "\n";
        }
        // The full gene listing is added only while the game is still ongoing.
        if (isOngoing) {
            s += "\n";
            s += "Chromosome Genes:\n";
            for (int i=0; i<population.getSize(); i++) {
                s += "G=" + i + ": " + population.getChromosome(i) + "\n";
            }
        }

        return s;
    }

    

    /**
     * Points per nation, added up over all rounds since round 0.
     */
    private long[] nationScores;

    private GameState currentGame;
    private GameState baseGame;
    /**
     * This pathfinder instance is shared by the AI run and by Updater.exec on every step.
     */
    private AStarPathFinder fitnessCalc;
    /**
     * The history list is kept across rounds and passed to every exec call.
     */
    private List history;
    private List nationList;

    /**
     * The start and default genes are fixed references that are put back into the last two slots
     * after each evolve.
     */
    private Chromosome startGene;
    private Chromosome defaultGene;
    private Chromosome bestGene;
    private Chromosome secondGene;

    /**
     * The population has one slot per nation, and fitnessSums runs parallel to it.
     */
    private Population population;
    private int[] fitnessSums;

    private Genome[] agents;

    /**
     * Each map widget shows one overlay layer and is rebound to the current game on every state
     * refresh.
     */
    private MapController troopsWidget;
    private MapController conflictsWidget;
    private MapController alliancesWidget;
    private MapController favoritesWidget;
    
    private MapController cashWidget;
    
    private MapController happinessWidget;
    private MapController residentsWidget;
    
    private MapController weatherWidget;
    private MapController temperatureWidget;
    private MapController groundwaterWidget;
}
