import gui.GuiSpiel;
import gui.Spielframe;

import textengine.IdObjektListe;
import textengine.Spiel;
import textengine.XmlLoader;

/**
 * Entry point: builds the game, loads its structure and opens the window, or with the argument
 * "konsole" plays it by typed commands; load failures are reported on the console instead.
 */
public class Main {
	
	// static constants
	public static final int MODE_CONSOLE = 1;
	public static final int MODE_GUI = 2;
	public static final int INVOKE_NOW = 1;
	public static final int INVOKE_LATER = 2;
	/**
	 * MODE is the mode without arguments; INVOKE is not read anywhere in this class.
	 */
	public static final int MODE = MODE_GUI;
	public static final int INVOKE = INVOKE_NOW;
	
	public static void main(String[] args) {
		int mode = (args.length > 0 && args[0].equals("konsole")) ? MODE_CONSOLE : MODE;
		try {
			if (mode == MODE_CONSOLE) {
				Spiel spiel = new Spiel(70);
				new XmlLoader(spiel).lade_struktur("/res/gamestructure.dat");
				spiel.spielen();
				return;
			}
			GuiSpiel spiel = new GuiSpiel();
			XmlLoader loader = new XmlLoader(spiel);
			loader.lade_struktur("/res/gamestructure.dat");
			Spielframe frame = new Spielframe(spiel);
			frame.spielen();
		} catch (IdObjektListe.duplicate_id e) {
			System.out.println("Doppelte ID!\n-----------------");
			e.obj.analyse();
		} catch (IdObjektListe.id_not_found e) {
			System.out.println("ID nicht gefunden!\n-----------------");
			System.out.println(e.id);
		} catch (XmlLoader.XmlError e) {
			System.out.println("XML-Fehler!\n-----------------");
			System.out.println(e.get_error());
			e.printStackTrace();
		}
	}
	
	/**
	 * Same sequence as main, but without catching the loader exceptions.
	 */
	public static void start_spiel() {
		GuiSpiel spiel = new GuiSpiel();
		XmlLoader loader = new XmlLoader(spiel);				
		loader.lade_struktur("/res/gamestructure.dat");
		Spielframe frame = new Spielframe(spiel);
		frame.spielen();
	}

}
