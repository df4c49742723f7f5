/*
 * Builds the content for b4xdialog._showtemplate. _initialize wraps a label, a text field and a
 * VBox holding both, and the dialog places that VBox (_mbase) in its panel. When a button closes
 * the dialog, _dialogclosed copies the field's text into _text, whatever the result.
 */
package ch.appart.giroscanbase;

import anywheresoftware.b4a.BA;

// The input template of a b4xdialog: a title label over a text field.
public class b4xinputtemplate {
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _textfield1 = null;
public String _text = "";
public String  _initialize(BA _ba) throws Exception{
javafx.scene.control.Label _label = new javafx.scene.control.Label();
javafx.scene.control.TextField _field = new javafx.scene.control.TextField();
_lbltitle = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _label));
_textfield1 = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _field));
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), new javafx.scene.layout.VBox(5, _label, _field)));
return "";
}
// called by the dialog when it closes
public String  _dialogclosed(int _result) {
// Read on every close, Cancel included, so _text holds the typed text after any button.
_text = ((javafx.scene.control.TextField)(_textfield1.getObject())).getText();
return "";
}
}
