// Stand-in for the B4J runtime's B4XSerializator (jRandomAccessFile): turns an
// object of a type with public fields (boolean, String, byte[])
// into bytes and back. The format is this project's own.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

public class B4XSerializator {
	public byte[] ConvertObjectToBytes(Object object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(object.getClass().getName());
		for (Field f : object.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			out.writeUTF(f.getName());
			Object value = f.get(object);
			if (value instanceof String)
				value = ((String) value).getBytes(StandardCharsets.UTF_8);
			// A null field value, such as a String that was never set, or a number field throws
			// here, while the B4X serializator also writes nulls and numbers.
			if (value instanceof byte[]) {
				out.writeInt(((byte[]) value).length);
				out.write((byte[]) value);
			} else if (value instanceof Boolean)
				out.writeBoolean((Boolean) value);
			else
				throw new IllegalArgumentException("field " + f.getName() + " can't be serialized");
		}
		return bytes.toByteArray();
	}

	public Object ConvertBytesToObject(byte[] bytes) throws Exception {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		Class<?> type = Class.forName(in.readUTF());
		Object object = type.getConstructor().newInstance();
		while (in.available() > 0) {
			Field f = type.getField(in.readUTF());
			Class<?> t = f.getType();
			if (t == boolean.class)
				f.setBoolean(object, in.readBoolean());
			else {
				byte[] value = new byte[in.readInt()];
				in.readFully(value);
				f.set(object, t == String.class ? new String(value, StandardCharsets.UTF_8) : value);
			}
		}
		return object;
	}
}
