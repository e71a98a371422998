/*
 * Loads small structure files into a Spiel and checks three load failures, the exceptions they
 * throw and the details each carries. It also checks the results of rules that use the
 * objectfixed, objectnotfixed and playerinroom conditions, and StringIterator cursor moves at the
 * start and end of a text.
 */
package textengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

/**
 * Ladefehler, wie Main sie abfängt, die Bedingungen objectfixed, objectnotfixed und playerinroom
 * und der Cursor des Loaders am Rand des Textes.
 */
public class XmlLoaderTest {

	private static Spiel lade(String datei) {
		Spiel spiel = new Spiel(70);
		new XmlLoader(spiel).lade_struktur(datei);
		return spiel;
	}

	@Test
	public void fehlerhafte_spieldateien_werden_gemeldet() {
		// Each broken file raises a different exception type: an unknown tag, a duplicate id 10
		// and an unknown id 7.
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
		// ausfuehren reports whether the rule applied. Rule 17 applies only after the player is
		// moved to room 2, and rules 18 and 19 split items 10 and 11 in opposite ways.
		assertFalse(regeln.ausfuehren(17, -1, -1));
		spiel.wechsel_raum(2);
		assertTrue(regeln.ausfuehren(17, -1, -1));
		assertTrue(regeln.ausfuehren(18, 10, -1));
		assertFalse(regeln.ausfuehren(18, 11, -1));
		assertFalse(regeln.ausfuehren(19, 10, -1));
		assertTrue(regeln.ausfuehren(19, 11, -1));

		XmlLoader loader = new XmlLoader(spiel);
		// The map holds only the type and the iterator is empty, so each of the three condition
		// types must reject the missing data with an XmlError.
		for (String type : new String[] {"playerinroom", "objectfixed", "objectnotfixed"}) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("type", type);
			assertThrows(type, XmlLoader.XmlError.class, () -> loader.lese_bedingung(new StringIterator(""), map));
		}
	}

	@Test
	public void cursor_am_rand_des_textes() {
		// Starting at 3, the word runs to the end of the text with no whitespace after it.
		assertEquals("cd", new StringIterator("ab cd", 3).substr_till_ws());
		// Skipping the trailing spaces from 2 lands at 4, the text length.
		assertEquals(4, new StringIterator("ab  ", 2).move_behind_ws().get_pos());
		// Moving back over the leading whitespace from 1 runs past the start, so the position is
		// invalid.
		assertTrue(new StringIterator("  ab", 1).move_back_before_ws().nopos());
		// Without the delimiter, the substring runs to the end of the text.
		assertEquals("ab", new StringIterator("ab").substr_till(";"));
		assertEquals("ab", new StringIterator(" ab ").trimmed_substr_till(";"));
	}

}
