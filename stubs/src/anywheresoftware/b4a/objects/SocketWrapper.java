// Stand-in for the B4J runtime's Socket and ServerSocket (jNetwork): TCP
// connections whose results come back as events.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName;
		setObject(new Socket());
	}

	/** Connects in the background and raises eventName_Connected (Successful As Boolean). */
	public void Connect(BA ba, String host, int port, int timeout) {
		Socket socket = getObject();
		inBackground(() -> {
			boolean successful = false;
			try {
				socket.connect(new InetSocketAddress(host, port), timeout);
				successful = true;
			} catch (IOException | IllegalArgumentException e) {
				ba.setLastException(e);
			}
			ba.raiseEvent(this, eventName + "_connected", successful);
		});
	}

	public InputStream getInputStream() throws IOException {
		return getObject().getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return getObject().getOutputStream();
	}

	public void Close() throws IOException {
		getObject().close();
	}

	private static void inBackground(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
	}

	public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
		private BA ba;
		private String eventName;

		/** Binds the port on every address of this machine. */
		public void Initialize(BA ba, int port, String eventName) throws IOException {
			this.ba = ba;
			this.eventName = eventName;
			setObject(new ServerSocket(port));
		}

		/** Accepts one connection in the background and raises eventName_NewConnection (Successful, NewSocket). */
		public void Listen() {
			ServerSocket server = getObject();
			inBackground(() -> {
				SocketWrapper socket = new SocketWrapper();
				try {
					socket.setObject(server.accept());
				} catch (IOException e) {
					ba.setLastException(e);
				}
				ba.raiseEvent(this, eventName + "_newconnection", socket.IsInitialized(), socket);
			});
		}
	}
}
