// Stand-in for the B4J runtime's AsyncStreams (jRandomAccessFile) in prefix
// mode: each message goes with its length in 4 bytes before it.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AsyncStreams {
	private Link link;

	/** Reads messages in the background: eventName_NewData (Buffer() As Byte) for each,
	 * eventName_Terminated at the stream's end, eventName_Error on a failure. */
	public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
		Link l = new Link(ba, in, out, bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN, eventName);
		link = l;
		Thread t = new Thread(l::read);
		t.setDaemon(true);
		t.start();
	}

	public boolean IsInitialized() {
		return link != null;
	}

	/** Sends one message. */
	public void Write(byte[] data) throws IOException {
		// This writes on the caller's thread and throws on failure, unlike B4J's AsyncStreams,
		// whose Write queues the data and returns a Boolean.
		synchronized (link.out) {
			link.out.write(ByteBuffer.allocate(4).order(link.order).putInt(data.length).array());
			link.out.write(data);
			link.out.flush();
		}
	}

	/** Closes both streams; no event is raised after it. */
	public void Close() throws IOException {
		link.closed = true;
		link.in.close();
		link.out.close();
	}

	private class Link {
		final BA ba;
		final InputStream in;
		final OutputStream out;
		final ByteOrder order;
		final String eventName;
		volatile boolean closed;

		Link(BA ba, InputStream in, OutputStream out, ByteOrder order, String eventName) {
			this.ba = ba;
			this.in = in;
			this.out = out;
			this.order = order;
			this.eventName = eventName;
		}

		void read() {
			DataInputStream data = new DataInputStream(in);
			byte[] prefix = new byte[4];
			try {
				while (true) {
					int first = data.read();
					if (first < 0) {
						raise("_terminated");
						return;
					}
					prefix[0] = (byte) first;
					data.readFully(prefix, 1, 3);
					byte[] message = new byte[ByteBuffer.wrap(prefix).order(order).getInt()];
					data.readFully(message);
					raise("_newdata", (Object) message);
				}
			} catch (IOException | RuntimeException e) {
				if (!closed) {
					ba.setLastException(e);
					raise("_error");
				}
			}
		}

		void raise(String event, Object... params) {
			ba.post(() -> {
				if (!closed)
					ba.raiseEvent(AsyncStreams.this, eventName + event, params);
			});
		}
	}
}
