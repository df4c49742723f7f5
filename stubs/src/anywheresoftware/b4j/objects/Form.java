// Stand-in for the B4J runtime's Form (jFX): a window whose root is an AnchorPane.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form {
	/** null while the form is not initialised: such a form owns no dialog. */
	Stage stage;
	private final PaneWrapper rootPane = new PaneWrapper();

	public void initWithStage(BA ba, Stage stage, double width, double height) {
		this.stage = stage;
		rootPane.setObject(new AnchorPane());
		stage.setScene(new Scene(rootPane.getObject(), width, height));
	}

	public void SetFormStyle(String style) {
		stage.initStyle(StageStyle.valueOf(style));
	}

	public PaneWrapper getRootPane() {
		return rootPane;
	}

	public void setIcon(Image icon) {
		stage.getIcons().setAll(icon);
	}

	public void Show() {
		stage.show();
	}
}
