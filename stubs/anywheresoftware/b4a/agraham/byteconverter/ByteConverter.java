// Stand-in for the agraham ByteConverter library (anywheresoftware.b4a.agraham.byteconverter): string to bytes.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
    public byte[] StringToBytes(String s, String encoding) throws UnsupportedEncodingException {
        return s.getBytes(encoding);
    }
}
