// Stand-in for the B4J runtime's ListView (jFX); main.java only declares one.
package anywheresoftware.b4j.objects;

import javafx.scene.control.ListView;

public class ListViewWrapper extends NodeWrapper<ListView<Object>> {
}
