// Stand-in for the B4J runtime's B4XViewWrapper and XUI (XUI library): any view.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.Labeled;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	/**
	 * Labeled views only in this stub. B4XView also sets a text field's text.
	 */
	public void setText(String text) {
		((Labeled) getObject()).setText(text);
	}

	public static class XUI {
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Negative = -2;
		public static final int DialogResponse_Cancel = -3;
	}
}
