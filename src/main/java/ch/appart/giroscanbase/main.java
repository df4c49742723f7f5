/*
 * Runs a JavaFX desktop receiver that takes scanned payment lines from a phone over a TCP socket.
 * It pastes each line into the window that has focus and keeps a table, a running total and a CSV
 * export of the transactions. _appstart loads the layout and localized texts, starts a listening
 * server on the shared port, restores language and phone IP from a preferences folder, and runs a
 * license prompt when no license file exists. Either an accepted or an outgoing connection is
 * wrapped in a prefix-mode AsyncStreams, whose NewData event deserializes a message, pastes its
 * text and hands it to _preparetabledata, which fills the table, total and export list. All state
 * lives in static fields, and _setlanguage must fill the text arrays before anything indexes them
 * with _language.
 */
package ch.appart.giroscanbase;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import javafx.stage.Screen;

/**
 * JavaFX Application subclass; the behaviour sits in static members reached through the shared ba
 * context, so the instance itself carries no state of its own.
 */
public class main extends javafx.application.Application {

	public static main mostCurrent = new main();
	/**
	 * Event context for this class; named events such as appstart, astream_newdata or
	 * btnconnect_action are dispatched through it to the static subs below.
	 */
	public static BA ba = new anywheresoftware.b4j.objects.FxBA("ch.appart.giroscanbase", "ch.appart.giroscanbase.main", null);

	static {
		// Registers the static subs with ba before any event is raised; when the context class
		// name ends in ShellBA, the SHELL and CREATE events are raised here at class load.
		ba.loadHtSubs(main.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "ch.appart.giroscanbase.main", ba);
		}
	}

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void start(javafx.stage.Stage stage) {
		try {
			// Switches off LCD subpixel text rendering in JavaFX; it is set before the form and
			// its controls are created.
			System.setProperty("prism.lcdtext", "false");
			FxBA.application = this;
			// Layout density comes from the primary screen's DPI.
			anywheresoftware.b4a.keywords.Common.setDensity(Screen.getPrimary().getDpi());
			anywheresoftware.b4a.keywords.Common.LogDebug("Program started.");

			// Globals must exist before the form is built, because appstart uses the wrappers and
			// lists they create.
			initializeProcessGlobals();
			anywheresoftware.b4j.objects.Form f = new anywheresoftware.b4j.objects.Form();
			// Binds the stage to a 710 by 500 Form and then raises appstart with the raw
			// command-line arguments.
			f.initWithStage(ba, stage, 710, 500);
			ba.raiseEvent(null, "appstart", f, (String[])getParameters().getRaw().toArray(new String[0]));
		}
		catch (Throwable t) {
			// Any failure during startup prints the exception and ends the process with exit code
			// 1.
			BA.printException(t, true);
			System.exit(1);
		}
	}
	/**
	 * launch creates the Application instance and calls start on the JavaFX thread.
	 */
	public static void main(String[] args) {
		launch(args);
	}

	public static anywheresoftware.b4a.keywords.Common __c = null;
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static anywheresoftware.b4j.objects.Form _mainform = null;
	public static anywheresoftware.b4j.objects.Form _frm = null;
	public static anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
	public static anywheresoftware.b4j.objects.ButtonWrapper _btnconnect = null;
	/**
	 * Mirrors the link state; only _updatestate writes it, and it picks the button and status
	 * texts and gates _senddata.
	 */
	public static boolean _connected = false;
	/**
	 * Current socket, either accepted by _server or opened by ResumableSub_ConnectToServer;
	 * _closeexistingconnection closes it before it is replaced.
	 */
	public static anywheresoftware.b4a.objects.SocketWrapper _client = null;
	public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _server = null;
	/**
	 * Single prefix-mode stream over _client, so each message reaches _astream_newdata whole.
	 */
	public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
	/**
	 * Set to 51042 in _process_globals and used both for listening and for outgoing connects.
	 */
	public static int _port = 0;
	/**
	 * Loop flag for ResumableSub_ListenForConnections; while true the server keeps accepting after
	 * each result.
	 */
	public static boolean _working = false;
	public static anywheresoftware.b4j.objects.LabelWrapper _lblstatus = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _edtip = null;
	public static butt.droid.awtRobot.AWTRobot _rbt = null;
	public static anywheresoftware.b4j.objects.ListViewWrapper _lvpayments = null;
	/**
	 * Localized text arrays, each with three entries indexed by _language (0 German, 1 French, 2
	 * Italian); they start with length 0 and are filled by _setlanguage.
	 */
	public static String[] _label1txt = null;
	public static String[] _label2txt = null;
	public static String[] _label3txt = null;
	public static String[] _label4txt = null;
	public static String[] _btnconnecttxt = null;
	public static String[] _btnconnecttxtoff = null;
	public static String[] _lblstatustxt = null;
	public static String[] _lblstatusofftxt = null;
	public static String[] _lbltotaltxt = null;
	public static String[] _colheader1 = null;
	public static String[] _colheader2 = null;
	public static String[] _colheader3 = null;
	public static String[] _colheader4 = null;
	public static String[] _nodata = null;
	public static String[] _nodatacancel = null;
	public static String[] _achtung = null;
	public static String[] _noconnection = null;
	/**
	 * Index 0..2 set by _readlanguage from lang.txt.
	 */
	public static int _language = 0;
	public static anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label2 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label3 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _label4 = null;
	public static anywheresoftware.b4j.objects.ButtonWrapper _de = null;
	public static anywheresoftware.b4j.objects.ButtonWrapper _fr = null;
	public static anywheresoftware.b4j.objects.ButtonWrapper _it = null;
	public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public static b4xdialog _dialog = null;
	/**
	 * True after the Demo choice in the license dialog; it limits pasting to three messages.
	 */
	public static boolean _testversion = false;
	public static anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
	public static anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
	public static anywheresoftware.b4j.objects.TableViewWrapper _tvresults = null;
	/**
	 * One java.util.List per received transaction: date, account, tab-prefixed reference and the
	 * amount as a double.
	 */
	public static anywheresoftware.b4a.objects.collections.List _lstexport = null;
	/**
	 * Reinitialized for each transaction so every entry in _lstexport keeps its own list.
	 */
	public static anywheresoftware.b4a.objects.collections.List _beleg = null;
	/**
	 * Counts every received message, in full and in test mode alike.
	 */
	public static int _testdurchgang = 0;
	/**
	 * Running sum of parsed amounts since startup or the last cancel.
	 */
	public static double _total = 0;
	public static anywheresoftware.b4j.objects.LabelWrapper _lbltotal = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfldtotal = null;
	public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txareadout = null;
	/**
	 * Set in _appstart to the GiroScanPrefs folder under the user's Documents.
	 */
	public static String _folder = "";
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.example.cssutils _cssutils = null;
	/**
	 * Builds the window and restores saved state. Order matters: _setlanguage fills the text
	 * arrays before the column headers, _updatelanguage and _updatestate index them, and _folder
	 * is set before _readlanguage, _readstoredip and the license check read files from it.
	 */
	public static String _appstart(anywheresoftware.b4j.objects.Form _form,String[] _args) throws Exception{
int _index = 0;
Object[] _row = null;
_mainform = _form;
_mainform.SetFormStyle("UNIFIED");
// The Giroscan layout creates the named controls that the static label, button, table and text
// field wrappers refer to.
_mainform.getRootPane().LoadLayout(ba,"Giroscan");
_mainform.setIcon(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject());
_mainform.Show();
// The received line is shown read-only.
_txareadout.setEditable(false);
_setlanguage();
_tvresults.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_colheader1[_language],_colheader2[_language],_colheader3[_language],_colheader4[_language]}));
// start with ten empty rows
{
final int step3 = 1;
final int limit3 = (int) (10);
for (_index = (int) (1) ; (step3 > 0 && _index <= limit3) || (step3 < 0 && _index >= limit3); _index = ((int)(0 + _index + step3)) ) {
_row = new Object[]{(Object)(""),(Object)(""),(Object)(""),(Object)("")};
_tvresults.getItems().Add(_row);
 }
};
// Initial widths; _updatelanguage sets them again to 100, 150, 250 and 150 a few steps later.
_tvresults.SetColumnWidth((int) (0),80);
_tvresults.SetColumnWidth((int) (1),20);
_tvresults.SetColumnWidth((int) (2),20);
_tvresults.SetColumnWidth((int) (3),100);
_lstexport.Initialize();
// Listening socket on _port; its accept results arrive as server events.
_server.Initialize(ba,_port,"server");
// Returns at the coroutine's first wait, leaving the server listening while startup goes on.
_listenforconnections();
// settings folder: <user.home>/Documents/GiroScanPrefs
_folder = anywheresoftware.b4a.keywords.Common.GetSystemProperty("user.home","")+"/Documents/";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,"/GiroScanPrefs")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_folder,"GiroScanPrefs");
 };
