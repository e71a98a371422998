package textengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

/**
 * Ladefehler, wie Main sie abfängt, und die Bedingungen objectfixed, objectnotfixed und playerinroom.
 */
public class XmlLoaderTest {

	private static Spiel lade(String datei) {
		Spiel spiel = new Spiel(70);
		new XmlLoader(spiel).lade_struktur(datei);
		return spiel;
	}

	@Test
	public void fehlerhafte_spieldateien_werden_gemeldet() {
		XmlLoader.XmlError x = assertThrows(XmlLoader.XmlError.class, () -> lade("/kaputt.dat"));
		assertTrue(x.get_error().startsWith("Unbekanntes Tag raum"));
		IdObjektListe.duplicate_id d = assertThrows(IdObjektListe.duplicate_id.class, () -> lade("/doppelt.dat"));
		assertEquals(10, d.obj.get_id());
		IdObjektListe.id_not_found n = assertThrows(IdObjektListe.id_not_found.class, () -> lade("/startraum.dat"));
		assertEquals(7, n.id);
	}

	@Test
	public void bedingungen_fest_lose_und_spieler_in_raum() {
		Spiel spiel = lade("/bedingungen.dat");
		Spielregelliste regeln = spiel.get_regeln();
		assertFalse(regeln.ausfuehren(17, -1, -1));
		spiel.wechsel_raum(2);
		assertTrue(regeln.ausfuehren(17, -1, -1));
		assertTrue(regeln.ausfuehren(18, 10, -1));
		assertFalse(regeln.ausfuehren(18, 11, -1));
		assertFalse(regeln.ausfuehren(19, 10, -1));
		assertTrue(regeln.ausfuehren(19, 11, -1));

		XmlLoader loader = new XmlLoader(spiel);
		for (String type : new String[] {"playerinroom", "objectfixed", "objectnotfixed"}) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("type", type);
			assertThrows(type, XmlLoader.XmlError.class, () -> loader.lese_bedingung(new StringIterator(""), map));
		}
	}

}
