// Stand-in for the B4J runtime's Button (jFX).
package anywheresoftware.b4j.objects;

import javafx.scene.control.Button;
import javafx.scene.text.Font;

public class ButtonWrapper extends NodeWrapper<Button> {
	public void setText(String text) {
		getObject().setText(text);
	}

	public void setFont(Font font) {
		getObject().setFont(font);
	}
}
