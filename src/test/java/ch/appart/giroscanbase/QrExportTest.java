package ch.appart.giroscanbase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QrExportTest extends ProgramRun {
	@BeforeAll
	static void startTestVersion() throws Exception {
		startDemo();
	}

	/** A QR-bill text: IBAN on line 4, amount on line 19, reference on line 29. */
	static String qrBill(String iban, String amount, String reference) {
		String[] lines = new String[31];
		Arrays.fill(lines, "x");
		lines[3] = iban;
		lines[18] = amount;
		lines[28] = reference;
		return String.join("\n", lines);
	}

	static String windows() throws Exception {
		// An empty --name matches every window name, so this lists all visible top-level windows,
		// one id per line.
		return xdotool("search", "--onlyvisible", "--maxdepth", "1", "--name", "");
	}

	@Test
	void qrBillsAreListedExportedAndCleared() throws Exception {
		String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
		press("Clear");
		assertEquals("Die Tabelle ist leer, löschen nicht möglich.", closeMessage());
		press("Export CSV");
		assertEquals("Die Tabelle ist leer, kein Datenexport möglich.", closeMessage());

		send(qrBill("CH4431999123000889012", "1949.75", "210000000003139471430009017"), qrBill("CH5800791123000889012", "50.00", ""),
				"SPC\n0200\n1\nCH4431999123000889012");
		waitFor(() -> main._lstexport.getSize() == 3);
		// New rows go in at the top, so the first text sent ends up in row 2 and the last one in
		// row 0.
		assertArrayEquals(new Object[] {today, "CH4431999123000889012", "210000000003139471430009017", "1949.75"}, row(2));
		assertArrayEquals(new Object[] {today, "CH5800791123000889012", "NA", "50.00"}, row(1));
		// a text cut short before the amount's line
		assertArrayEquals(new Object[] {today, "CH4431999123000889012", "NA", "NA"}, row(0));
		// 1949.75 + 50.00 = 1999.75; the cut-short text adds nothing to the total.
		assertEquals("1999.75", fx(() -> main._txtfldtotal.getText()));

		// the save dialog is GTK's own window: a name typed into it, as a user does
		String before = windows();
		press("Export CSV");
		Path csv = home.resolve("transactions.csv");
		String dialog = null;
		for (int i = 0; dialog == null; i++) {
			// 150 tries of 100 ms give the dialog 15 seconds to appear; new windows of geometry
			// 1x1 are skipped.
			assertTrue(i < 150, "no save dialog");
			Thread.sleep(100);
			for (String w : windows().split("\n"))
				if (!List.of(before.split("\n")).contains(w) && !xdotool("getwindowgeometry", w).contains("Geometry: 1x1"))
					dialog = w;
		}
		// --sync waits until the dialog has focus, then the full path is typed with 20 ms between
		// keys.
		xdotool("windowfocus", "--sync", dialog, "type", "--delay", "20", csv.toString());
		// Return closes the name's completion list first, if GTK shows one
		for (int i = 0; i < 10 && List.of(windows().split("\n")).contains(dialog); i++) {
			Thread.sleep(500);
			// Return is pressed again every half second until the dialog window is gone, at most
			// 10 times.
			xdotool("windowfocus", "--sync", dialog, "key", "Return");
		}
		waitFor(() -> Files.exists(csv) && Files.size(csv) > 0);
		// The CSV holds amounts as numbers, so 50.00 becomes 50.0 and an NA amount becomes 0.0;
		// each reference is written after a tab.
		assertEquals(List.of("Datum;Konto;Referenz;Betrag",
				today + ";CH4431999123000889012;\t210000000003139471430009017;1949.75",
				today + ";CH5800791123000889012;\tNA;50.0",
				today + ";CH4431999123000889012;\tNA;0.0"), Files.readAllLines(csv));

		press("Clear");
		waitFor(() -> main._lstexport.getSize() == 0);
		// Clear leaves the 10 empty rows that the table has at start.
		assertEquals(10, fx(() -> main._tvresults.getObject().getItems().size()));
		assertArrayEquals(new Object[] {"", "", "", ""}, row(0));
		assertEquals("", fx(() -> main._txtfldtotal.getText() + main._txareadout.getText()));
	}
}
