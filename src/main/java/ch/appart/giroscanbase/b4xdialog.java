/*
 * Shows a dialog as a layer over the parent pane. _showview dims the whole parent with a StackPane
 * and centres a white panel on it. The panel holds the title, the given content node and a
 * right-aligned row of buttons. _initialize must run first, because _showview reads _mparent and
 * raises events through ba. A button click removes the layer, lets an input template read its
 * field, then raises complete with that button's result.
 */
package ch.appart.giroscanbase;

import anywheresoftware.b4a.BA;

// A dialog shown as a panel over the whole window. A click on one of its
// buttons closes it and raises Complete (Result As Int) with the object that
// _show or _showtemplate returned as sender.
public class b4xdialog {
public BA ba;
public anywheresoftware.b4a.objects.B4XViewWrapper _mparent = null;
public String _title = "";
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
ba = _ba;
_mparent = _parent;
return "";
}
/**
 * _template._mbase must already wrap a JavaFX Node, which the template's _initialize sets; the
 * same template then gets _dialogclosed on any click.
 */
public Object  _showtemplate(b4xinputtemplate _template,String _yes,String _no,String _cancel) throws Exception{
return _showview(_template,(javafx.scene.Node)(_template._mbase.getObject()),_yes,_no,_cancel);
}
public Object  _show(String _text,String _yes,String _no,String _cancel) throws Exception{
return _showview(null,new javafx.scene.control.Label(_text),_yes,_no,_cancel);
}
private Object  _showview(b4xinputtemplate _template,javafx.scene.Node _content,String _yes,String _no,String _cancel) throws Exception{
// A new object for each call, so the complete events of two dialogs differ by sender.
final Object _sender = new Object();
final javafx.scene.layout.Pane _parent = (javafx.scene.layout.Pane)(_mparent.getObject());
final javafx.scene.layout.StackPane _background = new javafx.scene.layout.StackPane();
final javafx.scene.control.Label _lbl = new javafx.scene.control.Label(_title);
final javafx.scene.layout.HBox _buttons = new javafx.scene.layout.HBox(10);
final javafx.scene.layout.VBox _panel = new javafx.scene.layout.VBox(15, _lbl, _content, _buttons);
_lbl.setStyle("-fx-font-weight: bold;");
_buttons.setAlignment(javafx.geometry.Pos.CENTER_RIGHT);
_panel.setStyle("-fx-background-color: white; -fx-border-color: gray; -fx-padding: 15;");
// Keeps the panel at its preferred size; without it the StackPane would stretch the panel over the
// whole window.
_panel.setMaxSize(javafx.scene.layout.Region.USE_PREF_SIZE, javafx.scene.layout.Region.USE_PREF_SIZE);
_panel.setMinWidth(300);
_background.setStyle("-fx-background-color: rgba(0, 0, 0, 0.4);");
// The bindings keep the dim layer covering the parent as the window is resized.
_background.prefWidthProperty().bind(_parent.widthProperty());
_background.prefHeightProperty().bind(_parent.heightProperty());
_background.getChildren().add(_panel);
final String[] _texts = new String[]{_yes,_no,_cancel};
final int[] _results = new int[]{anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Positive,anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Negative,anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Cancel};
for (int _i = 0; _i < _texts.length; _i++) {
// An empty text leaves its button out: _show(text, "OK", "", "") gives one button with result
// DialogResponse_Positive (-1). No text may be null, since length() is called on each.
if (_texts[_i].length() == 0) continue;
// Copied to a final local so that each button's lambda keeps its own result.
final int _result = _results[_i];
javafx.scene.control.Button _btn = new javafx.scene.control.Button(_texts[_i]);
_btn.setOnAction(e -> {
// The layer is removed and the template's _text is set before complete is raised, so a handler of
// complete can read _text.
_parent.getChildren().remove(_background);
if (_template != null) _template._dialogclosed(_result);
ba.raiseEvent(_sender, "complete", _result);
});
_buttons.getChildren().add(_btn);
}
_parent.getChildren().add(_background);
return _sender;
}
}