// From here on _folder points at the folder holding lang.txt, IP.txt and lic.txt.
_folder = _folder+"/GiroScanPrefs";
_readlanguage();
_updatelanguage();
// Starts in the disconnected look: red status and the connect caption.
_updatestate(anywheresoftware.b4a.keywords.Common.False);
_readstoredip();
// The dialog is attached to the main form's root pane; it has to be initialized before _liznumber
// shows its template.
_dialog._initialize(ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _mainform.getRootPane().getObject())));
_dialog._title = "License Check";
// without a stored license file the license dialog is shown
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,"lic.txt")) { 
// Only the presence of lic.txt is checked; its content is not read here.
anywheresoftware.b4a.keywords.Common.Log("lizenzfile ok");
_testversion = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Shows the license prompt and returns at its first wait, so _appstart finishes while the dialog
// is still open.
_liznumber();
 };
return "";
}

private static boolean processGlobalsRun;
/**
 * Runs the three process-global initializers once; the flag is set first so a repeated call
 * returns at once, and a checked exception is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        b4j.example.dateutils._process_globals();
b4j.example.cssutils._process_globals();
main._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * A stream error, like termination below, only switches the UI to disconnected; the stream and
 * socket are closed on the next connect or disconnect through _closeexistingconnection.
 */
public static String  _astream_error() throws Exception{
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Deserializes each framed message into a _mymessage whose Age field carries the scanned line. In
 * the full version the line is shown, logged, copied to the clipboard, pasted into the focused
 * window and added to the table. In test mode the first three messages are handled the same way,
 * and from the fourth on (counter 4) a message box appears and nothing is pasted or recorded.
 */
public static String  _astream_newdata(byte[] _buffer) throws Exception{
main._mymessage _m = null;
// The cast fails if the sender serialized a different type.
_m = (main._mymessage)(_ser.ConvertBytesToObject(_buffer));
_testdurchgang = (int) (_testdurchgang+1);
if (_testversion==anywheresoftware.b4a.keywords.Common.False) { 
_txareadout.setText(_m.Age);
anywheresoftware.b4a.keywords.Common.Log(_m.Age);
_fx.Clipboard_2.SetString(_m.Age);
// paste the received line into the focused application
_rbt.RobotPaste2(_fx.Clipboard_2.GetString());
_preparetabledata(_m.Age);
 }else {
// the test version handles only three transmissions
if (_testdurchgang>3) { 
_fx.Msgbox(_mainform,"Testversion","!!!");
if (true) return "";
 };
_txareadout.setText(_m.Age);
_fx.Clipboard_2.SetString("");
_fx.Clipboard_2.SetString(_m.Age);
_rbt.RobotPaste2(_fx.Clipboard_2.GetString());
_preparetabledata(_m.Age);
 };
return "";
}
public static String  _astream_terminated() throws Exception{
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the table, the received-line field and the total, then refills ten blank rows as at
 * startup; with no recorded transactions it only warns. Clearing the export list as well means a
 * later save starts empty.
 */
public static String  _btncancel_click() throws Exception{
int _index = 0;
Object[] _row = null;
if (_lstexport.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Log("nichts zu exportieren");
_fx.Msgbox(_mainform,_nodatacancel[_language],_achtung[_language]);
if (true) return "";
 };
_tvresults.getItems().Clear();
_txareadout.setText("");
_total = 0;
_txtfldtotal.setText("");
{
final int step17 = 1;
final int limit17 = (int) (10);
for (_index = (int) (1) ; (step17 > 0 && _index <= limit17) || (step17 < 0 && _index >= limit17); _index = ((int)(0 + _index + step17)) ) {
_row = new Object[]{(Object)(""),(Object)(""),(Object)(""),(Object)("")};
_tvresults.getItems().Add(_row);
 }
};
_lstexport.Clear();
return "";
}
/**
 * Toggles the link. When disconnected it needs a non-empty IP, starts the connect and writes the
 * IP to IP.txt; when connected it closes the link. The IP is stored as soon as _connecttoserver
 * returns at its first wait, so it is saved whether or not the connect later succeeds.
 */
public static String  _btnconnect_action() throws Exception{
if (_connected==anywheresoftware.b4a.keywords.Common.False) { 
if (_edtip.getText().length()==0) { 
if (_language==0) { 
_fx.Msgbox(_mainform,"Bitte geben sie die IP-Adresse des Natels ein!","");
 }else if(_language==1) { 
_fx.Msgbox(_mainform,"Entrez le no. IP du natel, s.v.p.","");
 }else if(_language==2) { 
_fx.Msgbox(_mainform,"Inserire il nummero IP del natel, p.f.","");
 }else {
_fx.Msgbox(_mainform,"Please enter the IP nbr of the cell phone!","");
 };
if (true) return "";
 }else {
_connecttoserver(_edtip.getText());
// store the IP for the next start
{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outdocu = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Append is false, so IP.txt is overwritten; _readstoredip reads back only its first line.
_outdocu.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,"IP.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outdocu.WriteLine(_edtip.getText());
_outdocu.Close();
 }
;
 }
 }else {
_disconnect();
 };
return "";
}
/**
 * Exports _lstexport as a semicolon-separated CSV with headers in the current language. Each
 * transaction list becomes a String[] through ObjectToString, so the amount double becomes text
 * and the reference keeps its leading tab. An empty chooser result, as on cancel, writes nothing.
 */
public static String  _btnsave_click() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _psplist = null;
int _index2 = 0;
String[] _temp = null;
int _iter = 0;
anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
String _res = "";
String _dir = "";
String _filename = "";
anywheresoftware.b4a.objects.collections.List _colnames = null;
if (_lstexport.getSize()==0) { 
_fx.Msgbox(_mainform,_nodata[_language],_achtung[_language]);
if (true) return "";
 };
_su = new anywheresoftware.b4a.objects.StringUtils();
_psplist = new anywheresoftware.b4a.objects.collections.List();
_psplist.Initialize();
_beleg = new anywheresoftware.b4a.objects.collections.List();
// one string array per transaction
{
final int step9 = 1;
final int limit9 = (int) (_lstexport.getSize()-1);
for (_index2 = (int) (0) ; (step9 > 0 && _index2 <= limit9) || (step9 < 0 && _index2 >= limit9); _index2 = ((int)(0 + _index2 + step9)) ) {
// Wraps the stored java.util.List so its items can be read by index.
_beleg = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_lstexport.Get(_index2)));
_temp = new String[_beleg.getSize()];
java.util.Arrays.fill(_temp,"");
{
final int step13 = 1;
final int limit13 = (int) (_beleg.getSize()-1);
for (_iter = (int) (0) ; (step13 > 0 && _iter <= limit13) || (step13 < 0 && _iter >= limit13); _iter = ((int)(0 + _iter + step13)) ) {
_temp[_iter] = BA.ObjectToString(_beleg.Get(_iter));
 }
};
_psplist.Add((Object)(_temp));
 }
};
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fc.SetExtensionFilter("CSV",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
// The chooser's owner is _frm, a Form separate from _mainform.
_res = _fc.ShowSave(_frm);
if ((_res).equals("")) { 
if (true) return "";
 };
// Splits the chosen path into folder and file name, the two arguments SaveCSV2 takes.
_dir = anywheresoftware.b4a.keywords.Common.File.GetFileParent(_res);
_filename = anywheresoftware.b4a.keywords.Common.File.GetName(_res);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_colheader1[_language],_colheader2[_language],_colheader3[_language],_colheader4[_language]}));
_su.SaveCSV2(_dir,_filename,BA.ObjectToChar(";"),_psplist,_colnames);
return "";
}
/**
 * Shows a fixed English warning when nothing is recorded; the returned value is the same in both
 * cases.
 */
