/*
 * Shows one word at a time from the pool in GlobalVars, which must be filled before this activity
 * starts, and lets the user step through it and mark favorites. onCreate loads sounds, animation,
 * fonts and views, then shows the word at currentIndex. Prev and Next go through stepWord, which
 * moves, clamps or wraps that index and refreshes the view. The checkbox writes the shown word's
 * favorite flag and keeps favCount in step, and onDestroy releases the SoundPool.
 */
package com.weldazo.sight_wordsFull;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class Words extends Activity
{
	SoundPool soundPool;
	int[] soundIds = new int[2];
	/**
	 * Pattern of off/on times in ms: no delay, then 25 ms on; passed with repeat -1 it plays once.
	 */
	long[] vibratePattern = {0,25};
	Vibrator vibrationService;
	Animation animClick;

	TextView wordText;
	CheckBox checkFav;

	//Global index of the shown word, from its three-digit prefix
	int shownIndex()
	{
		// For example "040you" gives 40; a prefix that isn't three digits throws
		// NumberFormatException.
		return Integer.parseInt(GlobalVars.wordPool[GlobalVars.currentIndex].substring(0, 3));
	}

	//==========================================================================
	void showWord()
	{
		wordText.setText(GlobalVars.wordPool[GlobalVars.currentIndex].substring(3));
		// setChecked does not fire the click listener, so showing a word never changes favCount.
		checkFav.setChecked(GlobalVars.favFlags[shownIndex()]);
	}

	//==========================================================================
	void stepWord(int step)
	{
		//Past either end, wrap round with Loop or stay
		int index = GlobalVars.currentIndex + step;
		// With wordPoolSize 40 at index 1, a step of -1 gives 0, which becomes 40 with Loop on and
		// stays 1 without it.
		if (index < 1) index = GlobalVars.loopOption ? GlobalVars.wordPoolSize : 1;
		if (index > GlobalVars.wordPoolSize) index = GlobalVars.loopOption ? 1 : GlobalVars.wordPoolSize;
		// Staying put at an end, or in a one-word pool, skips sound, vibration and animation.
		if (index == GlobalVars.currentIndex) return;
		GlobalVars.currentIndex = index;

		//Play flip sound and vibration
		if (GlobalVars.keysEnabled == true && vibrationService != null)
			vibrationService.vibrate(vibratePattern, -1);
		if (GlobalVars.soundsEnabled) soundPool.play(soundIds[1], 1,1,0,0, 1);
		showWord();
		//Animate word
		if (GlobalVars.animEnabled) wordText.startAnimation(animClick);
	}

	//==========================================================================
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.words);

		//Acquire vibrator, sounds and animation to be used
		vibrationService = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// One stream at most; loads run in the background, so a play before a sound is ready may
		// stay silent.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(this, R.raw.snd_checkbox, 1);
		soundIds[1] = soundPool.load(this, R.raw.snd_cardflip, 1);
		animClick = AnimationUtils.loadAnimation(this, R.anim.touch_check);

		//Reference all layout elements
		wordText = (TextView) findViewById(R.id.wordText);
		checkFav = (CheckBox) findViewById(R.id.checkFav);
		final Button buttonPrev = (Button) findViewById(R.id.buttonPrev);
		final Button buttonNext = (Button) findViewById(R.id.buttonNext);

		//Specify ARC font for all layout elements
		Typeface fontBtn = Typeface.createFromAsset(getAssets(), "fonts/arial_rounded_bold.otf");
		wordText.setTypeface(fontBtn);
		buttonPrev.setTypeface(fontBtn);
		buttonNext.setTypeface(fontBtn);
		checkFav.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arial_rounded_std.otf"));

		//Disable built-in checkbox and button sound effects
		checkFav.setSoundEffectsEnabled(false);
		buttonPrev.setSoundEffectsEnabled(false);
		buttonNext.setSoundEffectsEnabled(false);

		// Needs wordText and checkFav found above, and a pool already in GlobalVars.
		showWord();

		//========================== LISTENERS =================================
		buttonPrev.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				stepWord(-1);
			}
		});

		buttonNext.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				stepWord(1);
			}
		});

		checkFav.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				//Play click sound and vibration
				if (GlobalVars.keysEnabled == true && vibrationService != null)
					vibrationService.vibrate(vibratePattern, -1);
				if (GlobalVars.soundsEnabled) soundPool.play(soundIds[0], 1,1,0,0, 1);
				//Animate checkbox
				checkFav.startAnimation(animClick);

				//Mark or unmark the shown word; favCount counts the set flags
				GlobalVars.favFlags[shownIndex()] = checkFav.isChecked();
				// A CheckBox toggles before calling its click listener, so isChecked already gives
				// the new state.
				if (checkFav.isChecked()) GlobalVars.favCount++;
				else GlobalVars.favCount--;
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		soundPool.release(); //free loaded sounds
	}
}
