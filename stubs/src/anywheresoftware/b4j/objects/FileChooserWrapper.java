// Stand-in for the B4J runtime's FileChooser (jFX).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import javafx.stage.FileChooser;

public class FileChooserWrapper {
	private FileChooser chooser;

	public void Initialize() {
		chooser = new FileChooser();
	}

	@SuppressWarnings("unchecked")
	public void SetExtensionFilter(String description, List extensions) {
		chooser.getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, (java.util.List<String>) (java.util.List<?>) extensions.getObject()));
	}

	/** The chosen path, or "" when the dialog is cancelled. */
	public String ShowSave(Form owner) {
		File file = chooser.showSaveDialog(owner.stage);
		return file == null ? "" : file.getAbsolutePath();
	}
}
