/*
 * Checks the desktop side of the phone link in the test version. Connecting without an IP, or to
 * an unknown host, gives its message and stores the IP. A phone that connects to port 51042 turns
 * the status to green Verbunden, and the status goes back to red Getrennt when the phone leaves or
 * Trennen is pressed.
 */
package ch.appart.giroscanbase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.Socket;
import java.nio.file.Files;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PhoneLinkTest extends ProgramRun {
	@BeforeAll
	static void startTestVersion() throws Exception {
		startDemo();
	}

	static void waitForState(String status, Color color, String button) throws Exception {
		// Polls on the FX thread until status text, button and label colour all match at once, or
		// until waitFor times out after 15 seconds.
		waitFor(() -> shows(status) && button(button) != null && ((Label) main._lblstatus.getObject()).getTextFill().equals(color));
	}

	@Test
	void connectWithoutIpOrToUnknownHostShowsItsMessage() throws Exception {
		press("Verbinden");
		assertEquals("Bitte geben sie die IP-Adresse des Natels ein!", closeMessage());
		fx(() -> {
			main._edtip.setText("phone.invalid");
			return null;
		});
		press("Verbinden");
		assertEquals("Verbindung fehlgeschlagen", closeMessage());
		// The typed IP is stored in IP.txt even though the connection failed.
		assertEquals("phone.invalid\n", Files.readString(prefs.resolve("IP.txt")));
		waitForState("Getrennt", Color.RED, "Verbinden");
	}

	@Test
	void phoneConnectsIsReplacedAndDisconnected() throws Exception {
		try (Socket first = new Socket("127.0.0.1", 51042); Socket second = new Socket("127.0.0.1", 51042)) {
			// the second connection replaces the first, which the desktop closes
			assertEquals(-1, first.getInputStream().read());
			waitForState("Verbunden", Color.GREEN, "Trennen");
			press("Trennen");
			waitForState("Getrennt", Color.RED, "Verbinden");
			assertEquals(-1, second.getInputStream().read());
		}
		try (Socket phone = new Socket("127.0.0.1", 51042)) {
			waitForState("Verbunden", Color.GREEN, "Trennen");
		}
		// Closing the socket on the phone side is enough to bring the status back.
		waitForState("Getrennt", Color.RED, "Verbinden");
	}
}
