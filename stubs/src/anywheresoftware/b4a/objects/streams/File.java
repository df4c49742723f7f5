// Stand-in for the B4J runtime's File (jCore). The assets folder is the
// class path folder Files/ (src/main/resources/Files).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirAssets() {
		return ASSETS;
	}

	/**
	 * Unlike OpenInput, this stub gives getDirAssets no special meaning here: it looks for a
	 * folder named AssetsDir relative to the working directory. In B4J, File.Exists with
	 * File.DirAssets checks the files of the assets folder.
	 */
	public boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	/** Creates the folder and every missing folder above it. */
	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		if (dir.equals(ASSETS)) {
			in.setObject(File.class.getResourceAsStream("/Files/" + name));
			if (in.getObject() == null)
				throw new FileNotFoundException("Files/" + name);
		} else
			in.setObject(new FileInputStream(new java.io.File(dir, name)));
		return in;
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return out;
	}

	public String GetFileParent(String path) {
		String parent = new java.io.File(path).getParent();
		return parent == null ? "" : parent;
	}

	public String GetName(String path) {
		return new java.io.File(path).getName();
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		public void Close() throws IOException {
			reader.close();
		}
	}

	public static class TextWriterWrapper {
		private Writer writer;

		public void Initialize(OutputStream out) {
			writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		}

		public void WriteLine(String text) throws IOException {
			writer.write(text + "\n");
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}
