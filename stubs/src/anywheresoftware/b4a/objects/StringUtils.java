// Stand-in for the B4J runtime's StringUtils (jStringUtils): writes CSV files.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StringUtils {
	/** Writes each row (a String[]) as a line of fields split by separator. */
	public void SaveCSV(String dir, String name, char separator, List rows) throws IOException {
		SaveCSV2(dir, name, separator, rows, null);
	}

	/** Like SaveCSV, with a first line of headers. */
	public void SaveCSV2(String dir, String name, char separator, List rows, List headers) throws IOException {
		try (Writer w = Files.newBufferedWriter(Paths.get(dir, name), StandardCharsets.UTF_8)) {
			if (headers != null)
				writeRow(w, separator, headers.getObject().toArray());
			for (int i = 0; i < rows.getSize(); i++)
				writeRow(w, separator, (Object[]) rows.Get(i));
		}
	}

	private static void writeRow(Writer w, char separator, Object[] fields) throws IOException {
		for (int i = 0; i < fields.length; i++) {
			String field = String.valueOf(fields[i]);
			if (i > 0)
				w.write(separator);
			if (field.indexOf(separator) >= 0 || field.indexOf('"') >= 0 || field.indexOf('\n') >= 0 || field.indexOf('\r') >= 0)
				field = '"' + field.replace("\"", "\"\"") + '"';
			w.write(field);
		}
		w.write("\n");
	}
}