public static String  _checkemptytable() throws Exception{
if (_lstexport.getSize()==0) { 
_fx.Msgbox(_mainform,"No Data","Attention");
if (true) return "";
 };
return "";
}
/**
 * Closes the stream before the socket, each only if initialized, then shows the disconnected
 * state; both connect paths and _disconnect go through here.
 */
public static String  _closeexistingconnection() throws Exception{
if (_astream.IsInitialized()) { 
_astream.Close();};
if (_client.IsInitialized()) { 
_client.Close();};
_updatestate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the connect coroutine; the call returns as soon as it reaches its wait for
 * client_connected.
 */
public static void  _connecttoserver(String _host) throws Exception{
ResumableSub_ConnectToServer rsub = new ResumableSub_ConnectToServer(null,_host);
rsub.resume(ba, null);
}
/**
 * Connect state machine: 0 closes any old link and starts a connect, 7 stores the outcome, 1
 * branches, 3 wraps the socket in the stream and shows connected, 5 reports failure, 6 ends.
 * parent is null, but every field reached through it is static, so Java resolves those accesses by
 * class without dereferencing it.
 */
public static class ResumableSub_ConnectToServer extends BA.ResumableSub {
public ResumableSub_ConnectToServer(main parent,String _host) {
this.parent = parent;
this._host = _host;
}
main parent;
String _host;
boolean _successful = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Log("Trying to connect to: "+_host);
_closeexistingconnection();
parent._client = new anywheresoftware.b4a.objects.SocketWrapper();
parent._client.Initialize("client");
// Ten-second timeout; the outcome arrives as the client_connected event.
parent._client.Connect(ba,_host,parent._port,(int) (10000));
anywheresoftware.b4a.keywords.Common.WaitFor("client_connected", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the success flag passed with client_connected.
_successful = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_successful) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Prefix mode frames each message with its length; the false argument selects little-endian, so
// the sender has to use the same framing.
parent._astream.InitializePrefix(ba,(java.io.InputStream)(parent._client.getInputStream()),anywheresoftware.b4a.keywords.Common.False,(java.io.OutputStream)(parent._client.getOutputStream()),"astream");
_updatestate(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
parent._fx.Msgbox(_mainform,parent._noconnection[parent._language],parent._achtung[parent._language]);
// LastException holds the failure reported with the connect event.
anywheresoftware.b4a.keywords.Common.Log("Failed to connect: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty target; the event is taken up by the WaitFor in ResumableSub_ConnectToServer.
 */
public static void  _client_connected(boolean _successful) throws Exception{
}
/**
 * Writes De to lang.txt, re-reads the file so _language follows it, then relabels the UI;
 * _fr_click and _it_click do the same with Fr and It.
 */
public static String  _de_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outdocu = null;
_outdocu = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_outdocu.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,"lang.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outdocu.WriteLine("De");
_outdocu.Close();
_readlanguage();
_updatelanguage();
return "";
}
public static String  _disconnect() throws Exception{
_closeexistingconnection();
return "";
}
public static String  _fr_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outdocu = null;
_outdocu = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_outdocu.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,"lang.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outdocu.WriteLine("Fr");
_outdocu.Close();
_readlanguage();
_updatelanguage();
return "";
}
public static String  _it_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outdocu = null;
_outdocu = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_outdocu.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,"lang.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outdocu.WriteLine("It");
_outdocu.Close();
_readlanguage();
_updatelanguage();
return "";
}
/**
 * Starts the accept loop; returns at its first wait for server_newconnection.
 */
public static void  _listenforconnections() throws Exception{
ResumableSub_ListenForConnections rsub = new ResumableSub_ListenForConnections(null);
rsub.resume(ba, null);
}
/**
 * Accept loop: state 1 tests _working, 3 listens and waits, 9 stores outcome and socket, 4 and 6
 * adopt a successful socket, 7 returns to 1, 8 ends. A failed accept skips adoption and simply
 * listens again.
 */
public static class ResumableSub_ListenForConnections extends BA.ResumableSub {
public ResumableSub_ListenForConnections(main parent) {
this.parent = parent;
}
main parent;
boolean _successful = false;
anywheresoftware.b4a.objects.SocketWrapper _newsocket = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
if (_working) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Each Listen call yields one server_newconnection event, which is why the loop calls it again
// after every result.
parent._server.Listen();
anywheresoftware.b4a.keywords.Common.WaitFor("server_newconnection", ba, this, null);
this.state = 9;
return;
case 9:
this.state = 4;
_successful = (Boolean) result[0];
_newsocket = (anywheresoftware.b4a.objects.SocketWrapper) result[1];
;
if (true) break;

case 4:
this.state = 7;
if (_successful) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// a new connection replaces the current one
_closeexistingconnection();
// The accepted socket becomes the current client, replacing any outgoing connection.
parent._client = _newsocket;
parent._astream.InitializePrefix(ba,(java.io.InputStream)(parent._client.getInputStream()),anywheresoftware.b4a.keywords.Common.False,(java.io.OutputStream)(parent._client.getOutputStream()),"astream");
_updatestate(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 7:
this.state = 1;
;
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Runs the license coroutine; returns at its first wait.
 */
public static void  _liznumber() throws Exception{
ResumableSub_lizNumber rsub = new ResumableSub_lizNumber(null);
rsub.resume(ba, null);
}
/**
 * License flow on text split at '-': part 1 divided by 13 must be whole and above 10000, and part
 * 2 halved gives six digits read as year, month and day that must lie less than 365 days back. A
 * valid key writes part 1 back to lic.txt; choosing Demo sets test mode.
 */
public static class ResumableSub_lizNumber extends BA.ResumableSub {
public ResumableSub_lizNumber(main parent) {
this.parent = parent;
}
main parent;
b4xinputtemplate _input = null;
int _result = 0;
String[] _s = null;
String _lizdatum = "";
int _jahr = 0;
int _monat = 0;
int _tag = 0;
long _lizdatum2 = 0L;
b4j.example.dateutils._period _diffzeit2 = null;
double _res = 0;
int _vergangenetage = 0;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new b4xinputtemplate();
_input._initialize(ba);
_input._lbltitle.setText("License:");
// Shows the input template with OK and Demo buttons; the pressed button comes back through the
// complete event.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,"OK","Demo","")));
this.state = 25;
return;
case 25:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 24;
// Only OK counts as positive; Demo or any other response goes to state 23 and sets test mode.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// An exception from the split jumps to state 8, which logs it and restarts the prompt.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_input._text);
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
// Retries by starting a fresh coroutine and ending this one.
_liznumber();
if (true) return ;
 if (true) break;

case 9:
this.state = 10;
// catchState is cleared here, so an exception while parsing the parts or the date leaves resume
// instead of reopening the prompt.
this.catchState = 0;
// third part / 2 gives the license date as yyMMdd
_lizdatum = "";
// The halved value is turned back into text so its digits can be cut into pairs; for example
// 460246 halves to 230123, giving year 2023, month 1 and day 23 below.
_lizdatum = BA.NumberToString(Double.parseDouble(_s[(int) (2)])/(double)2);
_jahr = 0;
_monat = 0;
_tag = 0;
_jahr = (int)(Double.parseDouble("20"+_lizdatum.substring((int) (0),(int) (2))));
_monat = (int)(Double.parseDouble(_lizdatum.substring((int) (2),(int) (4))));
_tag = (int)(Double.parseDouble(_lizdatum.substring((int) (4),(int) (6))));
_lizdatum = BA.NumberToString(_jahr)+"-"+BA.NumberToString(_monat)+"-"+BA.NumberToString(_tag);
// dateutils builds a date value from the three numbers, and the period to now is measured in days;
// only its Days field is compared.
_lizdatum2 = parent._dateutils._setdate(_jahr,_monat,_tag);
_diffzeit2 = parent._dateutils._periodbetweenindays(_lizdatum2,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_res = 00;
_res = Double.parseDouble(_s[(int) (1)]);
// A whole quotient means part 1 is a multiple of 13, e.g. 1300013 / 13 = 100001.
_res = _res/(double)13;
_vergangenetage = (int) (0);
_vergangenetage = _diffzeit2.Days;
 if (true) break;

case 10:
// second part must be a multiple of 13 and above 130000
this.state = 21;
// Round2 to 0 places equals the value only when there is no fraction.
if ((anywheresoftware.b4a.keywords.Common.Round2(_res,(int) (0))==_res) && (_res>10000)) { 
this.state = 12;
}else {
this.state = 20;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (_vergangenetage<365) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._dialog._show("License Ok","Start","","");
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._folder,"lic.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
// Stores part 1 again as res * 13; the next start only checks that the file exists.
_writer.WriteLine(BA.NumberToString(_res*13));
_writer.Close();
parent._testversion = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 17:
this.state = 18;
// Expired or invalid keys only show a dialog and leave _testversion unchanged.
parent._dialog._show("License expired","","Exit","");
 if (true) break;

case 18:
this.state = 21;
;
 if (true) break;

case 20:
this.state = 21;
parent._dialog._show("Non valid license","","Exit","");
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
parent._testversion = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    catch (Exception e0) {
        // With catchState 0 the exception leaves resume; otherwise the machine jumps to the catch
        // state and records the exception for LastException.
        if (this.catchState == 0)
            throw e0;
        else {
            this.state = this.catchState;
            ba.setLastException(e0);
        }
    }
    }
    }
}
/**
 * Empty target; the dialog result is taken up by the WaitFor in ResumableSub_lizNumber.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Turns one received line into a table row, an updated total and an export entry. Lines ending in
 * '>' are parsed as code lines in three shapes, chosen by how the split on '>' comes out; other
 * text is split into lines and read by fixed line numbers. The row goes to the top of the table
 * and the same values go to _lstexport.
 */
public static String  _preparetabledata(String _tabledata) throws Exception{
String _account = "";
String[] _parts = null;
String _reference = "";
String _datum = "";
double _amount = 0;
String _amount_form = "";
String _total_form = "";
String _test = "";
String _temp1 = "";
String _temp2 = "";
String _temp3 = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
_parts = new String[(int) (0)];
java.util.Arrays.fill(_parts,"");
// Expects at least one character, since the last character is taken by substring.
anywheresoftware.b4a.keywords.Common.Log("Anfang letztes Zeichen"+_tabledata.substring((int) (_tabledata.length()-1),_tabledata.length())+"Nach letztem Zeichen");
// lines ending with ">" are payment slip code lines, all others are multi-line texts
if (_tabledata.substring((int) (_tabledata.length()-1),_tabledata.length()).equals(">")) { 
// Split drops trailing empty strings, so a line whose only '>' is the final character yields one
// part.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(">",_tabledata);
if (_parts.length==1) { 
if (_parts[(int) (0)].length()>10) { 
// Long single-part line: the first 27 characters are the reference, and the 9 characters before
// the final '>' become the account in 2-6-1 form, e.g. 010000394 gives 01-000039-4.
_reference = _tabledata.substring((int) (0),(int) (27));
_test = _tabledata.substring((int) (_tabledata.length()-10),(int) (_tabledata.length()-1));
_temp1 = _test.substring((int) (0),(int) (2));
_temp2 = _test.substring((int) (2),(int) (8));
_temp3 = _test.substring((int) (8),(int) (9));
_account = _temp1+"-"+_temp2+"-"+_temp3;
 }else {
// Short single-part line is the account alone; with fewer than 9 characters the substrings throw,
// the catch logs it, and the raw text stays as the account.
_test = _tabledata.substring((int) (0),(int) (_tabledata.length()-1));
_account = _test;
try {
_account = _test.substring((int) (0),(int) (2))+"-"+_test.substring((int) (2),(int) (8))+"-"+_test.substring((int) (8),(int) (9));
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
}
 }
;
 }else if(_parts.length==2 && _parts[(int) (1)].length()<11) { 
_test = _parts[(int) (1)].substring((int) (0),(int) (_parts[(int) (1)].length()));
_account = _test;
try {
_account = _test.substring((int) (0),(int) (2))+"-"+_test.substring((int) (2),(int) (8))+"-"+_test.substring((int) (8),(int) (9));
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
}
 }else {
// Code lines whose first part exceeds 11 characters carry an amount; otherwise the amount is 0 and
// its text 0.00.
if (_parts[(int) (0)].length()>11) { 
// amount in cents at positions 2..12
_amount = (double)(Double.parseDouble(_tabledata.substring((int) (2),(int) (12))));
// Cents to units: the digits 0000012345 give 12345 / 100 = 123.45, which is added to _total.
_amount = _amount/(double)100;
_total = _total+_amount;
// Two decimals exactly and no grouping, e.g. 1234.5 is shown as 1234.50.
_total_form = anywheresoftware.b4a.keywords.Common.NumberFormat2(_total,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_txtfldtotal.setText(_total_form);
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_txtfldtotal.getObject()))),"-fx-alignment","CENTER");
 }else {
_amount = 0;
_amount_form = anywheresoftware.b4a.keywords.Common.NumberFormat2(_amount,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 };
// Greedy match: the reference is the text between the first '>' and the last '+', or empty when no
// such pair exists.
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher(">(.*)\\+",_tabledata);
if (_matcher.Find()) { 
_reference = _matcher.Group((int) (1));
 }else {
_reference = "";
 };
// The account is the text after '+ ' up to the last '>', cut 2-6-1; each piece has its own try, so
// a short match leaves later pieces empty, e.g. 0100 gives 01--.
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\+ (.*)>",_tabledata);
if (_matcher.Find()) { 
_test = _matcher.Group((int) (1));
_temp1 = "";
_temp2 = "";
_temp3 = "";
try {
_temp1 = _test.substring((int) (0),(int) (2));
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
}
try {
_temp2 = _test.substring((int) (2),(int) (8));
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
}
try {
_temp3 = _test.substring((int) (8),(int) (9));
} catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
}
_account = _temp1+"-"+_temp2+"-"+_temp3;
 }else {
_account = "";
 };
 };
 }else {
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_tabledata);
if (_parts.length>16) { 
anywheresoftware.b4a.keywords.Common.Log(_parts[(int) (3)]);
anywheresoftware.b4a.keywords.Common.Log(_parts[(int) (16)]);
 };
if (_parts.length>3 && (_parts[(int) (3)]).equals("") == false) { 
_account = _parts[(int) (3)];
 }else {
_account = "NA";
 };
if (_parts.length<29) { 
_reference = "NA";
 }else {
if ((_parts[(int) (28)]).equals("") == false) { 
_reference = _parts[(int) (28)];
 }else {
_reference = "NA";
 };
 };
if (_parts.length>18 && (_parts[(int) (18)]).equals("") == false) { 
_amount_form = _parts[(int) (18)];
 }else {
_amount_form = "NA";
 };
if (_parts.length>18 && (_parts[(int) (18)]).equals("") == false) { 
_amount = (double)(Double.parseDouble(_parts[(int) (18)]));
_total = _total+(double)(Double.parseDouble(_parts[(int) (18)]));
 }else {
_total = _total;
 };
_total_form = anywheresoftware.b4a.keywords.Common.NumberFormat2(_total,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_txtfldtotal.setText(_total_form);
_cssutils._setstyleproperty((anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_txtfldtotal.getObject()))),"-fx-alignment","CENTER");
 };
