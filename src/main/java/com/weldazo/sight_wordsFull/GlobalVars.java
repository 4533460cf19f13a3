/*
 * Static settings, favorite marks and the current word pool, read and written directly by Main and
 * Words and kept for the life of the process.
 */
package com.weldazo.sight_wordsFull;

//State shared by Main and Words
public class GlobalVars
{
	//Global word indices run 1..315; slot 0 is unused
	public static final int maxWords = 316;
	public static final boolean fullVersion = true;

	public static boolean preOption;
	public static boolean primaryOption;
	public static boolean firstOption;
	public static boolean secondOption;
	public static boolean thirdOption;
	public static boolean nounsOption;
	public static boolean reviewOption;
	public static boolean randomOption;
	public static boolean loopOption;
	public static boolean soundsEnabled;
	public static boolean animEnabled;
	public static boolean keysEnabled;
	public static boolean skipFavLoad;
	public static boolean resumeWords;

	public static int volume;
	public static int favCount;
	/**
	 * 1-based position of the shown word in wordPool; Words keeps it within 1..wordPoolSize.
	 */
	public static int currentIndex;
	public static int wordPoolSize;

	/**
	 * Indexed by a word's global number; favCount should match how many are true.
	 */
	public static boolean[] favFlags = new boolean[maxWords];
	public static int[] favIndices = new int[maxWords];
	public static String[] favWords = new String[maxWords];
	public static String[] wordPool;
}
