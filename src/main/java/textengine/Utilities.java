package textengine;

import java.util.Random;

/**
 * Die meisten Funktionen in dieser Klasse duerften kaum jemanden interessieren, haben aber auch nicht per se etwas spielspezifisches.
 */
public class Utilities {
	
    /**
     * Erzeugt einen Text, der nach Angabe einer erwuenschten Zeilenlaenge umgebrochen wird.
     */
    public static String text_layout(String s,int breite)
    {
        StringBuffer erg = new StringBuffer();

        String lines[] = s.split("\n");
        for(int liter=0;liter<lines.length;liter++)
        {
            if(liter!=0) erg.append("\n");

            // Consecutive spaces produce empty words, which still add one to laenge.
            String words[] = lines[liter].split("[ \t]");
            int laenge = 0;
            for(int witer=0;witer<words.length;witer++)
            {
                // A word that would reach the width starts a new line. laenge counts one trailing
                // space per word, so a line ends at most breite-1 characters long. An over-long
                // word still gets its own line, even as the first word.
                if(laenge+words[witer].length() >= breite)  {  erg.append("\n");  laenge=0;  }
                if(laenge!=0)  erg.append(" ");
                erg.append(words[witer]);
                laenge += words[witer].length()+1;
            }
        }

        return erg.toString();
    }
    
    /**
     * Gibt den String mit Grossbuchstaben am Anfang zurueck.
     */
    public static String start_capitalized(String s)
    {
        StringBuffer sb = new StringBuffer(s);
        // Throws on an empty string.
        sb.setCharAt(0,Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }

    /**
     * Erzeugt eine Zeile der angegebenen Laenge, die nur aus `-´ besteht.
     */
    public static String separator_line(int anz)
    {
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<anz;i++) sb.append('-');
        return sb.toString();
    }
    
    /**
     * Nicht so schoen, aber bis wir eine bessere Idee haben...
     */
    public static void clear_screen()
    {
        // Only scrolls the old output away with 100 newlines; it does not clear the terminal.
        for(int i=0;i<100;i++) System.out.print("\n");
    }

    public static int get_zufallszahl(int start,int end)
    {
        Random rnd = new Random();
        // Both bounds are inclusive; (0, 2) gives 0, 1 or 2. end must be at least start.
        return rnd.nextInt(end+1-start) + start;
    }
}