// Sets the shared date format used by DateTime.Date, here dd.MM.yyyy for the date column.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datum = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// A zero amount keeps the text set above: 0.00 for short code lines, NA for text without an amount
// line, and empty for account-only code lines.
if (_amount==0) { 
_tvresults.getItems().InsertAt((int) (0),new Object[]{_datum,_account,_reference,_amount_form});
 }else {
_amount_form = "";
// Nonzero amounts are reformatted with two decimals, e.g. 123.4 becomes 123.40.
_amount_form = anywheresoftware.b4a.keywords.Common.NumberFormat2(_amount,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_tvresults.getItems().InsertAt((int) (0),new Object[]{_datum,_account,_reference,_amount_form});
 };
// Column styles are applied again on every row; indices are 0-based, so the date column keeps its
// default alignment.
_setcolumnstyle((int) (1),"-fx-alignment: CENTER;");
_setcolumnstyle((int) (2),"-fx-alignment: CENTER;");
_setcolumnstyle((int) (3),"-fx-alignment: CENTER-RIGHT;");
// one new list per transaction for the export
_beleg.Initialize();
_beleg.Add((Object)(_datum));
_beleg.Add((Object)(_account));
// The exported reference gets a leading tab character (code 9).
_test = ""+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+_reference;
_beleg.Add((Object)(_test));
_beleg.Add((Object)(_amount));
// Stores the underlying java.util.List; the next call reinitializes _beleg, so this entry keeps
// its own four values.
_lstexport.Add((Object)(_beleg.getObject()));
return "";
}
/**
 * Creates the wrappers and default values for the globals; the text arrays start with length 0, so
 * indexing them before _setlanguage runs would fail.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_mainform = new anywheresoftware.b4j.objects.Form();
_frm = new anywheresoftware.b4j.objects.Form();
_ser = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
_btnconnect = new anywheresoftware.b4j.objects.ButtonWrapper();
_connected = anywheresoftware.b4a.keywords.Common.False;
_client = new anywheresoftware.b4a.objects.SocketWrapper();
_server = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_port = (int) (51042);
_working = anywheresoftware.b4a.keywords.Common.True;
_lblstatus = new anywheresoftware.b4j.objects.LabelWrapper();
_edtip = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_rbt = new butt.droid.awtRobot.AWTRobot();
_lvpayments = new anywheresoftware.b4j.objects.ListViewWrapper();
_label1txt = new String[(int) (0)];
java.util.Arrays.fill(_label1txt,"");
_label2txt = new String[(int) (0)];
java.util.Arrays.fill(_label2txt,"");
_label3txt = new String[(int) (0)];
java.util.Arrays.fill(_label3txt,"");
_label4txt = new String[(int) (0)];
java.util.Arrays.fill(_label4txt,"");
_btnconnecttxt = new String[(int) (0)];
java.util.Arrays.fill(_btnconnecttxt,"");
_btnconnecttxtoff = new String[(int) (0)];
java.util.Arrays.fill(_btnconnecttxtoff,"");
_lblstatustxt = new String[(int) (0)];
java.util.Arrays.fill(_lblstatustxt,"");
_lblstatusofftxt = new String[(int) (0)];
java.util.Arrays.fill(_lblstatusofftxt,"");
_lbltotaltxt = new String[(int) (0)];
java.util.Arrays.fill(_lbltotaltxt,"");
_colheader1 = new String[(int) (0)];
java.util.Arrays.fill(_colheader1,"");
_colheader2 = new String[(int) (0)];
java.util.Arrays.fill(_colheader2,"");
_colheader3 = new String[(int) (0)];
java.util.Arrays.fill(_colheader3,"");
_colheader4 = new String[(int) (0)];
java.util.Arrays.fill(_colheader4,"");
_nodata = new String[(int) (0)];
java.util.Arrays.fill(_nodata,"");
_nodatacancel = new String[(int) (0)];
java.util.Arrays.fill(_nodatacancel,"");
_achtung = new String[(int) (0)];
java.util.Arrays.fill(_achtung,"");
_noconnection = new String[(int) (0)];
java.util.Arrays.fill(_noconnection,"");
_language = (int) (0);
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
_label3 = new anywheresoftware.b4j.objects.LabelWrapper();
_label4 = new anywheresoftware.b4j.objects.LabelWrapper();
_de = new anywheresoftware.b4j.objects.ButtonWrapper();
_fr = new anywheresoftware.b4j.objects.ButtonWrapper();
_it = new anywheresoftware.b4j.objects.ButtonWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dialog = new b4xdialog();
_testversion = anywheresoftware.b4a.keywords.Common.False;
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_tvresults = new anywheresoftware.b4j.objects.TableViewWrapper();
_lstexport = new anywheresoftware.b4a.objects.collections.List();
_beleg = new anywheresoftware.b4a.objects.collections.List();
_testdurchgang = (int) (0);
_total = 0;
_lbltotal = new anywheresoftware.b4j.objects.LabelWrapper();
_txtfldtotal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txareadout = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_folder = "";
return "";
}
/**
 * Maps the first line of lang.txt to _language: De gives 0, Fr 1, It 2, anything else 0. A missing
 * file is created with De, so German is the default.
 */
