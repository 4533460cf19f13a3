/*
 * Runs the start menu for drilling word lists: the user ticks word sets or a favorites review,
 * adjusts options in a full-screen settings dialog, and presses Start to open the Words activity.
 * onCreate calls loadPreferences, which fills the option fields and the static GlobalVars from the
 * private "savefile" preferences, before it syncs the checkboxes and attaches one listener per
 * control. The word list is not built when Start is pressed. Instead onPause, which Android runs
 * before the started activity is created, calls buildWordPool to publish GlobalVars.wordPool and
 * wordPoolSize, then saves all options and favorite numbers. onResume and onPause copy sound,
 * animation, loop and haptic settings back from GlobalVars, so values changed while this screen
 * was away are kept.
 */
package com.weldazo.sight_wordsFull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Keeps its state in plain fields and in GlobalVars statics; the fields are the copy this screen
 * edits and saves.
 */
public class Main extends Activity
{
	/**
	 * Word-set selections, one per checkbox, which buildWordPool reads in this order to fill its
	 * six slots. reviewOption excludes the six sets: ticking any set clears it, and ticking it
	 * clears all of them.
	 */
	boolean preOption;
	boolean primaryOption;
	boolean firstOption;
	boolean secondOption;
	boolean thirdOption;
	boolean nounsOption;
	boolean reviewOption;
	/**
	 * Set only from the settings dialog; makes buildWordPool draw words at random instead of in
	 * list order.
	 */
	boolean randomOption;

	/**
	 * Settings shared with GlobalVars. The settings dialog writes both copies, and onPause and
	 * onResume copy the GlobalVars values back here.
	 */
	boolean soundsEnabled;
	boolean animEnabled;
	boolean keysEnabled;
	boolean loopOption;
	/**
	 * The system haptic-feedback setting, read once in loadPreferences and used only as the
	 * default for keysEnabled.
	 */
	boolean hapticEnabled;

	/**
	 * Created in onCreate and released in onDestroy; it plays the four clips whose ids are stored
	 * in soundIds.
	 */
	SoundPool soundPool;
	/**
	 * Loaded with a default of 2 and mirrored into GlobalVars; onPause saves the GlobalVars value.
	 */
	int volume;

	final int wordCount = GlobalVars.maxWords;
	/**
	 * Pool buffer with one slot per word number. buildWordPool fills it from index 1, leaves index
	 * 0 unset and hands this same array to GlobalVars.wordPool, so a later build overwrites what
	 * that reference sees.
	 */
	String[] reviewWords = new String[wordCount];
	/**
	 * Vibrator pattern of no delay followed by 25 ms on; each call passes repeat index -1, so it
	 * plays once.
	 */
	long[] vibratePattern = {0,25};

	/**
	 * When true, the rate button uses the full app's links and the store link on the main screen
	 * is hidden.
	 */
	boolean fullVersion	= GlobalVars.fullVersion;
	/**
	 * Compile-time switch; when true, the rate button uses the alternate market's link strings and
	 * the fullVersion choice is not reached.
	 */
	public static final Boolean amazonBuild = false; //TO SWITCH BUILDS

	/**
	 * Index 0 holds the checkbox click, 1 the button click, 2 the error clip and 3 the card-flip
	 * clip, loaded in that order in onCreate.
	 */
	int[] soundIds = new int[4];

