package ch.appart.giroscanbase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import javafx.scene.Scene;
import javafx.scene.control.TextField;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScanTest extends ProgramRun {
	@BeforeAll
	static void startTestVersion() throws Exception {
		startDemo();
	}

	@Test
	void codeLinesAreListedPastedAndLimitedInTheTestVersion() throws Exception {
		String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
		// another application's text field has the keyboard focus
		TextField other = fx(() -> {
			TextField field = new TextField();
			Stage stage = new Stage();
			stage.setScene(new Scene(new StackPane(field), 300, 40));
			stage.setTitle("Other application");
			stage.show();
			return field;
		});
		// The focus is set through the X display, so the scan must reach the field as keyboard
		// input to the focused window.
		xdotool("search", "--sync", "--name", "Other application", "windowfocus", "--sync");
		waitFor(() -> other.isFocused());

		String withAmount = "0100003949753>120000000000234478943216899+ 010001628>";
		send(withAmount);
		waitFor(() -> main._lstexport.getSize() == 1);
		// The account 010001628 is shown as 01-000162-8, and the amount part 0100003949753 of the
		// line gives 3949.75.
		assertArrayEquals(new Object[] {today, "01-000162-8", "120000000000234478943216899", "3949.75"}, row(0));
		assertEquals("3949.75", fx(() -> main._txtfldtotal.getText()));
		assertEquals(withAmount, fx(() -> main._txareadout.getText()));
		waitFor(() -> other.getText().equals(withAmount));

		send("042>210000000003139471430009017+ 010001628>", "010001628>");
		waitFor(() -> main._lstexport.getSize() == 3);
		// A line starting with 042 gives amount 0.00, and a line with only the account gives an
		// empty reference and amount; neither changes the total.
		assertArrayEquals(new Object[] {today, "01-000162-8", "210000000003139471430009017", "0.00"}, row(1));
		assertArrayEquals(new Object[] {today, "01-000162-8", "", ""}, row(0));
		assertEquals("3949.75", fx(() -> main._txtfldtotal.getText()));

		send("0100000050008>000000000000000000000000000+ 010001628>");
		// The fourth scan is refused: the list stays at 3 entries, and the table holds 13 rows,
		// the 10 start rows plus 3.
		assertEquals("Testversion", closeMessage());
		assertEquals(3, fx(() -> main._lstexport.getSize()));
		assertEquals(13, fx(() -> main._tvresults.getObject().getItems().size()));
	}
}