public static String  _readlanguage() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _leser = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outdocu = null;
String _inhaltsf = "";
_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_inhaltsf = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,"lang.txt")) { 
_leser.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_folder,"lang.txt").getObject()));
_inhaltsf = "";
_inhaltsf = _leser.ReadLine();
_leser.Close();
 }else {
anywheresoftware.b4a.keywords.Common.Log("file does not exist");
// create the language file with German as default
_outdocu = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_outdocu.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,"lang.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outdocu.WriteLine("De");
_outdocu.Close();
_inhaltsf = "De";
 };
if (_inhaltsf.equals("De")) { 
_language = (int) (0);
 }else if(_inhaltsf.equals("Fr")) { 
_language = (int) (1);
 }else if(_inhaltsf.equals("It")) { 
_language = (int) (2);
 }else {
_language = (int) (0);
 };
return "";
}
/**
 * Fills the IP field from the first line of IP.txt when the file exists; otherwise the field keeps
 * what the layout set.
 */
public static String  _readstoredip() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _leser = null;
String _inhaltsf = "";
_leser = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_inhaltsf = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,"IP.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_leser.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_folder,"IP.txt").getObject()));
_inhaltsf = "";
_inhaltsf = _leser.ReadLine();
_edtip.setText(_inhaltsf);
_leser.Close();
 };