	/**
	 * Adjusts the inflated layout in two cases, chosen by the tag string on mainSize, which tells
	 * which layout variant was loaded. Every variant must set that tag, because toString is called
	 * on it directly.
	 */
	void adjustLayoutScale()
	{
        String sizeTag = ((LinearLayout) findViewById (R.id.mainSize)).getTag().toString();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;

		//Adjust sizing of checkboxes (Spanish-specific)
		CheckBox boxNouns = (CheckBox) findViewById (R.id.checkBoxNouns);
		// && binds tighter than ||, so this is true for Spanish with tag "std" at any width, or
		// with tag "sw360" only when the screen is exactly 540 px wide.
		if (Locale.getDefault().getLanguage().equals("es")
				&& (sizeTag.equals("std") || sizeTag.equals("sw360") && screenWidth == 540))
		{
			// Squeezes the nouns label horizontally to 85% without changing the font size.
			boxNouns.setTextScaleX((float) 0.85);
		}

		//Adjust layout of 'normal size, landscape' menu on API 16
		if (sizeTag.equals("std-land"))
		{
			//Get the device OS version
			int androidVersion = Build.VERSION.SDK_INT;
			// JELLY_BEAN is API level 16, so only that exact version is adjusted; later versions
			// keep the layout as inflated.
			if (androidVersion == Build.VERSION_CODES.JELLY_BEAN)
			{
				//Shrink layout and move it up
				View mainLayout = findViewById (R.id.stdLandLayout);
				// Scaling is done about the view's pivot, which is the centre by default, so the
				// content shrinks while its measured size stays the same; the negative top margin
				// below then pulls it up.
				mainLayout.setScaleY((float) 0.85);
				Resources r = getResources();
				// Converts 25 dp to pixels for this screen; at density 1.5, 25 × 1.5 = 37.5, which
				// the int cast truncates to 37 px.
				int px = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,25,r.getDisplayMetrics());
				// These new params replace whatever the XML set with match-parent in both
				// directions plus only the negative top margin.
				LinearLayout.LayoutParams viewParams =
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT);
				viewParams.setMargins(0, -px, 0, 0);
				mainLayout.setLayoutParams(viewParams);
			}
		}
	}

	//==========================================================================
	void buildWordPool()
	{
		// Each set keeps null at index 0 so its words sit at 1..n, and each word carries its
		// global three-digit number. The sets cover 1–40, 41–92, 93–133, 134–179, 180–220 and
		// 221–315, and the favorites offsets below depend on those boundaries.
		String[] preWords = { null, "001a", "002and", "003away", "004big", "005blue",
				"006can", "007come", "008down", "009find", "010for", "011funny", "012go",
				"013help", "014here", "015I", "016in", "017is", "018it", "019jump",
				"020little", "021look", "022make", "023me", "024my", "025not", "026one",
				"027play", "028red", "029run", "030said", "031see", "032the", "033three",
				"034to", "035two", "036up", "037we", "038where", "039yellow", "040you" };

		String[] primaryWords = { null, "041all", "042am", "043are", "044at", "045ate",
				"046be", "047black", "048brown", "049but", "050came", "051did", "052do",
				"053eat", "054four", "055get", "056good", "057have", "058he", "059into",
				"060like", "061must", "062new", "063no", "064now", "065on", "066our",
				"067out", "068please", "069pretty", "070ran", "071ride", "072saw",
				"073say", "074she", "075so", "076soon", "077that", "078there", "079they",
				"080this", "081too", "082under", "083want", "084was", "085well",
				"086went", "087what", "088white", "089who", "090will", "091with", "092yes" };

		String[] firstWords = { null, "093after", "094again", "095an", "096any", "097ask",
				"098as", "099by", "100could", "101every", "102fly", "103from", "104give",
				"105going", "106had", "107has", "108her", "109him", "110his", "111how",
				"112just", "113know", "114let", "115live", "116may", "117of", "118old",
				"119once", "120open", "121over", "122put", "123round", "124some",
				"125stop", "126take", "127thank",  "128them", "129then", "130think",
				"131walk", "132were", "133when" };

		String[] secondWords = { null, "134always", "135around", "136because", "137been",
				"138before", "139best", "140both", "141buy", "142call", "143cold",
				"144does", "145don't", "146fast", "147first", "148five", "149found",
				"150gave", "151goes", "152green", "153its", "154made", "155many",
				"156off", "157or", "158pull", "159read", "160right", "161sing",
				"162sit", "163sleep", "164tell", "165their", "166these", "167those",
				"168upon", "169us", "170use", "171very", "172wash", "173which",
				"174why", "175wish", "176work", "177would", "178write", "179your" };

		String[] thirdWords = { null, "180about", "181better", "182bring", "183carry",
				"184clean", "185cut", "186done", "187draw", "188drink", "189eight",
				"190fall", "191far", "192full", "193got", "194grow", "195hold",
				"196hot", "197hurt", "198if", "199keep", "200kind", "201laugh",
				"202light", "203long", "204much", "205myself", "206never", "207only",
				"208own", "209pick", "210seven", "211shall", "212show", "213six",
				"214small", "215start", "216ten", "217today", "218together", "219try",
				"220warm" };

		String[] nounWords = { null, "221apple", "222baby", "223back", "224ball", "225bear",
				"226bed", "227bell", "228bird", "229birthday", "230boat", "231box",
				"232boy", "233bread", "234brother", "235cake", "236car", "237cat",
				"238chair", "239chicken", "240children", "241Christmas", "242coat",
				"243corn", "244cow", "245day", "246dog", "247doll", "248door",
				"249duck", "250egg", "251eye", "252farm", "253farmer", "254father",
				"255feet", "256fire", "257fish", "258floor", "259flower", "260game",
				"261garden", "262girl", "263good-bye", "264grass", "265ground", "266hand",
				"267head", "268hill", "269home", "270horse", "271house", "272kitty",
				"273leg", "274letter", "275man", "276men", "277milk", "278money",
				"279morning", "280mother", "281name", "282nest", "283night", "284paper",
				"285party", "286picture", "287pig", "288rabbit", "289rain", "290ring",
				"291robin", "292Santa Claus", "293school", "294seed", "295sheep", "296shoe",
				"297sister", "298snow", "299song", "300squirrel", "301stick", "302street",
				"303sun", "304table", "305thing", "306time", "307top", "308toy",
				"309tree", "310watch", "311water", "312way", "313wind", "314window",
				"315wood" };

		// Slots for the sets after the first ticked one. A one-element array marks a slot as
		// empty, so length - 1 gives it a word count of 0.
		String[] spill1 = { "" };
		String[] spill2 = { "" };
		String[] spill3 = { "" };
		String[] spill4 = { "" };
		String[] spill5 = { "" };

		//Build review array and user favorites array
		if (GlobalVars.favCount > 0) //favorites exist
		{
			//Build new complete word list
			List<String> masterWordsAsList = new ArrayList<String>();
			// The leading nulls are copied too, so the master list has 321 entries, with nulls at
			// 0, 41, 94, 136, 183 and 225.
			masterWordsAsList.addAll(Arrays.asList(preWords));
			masterWordsAsList.addAll(Arrays.asList(primaryWords));
			masterWordsAsList.addAll(Arrays.asList(firstWords));
			masterWordsAsList.addAll(Arrays.asList(secondWords));
			masterWordsAsList.addAll(Arrays.asList(thirdWords));
			masterWordsAsList.addAll(Arrays.asList(nounWords));

			int masterWordsSize = (preWords.length-1) + (primaryWords.length-1)
					+ (firstWords.length-1) + (secondWords.length-1)
					+ (thirdWords.length-1)	+ (nounWords.length-1);
			String[] masterWordsArray = new String[masterWordsSize];
			// The array is sized for 315 words but the list holds 321 entries, so toArray
			// allocates and returns a new array of the list's length, with the nulls kept in
			// place.
			masterWordsArray = masterWordsAsList.toArray(masterWordsArray);

			//Offset indices and memorize word pool
			int indexOffset = 0;
			// Favorites are stored 1-based, matching the favIndex1..favIndexN keys that
			// loadPreferences reads and onPause writes.
			int index = 1; //favorites index
			for (int wordIndex = 1; wordIndex < wordCount; wordIndex++)
			{
				// Each listed number is the first word of a set, so the offset counts how many set
				// nulls come before that word in the master list. It must be increased before the
				// lookup below: word 93 gets offset 2 and maps to master index 95, and word 221
				// gets offset 5 and maps to 226.
				if (wordIndex == 41 || wordIndex == 93 || wordIndex == 134
						|| wordIndex == 180 || wordIndex == 221 || wordIndex == 316)
				{
					indexOffset++;
				}

				// favFlags decides the result here. The stored favCount only decides whether this
				// block runs, and it is replaced by the number of flags actually found.
				if (GlobalVars.favFlags[wordIndex] == true) //if favorite
				{
					GlobalVars.favIndices[index] = wordIndex; //memorize index
					GlobalVars.favWords[index] = masterWordsArray[wordIndex + indexOffset]; //build list
					index++;
				}
			}
			// In review mode the method returns right after this, so the ticked sets are ignored
			// and wordPool keeps its previous value until onPause replaces it with the favorites.
			GlobalVars.favCount = index-1; //memorize favorites array size

			//If Review option selected, override option checks
			if (reviewOption == true) return;
		}

		//Assign word pools to arrays based on checkbox selections
		if (!preOption) preWords = new String[] { "" };
		// Each ticked set goes into the first empty slot in the order preWords, spill1..spill5, so
		// the slots are packed without gaps. With only firstOption and nounsOption ticked,
		// preWords becomes firstWords, spill1 becomes nounWords, and spill2..spill5 stay empty.
		if (primaryOption)
		{
			// A length above 1 means the slot already holds a set. The slots refer to the local
			// set arrays themselves, which the extraction loop then edits in place; those arrays
			// are created again on each call.
			if (preWords.length > 1) spill1 = primaryWords;
			else preWords = primaryWords;
		}
		if (firstOption)
		{
			if (preWords.length > 1)
			{
				if (spill1.length > 1) spill2 = firstWords;
				else spill1 = firstWords;
			}

			else preWords = firstWords;
		}
		if (secondOption)
		{
			if (preWords.length > 1)
			{
				if (spill1.length > 1)
				{
					if (spill2.length > 1) spill3 = secondWords;
					else spill2 = secondWords;
				}
				else spill1 = secondWords;
			}
			else preWords = secondWords;
		}
		if (thirdOption)
		{
			if (preWords.length > 1)
			{
				if (spill1.length > 1)
				{
					if (spill2.length > 1)
					{
						if (spill3.length > 1) spill4 = thirdWords;
						else spill3 = thirdWords;
					}
					else spill2 = thirdWords;
				}
				else spill1 = thirdWords;
			}
			else preWords = thirdWords;
		}
		// Nouns come last in the order, so they land in spill5 only when all six sets are ticked,
		// and that is the only way spill5 is ever filled.
		if (nounsOption)
		{
			if (preWords.length > 1)
			{
				if (spill1.length > 1)
				{
					if (spill2.length > 1)
					{
						if (spill3.length > 1)
						{
							if (spill4.length > 1) spill5 = nounWords;
							else spill4 = nounWords;
						}
						else spill3 = nounWords;
					}
					else spill2 = nounWords;
				}
				else spill1 = nounWords;
			}
			else preWords = nounWords;
		}

		//Assign array sizes
		int array1Size = (preWords.length-1);
		// Each size drops the null or placeholder at index 0; primaryWords has length 53, for
		// example, which gives 52.
		int array2Size = (spill1.length-1);
		int array3Size = (spill2.length-1);
		int array4Size = (spill3.length-1);
		int array5Size = (spill4.length-1);
		int array6Size = (spill5.length-1);

		//Select array based on sizing
		int totalSize = array1Size+array2Size+array3Size+array4Size+array5Size+array6Size;
		// counter counts the words moved into the pool, and the loop ends only when it reaches
		// totalSize. With nothing ticked, totalSize is 0 and the loop never runs.
		int counter = 0;
		// In list order, arrayIndex starts at the first slot and moves on only when a slot runs
		// dry, so the sets come out whole and in slot order.
		int arrayIndex = 1;
		// Pool slots start at 1 to match the 1-based word arrays; slot 0 is never written.
		int poolIndex = 1; //next slot in word pool
		Random rand = new Random();

		while (counter < totalSize) //cycle through until all words have been received
		{
			// nextInt(6) + 1 picks slot 1..6 with equal chance on each pass. An empty slot just
			// wastes the pass, because the arrayIndex its else branch sets is overwritten on the
			// next pass. Each non-empty slot is equally likely whatever its size, so words from
			// small sets tend to come out earlier.
			if (randomOption) arrayIndex = rand.nextInt((6-1)+1)+1;

			// Each case takes one word from its slot, or moves arrayIndex on if the slot is empty;
			// case 6 wraps round to 1. Because the slots are packed from the front, the scan in
			// list order reaches a non-empty slot within six passes.
			switch (arrayIndex) //first container
			{
				case 1:
					if (array1Size != 0) //if not empty
					{
						int wordIndex = 1;
						// Picks a position from 1 to size; in list order the position is always 1,
						// the front of the set.
						if (randomOption) wordIndex = rand.nextInt((array1Size-1)+1)+1;
						String tempWord = preWords[wordIndex];
						// Shifts the words after the taken one left to close the gap. Taking index
						// 2 from [null,a,b,c] gives [null,a,c,""] with size 2, so positions
						// 1..size always hold the words not yet used.
						for (int i = wordIndex; i<array1Size; i++)
						{
							preWords[i] = preWords[i+1];
						}
						--array1Size;
						preWords[array1Size+1] = ""; //clear vacated last slot
						reviewWords[poolIndex] = tempWord;
						poolIndex++;
						counter++;
					}
					else arrayIndex=2;
					break;

				case 2: //second container
					if (array2Size != 0) //if not empty
					{
						int wordIndex = 1;
						if (randomOption) wordIndex = rand.nextInt((array2Size-1)+1)+1;
						String tempWord = spill1[wordIndex];
						for (int i = wordIndex; i<array2Size; i++)
						{
							spill1[i] = spill1[i+1];
						}
						--array2Size;
						spill1[array2Size+1] = ""; //clear vacated last slot
						reviewWords[poolIndex] = tempWord;
						poolIndex++;
						counter++;
					}
					else arrayIndex=3;
					break;

				case 3: //third container
					if (array3Size != 0) //if not empty
					{
						int wordIndex = 1;
						if (randomOption) wordIndex = rand.nextInt((array3Size-1)+1)+1;
						String tempWord = spill2[wordIndex];
						for (int i = wordIndex; i<array3Size; i++)
						{
							spill2[i] = spill2[i+1];
						}
						--array3Size;
						spill2[array3Size+1] = ""; //clear vacated last slot
						reviewWords[poolIndex] = tempWord;
						poolIndex++;
						counter++;
					}
					else arrayIndex=4;
					break;

				case 4: //fourth container
					if (array4Size != 0) //if not empty
					{
						int wordIndex = 1;
						if (randomOption) wordIndex = rand.nextInt((array4Size-1)+1)+1;
						String tempWord = spill3[wordIndex];
						for (int i = wordIndex; i<array4Size; i++)
						{
							spill3[i] = spill3[i+1];
						}
						--array4Size;
						spill3[array4Size+1] = ""; //clear vacated last slot
						reviewWords[poolIndex] = tempWord;
						poolIndex++;
						counter++;
					}
					else arrayIndex=5;
					break;

				case 5: //fifth container
					if (array5Size != 0) //if not empty
					{
						int wordIndex = 1;
						if (randomOption) wordIndex = rand.nextInt((array5Size-1)+1)+1;
						String tempWord = spill4[wordIndex];
						for (int i = wordIndex; i<array5Size; i++)
						{
							spill4[i] = spill4[i+1];
						}
						--array5Size;
						spill4[array5Size+1] = ""; //clear vacated last slot
						reviewWords[poolIndex] = tempWord;
						poolIndex++;
						counter++;
					}
					else arrayIndex=6;
					break;

				// Follows the same steps as case 1, applied to the last slot.
				case 6: //sixth container
					if (array6Size != 0) //if not empty
					{
						int wordIndex = 1;
						if (randomOption) wordIndex = rand.nextInt((array6Size-1)+1)+1;
						String tempWord = spill5[wordIndex];
						for (int i = wordIndex; i<array6Size; i++)
						{
							spill5[i] = spill5[i+1];
						}
						--array6Size;
						spill5[array6Size+1] = ""; //clear vacated last slot
						reviewWords[poolIndex] = tempWord;
						poolIndex++;
						counter++;
					}
					else arrayIndex=1;
					break;
			}
		}

		//Send over word pool and count
		GlobalVars.wordPool = reviewWords;
		// Pool words keep their three-digit number prefix. wordPoolSize gives how many slots from
		// index 1 are current, since slots past it can still hold words from an earlier build.
		GlobalVars.wordPoolSize = totalSize;
	}

	//==========================================================================
	void showSettings()
	{
		//Full-screen settings dialog
		final Dialog settingsDialog =
				new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		settingsDialog.setContentView(R.layout.settings);

		//Reference dialog elements
		final CheckBox optionRandom = (CheckBox) settingsDialog.findViewById(R.id.checkRandom);
		final CheckBox optionLoop = (CheckBox) settingsDialog.findViewById(R.id.checkLoop);
		final CheckBox optionAnim = (CheckBox) settingsDialog.findViewById(R.id.checkAnim);
		final TextView buttonFav = (TextView) settingsDialog.findViewById(R.id.buttonClearFav);
		final TextView buttonAbout = (TextView) settingsDialog.findViewById(R.id.buttonAbout);
		final TextView buttonRate = (TextView) settingsDialog.findViewById(R.id.buttonRate);
		final View buttonReturn = settingsDialog.findViewById(R.id.buttonReturn);

		// Turns off the system click for these two controls so that only the app's own clip plays.
		buttonReturn.setSoundEffectsEnabled(false);
		buttonRate.setSoundEffectsEnabled(false);

		//Insert word count if favorites exist
		final int favs = GlobalVars.favCount;
		// Appends the count to the label and adds "s" to the word when there is more than one;
		// favs = 3 gives menu_fav + "  (3 " + menu_word + "s)".
		if (favs > 0)
		{
			String word = getString(R.string.menu_word);
			if (favs > 1) word += "s";
			buttonFav.setText(getString(R.string.menu_fav) +
					"  (" + favs + " " + word + ")");
		}

		//Synch options to main screen settings
		if (randomOption) optionRandom.setChecked(true);
		if (loopOption) optionLoop.setChecked(true);
		if (animEnabled) optionAnim.setChecked(true);

		//Load animations and vibrator service
		final Animation animCheckboxClick = AnimationUtils.loadAnimation(this,R.anim.touch_check);
		final Vibrator vibrationService = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		//Apply animation to icon
		ImageView settingsIcon = (ImageView) settingsDialog.findViewById(R.id.settingIcon);
		Animation animIcon = AnimationUtils.loadAnimation(this,R.anim.anim_icons);
		settingsIcon.startAnimation(animIcon);

		//Set button listeners
		buttonReturn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Vibration depends on keysEnabled and sound on soundsEnabled; the other listeners
				// here use the same gate.
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[1], 1,1,0,0, 1);

				//Close settings
				settingsDialog.dismiss();

				//Apply animation to icon
				ImageView titleIcon = (ImageView) findViewById(R.id.titleIcon);
				// Replays the title animation on the main layout. Closing a dialog does not pause
				// or resume the activity, so the replay in onResume would not run.
				Animation animIcon = AnimationUtils.loadAnimation(Main.this,R.anim.anim_title_icon);
				titleIcon.startAnimation(animIcon);
			}
		});

		// Checked-change listeners fire on any change to the box. The field and GlobalVars are
		// written together, and onPause saves this field.
		optionRandom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				//Play click sound and vibration
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				//Animate checkbox
				optionRandom.startAnimation(animCheckboxClick);

				//Update options in memory
				if (!isChecked)
				{
					randomOption = false;
					GlobalVars.randomOption = randomOption;
				}
				if (isChecked)
				{
					randomOption = true;
					GlobalVars.randomOption = randomOption;
				}
			}
		});

		// onPause copies loopOption back from GlobalVars before saving, so the GlobalVars write is
		// the value that gets stored.
		optionLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				//Play click sound and vibration
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				//Animate checkbox
				optionLoop.startAnimation(animCheckboxClick);

				//Update options in memory
				if (!isChecked)
				{
					loopOption = false;
					GlobalVars.loopOption = loopOption;
				}
				if (isChecked)
				{
					loopOption = true;
					GlobalVars.loopOption = loopOption;
				}
			}
		});

		// Like loopOption, animEnabled is copied back from GlobalVars in onPause, so that copy is
		// the one saved.
		optionAnim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				//Play click sound and vibration
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				//Animate checkbox
				optionAnim.startAnimation(animCheckboxClick);

				//Update options in memory
				if (!isChecked)
				{
					animEnabled = false;
					GlobalVars.animEnabled = animEnabled;
				}
				if (isChecked)
				{
					animEnabled = true;
					GlobalVars.animEnabled = animEnabled;
				}
			}
		});

		buttonFav.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (soundsEnabled) soundPool.play(soundIds[1], 1,1,0,0, 1);
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);

				//Display prompt to verify clear command
				AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
				// The negative button has a null listener, so it only closes the prompt.
				builder.setMessage(R.string.menu_clearPrompt);
				builder.setNegativeButton(R.string.NO, null);
				builder.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						//Play confirm sound
						if (soundsEnabled && GlobalVars.favCount != 0)
							soundPool.play(soundIds[3], 1,1,0,0, 1);

						//Clear favorites
						for (int i=1; i<GlobalVars.maxWords; i++)
						{
							GlobalVars.favFlags[i] = false;
						}
						GlobalVars.favCount = 0;

						//Disable Review checkbox option
						CheckBox checkReview = (CheckBox) findViewById(R.id.checkReview);
						checkReview.setChecked(false);
						reviewOption = false;
						checkReview.setEnabled(false);
						checkReview.setAlpha((float) 0.4);

						//Reset button label
						buttonFav.setText(getString(R.string.menu_fav));
					}
				});
				Dialog confirmDialog = builder.create();
				confirmDialog.show();
			}
		});

		buttonRate.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (soundsEnabled) soundPool.play(soundIds[1], 1,1,0,0, 1);
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);

				//Transfer control over to marketplace or open web page if unable
				String marketLink, webLink;
				// amazonBuild is a constant, so a given build takes only this branch or the
				// else-if, which chooses the full or basic app's links.
				if (amazonBuild)
				{
					marketLink = getString(R.string.amazonMarketLink);
					webLink = getString(R.string.amazonWebLink);
				}

				else if (fullVersion)
				{
					marketLink = getString(R.string.appMarketLinkFull);
					webLink = getString(R.string.appWebLinkFull);
				}

				else
				{
					marketLink = getString(R.string.appMarketLink);
					webLink = getString(R.string.appWebLink);
				}

				// ACTION_VIEW on the market link throws ActivityNotFoundException when no
				// installed app handles it, and the catch then opens the web link instead.
				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(marketLink)));
				}
				catch(android.content.ActivityNotFoundException e)
				{
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(webLink)));
				}
			}
		});

		buttonAbout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound
				if (soundsEnabled) soundPool.play(soundIds[1], 1,1,0,0, 1);

				//Retrieve 'about' text from resources
				AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
				builder.setTitle(R.string.app_name);
				builder.setIcon(R.drawable.icon);
				builder.setMessage(getString(R.string.about_text));
				builder.setNeutralButton("OK", null);
				Dialog aboutDialog = builder.create();
				aboutDialog.show();
			}
		});

		// The dialog is shown last, after every label, check state and listener is set.
		settingsDialog.show();
	}

	//==========================================================================
	void loadPreferences()
	{
		SharedPreferences mPrefs = getSharedPreferences("savefile", MODE_PRIVATE);
		preOption = mPrefs.getBoolean("pre", true);
		primaryOption = mPrefs.getBoolean("primary", false);
		firstOption = mPrefs.getBoolean("first", false);
		secondOption = mPrefs.getBoolean("second", false);
		thirdOption = mPrefs.getBoolean("third", false);
		nounsOption = mPrefs.getBoolean("nouns", false);
		reviewOption = mPrefs.getBoolean("review", false);
		randomOption = mPrefs.getBoolean("random", true);
		loopOption = mPrefs.getBoolean("loop", false);
		soundsEnabled = mPrefs.getBoolean("sounds", true);
		animEnabled = mPrefs.getBoolean("anim", true);
		volume = mPrefs.getInt("volume", 2);

		//System check for haptic feedback
		hapticEnabled = Settings.System.getInt(getContentResolver(),
				Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
		//Retrieve haptic option if saved file exists; otherwise use system pref
		keysEnabled = mPrefs.getBoolean("keys", hapticEnabled);

		//Transfer stored options to Global state
		GlobalVars.randomOption = randomOption;
		GlobalVars.loopOption = loopOption;
		GlobalVars.soundsEnabled = soundsEnabled;
		GlobalVars.animEnabled = animEnabled;
		GlobalVars.keysEnabled = keysEnabled;
		GlobalVars.volume = volume;
		//Initialize checkbox references in Global state
		GlobalVars.preOption = preOption;
		GlobalVars.primaryOption = primaryOption;
		GlobalVars.firstOption = firstOption;
		GlobalVars.secondOption = secondOption;
		GlobalVars.thirdOption = thirdOption;
		GlobalVars.nounsOption = nounsOption;
		GlobalVars.reviewOption = reviewOption;

		//Bypass reading favorites if Global boolean is set true
		if (GlobalVars.skipFavLoad != true)
		{
			//Load favorites from saved file
			GlobalVars.favCount = mPrefs.getInt("favSize", 0);
			// Keys favIndex1..favIndexN hold global word numbers, in the same format onPause
			// writes.
			for (int i=1; i<=GlobalVars.favCount; i++)
			{
				GlobalVars.favIndices[i] = mPrefs.getInt("favIndex"+i, 0);
			}
			// A second pass sets the flags from the indices just read. Nothing here clears flags,
			// so any flag already true stays true.
			for (int i=1; i<=GlobalVars.favCount; i++)
			{
				GlobalVars.favFlags[GlobalVars.favIndices[i]] = true;
			}
		}
		else GlobalVars.skipFavLoad = false;
	}

	//==========================================================================
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Sets up the window and layout, sounds and fonts, then calls loadPreferences before the
		// checkboxes are synced from the fields, and finally attaches one listener per control.
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		//Acquire vibrator to be used
		final Vibrator vibrationService = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		//Load sound instances
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// With a limit of one stream, starting a clip stops any clip still playing. Loading is
		// asynchronous, so a clip played before its load finishes can stay silent.
		soundIds[0] = soundPool.load(this, R.raw.snd_checkbox, 1);
		soundIds[1] = soundPool.load(this, R.raw.snd_button, 1);
		soundIds[2] = soundPool.load(this, R.raw.snd_error, 1);
		soundIds[3] = soundPool.load(this, R.raw.snd_cardflip, 1);

		//Reference all layout elements
		final CheckBox optionPre = (CheckBox) findViewById(R.id.checkBoxPre);
		final CheckBox optionPrimary = (CheckBox) findViewById(R.id.checkBoxPrimer);
		final CheckBox optionFirst = (CheckBox) findViewById(R.id.checkBox1st);
		final CheckBox optionSecond = (CheckBox) findViewById(R.id.checkBox2nd);
		final CheckBox optionThird = (CheckBox) findViewById(R.id.checkBox3rd);
		final CheckBox optionNouns = (CheckBox) findViewById(R.id.checkBoxNouns);
		final CheckBox optionReview = (CheckBox) findViewById(R.id.checkReview);
		final Button buttonStart = (Button) findViewById(R.id.buttonStart);
		final Button buttonSettings = (Button) findViewById(R.id.buttonSettings);

		//Specify ARC font for all layout elements
		Typeface fontBtn = Typeface.createFromAsset(getAssets(), "fonts/arial_rounded_bold.otf");
		buttonStart.setTypeface(fontBtn);
		buttonSettings.setTypeface(fontBtn);
		Typeface fontCB = Typeface.createFromAsset(getAssets(), "fonts/arial_rounded_std.otf");
		optionPre.setTypeface(fontCB);
		optionPrimary.setTypeface(fontCB);
		optionFirst.setTypeface(fontCB);
		optionSecond.setTypeface(fontCB);
		optionThird.setTypeface(fontCB);
		optionNouns.setTypeface(fontCB);
		optionReview.setTypeface(fontCB);

		//Disable built-in checkbox and button sound effects
		optionPre.setSoundEffectsEnabled(false);
		optionPrimary.setSoundEffectsEnabled(false);
		optionFirst.setSoundEffectsEnabled(false);
		optionSecond.setSoundEffectsEnabled(false);
		optionThird.setSoundEffectsEnabled(false);
		optionNouns.setSoundEffectsEnabled(false);
		optionReview.setSoundEffectsEnabled(false);
		buttonStart.setSoundEffectsEnabled(false);
		buttonSettings.setSoundEffectsEnabled(false);

		//Load preferences (settings, size of arrays, and arrays)
		loadPreferences();

		//Adjust layout scaling for Spanish and 'landscape' layouts, if needed
		adjustLayoutScale();

		//Load saved checkbox preferences
		if (preOption) optionPre.setChecked(true);
		// setChecked does not fire the click listeners attached below, so restoring the boxes
		// plays no sound. The review box is set later, in onResume.
		if (primaryOption) optionPrimary.setChecked(true);
		if (firstOption) optionFirst.setChecked(true);
		if (secondOption) optionSecond.setChecked(true);
		if (thirdOption) optionThird.setChecked(true);
		if (nounsOption) optionNouns.setChecked(true);

		//Load animations for use by main buttons
		final Animation animCheckboxClick = AnimationUtils.loadAnimation(this, R.anim.touch_check);

		//Open the full version's store page if the link is clicked
		TextView storeLink = (TextView) findViewById(R.id.storeLink);
		//The full version hides the link and frees its space
		if (fullVersion) storeLink.setVisibility(View.GONE);
		// The handler is attached in both versions; in the full version GONE means the link is
		// neither shown nor clickable.
		storeLink.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Always opens the full version's page, with the same market-then-web fallback as
				// the rate button.
				String marketLink = getString(R.string.appMarketLinkFull);
				String webLink = getString(R.string.appWebLinkFull);

				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(marketLink)));
				}
				catch(android.content.ActivityNotFoundException e)
				{
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(webLink)));
				}
			}
		});

		//========================== LISTENERS =================================
		optionPre.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				//Animate checkbox
				optionPre.startAnimation(animCheckboxClick);
				// A checkbox's click listener runs after the box has toggled, so isChecked is the
				// new state. Ticking a set unticks review, because review and the sets exclude
				// each other.
				if (optionPre.isChecked())
				{
					preOption = true;
					optionReview.setChecked(false);
					reviewOption = false;
				}
				else preOption = false;
			}
		});

		optionPrimary.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				//Animate checkbox
				optionPrimary.startAnimation(animCheckboxClick);
				if (optionPrimary.isChecked())
				{
					primaryOption = true;
					optionReview.setChecked(false);
					reviewOption = false;
				}
				else primaryOption = false;
			}
		});

		optionFirst.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				//Animate checkbox
				optionFirst.startAnimation(animCheckboxClick);
				if (optionFirst.isChecked())
				{
					firstOption = true;
					optionReview.setChecked(false);
					reviewOption = false;
				}
				else firstOption = false;
			}
		});

		optionSecond.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				//Animate checkbox
				optionSecond.startAnimation(animCheckboxClick);
				if (optionSecond.isChecked())
				{
					secondOption = true;
					optionReview.setChecked(false);
					reviewOption = false;
				}
				else secondOption = false;
			}
		});

		optionThird.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				//Animate checkbox
				optionThird.startAnimation(animCheckboxClick);
				if (optionThird.isChecked())
				{
					thirdOption = true;
					optionReview.setChecked(false);
					reviewOption = false;
				}
				else thirdOption = false;
			}
		});

		optionNouns.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				//Animate checkbox
				optionNouns.startAnimation(animCheckboxClick);
				if (optionNouns.isChecked())
				{
					nounsOption = true;
					optionReview.setChecked(false);
					reviewOption = false;
				}

				else nounsOption = false;
			}
		});

		optionReview.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Without favorites the box cannot stay ticked: it is unticked at once, and the
				// error clip plays instead of the click.
				if (GlobalVars.favCount == 0) //no favorites saved yet
				{
					Toast.makeText(Main.this, R.string.main_noReview, Toast.LENGTH_SHORT).show();
					optionReview.setChecked(false);
					//Play error noise
					if (soundsEnabled) soundPool.play(soundIds[2], 1,1,0,0, 1);
				}
				else //favorites exist
				{
					//Play click sound and vibration
					if (soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
					//Animate checkbox
					optionReview.startAnimation(animCheckboxClick);
					// Ticking review clears all six sets. Unticking it only clears reviewOption,
					// so no set is ticked until the user picks one.
					if (optionReview.isChecked())
					{
						if (keysEnabled == true && vibrationService != null)
							vibrationService.vibrate(vibratePattern, -1);
						reviewOption = true;
						optionPre.setChecked(false);
						preOption = false;
						optionPrimary.setChecked(false);
						primaryOption = false;
						optionFirst.setChecked(false);
						firstOption = false;
						optionSecond.setChecked(false);
						secondOption = false;
						optionThird.setChecked(false);
						thirdOption = false;
						optionNouns.setChecked(false);
						nounsOption = false;
					}
					else reviewOption = false;
				}
			}
		});

		//Transfer control to 'correct set of words to learn' activity
		buttonStart.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[1], 1,1,0,0, 1);
				// Every Start press clears resumeWords and publishes reviewOption before the
				// selection is checked.
				GlobalVars.resumeWords = false;
				GlobalVars.reviewOption = reviewOption;
				// With nothing ticked the pool would be empty, so the press is refused with the
				// error clip and a message.
				if (preOption == false && primaryOption == false
						&& firstOption == false && secondOption == false
						&& thirdOption == false && nounsOption == false
						&& reviewOption == false)	
				{
					//Play error noise
					if (soundsEnabled) soundPool.play(soundIds[2], 1,1,0,0, 1);
					Toast.makeText(Main.this,
							R.string.main_error,  Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Review ticked with no favorites is refused too, but without the error clip.
					if (reviewOption == true && GlobalVars.favCount == 0)
					{
						Toast.makeText(Main.this,
								R.string.main_noReview,  Toast.LENGTH_SHORT).show();
					}
					else
					{
						// The pool is not built here. Starting Words pauses this activity, and
						// onPause builds and publishes the pool before Words is created.
						GlobalVars.currentIndex = 1; //set starting index
						Intent intent = new Intent();
						intent.setClass(Main.this, Words.class);
						startActivity(intent);
					}
				}
			}
		});

		buttonSettings.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (soundsEnabled) soundPool.play(soundIds[1], 1,1,0,0, 1);
				showSettings();
			}
		});
	}

	/**
	 * Frees the sound pool and sets skipFavLoad, so the next loadPreferences keeps the favorites
	 * already held in GlobalVars.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		soundPool.release(); //free loaded sounds
		GlobalVars.skipFavLoad = true; //mark bypass value for Main
    }

	/**
	 * Runs on every pause, including when Start opens Words, so it both builds the word pool and
	 * saves all options.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		//Transfer preferences to Globals
		GlobalVars.reviewOption = reviewOption;

		//Build the word pool
		buildWordPool();

		//Use favorites as word pool if Review selected
		if (reviewOption)
		{
			// In review mode the pool is GlobalVars.favWords itself, as just rebuilt by
			// buildWordPool, and its size is favCount.
			GlobalVars.wordPool = GlobalVars.favWords;
			GlobalVars.wordPoolSize = GlobalVars.favCount;
		}

		// The settings dialog and other screens write these settings to GlobalVars, so the
		// GlobalVars values are the ones saved below.
		volume = GlobalVars.volume;
		soundsEnabled = GlobalVars.soundsEnabled;
		animEnabled = GlobalVars.animEnabled;
		loopOption = GlobalVars.loopOption;
		keysEnabled = GlobalVars.keysEnabled;

		//Save preferences
		SharedPreferences mPrefs = getSharedPreferences("savefile", MODE_PRIVATE);
		SharedPreferences.Editor mEditor = mPrefs.edit();
        // Clearing first means the file holds exactly the keys written below, with no favIndex
        // keys left over from a larger earlier list. apply then writes asynchronously without
        // blocking the pause.
        mEditor.clear();
        mEditor.putBoolean("pre", preOption);
        mEditor.putBoolean("primary", primaryOption);
        mEditor.putBoolean("first", firstOption);
        mEditor.putBoolean("second", secondOption);
        mEditor.putBoolean("third", thirdOption);
        mEditor.putBoolean("nouns", nounsOption);
        mEditor.putBoolean("review", reviewOption);
        mEditor.putBoolean("review", reviewOption);
        mEditor.putBoolean("random", randomOption);
        mEditor.putBoolean("loop", loopOption);
        mEditor.putBoolean("sounds", soundsEnabled);
        mEditor.putBoolean("anim", animEnabled);
        mEditor.putBoolean("keys", keysEnabled);
        mEditor.putInt("volume", volume);
        // favSize and favIndex1..favIndexN are the keys loadPreferences reads back.
        mEditor.putInt("favSize", GlobalVars.favCount);

        //Save favorites array
        for (int i=1; i<=GlobalVars.favCount; i++)
        {
        	mEditor.putInt("favIndex"+i, GlobalVars.favIndices[i]);
        }
        mEditor.apply();		        
	}

	/**
	 * Replays the title animation, refreshes the review box from the current favorites, and copies
	 * the settings back from GlobalVars.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		//Apply animation to icon
		ImageView titleIcon = (ImageView) findViewById(R.id.titleIcon);
		Animation animIcon = AnimationUtils.loadAnimation(this,R.anim.anim_title_icon);
		titleIcon.startAnimation(animIcon);

		//If empty, reset; if present, display
		CheckBox checkReview = (CheckBox) findViewById(R.id.checkReview);
		// With no favorites left, review is forced off and the box is unticked, disabled and
		// dimmed to 40% opacity.
		if (GlobalVars.favCount == 0) //no favorites saved yet
		{
			reviewOption = false;
			checkReview.setEnabled(false);
			checkReview.setAlpha((float) 0.4);
			checkReview.setChecked(false);
		}
		else
		{
			checkReview.setEnabled(true);
			checkReview.setAlpha(1);
			// Review is ticked again only when GlobalVars.reviewOption is set; otherwise the box
			// and field keep their current state.
			if (GlobalVars.reviewOption)
			{
				checkReview.setChecked(true);
				reviewOption = true;
			}
		}

		//Accommodate changes from returning from Words
		soundsEnabled = GlobalVars.soundsEnabled;
		animEnabled = GlobalVars.animEnabled;
		loopOption = GlobalVars.loopOption;
		keysEnabled = GlobalVars.keysEnabled;
	}
}
