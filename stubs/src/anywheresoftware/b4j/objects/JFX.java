// Stand-in for the B4J runtime's fx object (jFX).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import java.io.IOException;
import java.io.InputStream;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.image.Image;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

public class JFX {
	public final ClipboardWrapper Clipboard_2 = new ClipboardWrapper();
	public final Colors Colors = new Colors();

	/**
	 * Only Green and Red exist in this stub, while jFX's fx.Colors offers many more named colours.
	 */
	public static class Colors {
		public final Paint Green = Color.GREEN;
		public final Paint Red = Color.RED;
	}

	public static class ClipboardWrapper {
		public void SetString(String text) {
			ClipboardContent content = new ClipboardContent();
			content.putString(text);
			Clipboard.getSystemClipboard().setContent(content);
		}

		public String GetString() {
			return Clipboard.getSystemClipboard().getString();
		}
	}

	public static class ImageWrapper extends AbsObjectWrapper<Image> {
	}

	public ImageWrapper LoadImage(String dir, String name) throws IOException {
		ImageWrapper image = new ImageWrapper();
		try (InputStream in = Common.File.OpenInput(dir, name).getObject()) {
			image.setObject(new Image(in));
		}
		return image;
	}

	/** A modal message box; returns when it is closed. */
	public void Msgbox(Form owner, String message, String title) {
		Alert alert = new Alert(Alert.AlertType.NONE, message, ButtonType.OK);
		alert.setTitle(title);
		alert.initOwner(owner.stage);
		alert.showAndWait();
	}

	public Font CreateFont(String family, double size, boolean bold, boolean italic) {
		return Font.font(family.isEmpty() ? Font.getDefault().getFamily() : family,
				bold ? FontWeight.BOLD : FontWeight.NORMAL, italic ? FontPosture.ITALIC : FontPosture.REGULAR, size);
	}
}
