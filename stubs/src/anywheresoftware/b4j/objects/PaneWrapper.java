// Stand-in for the B4J runtime's Pane (jFX), with LoadLayout.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.util.Map;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

public class PaneWrapper extends NodeWrapper<Pane> {
	/** Loads Files/name.fxml into this pane. Each view with an fx:id goes into the
	 * module's field _id; a button raises id_Action and id_Click. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void LoadLayout(BA ba, String name) throws Exception {
		// Loads FXML from the classpath, unlike B4J's LoadLayout, which loads a designer .bjl
		// layout.
		FXMLLoader loader = new FXMLLoader(PaneWrapper.class.getResource("/Files/" + name + ".fxml"));
		Parent layout = loader.load();
		AnchorPane.setTopAnchor(layout, 0.0);
		AnchorPane.setLeftAnchor(layout, 0.0);
		AnchorPane.setRightAnchor(layout, 0.0);
		AnchorPane.setBottomAnchor(layout, 0.0);
		getObject().getChildren().add(layout);
		for (Map.Entry<String, Object> view : loader.getNamespace().entrySet()) {
			if (!(view.getValue() instanceof Node))
				continue;
			String id = view.getKey().toLowerCase();
			Field field = ba.getModule().getField("_" + id);
			AbsObjectWrapper wrapper = (AbsObjectWrapper) field.getType().getConstructor().newInstance();
			wrapper.setObject(view.getValue());
			field.set(null, wrapper);
			if (view.getValue() instanceof ButtonBase)
				((ButtonBase) view.getValue()).setOnAction(e -> {
					ba.raiseEvent(wrapper, id + "_action");
					ba.raiseEvent(wrapper, id + "_click");
				});
		}
	}
}