return "";
}
/**
 * Writes the given array as a single comma-separated row to data.txt in the preferences folder.
 */
public static String  _savedata(String[] _ret) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_ret)}));
_su.SaveCSV(_folder,"data.txt",BA.ObjectToChar(","),_list1);
return "";
}
/**
 * Writes only while connected; otherwise the bytes are dropped without notice.
 */
public static String  _senddata(byte[] _data) throws Exception{
if (_connected) { 
_astream.Write(_data);
 };
return "";
}
public static void  _server_newconnection(boolean _successful,anywheresoftware.b4a.objects.SocketWrapper _newsocket) throws Exception{
}
/**
 * Reaches the JavaFX TableView through JavaObject and sets an inline CSS style on column colidx
 * (0-based), e.g. index 3 right-aligns the amounts.
 */
public static String  _setcolumnstyle(int _colidx,String _style) throws Exception{
anywheresoftware.b4j.object.JavaObject _table = null;
anywheresoftware.b4j.object.JavaObject _tc = null;
_table = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _tvresults.getObject());
_tc = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _table.RunMethodJO("getColumns",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)).RunMethod("get",new Object[]{(Object)(_colidx)}));
_tc.RunMethod("setStyle",new Object[]{(Object)(_style)});
return "";
}
/**
 * Fills the localized arrays in the order German, French, Italian, matching the _language index;
 * it has to run before any text is taken from them. The three instruction texts are built only as
 * local strings.
 */
