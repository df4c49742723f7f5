// Stand-in for the B4J CSSUtils library: edits a node's inline style.
package b4j.example;

import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.Node;

public class cssutils {
	public static String _process_globals() throws Exception {
		return "";
	}

	/** Sets one property of the node's style, in place of an earlier value. */
	public static String _setstyleproperty(NodeWrapper.ConcreteNodeWrapper _n, String _key, String _value) throws Exception {
		Node node = _n.getObject();
		StringBuilder style = new StringBuilder();
		for (String property : node.getStyle().split(";")) {
			if (!property.isBlank() && !property.split(":")[0].trim().equals(_key))
				style.append(property.trim()).append("; ");
		}
		node.setStyle(style.append(_key).append(": ").append(_value).append(";").toString());
		return "";
	}
}
