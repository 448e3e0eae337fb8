/*
 * Prints the fixed version string 1.2 to standard output.
 */
package air.PupilsWord.funabc.android.game.free;

public class GetVersionCode {
	public static void main(String[] args){
		System.out.println("1.2");
	}
}
