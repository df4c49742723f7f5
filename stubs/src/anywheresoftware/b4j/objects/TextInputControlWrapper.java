// Stand-in for the B4J runtime's TextField and TextArea (jFX).
package anywheresoftware.b4j.objects;

import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper<T> {
	public String getText() {
		return getObject().getText();
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	public static class TextFieldWrapper extends TextInputControlWrapper<TextField> {
	}

	public static class TextAreaWrapper extends TextInputControlWrapper<TextArea> {
		public void setEditable(boolean editable) {
			getObject().setEditable(editable);
		}
	}
}
