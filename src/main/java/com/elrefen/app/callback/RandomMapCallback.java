/*
 * Finishes the random-map request started by RandomMapAction. When the load succeeds, the
 * delivered bitmap becomes the current scenario's map and its setup is filled with fixed defaults:
 * start date, description, resource amounts and the visible and open flags. A capital province is
 * then searched for among the world's positions, and one of two fixed name lists is registered
 * under the id found, or under -1 when none is. The editor menu is reached through action.screen
 * and its parts are refreshed last. On failure the progress field is closed and the error shown,
 * and no map data changes.
 */
package com.elrefen.app.callback;

import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.climate.Province;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class RandomMapCallback extends ThreadedCallback {

    /**
     * Action that started the load; every access to the editor (mapData, refreshParts) goes
     * through action.screen.
     */
    final RandomMapAction action;
    /**
     * Progress text made by the action before the load; doProgress never updates it, and both
     * generateMap and doError close it.
     */
    final TextField progress;

    /**
     * Both references are kept as given; this callback adds nothing to them, it only reads the
     * screen and closes the progress field.
     */
    RandomMapCallback(RandomMapAction action, TextField progress) {
        this.action = action;
        this.progress = progress;
    }

    /**
     * The loaded object is cast straight to Bitmap, so any other type throws ClassCastException
     * before generateMap starts, and the progress field is then not closed by this path.
     */
    @Override
    public void doSuccess(Object object) {
        generateMap((Bitmap) object);
    }

    /**
     * Progress updates are dropped, so the progress field keeps its first text until it is closed.
     */
    @Override
    public void doProgress(float complete) {
    }

    /**
     * Order matters here: the progress field is closed, the owner is read from the scenario as it
     * stands before setMap, the map is installed, the setup defaults are written, the capital is
     * searched, names are registered, and the part list is refreshed only at the end.
     */
    public void generateMap(Bitmap randomized) {
        // remove progress
        progress.close();

        Member owner = action.screen.mapData.getScenario().getOwner();
        // Label and description are passed as raw 'key[i18n]: text' strings, not run through
        // Messages.translate as the progress text in RandomMapAction is.
        String label = "RandomMap[i18n]: Random Map";
        String description = "RandomlygeneratedmapDOT[i18n]: Randomly generated map.";
        Pict map = Pict.fromBitmap(randomized);
        // Every getScenario().getSetup() call below comes after this line, so they all work on the
        // scenario as it is once the new map is installed.
        action.screen.mapData.setMap(owner, label, description, map);

        // set create date
        action.screen.mapData.getScenario().getSetup().setStartDate(GameDate. create(1, 6)); // summer

        // set other
        action.screen.mapData.getScenario().getSetup().setDescription("{BOLD}Summer 1AD{/BOLD}{WRAP}{WRAP}It's the beginning of time on an unknown world. Enemies are all around.{WRAP}{WRAP}Expand quickly, make friends and take over the world. Victory is in your reach!{WRAP}{WRAP}{LINE}Note{/LINE}: Your resources are limited. Please make sure to setup trade for food, wood, iron and stone to have a steady amount for future spending.");
        // One start amount per world resource, each 1200: a world with 4 resources gives {1200,
        // 1200, 1200, 1200}, and a world with 0 resources gives an empty array.
        int[] startResources = new int[action.screen.mapData.getWorld().getResourceCount()];
        for (int i = 0; i < action.screen.mapData.getWorld().getResourceCount(); i++) {
            startResources[i] = 1200;
        }
        // The single value 2000 is stored apart from the per-resource 1200 amounts set on the next
        // line.
        action.screen.mapData.getScenario().getSetup().setStartResources(2000);
        action.screen.mapData.getScenario().getSetup().setStartResourceAmounts(startResources);
        // Both flags are set to true whatever the setup held before the new map was installed.
        action.screen.mapData.getScenario().getSetup().setVisible(true);
        action.screen.mapData.getScenario().getSetup().setOpen(true);

        // find the capital ID (the last match wins)
        int capitalProviceId = -1;
        // Scans every position; one counts only if it has an upgrade and a transport and that
        // transport reports a non-null capital. Later hits overwrite earlier ones: if positions 1
        // and 3 qualify with provinces 7 and 12, the id ends up 12; if none qualify it stays -1.
        for (int i = 0; i < action.screen.mapData.getWorld().getPositionCount(); i++) {
            ComputerPosition pos = action.screen.mapData.getWorld().getPosition(i);
            if (pos.hasUpgrade() && pos.hasTransport()) {
                // getTransport is reached only after hasTransport is true, and a null capital is
                // skipped without resetting an id found earlier.
                Province province = pos.getTransport().getCapital();
                if (province != null) {
                    // The int taken from the province id is the value passed as the first argument
                    // of every addFieldName call below.
                    capitalProviceId = province.getId().getValue();
                }
            }
        }

        // city names: historic ones if a capital was found, modern ones otherwise
        if (capitalProviceId != -1) {
            // Capital branch: every historic name is registered under the same capital id, in the
            // order written.
            MapGenerator g = action.screen.mapData.getScenario().getSetup();
            // Each argument keeps the 'key[i18n]: display text' form, with the key before the
            // marker and the readable name after the colon.
            g.addFieldName(capitalProviceId, "Roma[i18n]: Roma");
            g.addFieldName(capitalProviceId, "Ancona[i18n]: Ancona");
            g.addFieldName(capitalProviceId, "Tarentum[i18n]: Tarentum");
            g.addFieldName(capitalProviceId, "Arigentum[i18n]: Arigentum");
            g.addFieldName(capitalProviceId, "Sparta[i18n]: Sparta");
            g.addFieldName(capitalProviceId, "Corinth[i18n]: Corinth");
            g.addFieldName(capitalProviceId, "Athens[i18n]: Athens");
            g.addFieldName(capitalProviceId, "Byzantium[i18n]: Byzantium");
            g.addFieldName(capitalProviceId, "Thebes[i18n]: Thebes");
            g.addFieldName(capitalProviceId, "Delphi[i18n]: Delphi");
            g.addFieldName(capitalProviceId, "Pella[i18n]: Pella");
            g.addFieldName(capitalProviceId, "Tarsos[i18n]: Tarsos");
            g.addFieldName(capitalProviceId, "Berenice[i18n]: Berenice");
            g.addFieldName(capitalProviceId, "Tunis[i18n]: Tunis");
            g.addFieldName(capitalProviceId, "Massalia[i18n]: Massalia");
            g.addFieldName(capitalProviceId, "Seguntum[i18n]: Seguntum");
            g.addFieldName(capitalProviceId, "Malaka[i18n]: Malaka");
            g.addFieldName(capitalProviceId, "Arta[i18n]: Arta");
            g.addFieldName(capitalProviceId, "Odessos[i18n]: Odessos");
            g.addFieldName(capitalProviceId, "Babylon[i18n]: Babylon");
            g.addFieldName(capitalProviceId, "Chalcedon[i18n]: Chalcedon");
            g.addFieldName(capitalProviceId, "Sinope[i18n]: Sinope");
            g.addFieldName(capitalProviceId, "Trapezus[i18n]: Trapezus");
            g.addFieldName(capitalProviceId, "Memphis[i18n]: Memphis");
            g.addFieldName(capitalProviceId, "Gaza[i18n]: Gaza");
            g.addFieldName(capitalProviceId, "Jerusalem[i18n]: Jerusalem");
            g.addFieldName(capitalProviceId, "Patavium[i18n]: Patavium");
            g.addFieldName(capitalProviceId, "Segestica[i18n]: Segestica");
            g.addFieldName(capitalProviceId, "Mediolanium[i18n]: Mediolanium");
            g.addFieldName(capitalProviceId, "Narbonne[i18n]: Narbonne");
            g.addFieldName(capitalProviceId, "Lemonum[i18n]: Lemonum");
            g.addFieldName(capitalProviceId, "Rennes[i18n]: Rennes");
            g.addFieldName(capitalProviceId, "Toulouse[i18n]: Toulouse");
            g.addFieldName(capitalProviceId, "Trier[i18n]: Trier");
            g.addFieldName(capitalProviceId, "Lutetia[i18n]: Lutetia");
            g.addFieldName(capitalProviceId, "Meideborg[i18n]: Meideborg");
            g.addFieldName(capitalProviceId, "Radasbona[i18n]: Radasbona");
            g.addFieldName(capitalProviceId, "Durouernon[i18n]: Durouernon");
            g.addFieldName(capitalProviceId, "Tara[i18n]: Tara");
            g.addFieldName(capitalProviceId, "Asturica[i18n]: Asturica");
            g.addFieldName(capitalProviceId, "Cemenelum[i18n]: Cemenelum");
            g.addFieldName(capitalProviceId, "Edeta[i18n]: Edeta");
            g.addFieldName(capitalProviceId, "Azaila[i18n]: Azaila");
            g.addFieldName(capitalProviceId, "Maziek[i18n]: Maziek");
            g.addFieldName(capitalProviceId, "Vilni[i18n]: Vilni");
            g.addFieldName(capitalProviceId, "Smolnya[i18n]: Smolnya");
            g.addFieldName(capitalProviceId, "Musco[i18n]: Musco");
            g.addFieldName(capitalProviceId, "Odesa[i18n]: Odesa");
            g.addFieldName(capitalProviceId, "Iasi[i18n]: Iasi");
            g.addFieldName(capitalProviceId, "Salona[i18n]: Salona");
            g.addFieldName(capitalProviceId, "Errbat[i18n]: Errbat");
            g.addFieldName(capitalProviceId, "Siga[i18n]: Siga");
            g.addFieldName(capitalProviceId, "Tingis[i18n]: Tingis");
            g.addFieldName(capitalProviceId, "Olbia[i18n]: Olbia");
            g.addFieldName(capitalProviceId, "Alalia[i18n]: Alalia");
            g.addFieldName(capitalProviceId, "Ravenna[i18n]: Ravenna");
            g.addFieldName(capitalProviceId, "Geneva[i18n]: Geneva");
            g.addFieldName(capitalProviceId, "Bordesholm[i18n]: Bordesholm");
            g.addFieldName(capitalProviceId, "Gniezdno[i18n]: Gniezdno");
            g.addFieldName(capitalProviceId, "Treva[i18n]: Treva");
            g.addFieldName(capitalProviceId, "Oder[i18n]: Oder");
            g.addFieldName(capitalProviceId, "Staraya[i18n]: Staraya");
            g.addFieldName(capitalProviceId, "Veliky[i18n]: Veliky");
            g.addFieldName(capitalProviceId, "Pantikapaion[i18n]: Pantikapaion");
            g.addFieldName(capitalProviceId, "Mildat[i18n]: Mildat");
            g.addFieldName(capitalProviceId, "Toledo[i18n]: Toledo");
            g.addFieldName(capitalProviceId, "Santarem[i18n]: Santarem");
            g.addFieldName(capitalProviceId, "Cordoba[i18n]: Cordoba");
            g.addFieldName(capitalProviceId, "Lugdunum[i18n]: Lugdunum");
            g.addFieldName(capitalProviceId, "Axima[i18n]: Axima");
            g.addFieldName(capitalProviceId, "Magdalensburg[i18n]: Magdalensburg");
            g.addFieldName(capitalProviceId, "Augsburg[i18n]: Augsburg");
            g.addFieldName(capitalProviceId, "Sirmium[i18n]: Sirmium");
            g.addFieldName(capitalProviceId, "Esztergom[i18n]: Esztergom");
            g.addFieldName(capitalProviceId, "Margus[i18n]: Margus");
            // Keys are single words even for two-word names: NovaCivitas is the key, Nova Civitas
            // the text shown.
            g.addFieldName(capitalProviceId, "NovaCivitas[i18n]: Nova Civitas");
            g.addFieldName(capitalProviceId, "Phillipi[i18n]: Phillipi");
            g.addFieldName(capitalProviceId, "Sebastapl[i18n]: Sebastapl");
            g.addFieldName(capitalProviceId, "Ara[i18n]: Ara");
            g.addFieldName(capitalProviceId, "Carin[i18n]: Carin");
            g.addFieldName(capitalProviceId, "Meliten[i18n]: Meliten");
            g.addFieldName(capitalProviceId, "Emisa[i18n]: Emisa");
            g.addFieldName(capitalProviceId, "Zenobia[i18n]: Zenobia");
            g.addFieldName(capitalProviceId, "Singara[i18n]: Singara");
            g.addFieldName(capitalProviceId, "Chersonesos[i18n]: Chersonesos");
            g.addFieldName(capitalProviceId, "Sabadan[i18n]: Sabadan");
            g.addFieldName(capitalProviceId, "Cancabar[i18n]: Cancabar");
            g.addFieldName(capitalProviceId, "Arbela[i18n]: Arbela");
            g.addFieldName(capitalProviceId, "Porro[i18n]: Porro");
            g.addFieldName(capitalProviceId, "Galic[i18n]: Galic");
            g.addFieldName(capitalProviceId, "Kiev[i18n]: Kiev");
            g.addFieldName(capitalProviceId, "Turov[i18n]: Turov");
            g.addFieldName(capitalProviceId, "Prague[i18n]: Prague");
            g.addFieldName(capitalProviceId, "Wroclaw[i18n]: Wroclaw");
            g.addFieldName(capitalProviceId, "Gniezno[i18n]: Gniezno");
            g.addFieldName(capitalProviceId, "Krakow[i18n]: Krakow");
            g.addFieldName(capitalProviceId, "Sunghir[i18n]: Sunghir");
            g.addFieldName(capitalProviceId, "Sarmizegetusa[i18n]: Sarmizegetusa");
            g.addFieldName(capitalProviceId, "Vistula[i18n]: Vistula");
            g.addFieldName(capitalProviceId, "Llyn[i18n]: Llyn");
            g.addFieldName(capitalProviceId, "Eidyn[i18n]: Eidyn");
            g.addFieldName(capitalProviceId, "Mainz[i18n]: Mainz");
            g.addFieldName(capitalProviceId, "Londinium[i18n]: Londinium");
            g.addFieldName(capitalProviceId, "Glasgow[i18n]: Glasgow");
            g.addFieldName(capitalProviceId, "Nairn[i18n]: Nairn");
            g.addFieldName(capitalProviceId, "Corcaigh[i18n]: Corcaigh");
            g.addFieldName(capitalProviceId, "Dorchester[i18n]: Dorchester");
            g.addFieldName(capitalProviceId, "Madrid[i18n]: Madrid");
            g.addFieldName(capitalProviceId, "Tudela[i18n]: Tudela");
            g.addFieldName(capitalProviceId, "Meknes[i18n]: Meknes");
            g.addFieldName(capitalProviceId, "Tlemcen[i18n]: Tlemcen");
            g.addFieldName(capitalProviceId, "Tuggurt[i18n]: Tuggurt");
            // Same key rule as above: AlMawsil joins the words, while the text after the colon
            // keeps the space.
            g.addFieldName(capitalProviceId, "AlMawsil[i18n]: Al Mawsil");
            g.addFieldName(capitalProviceId, "Bagdad[i18n]: Bagdad");
            g.addFieldName(capitalProviceId, "Konia[i18n]: Konia");
            g.addFieldName(capitalProviceId, "Philadelphia[i18n]: Philadelphia");
            g.addFieldName(capitalProviceId, "Tournai[i18n]: Tournai");
            g.addFieldName(capitalProviceId, "Alborg[i18n]: Alborg");
            g.addFieldName(capitalProviceId, "Lund[i18n]: Lund");
            g.addFieldName(capitalProviceId, "Skida[i18n]: Skida");
            g.addFieldName(capitalProviceId, "Linkoping[i18n]: Linkoping");
            g.addFieldName(capitalProviceId, "Stockholm[i18n]: Stockholm");
            g.addFieldName(capitalProviceId, "Dorpat[i18n]: Dorpat");
            g.addFieldName(capitalProviceId, "Pilten[i18n]: Pilten");
            g.addFieldName(capitalProviceId, "Turku[i18n]: Turku");
            g.addFieldName(capitalProviceId, "Novogorod[i18n]: Novogorod");
            g.addFieldName(capitalProviceId, "Vologda[i18n]: Vologda");
            g.addFieldName(capitalProviceId, "Rostov[i18n]: Rostov");
            g.addFieldName(capitalProviceId, "Murom[i18n]: Murom");
            g.addFieldName(capitalProviceId, "Kursk[i18n]: Kursk");
            g.addFieldName(capitalProviceId, "Tver[i18n]: Tver");
            g.addFieldName(capitalProviceId, "Bryansk[i18n]: Bryansk");
            g.addFieldName(capitalProviceId, "Radem[i18n]: Radem");
            g.addFieldName(capitalProviceId, "Sandomierz[i18n]: Sandomierz");
            g.addFieldName(capitalProviceId, "Suceawa[i18n]: Suceawa");
            g.addFieldName(capitalProviceId, "Ohrida[i18n]: Ohrida");
            g.addFieldName(capitalProviceId, "Skedera[i18n]: Skedera");
            g.addFieldName(capitalProviceId, "Hadrianopolis[i18n]: Hadrianopolis");
            g.addFieldName(capitalProviceId, "Sredets[i18n]: Sredets");
            g.addFieldName(capitalProviceId, "Szavaszehl[i18n]: Szavaszehl");
            g.addFieldName(capitalProviceId, "Gilli[i18n]: Gilli");
            g.addFieldName(capitalProviceId, "Szaboicz[i18n]: Szaboicz");
            g.addFieldName(capitalProviceId, "Szatmar[i18n]: Szatmar");
            g.addFieldName(capitalProviceId, "Chur[i18n]: Chur");
            g.addFieldName(capitalProviceId, "Constanz[i18n]: Constanz");
            g.addFieldName(capitalProviceId, "Basel[i18n]: Basel");
            g.addFieldName(capitalProviceId, "Limoges[i18n]: Limoges");
            g.addFieldName(capitalProviceId, "Paris[i18n]: Paris");
            g.addFieldName(capitalProviceId, "Auxerre[i18n]: Auxerre");
            g.addFieldName(capitalProviceId, "Kolm[i18n]: Kolm");
            g.addFieldName(capitalProviceId, "Hannover[i18n]: Hannover");
            g.addFieldName(capitalProviceId, "Bremen[i18n]: Bremen");
            g.addFieldName(capitalProviceId, "Blois[i18n]: Blois");
            g.addFieldName(capitalProviceId, "Bautzen[i18n]: Bautzen");
            g.addFieldName(capitalProviceId, "Glatz[i18n]: Glatz");
            g.addFieldName(capitalProviceId, "Pinsk[i18n]: Pinsk");
            g.addFieldName(capitalProviceId, "Wilna[i18n]: Wilna");
            g.addFieldName(capitalProviceId, "Polotsk[i18n]: Polotsk");
            g.addFieldName(capitalProviceId, "Tchernigov[i18n]: Tchernigov");
            g.addFieldName(capitalProviceId, "Azov[i18n]: Azov");
            // Last historic name; a new name for this branch goes before the closing brace and
            // takes the same capitalProviceId argument.
            g.addFieldName(capitalProviceId, "SereiBerke[i18n]: Serei Berke");
        } else {
            // No position gave a capital, so capitalProviceId is always -1 here and every modern
            // name is registered under -1.
            MapGenerator g = action.screen.mapData.getScenario().getSetup();
            // Paris, Madrid, Stockholm, Athens, Jerusalem, Tunis, Kiev and Prague are also in the
            // historic list; only one branch runs per call, so no name comes from both lists.
            g.addFieldName(capitalProviceId, "Paris[i18n]: Paris");
            g.addFieldName(capitalProviceId, "NewYork[i18n]: New York");
            g.addFieldName(capitalProviceId, "London[i18n]: London");
            g.addFieldName(capitalProviceId, "Tokyo[i18n]: Tokyo");
            g.addFieldName(capitalProviceId, "Moscow[i18n]: Moscow");
            g.addFieldName(capitalProviceId, "Munich[i18n]: Munich");
            g.addFieldName(capitalProviceId, "LosAngeles[i18n]: Los Angeles");
            g.addFieldName(capitalProviceId, "BuenosAires[i18n]: Buenos Aires");
            g.addFieldName(capitalProviceId, "Rome[i18n]: Rome");
            g.addFieldName(capitalProviceId, "Madrid[i18n]: Madrid");
            g.addFieldName(capitalProviceId, "Beijing[i18n]: Beijing");
            g.addFieldName(capitalProviceId, "Barcelona[i18n]: Barcelona");
            g.addFieldName(capitalProviceId, "Istanbul[i18n]: Istanbul");
            g.addFieldName(capitalProviceId, "Milan[i18n]: Milan");
            g.addFieldName(capitalProviceId, "Stockholm[i18n]: Stockholm");
            g.addFieldName(capitalProviceId, "RioDeJaneiro[i18n]: Rio de Janeiro");
            g.addFieldName(capitalProviceId, "Santiago[i18n]: Santiago");
            g.addFieldName(capitalProviceId, "HongKong[i18n]: Hong Kong");
            g.addFieldName(capitalProviceId, "MexicoCity[i18n]: Mexico City");
            g.addFieldName(capitalProviceId, "Montreal[i18n]: Montreal");
            g.addFieldName(capitalProviceId, "Sidney[i18n]: Sidney");
            g.addFieldName(capitalProviceId, "KualaLumpur[i18n]: Kuala Lumpur");
            g.addFieldName(capitalProviceId, "NewDelhi[i18n]: New Delhi");
            g.addFieldName(capitalProviceId, "Zurich[i18n]: Zurich");
            g.addFieldName(capitalProviceId, "Jerusalem[i18n]: Jerusalem");
            g.addFieldName(capitalProviceId, "Cairo[i18n]: Cairo");
            g.addFieldName(capitalProviceId, "Berlin[i18n]: Berlin");
            g.addFieldName(capitalProviceId, "Tunis[i18n]: Tunis");
            g.addFieldName(capitalProviceId, "CapeTown[i18n]: Cape Town");
            g.addFieldName(capitalProviceId, "Dakar[i18n]: Dakar");
            g.addFieldName(capitalProviceId, "Mecca[i18n]: Mecca");
            g.addFieldName(capitalProviceId, "Lisbon[i18n]: Lisbon");
            g.addFieldName(capitalProviceId, "Helsinki[i18n]: Helsinki");
            g.addFieldName(capitalProviceId, "Dublin[i18n]: Dublin");
            g.addFieldName(capitalProviceId, "Oslo[i18n]: Oslo");
            g.addFieldName(capitalProviceId, "Manila[i18n]: Manila");
            g.addFieldName(capitalProviceId, "Taipei[i18n]: Taipei");
            g.addFieldName(capitalProviceId, "Shanghai[i18n]: Shanghai");
            g.addFieldName(capitalProviceId, "Kabul[i18n]: Kabul");
            g.addFieldName(capitalProviceId, "Seoul[i18n]: Seoul");
            g.addFieldName(capitalProviceId, "Baghdad[i18n]: Baghdad");
            g.addFieldName(capitalProviceId, "Vienna[i18n]: Vienna");
            g.addFieldName(capitalProviceId, "Kiev[i18n]: Kiev");
            g.addFieldName(capitalProviceId, "Minsk[i18n]: Minsk");
            g.addFieldName(capitalProviceId, "Lebanon[i18n]: Lebanon");
            g.addFieldName(capitalProviceId, "Bangkok[i18n]: Bangkok");
            g.addFieldName(capitalProviceId, "Manchester[i18n]: Manchester");
            g.addFieldName(capitalProviceId, "Athens[i18n]: Athens");
            g.addFieldName(capitalProviceId, "Kyoto[i18n]: Kyoto");
            g.addFieldName(capitalProviceId, "SanFranciso[i18n]: San Francisco");
            g.addFieldName(capitalProviceId, "Amsterdam[i18n]: Amsterdam");
            g.addFieldName(capitalProviceId, "Brussels[i18n]: Brussels");
            g.addFieldName(capitalProviceId, "Jakarta[i18n]: Jakarta");
            g.addFieldName(capitalProviceId, "Genoa[i18n]: Genoa");
            g.addFieldName(capitalProviceId, "Riga[i18n]: Riga");
            g.addFieldName(capitalProviceId, "Dubai[i18n]: Dubai");
            g.addFieldName(capitalProviceId, "Washington[i18n]: Washington");
            g.addFieldName(capitalProviceId, "Havana[i18n]: Havana");
            g.addFieldName(capitalProviceId, "Prague[i18n]: Prague");
            g.addFieldName(capitalProviceId, "Budapest[i18n]: Budapest");
            g.addFieldName(capitalProviceId, "Monaco[i18n]: Monaco");
            g.addFieldName(capitalProviceId, "Algiers[i18n]: Algiers");
            g.addFieldName(capitalProviceId, "Ankara[i18n]: Ankara");
            g.addFieldName(capitalProviceId, "Warsaw[i18n]: Warsaw");
            g.addFieldName(capitalProviceId, "Copenhagen[i18n]: Copenhagen");
            g.addFieldName(capitalProviceId, "Lagos[i18n]: Lagos");
            g.addFieldName(capitalProviceId, "Dallas[i18n]: Dallas");
            g.addFieldName(capitalProviceId, "Osaka[i18n]: Osaka");
            g.addFieldName(capitalProviceId, "Perth[i18n]: Perth");
            g.addFieldName(capitalProviceId, "Auckland[i18n]: Auckland");
            g.addFieldName(capitalProviceId, "Honolulu[i18n]: Honolulu");
            g.addFieldName(capitalProviceId, "Bordeaux[i18n]: Bordeaux");
            g.addFieldName(capitalProviceId, "Porto[i18n]: Porto");
            g.addFieldName(capitalProviceId, "Naples[i18n]: Naples");
            g.addFieldName(capitalProviceId, "Tehran[i18n]: Tehran");
            g.addFieldName(capitalProviceId, "Colombo[i18n]: Colombo");
            g.addFieldName(capitalProviceId, "Hiroshima[i18n]: Hiroshima");
            g.addFieldName(capitalProviceId, "Brussels[i18n]: Brussels");
            g.addFieldName(capitalProviceId, "Dhaka[i18n]: Dhaka");
            g.addFieldName(capitalProviceId, "PanamaCity[i18n]: Panama City");
            g.addFieldName(capitalProviceId, "Seattle[i18n]: Seattle");
            g.addFieldName(capitalProviceId, "Calgary[i18n]: Calgary");
            g.addFieldName(capitalProviceId, "Vancouver[i18n]: Vancouver");
            g.addFieldName(capitalProviceId, "Karachi[i18n]: Karachi");
            g.addFieldName(capitalProviceId, "Nairobi[i18n]: Nairobi");
            g.addFieldName(capitalProviceId, "SantaCruz[i18n]: Santa Cruz");
            g.addFieldName(capitalProviceId, "Caracas[i18n]: Caracas");
            g.addFieldName(capitalProviceId, "LaPaz[i18n]: La Paz");
            g.addFieldName(capitalProviceId, "Zagreb[i18n]: Zagreb");
            g.addFieldName(capitalProviceId, "Sarajevo[i18n]: Sarajevo");
            // The key StPetersburg drops both the space and the period that the display text St.
            // Petersburg keeps.
            g.addFieldName(capitalProviceId, "StPetersburg[i18n]: St. Petersburg");
            g.addFieldName(capitalProviceId, "Kathmandu[i18n]: Kathmandu");
            g.addFieldName(capitalProviceId, "Singapore[i18n]: Singapore");
            g.addFieldName(capitalProviceId, "Tripoli[i18n]: Tripoli");
            // Last modern name; the names reach the setup in the order of these calls.
            g.addFieldName(capitalProviceId, "NewJersey[i18n]: New Jersey");
        }

        // Runs after every setup write so the refreshed parts show the new map, date, resources
        // and names together.
        action.screen.refreshParts();
    }

    /**
     * Failure path: the progress field is closed first, then the TaskException is passed to
     * Ui.showError; mapData is not touched.
     */
    @Override
    public void doError(TaskException throwable) {
        progress.close();
        Ui.showError(throwable);
    }
}
