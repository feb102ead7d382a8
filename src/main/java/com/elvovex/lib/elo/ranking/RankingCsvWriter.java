/*
 * Final callback used by RankingLoader.downloadWithProgress. On success it dismisses the progress
 * field and builds CSV text with a header row and one row per RankingQuery. It then hands that
 * text to the screen's exportText. On error it dismisses the progress field and shows the error.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

final class RankingCsvWriter extends ThreadedCallback {

	final TextField progress;

	RankingCsvWriter(TextField progress) {
		this.progress = progress;
	}

	@Override
	public void doSuccess(Object rankingKeys) {
		this.writeRankings((RankingQuery[])rankingKeys);
	}

	@Override
	public void doProgress(float progressStatus) {
	}

	public void writeRankings(RankingQuery[] rankingQuery) {
		// remove the progress box
		this.progress.dismiss();

		// The capacity estimates 256 characters per row; the builder grows beyond that if needed.
		// Example: 100 entries reserve 25,600 characters.
		StringBuilder output = new StringBuilder(rankingQuery.length * 256);
		output.append("Rank");
		output.append(",");
		output.append("Display Name");
		output.append(",");
		output.append("Username");
		output.append(",");
		output.append("User ID");
		output.append(",");
		output.append("Clan");
		output.append(",");
		output.append("Clan ID");
		output.append(",");
		output.append("Rating");
		output.append(",");
		output.append("Volatility");
		output.append(",");
		output.append("Games");
		output.append(",");
		output.append("Last Update");
		output.append("\n");

		for (int i = 0; i < rankingQuery.length; i++) {
			RankingQuery entry = rankingQuery[i];

			output.append(entry.getRanking().getTimestamp());
			output.append(",");
			// quotes inside quoted CSV fields are doubled
			output.append("\"" + String.valueOf(entry.getKey().getAddress()).replace("\"", "\"\"") + "\"");
			output.append(",");
			output.append("\"" + String.valueOf(entry.getKey().getLabel()).replace("\"", "\"\"") + "\"");
			output.append(",");
			// Ids are written with a leading #.
			output.append("#" + entry.getKey().getAccount().getId());
			output.append(",");
			
			// Without a secondary key, both clan columns stay empty but keep their commas, so
			// every row has the same ten columns as the header.
			output.append((entry.getSecondaryKey() != null)? ("\"" + String.valueOf(entry.getSecondaryKey().getLabel()).replace("\"", "\"\"") + "\""):(""));
			output.append(",");
			
			output.append((entry.getSecondaryKey() != null)? ("#" + entry.getSecondaryKey().getAccount().getId()):(""));
			output.append(",");
			
			output.append(entry.getFilter().getDetail().getRating().format(3));
			output.append(",");
			output.append(entry.getFilter().getDetail().getVolatility().format(3));
			output.append(",");
			output.append(entry.getFilter().getDetail().getGames());
			output.append(",");
			output.append(entry.getFilter().getDetail().getLastUpdate().toText());
			output.append("\n");
		}
		
		// export the CSV text
		Services.getScreen().exportText(output.toString());
	}

	@Override
	public void doError(TaskException error) {
		// The progress field is dismissed on both outcomes, so it never stays open after a
		// failure.
		this.progress.dismiss();
		Ui.showError(error);
	}
}
