/*
 * Builds a GuiSpiel from the bundled structure file, shows it in a Spielframe and plays by finding
 * Spielbuttons by their label and calling doClick. Commands are clicked as a verb button followed
 * by an item or direction button, and a lone item click examines the item. Assertions read the
 * story text from the first HTML label of the content pane and the button labels of the direction,
 * hotspot and inventory panels. setUp creates a new game and frame for each test, and tearDown
 * disposes the frame.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import textengine.XmlLoader;

/**
 * Spielt das mitgelieferte Spiel im Fenster (unter Xvfb, nicht angezeigt) per doClick().
 */
public class SpielframeTest {

	/**
	 * Recreated in setUp before every test, so no game state carries over from one test to the
	 * next.
	 */
	private GuiSpiel spiel;
	private Spielframe frame;

	@Before
	public void setUp() {
		spiel = new GuiSpiel();
		new XmlLoader(spiel).lade_struktur("/res/gamestructure.dat");
		frame = new Spielframe(spiel);
	}

	@After
	public void tearDown() {
		frame.dispose();
	}

	/**
	 * Depth-first search that checks each component before its children and returns the first
	 * match. When text is given, a match also needs an equal Spielbutton label, so text may only
	 * be passed with Spielbutton classes, or the cast fails. With null text it returns the first
	 * component of the class.
	 */
	private static <T extends Component> T suche(Container c, Class<T> klasse, String text) {
		for (Component k : c.getComponents()) {
			if (klasse.isInstance(k) && (text == null || text.equals(((Spielbutton) k).get_text()))) {
				return klasse.cast(k);
			}
			if (k instanceof Container) {
				T t = suche((Container) k, klasse, text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private void klick(String text) {
		Spielbutton b = suche(frame.getContentPane(), Spielbutton.class, text);
		// The label is the failure message, so a missing button is reported by name instead of as
		// a NullPointerException on doClick.
		assertNotNull(text, b);
		b.doClick();
	}

	private List<String> buttons(Class<? extends Spielpanel> panel) {
		List<String> namen = new ArrayList<String>();
		// Only direct children of the panel are collected, in component order, so the expected
		// lists also pin down the button order.
		for (Component k : suche(frame.getContentPane(), panel, null).getComponents()) {
			if (k instanceof Spielbutton) {
				namen.add(((Spielbutton) k).get_text());
			}
		}
		return namen;
	}

	private String text() {
		for (Component k : frame.getContentPane().getComponents()) {
			// Only top-level children are checked. The <br /> tags become newlines so assertions
			// can match headings such as "Keller\n--------". With no HTML label this returns null.
			if (k instanceof JLabel && ((JLabel) k).getText().startsWith("<html>")) {
				return ((JLabel) k).getText().replace("<br />", "\n");
			}
		}
		return null;
	}

	private void tuer_aufschliessen() {
		// The key only becomes a hotspot after the chest is open, so it can be taken only after
		// that. The door is clicked before the key, and the test then ends in the corridor with
		// the east exit unlocked.
		klick("Öffne");
		klick("Kiste");
		klick("Nimm");
		klick("Schlüssel");
		klick("Norden");
		klick("Verwende");
		klick("Tür");
		klick("Schlüssel");
	}

	@Test
	public void start_zeigt_starttext_keller_richtungen_und_gegenstaende() {
		assertTrue(text().contains("Du wachst in einem dunklen Keller auf."));
		assertTrue(text().contains("Keller\n--------\nEin feuchter"));
		assertTrue(text().contains("In der Ecke steht eine geschlossene Kiste."));
		// At the start, only north leads out of the cellar and the inventory is empty.
		assertEquals(Arrays.asList("Norden"), buttons(Richtungspanel.class));
		assertEquals(Arrays.asList("Lampe", "Kiste"), buttons(Hotspotpanel.class));
		assertEquals(Arrays.asList(), buttons(Inventarpanel.class));
	}

	@Test
	public void richtungsbutton_wechselt_den_raum() {
		klick("Norden");
		assertTrue(text().contains("Flur\n------\nEin schmaler Flur."));
		assertEquals(Arrays.asList("Süden"), buttons(Richtungspanel.class));
		assertEquals(Arrays.asList("Tür", "Hebel", "Knopf"), buttons(Hotspotpanel.class));
		klick("Süden");
		assertTrue(text().contains("Keller\n--------\nEin feuchter"));
	}

	@Test
	public void nimm_nimmt_lose_verweigert_feste_und_bemerkt_getragene() {
		klick("Benutze");
		klick("Lampe");
		// The lamp gives no light while it still lies in the room, but after "Nimm" the same
		// command produces the light text.
		assertFalse(text().contains("Die Lampe wirft"));
		klick("Nimm");
		klick("Lampe");
		assertEquals(Arrays.asList("Lampe"), buttons(Inventarpanel.class));
		assertEquals(Arrays.asList("Kiste"), buttons(Hotspotpanel.class));
		// The chest cannot be taken: both lists stay exactly as they were after taking the lamp.
		klick("Nimm");
		klick("Kiste");
		assertEquals(Arrays.asList("Lampe"), buttons(Inventarpanel.class));
		assertEquals(Arrays.asList("Kiste"), buttons(Hotspotpanel.class));
		klick("Nimm");
		klick("Lampe");
		assertTrue(text().contains("Die Lampe haben wir doch bereits in der Tasche."));
		klick("Benutze");
		klick("Lampe");
		assertTrue(text().contains("Die Lampe wirft ein warmes Licht in jede Ecke."));
	}

	@Test
	public void gegenstand_ohne_befehl_wird_untersucht() {
		// No verb was clicked first, so the item click alone shows the chest's description.
		klick("Kiste");
		assertTrue(text().contains("Eine alte Holzkiste. Der Deckel ist zu."));
	}

	@Test
	public void oeffne_und_schliesse_die_kiste() {
		klick("Öffne");
		klick("Kiste");
		assertTrue(text().contains("Quietschend geht der Deckel auf."));
		assertFalse(text().contains("geschlossene Kiste"));
		// Opening the chest adds the key to the room's hotspots after the lamp and chest.
		assertEquals(Arrays.asList("Lampe", "Kiste", "Schlüssel"), buttons(Hotspotpanel.class));
		klick("Kiste");
		assertTrue(text().contains("Die Kiste steht offen."));
		klick("Schließe");
		klick("Kiste");
		assertTrue(text().contains("Du klappst den Deckel wieder zu."));
		assertTrue(text().contains("geschlossene Kiste"));
	}

	@Test
	public void verwende_schluessel_und_tuer_oeffnet_osten() {
		tuer_aufschliessen();
		assertTrue(text().contains("Der Schlüssel passt!"));
		assertEquals(Arrays.asList("Süden", "Osten"), buttons(Richtungspanel.class));
	}

	@Test
	public void druecke_knopf_verliert_mit_der_verliererzeile() {
		klick("Norden");
		// The lever is pulled first; pressing the button afterwards ends the game as a loss.
		klick("Ziehe");
		klick("Hebel");
		assertTrue(text().contains("Der Hebel bewegt sich knarrend"));
		klick("Drücke");
		klick("Knopf");
		assertFalse(spiel.is_running());
		assertFalse(spiel.is_won());
		assertTrue(text().contains("Du stürzt in die Tiefe"));
		assertTrue(text().contains("Beim nächsten Mal klappt es bestimmt besser!"));
		// After the loss, the direction and hotspot panels are emptied.
		assertEquals(Arrays.asList(), buttons(Richtungspanel.class));
		assertEquals(Arrays.asList(), buttons(Hotspotpanel.class));
	}

	@Test(timeout = 30000)
	public void osten_gewinnt_mit_dialog_ohne_verliererzeile() throws Exception {
		tuer_aufschliessen();
		// A one-element array lets the polling thread hand the dialog title back to this method.
		final String[] titel = new String[1];
		// Der Siegdialog ist modal; dieser Thread schließt ihn.
		Thread schliesser = new Thread() {
			@Override
			public void run() {
				// Polls every 50 ms until a showing dialog appears. Disposing it is what lets the
				// click on Osten, blocked by the modal dialog, return.
				while (titel[0] == null) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing()) {
							titel[0] = ((JDialog) w).getTitle();
							w.dispose();
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// As a daemon, the thread cannot keep the JVM alive if no dialog ever shows, and the
		// 30-second test timeout caps the whole run.
		schliesser.setDaemon(true);
		schliesser.start();
		klick("Osten");
		// The join waits at most ten seconds; if no dialog appeared, the title stays null and the
		// next assertion fails.
		schliesser.join(10000);
		assertEquals("Spiel gewonnen!", titel[0]);
		assertTrue(spiel.is_won());
		assertTrue(text().contains("Du trittst durch die Tür ins Freie."));
		// A won game must not add the loser line that the loss test expects.
		assertFalse(text().contains("Beim nächsten Mal"));
	}

}
