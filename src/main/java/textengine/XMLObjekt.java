package textengine;

import java.io.IOException;
import java.io.OutputStreamWriter;

/** Wenn die Klasse dieses Interface implementiert, dann sind die Objekte der Klasse auch XML-streambar. */
public interface XMLObjekt {
    public void xml_out(OutputStreamWriter ostr) throws IOException;
}