public static String  _setlanguage() throws Exception{
String _anleitung1 = "";
String _anleitung2 = "";
String _anleitung3 = "";
_label1txt = new String[]{"Status:","Etat:","Stato:"};
_label2txt = new String[]{"Geben Sie die IP-Nummer des Natels ein und klicken Sie auf Verbinden:","Entrez le no. IP du Natel et puis connectez vous:","Inserire l'IP del Natel e poi premere sul bottone collegare p.f."};
_label3txt = new String[]{"Übermittelte Zeile:","Ligne transmise:","Linea trasmessa:"};
_label4txt = new String[]{"Liste der Transaktionen:","Liste des transactions:","Lista delle trasazioni:"};
_btnconnecttxt = new String[]{"Verbinden","Connecter","Collegare"};
_btnconnecttxtoff = new String[]{"Trennen","Déconnecter","Scollegare"};
_lblstatustxt = new String[]{"Verbunden","Connecté","Collegato"};
_lblstatusofftxt = new String[]{"Getrennt","Déconnecté","Scollegato"};
_colheader1 = new String[]{"Datum","Date","Data"};
_colheader2 = new String[]{"Konto","Compte","Conto"};
_colheader3 = new String[]{"Referenz","Référence","Referenza"};
_colheader4 = new String[]{"Betrag","Montant","Importo"};
_nodata = new String[]{"Die Tabelle ist leer, kein Datenexport möglich.","Le tableau est vide, aucune exportation de données possible.","La tabella è vuota, non è possibile esportare i dati."};
_nodatacancel = new String[]{"Die Tabelle ist leer, löschen nicht möglich.","Le tableau est vide, la suppression n'est pas possible.","La tabella è vuota, non è possibile cancellare i dati."};
_lbltotaltxt = new String[]{"Erfasstes Total:","Total enregistré:","Totale registrato:"};
_achtung = new String[]{"Achtung","Attention","Attenzione"};
_noconnection = new String[]{"Verbindung fehlgeschlagen","Echec de la connexion","Connessione fallita"};
_anleitung1 = "Anleitung"+anywheresoftware.b4a.keywords.Common.CRLF+"\t1. Auf dem Computer GiroScan starten"+anywheresoftware.b4a.keywords.Common.CRLF+"\t2. Die Ip-Nr. des Handys eingeben"+anywheresoftware.b4a.keywords.Common.CRLF+"\t3. Nr. im roten Bereich auswählen"+anywheresoftware.b4a.keywords.Common.CRLF+"\t4. \"Scan\" drücken";
_anleitung2 = "Instructions"+anywheresoftware.b4a.keywords.Common.CRLF+"\t1. Lancez GiroScan sur l'ordinateur."+anywheresoftware.b4a.keywords.Common.CRLF+"\t2. Entrez le no. IP du téléphone portable"+anywheresoftware.b4a.keywords.Common.CRLF+"\t3. Sélectionnez le numéro dans la zone rouge de l'appli"+anywheresoftware.b4a.keywords.Common.CRLF+"\t4. Appuyez sur \"Scan\"";
_anleitung3 = "Istruzioni"+anywheresoftware.b4a.keywords.Common.CRLF+"\t1. Avvia GiroScan sul computer."+anywheresoftware.b4a.keywords.Common.CRLF+"\t2. Immettere il n. IP del telefono cellulare"+anywheresoftware.b4a.keywords.Common.CRLF+"\t3. Seleziona il numero nell'area rossa dell'app"+anywheresoftware.b4a.keywords.Common.CRLF+"\t4. Premere \"ScanS";
return "";
}
/**
 * Applies the current _language to the labels, column headers, total label and connect button,
 * then bolds the button of the chosen language. Column widths 100, 150, 250 and 150 replace those
 * set in _appstart.
 */
