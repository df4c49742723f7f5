package ch.appart.giroscanbase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.Socket;
import java.nio.file.Files;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest extends ProgramRun {
	@BeforeAll
	static void startWithStoredIp() throws Exception {
		start("IP.txt", "127.0.0.1\n");
	}

	@Test
	@Order(1)
	void windowOpensInGermanWithLicenceDialog() throws Exception {
		assertTrue(fx(() -> shows("Status:") && shows("Getrennt") && shows("Verbinden") && shows("License Check") && shows("License:")));
		assertEquals(Color.RED, fx(() -> ((Label) main._lblstatus.getObject()).getTextFill()));
		assertArrayEquals(new Object[] {"Datum", "Konto", "Referenz", "Betrag"},
				fx(() -> main._tvresults.getObject().getColumns().stream().map(TableColumn::getText).toArray()));
		assertEquals(10, fx(() -> main._tvresults.getObject().getItems().size()));
		assertArrayEquals(new Object[] {"", "", "", ""}, row(9));
		// lang.txt is written with De at start, although only IP.txt was given.
		assertEquals("De\n", Files.readString(prefs.resolve("lang.txt")));
		assertEquals("127.0.0.1", fx(() -> main._edtip.getText()));
		// The program already listens on 51042 while the licence dialog is shown.
		try (Socket phone = new Socket("127.0.0.1", 51042)) {
			assertTrue(phone.isConnected());
		}
	}

	@Test
	@Order(2)
	void refusedKeyShowsNonValidLicense() throws Exception {
		fx(() -> {
			for (Node n : nodes(main._mainform.getRootPane().getObject()))
				if (n instanceof TextField && n.getId() == null)
					((TextField) n).setText("1-2-522420");
			return null;
		});
		press("OK");
		waitFor(() -> shows("Non valid license") && button("Exit") != null);
		// A refused key shows no Start button.
		assertFalse(fx(() -> shows("Start")));
		press("Exit");
		waitFor(() -> !shows("Non valid license"));
		// A refused key neither turns on the test version nor writes lic.txt.
		assertFalse(fx(() -> main._testversion || Files.exists(prefs.resolve("lic.txt"))));
	}

	@Test
	@Order(3)
	void frenchButtonSwitchesTextsAndIsStored() throws Exception {
		press("Fr");
		waitFor(() -> shows("Etat:"));
		assertTrue(fx(() -> shows("Connecter") && shows("Déconnecté") && shows("Liste des transactions:") && shows("Total enregistré:")));
		assertArrayEquals(new Object[] {"Date", "Compte", "Référence", "Montant"},
				fx(() -> main._tvresults.getObject().getColumns().stream().map(TableColumn::getText).toArray()));
		// The chosen language's button is bold and the other one regular.
		assertEquals("Bold", fx(() -> button("Fr").getFont().getStyle()));
		assertEquals("Regular", fx(() -> button("De").getFont().getStyle()));
		assertEquals("Fr\n", Files.readString(prefs.resolve("lang.txt")));
	}
}
