/*
 * Drives the whole app through Play's commands and checks, after each job, which scene is current,
 * what the level database holds, which intents were started and what the ads and music do. Each
 * test gets a freshly started activity from the @Before method. The "wait 3" most tests begin with
 * lets the splash hand over to the menu. Taps name game points in the 800x480 camera with y up, so
 * each tap is the place where a button is drawn.
 */
package com.priteria.dogrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.priteria.dogrun.manager.ResourcesManager;
import com.priteria.dogrun.manager.SceneManager;
import com.priteria.dogrun.manager.myDatabase;
import com.priteria.dogrun.scene.LevelScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * One test a job, each driven by touches through GameActivity as Play does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameJobsTest {

    /**
     * JUnit makes a new instance for every test, so each test drives its own Play.
     */
    private final Play play = new Play();

    @Before
    public void startGame() {
        play.start();
    }

    /**
     * Compares scenes by simple class name. It is static so GameRulesTest can use it too.
     */
    static String scene() {
        return SceneManager.getInstance().getCurrentScene().getClass().getSimpleName();
    }

    /**
     * Opens and closes its own database helper for each read; a level without a row gives "".
     */
    static String status(int level) {
        myDatabase db = new myDatabase(ResourcesManager.getInstance().activity);
        try {
            return db.getLevelStatus(level);
        } finally {
            db.close();
        }
    }

    @Test
    public void startShowsTheSplashThenTheMenu() {
        // At 1 s the splash is still current; 1.5 s later the menu has replaced it.
        play.run("wait 1");
        assertEquals("SplashScene", scene());
        play.run("wait 1.5");
        assertEquals("MainMenuScene", scene());
    }

    @Test
    public void mainMenuItemsOpenLevelSelectAndTheirIntents() {
        play.run("wait 3");
        // run returns the started intents in its line, so the two store links are checked as text.
        assertTrue(play.run("tap 462 300").contains("started android.intent.action.VIEW type=null data=market://search"));
        assertTrue(play.run("tap 635 325").contains("data=market://details?id=com.priteria.dogrun"));
        play.run("tap 477 370");
        // Sharing goes through a chooser; the wrapped intent carries the image, subject and text.
        assertEquals(Intent.ACTION_CHOOSER, play.lastStarted.getAction());
        Intent share = play.lastStarted.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertTrue(share.hasExtra(Intent.EXTRA_SUBJECT) && share.hasExtra(Intent.EXTRA_TEXT) && share.hasExtra(Intent.EXTRA_STREAM));
        play.run("tap 635 400");
        assertEquals("LevelScene", scene());
    }

    @Test
    public void levelSelectOpensLevelOneOnlyPagesWithinBoundsAndGoesBack() {
        play.run("wait 3");
        play.run("tap 635 400");
        // LEVEL_STATUS index 0 is level 1: a fresh database opens level 1 alone.
        assertEquals("1", LevelScene.LEVEL_STATUS.get(0));
        assertEquals("0", LevelScene.LEVEL_STATUS.get(1));
        // Level 2's button, still locked, leaves the level list in place.
        play.run("tap 262 370");
        assertEquals("LevelScene", scene());

        LevelScene levels = (LevelScene) SceneManager.getInstance().getCurrentScene();
        // A 150-point drag to the left turns one page.
        for (String step : "down 600 100; move 550 100; move 500 100; move 450 100; up 450 100".split(";")) {
            play.run(step);
        }
        // One page is the 800-point screen width.
        assertEquals(-800, levels.getChildScene().getX(), 0);
        for (String step : "down 300 100; move 350 100; move 400 100; up 400 100".split(";")) {
            play.run(step);
        }
        assertEquals(0, levels.getChildScene().getX(), 0);
        // The left arrow on the first page does nothing.
        play.run("tap 40 240");
        assertEquals(0, levels.getChildScene().getX(), 0);
        // Four taps already reach -3200, so the fifth tap, on the last page, is ignored.
        for (int page = 1; page <= 5; page++) {
            play.run("tap 760 240");
        }
        assertEquals(-3200, levels.getChildScene().getX(), 0);
        play.run("tap 40 240");
        assertEquals(-2400, levels.getChildScene().getX(), 0);

        play.run("back");
        assertEquals("MainMenuScene", scene());
    }

    @Test
    public void gameStartsOnATapPausesResumesAndGoesBack() {
        play.run("wait 3");
        play.run("tap 635 400");
        // Opens level 1, the only one unlocked.
        play.run("tap 137 370");
        assertEquals("GameScene", scene());
        // The first tap starts the run; the ads swap once play begins.
        play.run("tap 400 240");
        play.run("wait 0.5");
        assertEquals(View.INVISIBLE, play.activity.adView.getVisibility());
        assertEquals(View.VISIBLE, play.activity.adView2.getVisibility());
        assertTrue(ResourcesManager.getInstance().music.isPlaying());

        // A tap at the top centre pauses the game and its music; a tap in the middle resumes it.
        play.run("tap 400 32");
        assertFalse(ResourcesManager.getInstance().music.isPlaying());
        play.run("tap 400 240");
        assertTrue(ResourcesManager.getInstance().music.isPlaying());
        // Losing window focus pauses the music as well. The following tap resumes play before back
        // is pressed.
        play.run("blur");
        assertFalse(ResourcesManager.getInstance().music.isPlaying());
        play.run("tap 400 240");

        play.run("back");
        assertEquals("LevelScene", scene());
    }

    @Test
    public void internetCheckFollowsTheActiveNetwork() {
        assertTrue(play.activity.isInternetOn());
        ConnectivityManager connectivity = (ConnectivityManager) play.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network on the shadow, the check turns false.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(play.activity.isInternetOn());
    }

    @Test
    public void runningToHomeWinsRatesAndUnlocksTheNextLevel() {
        play.run("wait 3");
        play.run("tap 635 400");
        play.run("tap 137 370");
        play.run("tap 400 240");
        // Twelve seconds is enough to finish level 1 with every pickup: "4" is three stars, and
        // level 2 opens with "1".
        play.run("wait 12");
        assertEquals("ScoreScene", scene());
        assertEquals("4", status(1));
        assertEquals("1", status(2));
        assertEquals(View.VISIBLE, play.activity.adView.getVisibility());

        // The score screen's next button starts level 2.
        play.run("tap 635 180");
        assertEquals("GameScene", scene());
        assertEquals(2, SceneManager.getInstance().getCurrentLevel());

        // With level 50 current, the same button leads to the level list instead of a game.
        SceneManager.getInstance().setLevel(50);
        SceneManager.getInstance().loadGameScene(null);
        SceneManager.getInstance().createscoreScene(null);
        play.run("tap 635 180");
        assertEquals("LevelScene", scene());

        // A second start over the same database keeps the progress. SQLiteOpenHelper runs onCreate
        // only when the file does not exist yet.
        new Play().start();
        assertEquals("4", status(1));
        assertEquals("1", status(2));
    }

    @Test
    public void dyingOnAnObstacleEndsInGameOverAndReplayRestarts() {
        play.run("wait 3");
        myDatabase db = new myDatabase(play.activity);
        // Opens level 5 in the database before level select reads the statuses, so its button can
        // be tapped.
        db.unLockLevel(5, "1");
        db.close();
        play.run("tap 635 400");
        // Level 5's button.
        play.run("tap 637 370");
        assertEquals("GameScene", scene());
        play.run("tap 400 240");
        // Within 15 s, level 5 kills the dog.
        play.run("wait 15");
        assertEquals("GameOverScene", scene());
        // The same button on game over replays the level, so the level number stays 5.
        play.run("tap 635 180");
        assertEquals("GameScene", scene());
        assertEquals(5, SceneManager.getInstance().getCurrentLevel());
    }
}
