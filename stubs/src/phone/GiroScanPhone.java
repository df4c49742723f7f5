// Stand-in for the GiroScan phone app, as the desktop sees it: sends the whole
// content of each file as one scan to the desktop's port 51042, then ends.
//   connect HOST FILE...  connects to the desktop at HOST
//   listen FILE...        waits on port 51042 for the desktop's Connect button
package phone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import ch.appart.giroscanbase.main;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class GiroScanPhone {
	static final int PORT = 51042;

	public static void main(String[] args) throws Exception {
		Socket socket;
		String[] files;
		if (args.length >= 2 && args[0].equals("connect")) {
			socket = new Socket(args[1], PORT);
			files = Arrays.copyOfRange(args, 2, args.length);
		} else if (args.length >= 1 && args[0].equals("listen")) {
			try (ServerSocket server = new ServerSocket(PORT)) {
				socket = server.accept();
			}
			files = Arrays.copyOfRange(args, 1, args.length);
		} else {
			System.err.println("usage: connect HOST FILE... | listen FILE...");
			System.exit(2);
			return;
		}
		AsyncStreams stream = new AsyncStreams();
		stream.InitializePrefix(new BA(), socket.getInputStream(), false, socket.getOutputStream(), "astream");
		B4XSerializator serializator = new B4XSerializator();
		for (String file : files) {
			main._mymessage scan = new main._mymessage();
			scan.Initialize();
			scan.Age = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
			stream.Write(serializator.ConvertObjectToBytes(scan));
		}
		stream.Close();
	}
}
