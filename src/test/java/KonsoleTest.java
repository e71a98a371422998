/*
 * Plays the console game end to end by swapping System.in for all typed lines at once, encoded in
 * cp850, and capturing System.out as UTF-8, then searching the collected text. One test plays from
 * the cellar to the win, with a save under the name konsoletest and a reload in between. The other
 * feeds malformed commands and checks each reply and the two-step quit confirmation. tearDown
 * removes the save file the first test writes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

/**
 * Das getippte Spiel über "Main konsole", alle Zeilen auf einmal in cp850 eingegeben.
 */
public class KonsoleTest {

	@After
	public void tearDown() {
		// Removes the file written by "speichern konsoletest", so a later run does not start with
		// an old save lying around.
		new File("savegame_konsoletest.dat").delete();
	}

	private static String spiele(String... zeilen) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		try {
			// The trailing newline terminates the last command too, and cp850 matters because
			// "öffne", "schlüssel" and "tür" contain non-ASCII letters.
			System.setIn(new ByteArrayInputStream((String.join("\n", zeilen) + "\n").getBytes("cp850")));
			// Autoflush plus UTF-8 here must match the UTF-8 decoding in the return line, or
			// umlauts in the output would be garbled.
			System.setOut(new PrintStream(puffer, true, "UTF-8"));
			Main.main(new String[] {"konsole"});
		} finally {
			// Restored in finally, so a failing game still leaves the real console streams for the
			// following tests.
			System.setIn(in);
			System.setOut(out);
		}
		return puffer.toString("UTF-8");
	}

	@Test
	public void spiel_bis_zum_sieg() throws Exception {
		String out = spiele("hilfe", "nimm lampe", "inventar", "öffne kiste", "nimm schlüssel",
				"speichern konsoletest", "gehe norden", "laden konsoletest", "gehe norden",
				"verwende schlüssel + tür", "gehe osten");
		assertTrue(out.contains("verwende X + Y, Verwendet/kombiniert/verknüpft zwei Gegenstaende"));
		assertTrue(out.contains("Du besitzt folgende Dinge:"));
		assertTrue(out.contains("Quietschend geht der Deckel auf."));
		assertTrue(out.contains("Spiel unter konsoletest gespeichert."));
		int geladen = out.indexOf("Spiel konsoletest geladen.");
		assertTrue(geladen > 0);
		// The save was made in the cellar before "gehe norden", so the reload must print the
		// Keller heading before the second "gehe norden" prints the Flur heading.
		assertTrue(out.indexOf("Keller\n--------", geladen) < out.indexOf("Flur\n------", geladen));
		assertTrue(out.contains("Der Schlüssel passt! Die Tür nach Osten ist jetzt offen."));
		// The win text has to be the very last output, followed by one blank line, so nothing may
		// run after the winning move.
		assertTrue(out.endsWith("Du hast es tatsaechlich geschafft. Herzlichen Glueckwunsch.\n\n"));
	}

	@Test
	public void fehleingaben_werden_beantwortet_und_ende_fragt_nach() throws Exception {
		String out = spiele("$x", "nimm $y", "gehe westen", "nimm lampe + kiste", "verwende lampe",
				"laden gibtesnicht", "ende", "nein", "ende", "ja");
		// An unknown command gets any one of these five replies, so the pattern accepts each of
		// them.
		assertTrue(Pattern.compile("Wie um alles in der Welt soll ich denn \\$x\\?|Mach mir \\$x bitte"
				+ "|Ich weiss nicht, was ich machen soll\\.|Das habe ich nicht verstanden\\.|Kann man \\$x essen\\?")
				.matcher(out).find());
		assertTrue(out.contains("$y"));
		assertTrue(out.contains("westen"));
		assertTrue(out.contains("Fuer nimm hast du zu viele Gegenstaende angegeben."));
		assertTrue(out.contains("Fuer verwende hast du nicht genug Gegenstaende angegeben."));
		assertTrue(out.contains("Laden fehlgeschlagen!"));
		// The question appears twice and is not at the end, so the split gives three parts: "nein"
		// cancels the first quit, and "ja" confirms the second.
		String[] teile = out.split("Willst du wirklich das Spiel beenden\\?");
		assertEquals(3, teile.length);
		// The part between the two questions must contain a new prompt, which proves the game kept
		// running after "nein".
		assertTrue(teile[1].contains("Was willst du machen"));
		assertTrue(out.endsWith("Beim naechsten Mal klappt es bestimmt besser.\n\n"));
	}

}
