/*
 * Checks saving and loading of a GuiSpiel through the item list's serialisieren and
 * deserialisieren, as the window's menu calls them, using one fixed file that tearDown deletes. A
 * game is advanced with raw befehl_ausfuehren calls, saved, and then loaded into a freshly built
 * game. A second test alters one saved line, which must be rejected, and asserts that the fresh
 * game keeps its starting state.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import textengine.XmlLoader;

/**
 * Speichern und Laden, wie das Menü des Fensters sie aufruft.
 */
public class SpielstandTest {

	private static final String DATEI = "savegame_spielstandtest.dat";

	private static GuiSpiel neues_spiel() {
		GuiSpiel spiel = new GuiSpiel();
		new XmlLoader(spiel).lade_struktur("/res/gamestructure.dat");
		return spiel;
	}

	@After
	public void tearDown() {
		new File(DATEI).delete();
	}

	private static GuiSpiel gespeichertes_spiel() {
		GuiSpiel spiel = neues_spiel();
		// Arguments are verb id, first object id and second object id, where -1 means none; the
		// trailing comments name each command.
		spiel.befehl_ausfuehren(11, 10, -1);	// nimm lampe
		spiel.befehl_ausfuehren(15, 11, -1);	// öffne kiste
		spiel.befehl_ausfuehren(9, 101, -1);	// gehe norden
		assertTrue(spiel.get_gegenstaende().serialisieren(spiel, DATEI));
		return spiel;
	}

	@Test
	public void speichern_und_laden_stellt_positionen_zustaende_sichtbarkeit_und_raum_her() {
		gespeichertes_spiel();
		GuiSpiel spiel = neues_spiel();
		assertTrue(spiel.get_gegenstaende().deserialisieren(spiel, DATEI));
		// The loaded game is in room 2 after going north, the lamp is at position 0 instead of its
		// starting 1, the chest is in state 1 and the key from the chest is visible.
		assertEquals(2, spiel.get_akt_raum().get_id());
		assertEquals(0, spiel.get_gegenstaende().get_gegenstand_by_id(10).get_akt_pos());
		assertEquals(1, spiel.get_gegenstaende().get_gegenstand_by_id(11).get_zustand());
		assertTrue(spiel.get_gegenstaende().get_gegenstand_by_id(12).ist_sichtbar());
	}

	@Test
	public void falsche_pruefsumme_und_fehlende_datei_werden_abgelehnt() throws Exception {
		gespeichertes_spiel();
		// ISO-8859-1 maps each byte to one character, so rewriting the file changes only the
		// edited digit.
		List<String> zeilen = Files.readAllLines(Paths.get(DATEI), StandardCharsets.ISO_8859_1);
		// Zustand der Kiste ändern, die Prüfsumme bleibt
		assertEquals("11,1,0,1,1,1,0", zeilen.get(5));
		// Only the chest's state field changes from 1 to 2, and the stored checksum no longer
		// matches.
		zeilen.set(5, "11,1,0,1,1,2,0");
		Files.write(Paths.get(DATEI), zeilen, StandardCharsets.ISO_8859_1);
		GuiSpiel spiel = neues_spiel();
		assertFalse(spiel.get_gegenstaende().deserialisieren(spiel, DATEI));
		// A missing file also yields false instead of an exception.
		assertFalse(spiel.get_gegenstaende().deserialisieren(spiel, "savegame_gibtesnicht.dat"));
		// Both failed loads leave the fresh game as built: room 1, chest closed, key hidden, lamp
		// at position 1.
		assertEquals(1, spiel.get_akt_raum().get_id());
		assertEquals(0, spiel.get_gegenstaende().get_gegenstand_by_id(11).get_zustand());
		assertFalse(spiel.get_gegenstaende().get_gegenstand_by_id(12).ist_sichtbar());
		assertEquals(1, spiel.get_gegenstaende().get_gegenstand_by_id(10).get_akt_pos());
	}

}
