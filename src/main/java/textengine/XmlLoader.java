/*
 * Turns a game definition written in a small XML-like tag format into the objects of a Spiel.
 * lade_struktur reads the whole resource into one string and wraps it in a StringIterator. Each
 * lese_* reader receives that cursor together with the attribute map of the tag just read, and
 * moves the cursor past whatever it consumes, so every reader must be called in document order.
 * lese_tag produces those maps, and the container readers (game, room, rule, conditioned action,
 * OR condition) call it in a loop and dispatch on the tag name, recursing for nested containers.
 * Malformed input is reported by throwing XmlError with a line count.
 */
package textengine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Stateful reader bound to one Spiel: every built condition, action, room and item receives it,
 * and some readers also change it directly (title, current room, start text, collections of rooms,
 * rules and items).
 */
public class XmlLoader {
	private Spiel spiel;
		
	/**
	 * Unchecked, so it passes through all readers up to the caller of lade_struktur; the text is
	 * stored in its own field rather than handed to the superclass, so it is read through
	 * get_error.
	 */
	public static class XmlError extends RuntimeException {		
		private static final long serialVersionUID = 1L;
		private String error;
		public XmlError(String e) {
			error=e;
		}
		public String get_error() {
			return this.error;		
		}
	}

	public XmlLoader(Spiel s) {
		spiel = s;
	}

	/**
	 * Reads the whole file as ISO-8859-1 text; on any IOException it prints a message and returns
	 * null instead of throwing, so callers must check for null.
	 */
	public static String lade_datei(String datei) {
		String dat = null;

		try {
			dat = new String(Files.readAllBytes(Paths.get(datei)),
					StandardCharsets.ISO_8859_1);
		} catch (FileNotFoundException e) {
			System.out.println("Datei nicht gefunden!");
		} catch (IOException e) {
			System.out.println("Probleme beim Dateizugriff!");
		}
		return dat;
	}
	
