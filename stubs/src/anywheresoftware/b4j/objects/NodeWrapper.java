// Stand-in for the B4J runtime's Node wrappers (jFX).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.Node;

public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
	public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
	}
}
