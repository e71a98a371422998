import gui.GuiSpiel;
import gui.Spielframe;

import textengine.IdObjektListe;
import textengine.XmlLoader;

/**
 * Entry point: builds the game, loads its structure and opens the window; load failures are
 * reported on the console instead of opening the window.
 */
public class Main {
	
	// static constants
	public static final int MODE_CONSOLE = 1;
	public static final int MODE_GUI = 2;
	public static final int INVOKE_NOW = 1;
	public static final int INVOKE_LATER = 2;
	/**
	 * MODE and INVOKE are not read anywhere in this class.
	 */
	public static final int MODE = MODE_GUI;
	public static final int INVOKE = INVOKE_NOW;
	
	public static void main(String[] args) {
		try {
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