	/**
	 * Reads the next tag into a map with the key "tagname" (lower-cased) plus one entry per
	 * attribute, then moves org behind the tag's '>'; returns null only when no '<' is left.
	 * Closing tags come back with the slash in the name, e.g. "</rule>" gives {tagname=/rule}.
	 * Attribute names are lower-cased but values keep their case, so value checks such as
	 * type="..." are case-sensitive.
	 */
	public HashMap<String, String> lese_tag(StringIterator org) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Start des Tags finden
		StringIterator iter = org.get_pos_behind("<");
		if (iter.nopos())
			return null;
		StringIterator tagend = iter.get_pos_of(">");
		// For a self-closing tag like <exit refid="3"/> the end marker is pulled back onto the
		// '/', so the attribute loop stops before it instead of reading the slash as an attribute
		// name.
		if (tagend.char_at(-1) == '/')
			tagend.offset(-1);
		// The tag name runs up to the first space or '>', whichever comes first.
		StringIterator tmp = iter.get_pos_of_any(" >");
		String tagname = iter.trimmed_substr(tmp).toLowerCase();
		map.put("tagname", tagname);
		iter = tmp.move_behind_ws();
		while (iter.before(tagend)) {
			// Parameter lesen
			tmp = iter.get_pos_of("=");
			String param = iter.trimmed_substr(tmp).toLowerCase();
			// Values must be in double quotes: the value is the trimmed text between the quote
			// after '=' and the next quote, so name="3" gives "3".
			tmp.move_behind("\"");
			iter = tmp.get_pos_of("\"");
			String value = tmp.trimmed_substr(iter);
			map.put(param, value);
			// offset(1) steps over the closing quote before skipping whitespace to the next
			// attribute or to the tag end.
			iter.offset(1).move_behind_ws();
		}
		// Moving behind '>' from tagend works for both forms, because tagend is only ever pulled
		// back by the one '/' character.
		org.assign(tagend.move_behind(">"));
		return map;
	}
	
	/* Raum */
	
	public int lese_exit(StringIterator org, HashMap<String, String> map) {
		// refid is required and must be an integer; a non-numeric value ends in
		// NumberFormatException from parseInt rather than XmlError, as in all readers here.
		if (!map.containsKey("refid"))
			throw new XmlError("refid fehlt in Raum, Zeile "+org.occurrences_till("\n"));
		return Integer.parseInt(map.get("refid"));		
	}
	
	/* Textausgabe */
	
	public String lese_description(StringIterator org, HashMap<String, String> map) {
		// Takes the raw trimmed text up to "</description>" without parsing tags inside it, then
		// moves org behind the closing tag.
		StringIterator tagend = org.get_pos_of("</description>");
		String d = org.trimmed_substr(tagend);
		org.assign(tagend.move_behind(">"));
		return d;
	}
	
	/* Trigger */

	public Trigger lese_trigger(StringIterator org, HashMap<String, String> map) {
		// Only cmd is required; first and second default to -1 when absent, so <trigger cmd="4"
		// first="7"/> gives Trigger(4, 7, -1).
		if (!map.containsKey("cmd"))
			throw new XmlError("cmd fehlt in Trigger, Zeile "+org.occurrences_till("\n"));
		int cmd = Integer.parseInt(map.get("cmd"));
		int o1 = -1, o2 = -1;
		if (map.containsKey("first"))
			o1 = Integer.parseInt(map.get("first"));
		if (map.containsKey("second"))
			o2 = Integer.parseInt(map.get("second"));
		return new Trigger(cmd, o1, o2);
	}

	/* Bedingungen */

	public Bedingung lese_bedingung_objectinstate(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("state"))
			throw new XmlError("state fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		int state = Integer.parseInt(map.get("state"));
		return new BedingungObjektHatZustand(spiel, object, state);
	}

	public Bedingung lese_bedingung_objectnotinstate(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("state"))
			throw new XmlError("state fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		int state = Integer.parseInt(map.get("state"));
		return new BedingungObjektHatNichtZustand(spiel, object, state);
	}

	public Bedingung lese_bedingung_objectnotininventory(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektNichtInInventar(spiel, object);
	}

	public Bedingung lese_bedingung_objectininventory(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektInInventar(spiel, object);
	}

	public Bedingung lese_bedingung_objectincurrentroom(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektInAktRaum(spiel, object);
	}

	public Bedingung lese_bedingung_objectvisible(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektIstSichtbar(spiel, object);
	}

	public Bedingung lese_bedingung_objectnotvisible(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektIstNichtSichtbar(spiel, object);
	}

	public Bedingung lese_bedingung_objectatoriginalpos(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektAnOrgPos(spiel, object);
	}

	public Bedingung lese_bedingung_objectfixed(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektFest(spiel, object);
	}

	public Bedingung lese_bedingung_objectnotfixed(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new BedingungObjektLose(spiel, object);
	}

	public Bedingung lese_bedingung_playerinroom(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("room"))
			throw new XmlError("room fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		int room = Integer.parseInt(map.get("room"));
		return new BedingungSpielerInRaum(spiel, room);
	}


	/**
	 * Dispatches on the type attribute; because values are not lower-cased, type="ObjectInState"
	 * reaches the default branch and throws.
	 */
	public Bedingung lese_bedingung(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("type"))
			throw new XmlError("type fehlt in Bedingung, Zeile "+org.occurrences_till("\n"));
		String type = map.get("type");
		switch (type) {
			case "objectinstate":
				return lese_bedingung_objectinstate(org, map);
			case "objectnotinstate":
				return lese_bedingung_objectnotinstate(org, map);
			case "objectnotininventory":
				return lese_bedingung_objectnotininventory(org, map);
			case "objectininventory":
				return lese_bedingung_objectininventory(org, map);
			case "objectincurrentroom":
				return lese_bedingung_objectincurrentroom(org, map);
			case "objectvisible":
				return lese_bedingung_objectvisible(org, map);
			case "objectnotvisible":
				return lese_bedingung_objectnotvisible(org, map);
			case "objectatoriginalpos":
				return lese_bedingung_objectatoriginalpos(org, map);
			case "objectfixed":
				return lese_bedingung_objectfixed(org, map);
			case "objectnotfixed":
				return lese_bedingung_objectnotfixed(org, map);
			case "playerinroom":
				return lese_bedingung_playerinroom(org, map);
				
			default:
				throw new XmlError("Unbekannter type "+type+" in Bedingung, Zeile "+org.occurrences_till("\n"));
			
		}
	}

	/* Aktion */

	public Aktion lese_aktion_changeroom(StringIterator org,
			HashMap<String, String> map) {
		if (!map.containsKey("room"))
			throw new XmlError("room fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		int room = Integer.parseInt(map.get("room"));
		return new AktionRaumwechsel(spiel, room);
	}

	public Aktion lese_aktion_objectsetvisible(StringIterator org,
			HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		// Visible and invisible share one action class, distinguished only by the boolean flag.
		return new AktionObjektSetSichtbar(spiel, object, true);
	}

	public Aktion lese_aktion_objectsetinvisible(StringIterator org,
			HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		return new AktionObjektSetSichtbar(spiel, object, false);
	}

	public Aktion lese_aktion_objectnewstate(StringIterator org,
			HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("state"))
			throw new XmlError("state fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		int state = Integer.parseInt(map.get("state"));
		return new AktionObjektNeuerZustand(spiel, object, state);
	}

	public Aktion lese_aktion_objectstatecountto(StringIterator org,
			HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("state"))
			throw new XmlError("state fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		int state = Integer.parseInt(map.get("state"));
		return new AktionObjektZustandCountTo(spiel, object, state);
	}

	public Aktion lese_aktion_objectnewpos(StringIterator org,
			HashMap<String, String> map) {
		if (!map.containsKey("object"))
			throw new XmlError("object fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("pos"))
			throw new XmlError("pos fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		int object = Integer.parseInt(map.get("object"));
		int pos = Integer.parseInt(map.get("pos"));
		return new AktionObjektNeuePos(spiel, object, pos);
	}

	/**
	 * Like lese_description: the text up to "</actiontext>" becomes a text-output action and org
	 * moves past the closing tag.
	 */
	public Aktion lese_aktion_text(StringIterator org,
			HashMap<String, String> map) {
		StringIterator tagend = org.get_pos_of("</actiontext>");
		Aktion a = new AktionTextausgabe(spiel, org.trimmed_substr(tagend));
		org.assign(tagend.move_behind(">"));
		return a;
	}

	/**
	 * gamewon and gamelost need no attributes; every other type delegates to a reader that checks
	 * its own.
	 */
	public Aktion lese_aktion(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("type"))
			throw new XmlError("type fehlt in Aktion, Zeile "+org.occurrences_till("\n"));
		String type = map.get("type");
		switch (type) {
			case "changeroom":
				return lese_aktion_changeroom(org, map);
			case "objectsetvisible":
				return lese_aktion_objectsetvisible(org, map);
			case "objectsetinvisible":
				return lese_aktion_objectsetinvisible(org, map);
			case "objectnewstate":
				return lese_aktion_objectnewstate(org, map);
			case "objectstatecountto":
				return lese_aktion_objectstatecountto(org, map);
			case "objectnewpos":
				return lese_aktion_objectnewpos(org, map);
			case "gamewon":
				return new AktionSpielGewonnen(spiel);
			case "gamelost":
				return new AktionSpielVerloren(spiel);
			default:
				throw new XmlError("Unbekannter type "+type+" in Aktion, Zeile "+org.occurrences_till("\n"));
		}
	}

	/* Raum */

	public Raum lese_raum(StringIterator org, HashMap<String, String> map) {
		// These defaults are always overwritten, since both missing attributes throw first.
		int id = -1;
		String name = "";
		if (!map.containsKey("id"))
			throw new XmlError("id fehlt in Raum, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("name"))
			throw new XmlError("name fehlt in Raum, Zeile "+org.occurrences_till("\n"));
		id = Integer.parseInt(map.get("id"));
		name = map.get("name");
		Raum raum = new Raum(spiel, id, name);
		// The end marker is set one character before "</room>" and then back over whitespace, so
		// org.before(tagend) turns false right after the last child tag and the closing tag is not
		// read as a child.
		StringIterator tagend = org.get_pos_of("</room>").offset(-1).move_back_before_ws();
		while (org.before(tagend)) {
			// Raumbeschreibung lesen
			HashMap<String, String> tag = lese_tag(org);
			switch (tag.get("tagname")) {
				case "exit":
					// A room may list several exits; each exit tag adds one refid.
					raum.add_ausgang(lese_exit(org, tag));
					break;
				case "description":
					// A second description replaces the first one.
					raum.set_beschreibung(lese_description(org, tag));
					break;
				default:
					throw new XmlError("Unbekanntes Tag "+tag.get("tagname")+" in Zeile "+org.occurrences_till("\n"));
			}
		}
		// Undoes the backward step of the end marker: forward one character, over whitespace, then
		// behind the '>' of "</room>".
		org.assign(tagend.offset(1).move_behind_ws().move_behind(">"));
		return raum;
	}

	public void lese_start(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("room"))
			throw new XmlError("room fehlt in Start, Zeile "+org.occurrences_till("\n"));
		// The room is switched as soon as the start tag is read, before its text is parsed.
		spiel.wechsel_raum(Integer.parseInt(map.get("room")));
		StringIterator tagend = org.get_pos_of("</start>");

		// The loop ends when org reaches "</start>"; tags inside are read, and only description
		// has an effect.
		while (org.before(tagend)) {
			// Starttext lesen, andere Tags werden ignoriert
			HashMap<String, String> tag = lese_tag(org);
			switch (tag.get("tagname")) {
				case "description":
					spiel.set_starttext(lese_description(org, tag));
					break;
			}
		}
		org.assign(tagend.move_behind(">"));
	}

	/**
	 * id, name and position are required; lname falls back to name and state to 0.
	 */
	public Gegenstand lese_item(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("id"))
			throw new XmlError("id fehlt in Item, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("name"))
			throw new XmlError("name fehlt in Item, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("position"))
			throw new XmlError("position fehlt in Item, Zeile "+org.occurrences_till("\n"));
		int id = Integer.parseInt(map.get("id"));
		int position = Integer.parseInt(map.get("position"));
		String name = map.get("name"), lname = name;
		if (map.containsKey("lname"))
			lname = map.get("lname");
		int zustand = 0;
		if (map.containsKey("state"))
			zustand = Integer.parseInt(map.get("state"));
		// fixed, visible and dropable are presence flags: the value is never read, so fixed="no"
		// still makes the item fixed.
		boolean fest = false;
		if (map.containsKey("fixed"))
			fest = true;
		boolean sichtbar = false;
		if (map.containsKey("visible"))
			sichtbar = true;
		boolean ablegbar = false;
		if (map.containsKey("dropable"))
			ablegbar = true;
		return spiel.erzeuge_gegenstand(id, name, lname, fest, ablegbar,
				sichtbar, position, zustand);
	}

	/* Regeln */

	public Spielregel lese_regel(StringIterator org, HashMap<String, String> map) {
		// symmetry and oneaction are presence flags as well, their values ignored.
		boolean symmetrie = false, single_action = false;
		if (map.containsKey("symmetry"))
			symmetrie = true;
		if (map.containsKey("oneaction"))
			single_action = true;
		Spielregel regel = new Spielregel(spiel, symmetrie, single_action);
		// Children are read until the "/rule" closing tag comes back from lese_tag; nested
		// containers consume their own closing tags, so that tag belongs to this rule.
		while (!org.nopos()) {
			HashMap<String, String> tag = lese_tag(org);
			switch (tag.get("tagname")) {
				case "trigger":
					regel.add_trigger(lese_trigger(org, tag));
					break;
				case "condition":
					regel.add_bedingung(lese_bedingung(org, tag));
					break;
				case "action":
					regel.add_aktion(lese_aktion(org, tag));
					break;
				case "actiontext":
					regel.add_aktion(lese_aktion_text(org, tag));
					break;
				case "conditionor":
					regel.add_bedingung(lese_bedingungor(org, tag));
					break;
				case "actionconditioned":
					regel.add_aktion(lese_aktionbedingt(org, tag));
					break;
				// Reaching "</rule>" ends the rule; lese_tag has already moved org past it.
				case "/rule":
					return regel;
				default:
					throw new XmlError("Unbekanntes Tag "+tag.get("tagname")+" in Zeile "+org.occurrences_till("\n"));
			}
		}
		return regel;
	}

	/* bedingte Aktionen */
	
	public AktionBedingt lese_aktionbedingt(StringIterator org,
			HashMap<String, String> map) {
		// Accepts the same children as a rule except trigger, and may recurse into itself; each
		// level returns on its own "</actionconditioned>".
		boolean single_action = false;
		if (map.containsKey("oneaction"))
			single_action = true;
		AktionBedingt aktion = new AktionBedingt(spiel, single_action);
		while (!org.nopos()) {
			HashMap<String, String> tag = lese_tag(org);
			switch (tag.get("tagname")) {
				case "condition":
					aktion.add_bedingung(lese_bedingung(org, tag));
					break;
				case "action":
					aktion.add_aktion(lese_aktion(org, tag));
					break;
				case "actiontext":
					aktion.add_aktion(lese_aktion_text(org, tag));
					break;
				case "conditionor":
					aktion.add_bedingung(lese_bedingungor(org, tag));
					break;
				case "actionconditioned":
					aktion.add_aktion(lese_aktionbedingt(org, tag));
					break;
			case "/actionconditioned":
				return aktion;
			default:
					throw new XmlError("Unbekanntes Tag "+tag.get("tagname")+" in Zeile "+org.occurrences_till("\n"));
			}
		}
		return aktion;
	}

	/* Bedingung OR */

	public BedingungOder lese_bedingungor(StringIterator org,
			HashMap<String, String> map) {
		// An OR group may only contain plain condition tags; anything other than its closing tag
		// throws.
		BedingungOder bedingung = new BedingungOder(spiel);
		while (!org.nopos()) {
			HashMap<String, String> tag = lese_tag(org);
			switch (tag.get("tagname")) {
				case "condition":
					bedingung.add_bedingung(lese_bedingung(org, tag));
					break;
				case "/conditionor":
					return bedingung;
				default:
					throw new XmlError("Unbekanntes Tag "+tag.get("tagname")+" in Zeile "+org.occurrences_till("\n"));
			}
		}
		return bedingung;
	}


	/* Game */

	public boolean lese_game(StringIterator org, HashMap<String, String> map) {
		if (!map.containsKey("engine"))
			throw new XmlError("engine fehlt in game, Zeile "+org.occurrences_till("\n"));
		if (!map.containsKey("title"))
			throw new XmlError("title fehlt in game, Zeile "+org.occurrences_till("\n"));
		// Only engine versions up to Spiel.ENGINE are accepted, and the check runs before any
		// content is loaded.
		if (Integer.parseInt(map.get("engine")) > Spiel.ENGINE)
			throw new XmlError("Spielversion wird von der Engine nicht unterstützt!");
		spiel.set_titel(map.get("title"));
		while (!org.nopos()) {
			HashMap<String, String> tag = lese_tag(org);
			switch (tag.get("tagname")) {
				case "room":
					// lese_raum and lese_regel both leave org behind their closing tags, so this
					// loop resumes at the next child of game.
					spiel.get_raeume().add_objekt(lese_raum(org, tag));
					break;
				case "rule":
					spiel.get_regeln().add_regel(lese_regel(org, tag));
					break;
				case "start":
					lese_start(org, tag);
					break;
				case "item":
					spiel.get_gegenstaende().add_objekt(lese_item(org, tag));
					break;
				case "/game":
					return true;
				default:
					throw new XmlError("Unbekanntes Tag "+tag.get("tagname")+" in Zeile "+org.occurrences_till("\n"));
			}
		}
		return true;
	}

	/**
	 * Loads the definition from the classpath relative to XmlLoader's package, not from the file
	 * system, decoding it as ISO-8859-1.
	 */
	public boolean lade_struktur(String xmldatei) {
		String dat = "";
		InputStreamReader stream = new InputStreamReader(
				XmlLoader.class.getResourceAsStream(xmldatei),
				StandardCharsets.ISO_8859_1);
		Scanner scanner = new Scanner(stream);
		// With the delimiter "\A" (start of input) the scanner returns the whole remaining text as
		// one token.
		scanner.useDelimiter("\\A");
		dat = scanner.next();
		scanner.close();
		if (dat == null)
			return false;

		StringIterator iter = new StringIterator(dat);
		// The first tag must be the game root; a leading declaration such as <?xml ...?> would
		// give the tag name "?xml" and throw.
		HashMap<String, String> tag = lese_tag(iter);
		if (tag.get("tagname").equals("game")) {
			return lese_game(iter, tag);
		} else {
			throw new XmlError("Nicht unterstützter Hauptcontainer "+tag.get("tagname")+" in Zeile "+iter.occurrences_till("\n"));
		}
	}

}