public static String  _updatelanguage() throws Exception{
_label1.setText(_label1txt[_language]);
_label2.setText(_label2txt[_language]);
_label3.setText(_label3txt[_language]);
_label4.setText(_label4txt[_language]);
_tvresults.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_colheader1[_language],_colheader2[_language],_colheader3[_language],_colheader4[_language]}));
_tvresults.SetColumnWidth((int) (0),100);
_tvresults.SetColumnWidth((int) (1),150);
_tvresults.SetColumnWidth((int) (2),250);
_tvresults.SetColumnWidth((int) (3),150);
_lbltotal.setText(_lbltotaltxt[_language]);
if (_connected==anywheresoftware.b4a.keywords.Common.True) { 
_btnconnect.setText(_btnconnecttxtoff[_language]);
_lblstatus.setText(_lblstatustxt[_language]);
 }else {
_btnconnect.setText(_btnconnecttxt[_language]);
_lblstatus.setText(_lblstatusofftxt[_language]);
 };
// bold font for the selected language button
if (_language==0) { 
_de.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
_fr.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
_it.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 }else if(_language==1) { 
_fr.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
_de.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
_it.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 }else if(_language==2) { 
_it.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
_fr.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
_de.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 }else {
_de.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
_fr.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
_it.setFont(_fx.CreateFont("",(double) (10),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
 };
return "";
}
/**
 * Sets _connected and shows it: green status with the disconnect caption when true, red status
 * with the connect caption when false.
 */
public static String  _updatestate(boolean _connect) throws Exception{
_connected = _connect;
if (_connected) { 
_lblstatus.setText(_lblstatustxt[_language]);
_lblstatus.setTextColor(_fx.Colors.Green);
_btnconnect.setText(_btnconnecttxtoff[_language]);
 }else {
_lblstatus.setText(_lblstatusofftxt[_language]);
_lblstatus.setTextColor(_fx.Colors.Red);
_btnconnect.setText(_btnconnecttxt[_language]);
 };
return "";
}
/**
 * Message type rebuilt by B4XSerializator from each stream message; only Age is read in this file,
 * and it carries the scanned text.
 */
public static class _mymessage{
public boolean IsInitialized;
public String Name;
public String Age;
public byte[] Image;
public void Initialize() {
IsInitialized = true;
Name = "";
Age = "";
Image = new byte[0];
}
@Override
public String toString() {
// Text form for logging, built by TypeToString from the fields.
return BA.TypeToString(this, false);
}}
}
