/*
 * Tracks a position inside a fixed string and moves it by search or by whitespace. The move
 * methods change this iterator and return it for chaining. The get_ methods do the same move on a
 * clone and leave this one unchanged. A search that finds nothing, or a step off the text, yields
 * NO_POS. Comparisons and substrings need both iterators on the same String object. For example,
 * on "gehe nord" substr_till_ws gives "gehe"; move_to_ws().move_behind_ws() then reaches 5 and
 * gives "nord".
 */
package textengine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringIterator {

	/**
	 * Equal to what String.indexOf returns when nothing is found, so move_to and move_behind can
	 * store that result directly.
	 */
	public static final int NO_POS = -1;

	private String txt;
	private int pos;

	public StringIterator( String s )
	{
		this.txt = s;
		this.pos = 0;
	}
	public StringIterator( String s, int p )
	{
		this.txt = s;
		this.pos = p;
	}
	/**
	 * Shares the text reference of i, so the new iterator can be compared and used with substr
	 * against it.
	 */
	public StringIterator( StringIterator i, int p )
	{
		this.txt = i.txt;
		this.pos = p;
	}


	public StringIterator assign( StringIterator i )
	{
		this.txt = i.txt;
		this.pos = i.pos;
		return this;
	}

	@Override
	public StringIterator clone() { return new StringIterator(this.txt,this.pos); }

	public String get_string() { return this.txt; }
	public long get_pos() { return this.pos; }

	/**
	 * The strings are compared by reference: two iterators over equal but distinct String objects
	 * are never equal, before or after each other.
	 */
	public boolean equals( StringIterator i ) {
		if(this.pos == i.pos && this.txt == i.txt) return true; return false;
	}
	public boolean before( StringIterator i ) {
		if(this.pos < i.pos && this.txt == i.txt) return true; return false;
	}
	public boolean after( StringIterator i ) {
		if(this.pos > i.pos && this.txt == i.txt) return true; return false;
	}
	public boolean before_or_at( StringIterator i ) {
		if(this.pos <= i.pos && this.txt == i.txt) return true; return false;
	}
	public boolean after_or_at( StringIterator i ) {
		if(this.pos >= i.pos && this.txt == i.txt) return true; return false;
	}
	public boolean nopos(){
		if(this.pos == NO_POS) return true; return false;
	}



	// ------------------------------------------------------------------------------------- online functions

	public StringIterator move_to( String s ) { this.pos = this.txt.indexOf(s,this.pos); return this; }

	/**
	 * The argument becomes a regex character class, e.g. " ," compiles to "[ ,]" and finds the
	 * first blank or comma at or after pos; with none left pos becomes NO_POS.
	 */
	public StringIterator move_to_any_of( String s )
	{
		Pattern pattern = Pattern.compile("["+s+"]");
		Matcher matcher = pattern.matcher(this.txt);
		if(matcher.find(this.pos)) this.pos=matcher.start();
		else this.pos = NO_POS;
		return this;
	}

	/**
	 * Lands just past the match, e.g. on "nimm fackel" from 0, move_behind("nimm") gives 4;
	 * without a match pos stays NO_POS.
	 */
	public StringIterator move_behind( String s )
	{
		this.pos = this.txt.indexOf(s,this.pos);
		if(this.pos!= NO_POS) this.pos += s.length();
		return this;
	}

	/**
	 * These loops stop at the end of the text (pos becomes its length), or at NO_POS when moving
	 * backwards past the start.
	 */
	public StringIterator move_behind_ws() { while(this.pos<this.txt.length() && Character.isWhitespace(this.txt.charAt(this.pos))) this.pos++; return this; }
	/**
	 * Walks left while on whitespace; from the last index of "ab  " it stops at 1, and over
	 * all-blank text it ends at NO_POS.
	 */
	public StringIterator move_back_before_ws() { while(this.pos>=0 && Character.isWhitespace(this.txt.charAt(this.pos))) this.pos--; return this; }
	public StringIterator move_to_ws() { while(this.pos<this.txt.length() && !Character.isWhitespace(this.txt.charAt(this.pos))) this.pos++; return this; }

	// ------------------------------------------------------------------------------------- quiet functions

	/** same as clone().move_to(s); */
	public StringIterator get_pos_of( String s ) { return this.clone().move_to(s); }
	public StringIterator get_pos_of_any( String s )  { return this.clone().move_to_any_of(s); }
	public StringIterator get_pos_behind( String s )  { return this.clone().move_behind(s); }
	public StringIterator get_pos_of_ws()  { return this.clone().move_to_ws(); }
	public StringIterator get_pos_behind_ws() { return this.clone().move_behind_ws(); }
	public StringIterator get_pos_back_before_ws() { return this.clone().move_back_before_ws(); }


	/**
	 * Any result outside 0 to length-1 becomes NO_POS, including the end itself: length 5, pos 3,
	 * offset 2 gives NO_POS.
	 */
	public StringIterator offset( int offset )
	{ this.pos+=offset; if(this.pos<0||this.pos>=this.txt.length()) this.pos = NO_POS; return this; }
	public StringIterator get_offset( int offset ) { return this.clone().offset(offset); }

	// ------------------------------------------------------------------------------------- substring functions

	/** Without s in the rest of the text, these take the text up to its end. */
	public String substr_till( String s ) { StringIterator iter = this.get_pos_of(s); if(iter.nopos()) iter.pos = this.txt.length(); return this.substr(iter); }
	public String trimmed_substr_till( String s ) { return this.substr_till(s).trim(); }
	/**
	 * Runs to the next whitespace or to the end of the text when there is none.
	 */
	public String substr_till_ws() { StringIterator iter = this.get_pos_of_ws(); return this.substr(iter); }
	public String trimmed_substr_till_ws() { StringIterator iter = this.get_pos_of_ws(); return this.trimmed_substr(iter); }

	/**
	 * Returns null when end belongs to another String object; both positions must be real indices,
	 * because substring rejects NO_POS.
	 */
	public String substr(StringIterator end) {
		if(this.txt!=end.txt) return null;
		return this.txt.substring(this.pos,end.pos);
	}
	public String trimmed_substr(StringIterator end) {
		if(this.txt!=end.txt) return null;
		return this.txt.substring(this.pos,end.pos).trim();
	}

	// ------------------------------------------------------------------------------------- char functions

	public char char_at() { return this.txt.charAt(this.pos); }
	public char char_at(int offset) { return this.txt.charAt(this.pos+offset); }

	// ------------------------------------------------------------------------------------- location functions

	/** Zaehlt die Vorkommen von s vor der aktuellen Position. */
	public int occurrences_till(String s)
	{
		// Counts only matches that start before pos: on "a,b,c" at pos 3, the comma at 1 counts
		// and the one at 3 does not, giving 1.
		if(this.pos==NO_POS) return 0;

		int anz = 0;
		int cpos = 0;

		cpos = this.txt.indexOf(s);
		while(cpos!=NO_POS && cpos<this.pos)
		{
			cpos=this.txt.indexOf(s, cpos+1);
			anz++;
		}
		return anz;
	}

}
