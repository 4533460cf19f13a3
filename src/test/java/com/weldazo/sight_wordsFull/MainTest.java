/*
 * Robolectric tests for Main's start screen, its settings dialog and its hand-off to Words,
 * driving views with performClick and checking GlobalVars, the "savefile" preferences, toasts,
 * dialogs and started intents. Each test starts with empty preferences, so Main falls back to its
 * defaults, among them Pre checked and Random on. After start() pauses Main, a test must resume it
 * before using it again. resetGlobals clears only favorites and skipFavLoad, so other GlobalVars
 * options carry over between tests.
 */
package com.weldazo.sight_wordsFull;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	//GlobalVars is static and outlives each test
	@Before
	public void resetGlobals()
	{
		// Without this, favorites set by one test would enable Review or fill the pool in the
		// next.
		Arrays.fill(GlobalVars.favFlags, false);
		GlobalVars.favCount = 0;
		GlobalVars.skipFavLoad = false;
	}

	SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("savefile", Context.MODE_PRIVATE);
	}

	//Presses Start and builds the pool as Android does, by pausing Main; returns the Words intent
	Intent start(ActivityController<Main> controller)
	{
		controller.get().findViewById(R.id.buttonStart).performClick();
		// Returns and removes the next started intent, or null if there is none.
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		controller.pause();
		return intent;
	}

	String[] pool()
	{
		// Pool slots run 1..wordPoolSize, so element 0 of the copy is slot 1.
		return Arrays.copyOfRange(GlobalVars.wordPool, 1, GlobalVars.wordPoolSize + 1);
	}

	boolean released(SoundPool soundPool)
	{
		// Reads SoundPool's private state field through reflection.
		int state = ReflectionHelpers.getField(soundPool, "mState");
		return state == AudioPlaybackConfiguration.PLAYER_STATE_RELEASED;
	}

	Dialog openSettings(Main main)
	{
		main.findViewById(R.id.buttonSettings).performClick();
		// Relies on the Settings click showing a dialog; otherwise this returns an older one or
		// null.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startPoolsCheckedListsInOrderOrShuffled()
	{
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		// Adds the nouns to the default Pre list: 40 words numbered 001..040 plus 95 nouns
		// numbered 221..315 make the 135 checked below.
		main.findViewById(R.id.checkBoxNouns).performClick();

		//Random is on by default: the same words, in any order
		Intent intent = start(controller);
		assertEquals(Words.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, GlobalVars.currentIndex);
		assertEquals(135, GlobalVars.wordPoolSize);
		String[] shuffled = pool();
		// Back to the foreground before opening Settings and pressing Start again.
		controller.resume();

		openSettings(main).findViewById(R.id.checkRandom).performClick();
		start(controller);
		String[] ordered = pool();
		// Pre ends at slot 40 and the nouns follow from slot 41, keeping their global numbers.
		assertEquals("001a", ordered[0]);
		assertEquals("040you", ordered[39]);
		assertEquals("221apple", ordered[40]);
		assertEquals("315wood", ordered[134]);
		Arrays.sort(shuffled);
		String[] sorted = ordered.clone();
		Arrays.sort(sorted);
		// Sorting both shows the shuffle holds the same words; a shuffle that happens to keep the
		// order still passes.
		assertArrayEquals(sorted, shuffled);
	}

	@Test
	public void startWithNoListShowsError()
	{
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		main.findViewById(R.id.checkBoxPre).performClick();
		main.findViewById(R.id.buttonStart).performClick();
		// Clicking Pre unchecks the only checked list, so nothing can be pooled.
		assertEquals(main.getString(R.string.main_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void savedListsAndFavoritesComeBack()
	{
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		controller.get().findViewById(R.id.checkBoxNouns).performClick();
		GlobalVars.favFlags[3] = true;
		GlobalVars.favFlags[300] = true;
		GlobalVars.favCount = 2;
		// Pausing saves lists and favorites, and destroying releases Main's sounds.
		controller.pause().stop().destroy();
		assertTrue(released(controller.get().soundPool));

		// With memory cleared, everything checked below must come back from preferences.
		resetGlobals();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertTrue(((CheckBox) main.findViewById(R.id.checkBoxPre)).isChecked());
		assertTrue(((CheckBox) main.findViewById(R.id.checkBoxNouns)).isChecked());
		assertFalse(((CheckBox) main.findViewById(R.id.checkBox1st)).isChecked());
		assertEquals(2, GlobalVars.favCount);
		assertTrue(GlobalVars.favFlags[3] && GlobalVars.favFlags[300]);
		// Review is usable because the restored favCount is above zero.
		assertTrue(main.findViewById(R.id.checkReview).isEnabled());
	}

	@Test
	public void settingsOptionsChangeGlobalsAndAreSaved()
	{
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Dialog settings = openSettings(controller.get());
		//Random and Animations start on, Loop off
		settings.findViewById(R.id.checkRandom).performClick();
		settings.findViewById(R.id.checkLoop).performClick();
		settings.findViewById(R.id.checkAnim).performClick();
		assertFalse(GlobalVars.randomOption);
		assertTrue(GlobalVars.loopOption);
		assertFalse(GlobalVars.animEnabled);

		controller.pause();
		// Each default is the opposite of the expected value, so an assert passes only if pause
		// wrote that key.
		assertFalse(prefs().getBoolean("random", true));
		assertTrue(prefs().getBoolean("loop", false));
		assertFalse(prefs().getBoolean("anim", true));
	}

	@Test
	public void clearFavoritesEmptiesThemAndDisablesReview()
	{
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		GlobalVars.favFlags[2] = true;
		GlobalVars.favFlags[50] = true;
		GlobalVars.favCount = 2;
		// Pause and resume let Main save and refresh, enabling Review for the two favorites set in
		// memory.
		controller.pause().resume();
		CheckBox review = (CheckBox) main.findViewById(R.id.checkReview);
		review.performClick();
		assertTrue(review.isChecked());

		TextView buttonFav = (TextView) openSettings(main).findViewById(R.id.buttonClearFav);
		// The label adds the favorite count after two spaces.
		assertEquals(main.getString(R.string.menu_fav) + "  (2 words)", buttonFav.getText().toString());
		buttonFav.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work that the dialog button posted to the main looper before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0, GlobalVars.favCount);
		assertFalse(GlobalVars.favFlags[2] || GlobalVars.favFlags[50]);
		assertFalse(review.isChecked());
		assertFalse(review.isEnabled());
		// With no favorites left, the count is dropped from the label.
		assertEquals(main.getString(R.string.menu_fav), buttonFav.getText().toString());
	}

	@Test
	public void rateOpensFullVersionMarketLink()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		openSettings(main).findViewById(R.id.buttonRate).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(main.getString(R.string.appMarketLinkFull), intent.getDataString());
	}

	@Test
	public void aboutShowsAppNameAndText()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		openSettings(main).findViewById(R.id.buttonAbout).performClick();
		ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(main.getString(R.string.app_name), about.getTitle().toString());
		assertEquals(main.getString(R.string.about_text), about.getMessage().toString());
	}

	@Test
	public void reviewWithoutFavoritesStaysOff()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		CheckBox review = (CheckBox) main.findViewById(R.id.checkReview);
		assertFalse(review.isEnabled());
		// The click still reaches Main, which keeps the box unchecked and explains why in a toast.
		review.performClick();
		assertFalse(review.isChecked());
		assertEquals(main.getString(R.string.main_noReview), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reviewPoolsFavoritesAcrossListBoundaries()
	{
		//Favorites kept in memory, as after Main was destroyed
		for (int index : new int[] { 40, 41, 221, 315 }) GlobalVars.favFlags[index] = true;
		GlobalVars.favCount = 4;
		// Main would otherwise load favorites from the empty preferences over these flags.
		GlobalVars.skipFavLoad = true;
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		controller.get().findViewById(R.id.checkReview).performClick();
		start(controller);
		// Last Pre word, the word after it, and the first and last nouns: the pool keeps global
		// order across list boundaries even though only Pre is checked.
		assertArrayEquals(new String[] { "040you", "041all", "221apple", "315wood" }, pool());
	}

	@Test
	public void studyStepsThroughThePool()
	{
		// Written before Main is created, so it reads Random off and the pool stays in order.
		prefs().edit().putBoolean("random", false).commit();
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		// Words is launched with the intent that Start produced, as Android would.
		Words words = Robolectric.buildActivity(Words.class, start(main)).setup().get();
		TextView word = (TextView) words.findViewById(R.id.wordText);
		assertEquals("a", word.getText().toString());
		words.findViewById(R.id.buttonNext).performClick();
		assertEquals("and", word.getText().toString());
		words.findViewById(R.id.buttonPrev).performClick();
		assertEquals("a", word.getText().toString());
		//Without Loop the first word stays; with Loop it wraps round to the last and back
		words.findViewById(R.id.buttonPrev).performClick();
		assertEquals("a", word.getText().toString());
		GlobalVars.loopOption = true;
		words.findViewById(R.id.buttonPrev).performClick();
		// With Loop on, stepping back from slot 1 wraps to slot 40, the last Pre word.
		assertEquals("you", word.getText().toString());
		GlobalVars.loopOption = false;
		words.findViewById(R.id.buttonNext).performClick();
		assertEquals("you", word.getText().toString());
		GlobalVars.loopOption = true;
		words.findViewById(R.id.buttonNext).performClick();
		assertEquals("a", word.getText().toString());
	}

	@Test
	public void favoriteMarkedInWordsFeedsReview()
	{
		prefs().edit().putBoolean("random", false).commit();
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		ActivityController<Words> words = Robolectric.buildActivity(Words.class, start(main)).setup();
		words.get().findViewById(R.id.buttonNext).performClick();
		CheckBox fav = (CheckBox) words.get().findViewById(R.id.checkFav);
		fav.performClick();
		// The second word, "and", has global number 2.
		assertTrue(GlobalVars.favFlags[2]);
		assertEquals(1, GlobalVars.favCount);
		//The mark follows the shown word
		words.get().findViewById(R.id.buttonPrev).performClick();
		// Back on "a", showWord sets the box from favFlags[1], which is false.
		assertFalse(fav.isChecked());

		words.get().onBackPressed();
		assertTrue(words.get().isFinishing());
		words.pause().stop().destroy();
		assertTrue(released(words.get().soundPool));
		// Resuming lets Main see favCount 1 and enable Review.
		main.resume();
		CheckBox review = (CheckBox) main.get().findViewById(R.id.checkReview);
		assertTrue(review.isEnabled());
		review.performClick();
		start(main);
		// Review pools only the one marked word.
		assertArrayEquals(new String[] { "002and" }, pool());
	}
}
