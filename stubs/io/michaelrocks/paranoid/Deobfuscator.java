/*
 * Stand-in for the class that the string-hiding build step generates. It reveals nothing: each
 * hidden string reads as its id's digits.
 */
package io.michaelrocks.paranoid;

public class Deobfuscator {

	public static String getString(int id) {
		return String.valueOf(id);
	}
}
