package ch.appart.giroscanbase;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.stage.Window;

/** The program started as a user starts it, one start a test class (surefire forks a JVM for each). */
abstract class ProgramRun {
	static Path home;
	static Path prefs;

	/** Starts the program in a fresh home folder that holds the given settings files (name, content). */
	static void start(String... settings) throws Exception {
		home = Files.createTempDirectory("home");
		prefs = home.resolve("Documents/GiroScanPrefs");
		// The arguments come in pairs of name and content. An odd count throws
		// ArrayIndexOutOfBoundsException. The folder is made only when at least one file is given.
		for (int i = 0; i < settings.length; i += 2) {
			Files.createDirectories(prefs);
			Files.writeString(prefs.resolve(settings[i]), settings[i + 1]);
		}
		// Set before main runs, so the program reads and writes its settings under the temporary
		// home. This is one reason for a single start per JVM.
		System.setProperty("user.home", home.toString());
		Thread program = new Thread(() -> main.main(new String[0]));
		// A daemon thread, so the JVM can end when the tests end while the program still runs.
		program.setDaemon(true);
		program.start();
		// fx needs the JavaFX toolkit, which Platform.runLater requires to be started already.
		while (anywheresoftware.b4j.objects.FxBA.application == null)
			Thread.sleep(50);
		waitFor(() -> button("OK") != null && button("Demo") != null);
	}

	/** Starts the program and takes the test version. */
	static void startDemo() throws Exception {
		start();
		press("Demo");
		waitFor(() -> button("Demo") == null && main._testversion);
	}

	static <T> T fx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		// A blocked FX thread fails the call after 10 s instead of hanging the test.
		return task.get(10, TimeUnit.SECONDS);
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		// 15 s in all. Each check runs on the FX thread through fx, as the scene graph must be
		// read there.
		long end = System.currentTimeMillis() + 15000;
		while (!fx(condition)) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(50);
		}
	}

	/** The main window's button with that text, or null. */
	static ButtonBase button(String text) {
		for (Node n : nodes((Parent) main._mainform.getRootPane().getObject()))
			if (n instanceof ButtonBase && text.equals(((ButtonBase) n).getText()))
				return (ButtonBase) n;
		return null;
	}

	/** Clicks the button with that text; a message box it opens leaves the test free. */
	static void press(String text) throws Exception {
		ButtonBase b = fx(() -> button(text));
		// runLater does not wait for fire, which does not return while a modal box it opens stays
		// open. With no such button, b is null and the method reference throws
		// NullPointerException here.
		Platform.runLater(b::fire);
	}

	static boolean shows(String text) {
		for (Node n : nodes((Parent) main._mainform.getRootPane().getObject()))
			if (n instanceof Labeled && text.equals(((Labeled) n).getText()))
				return true;
		return false;
	}

	/** Waits for a message box, closes it and gives its text. */
	static String closeMessage() throws Exception {
		DialogPane[] pane = new DialogPane[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.getScene().getRoot() instanceof DialogPane)
					pane[0] = (DialogPane) w.getScene().getRoot();
			return pane[0] != null;
		});
		return fx(() -> {
			((ButtonBase) pane[0].lookupButton(ButtonType.OK)).fire();
			return pane[0].getContentText();
		});
	}

	/** Sends each text as a scan from the stand-in phone. */
	static void send(String... scans) throws Exception {
		List<String> args = new ArrayList<>(List.of("connect", "127.0.0.1"));
		for (String scan : scans) {
			Path file = Files.createTempFile(home, "scan", ".txt");
			Files.writeString(file, scan, StandardCharsets.UTF_8);
			args.add(file.toString());
		}
		phone.GiroScanPhone.main(args.toArray(new String[0]));
	}

	/** Runs xdotool (the X display's keyboard and windows, as a user has them) and gives its output. */
	static String xdotool(String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of("xdotool"));
		command.addAll(List.of(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// All output has been read by this point, so the wait only reaps the process. Its result
		// is not checked.
		p.waitFor(20, TimeUnit.SECONDS);
		return out.trim();
	}

	static Object[] row(int index) throws Exception {
		return fx(() -> (Object[]) main._tvresults.getObject().getItems().get(index));
	}

	static List<Node> nodes(Parent parent) {
		List<Node> all = new ArrayList<>();
		for (Node n : parent.getChildrenUnmodifiable()) {
			all.add(n);
			if (n instanceof Parent)
				all.addAll(nodes((Parent) n));
		}
		return all;
	}
}
