/*
 * Checks the rules underneath the whole jobs, reaching into GameScene, ResourcesManager and
 * AndEngine entities by reflection where no public member shows the state. level(n) starts the app
 * once, walks to level select, then sets the level and loads the game scene directly, without
 * tapping buttons. Tests that patch shared static or singleton state, such as a level's chunk list
 * or the ground regions, put it back afterwards.
 */
package com.priteria.dogrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.priteria.dogrun.constants.CollisionFilters;
import com.priteria.dogrun.constants.GameConstants;
import com.priteria.dogrun.manager.ResourcesManager;
import com.priteria.dogrun.manager.SceneManager;
import com.priteria.dogrun.manager.myDatabase;
import com.priteria.dogrun.object.Block;
import com.priteria.dogrun.object.Player;
import com.priteria.dogrun.scene.GameScene;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the jobs rest on: rating, progress, collision masks, level ranges, jumping, pickups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameRulesTest {

    /**
     * Its activity stays null until level or a test calls start.
     */
    private final Play play = new Play();

    /**
     * Starts the app only on the first call. Reaching level select first means loadGameScene
     * disposes a LevelScene and frees level textures, as real play does.
     */
    private GameScene level(int level) {
        if (play.activity == null) {
            play.start();
            play.run("wait 3");
            play.run("tap 635 400");
        }
        SceneManager.getInstance().setLevel(level);
        SceneManager.getInstance().loadGameScene(null);
        return (GameScene) SceneManager.getInstance().getCurrentScene();
    }

    /**
     * getDeclaredField looks only at the object's own class, not at its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Sets the private score, then calls the private unLockLevel for the level, which rates the
     * score and stores the result.
     */
    private static void rate(GameScene game, int level, int score) throws Exception {
        Field field = GameScene.class.getDeclaredField("score");
        field.setAccessible(true);
        field.setInt(game, score);
        Method unLock = GameScene.class.getDeclaredMethod("unLockLevel", int.class);
        unLock.setAccessible(true);
        unLock.invoke(game, level);
    }

    @Test
    public void starsAreRatedAgainstTheChunksPointTotal() throws Exception {
        GameScene game = level(1);
        // Level 1's chunks total 30 points, and level 9's total 800.
        assertEquals(30, game.TotalPoint(1));
        assertEquals(800, game.TotalPoint(9));
        // A score equal to the total gives "4". One 400 below gives "3", and one 401 below gives
        // "2", so three stars end exactly 400 short. Rating level 30 also opens level 31 with "1".
        rate(game, 9, 800);
        rate(game, 20, game.TotalPoint(20) - 400);
        rate(game, 30, game.TotalPoint(30) - 401);
        assertEquals("4", GameJobsTest.status(9));
        assertEquals("3", GameJobsTest.status(20));
        assertEquals("2", GameJobsTest.status(30));
        assertEquals("1", GameJobsTest.status(31));
    }

    @Test
    public void databaseNeverLowersAStatus() {
        play.start();
        myDatabase db = new myDatabase(play.activity);
        // The count of changed rows is 1 when the status rises and 0 when a lower status is
        // refused.
        assertEquals(1, db.unLockLevel(3, "3"));
        assertEquals(0, db.unLockLevel(3, "1"));
        assertEquals("3", db.getLevelStatus(3));
        assertEquals(1, db.unLockLevel(3, "4"));
        assertEquals("4", db.getLevelStatus(3));
        // Level 51 has no row, so the read gives "".
        assertEquals("", db.getLevelStatus(51));
        db.close();
    }

    @Test
    public void collisionMasksMatchTheConstants() {
        // The masks are pinned as numbers, so any change to the filters or constants shows here.
        // The enemy filter's mask of 0 meets nothing.
        assertEquals(0x179, CollisionFilters.PLAYER.getMaskBits());
        assertEquals(GameConstants.MASKBITS_PLAYER, CollisionFilters.PLAYER.getMaskBits());
        assertEquals(0x16B, CollisionFilters.SLIDE.getMaskBits());
        assertEquals(0, CollisionFilters.ENEMY.getMaskBits());
    }

    private static ITextureRegion[] grounds() {
        ResourcesManager r = ResourcesManager.getInstance();
        return new ITextureRegion[]{r.ground1_region, r.ground2_region, r.ground3_region, r.ground4_region, r.ground5_region};
    }

    /**
     * Writes the public field named by the set number, from ground1_region to ground5_region.
     */
    private static void setGround(int set, ITextureRegion region) throws Exception {
        ResourcesManager.class.getField("ground" + set + "_region").set(ResourcesManager.getInstance(), region);
    }

    @Test
    public void levelRangesPickTheArtSetAndTheGap() throws Exception {
        // Read by column: the art set changes every ten levels, with level 10 still on set 1. The
        // gap is 5 up to level 20, 4 for levels 21 to 40 and 3 after that.
        int[] levels = {10, 11, 20, 21, 30, 31, 40, 41, 50};
        int[] artSets = {1, 2, 2, 3, 3, 4, 4, 5, 5};
        int[] gaps = {5, 5, 5, 4, 4, 4, 4, 3, 3};
        for (int i = 0; i < levels.length; i++) {
            level(levels[i]);
            // The camera's bounds end 1000 past the chunks and the gaps between them.
            int chunks = 0;
            for (int chunk : GameConstants.LEVEL[levels[i] - 1]) {
                chunks += GameConstants.TOTAL_WIDTH[chunk - 1];
            }
            BoundCamera camera = ResourcesManager.getInstance().camera;
            // Centring far to the right clamps the bound camera at its maximum, so the centre plus
            // 400 is the right bound. For example, three chunks with gap 5 put the bound at the
            // chunk total + 1000 + 2 × 5 × 100.
            camera.setCenter(1000000, 240);
            float gap = (camera.getCenterX() + 400 - 1000 - chunks) / ((GameConstants.LEVEL[levels[i] - 1].length - 1) * 100);
            assertEquals("gap of level " + levels[i], gaps[i], gap, 0.001);

            // Only the level's own art set is used: the scene builds without the others' ground,
            // and fails without its own.
            ITextureRegion[] grounds = grounds();
            // Only the level's own ground is left loaded; building and disposing a scene must
            // still succeed.
            for (int set = 1; set <= 5; set++) {
                setGround(set, set == artSets[i] ? grounds[set - 1] : null);
            }
            new GameScene().disposeScene();
            // With its own ground removed as well, building the scene must throw.
            setGround(artSets[i], null);
            try {
                new GameScene();
                fail("level " + levels[i] + " built without art set " + artSets[i]);
            } catch (NullPointerException expected) {
            }
            // Puts every ground back before the next level in the loop.
            for (int set = 1; set <= 5; set++) {
                setGround(set, grounds[set - 1]);
            }
        }
    }

    @Test
    public void aJumpNeedsAFootContactAndAHeldStripJumpsHigher() throws Exception {
        GameScene game = level(1);
        Player dog = (Player) field(game, "player");
        // The jump tap comes 0.05 s after the start, while the dog is still in the air, so it must
        // not jump; after 0.8 s the dog is below 110.
        play.run("tap 400 240");
        play.run("wait 0.05");
        play.run("tap 725 240");
        play.run("wait 0.8");
        float ground = dog.getY();
        assertTrue("no jump in the air: " + ground, ground < 110);
        // The same tap from the ground must raise the dog by more than 50.
        play.run("tap 725 240");
        play.run("wait 0.5");
        float tapped = dog.getY();
        assertTrue("a jump from the ground: " + tapped, tapped > ground + 50);
        play.run("wait 1.5");
        // Holding the jump strip for 0.3 s must rise more than 50 above the tapped jump.
        play.run("down 725 240");
        play.run("wait 0.3");
        play.run("up 725 240");
        play.run("wait 0.2");
        assertTrue("a held strip jumps higher: " + dog.getY() + " against " + tapped, dog.getY() > tapped + 50);
    }

    @Test
    public void aBrickThatFallsAwayLeavesNoFootContactToJumpFrom() throws Exception {
        int[] chunks = GameConstants.LEVEL[0];
        // Chunk 14 alone: a high jump lands the dog on its falling bricks, which it then runs off.
        GameConstants.LEVEL[0] = new int[]{14};
        try {
            Player dog = (Player) field(level(1), "player");
            play.run("tap 400 240");
            // These timings land the dog on the falling bricks, above 300.
            play.run("wait 1.9");
            play.run("down 725 240");
            play.run("wait 0.3");
            play.run("up 725 240");
            play.run("wait 1");
            assertTrue("on a brick: " + dog.getY(), dog.getY() > 300);
            // After 0.7 s more the bricks have fallen away and the dog has run off, so the tap
            // must not lift it.
            play.run("wait 0.7");
            float falling = dog.getY();
            play.run("tap 725 240");
            play.run("wait 0.2");
            assertTrue("no jump in the air: " + dog.getY() + " against " + falling, dog.getY() < falling);
        } finally {
            GameConstants.LEVEL[0] = chunks;
        }
    }

    @Test
    public void aBlockdownChunkBuildsAFallingBlock() throws Exception {
        // Level 30 holds chunk 27, the only one with a blockdown, three times.
        GameScene game = level(30);
        // mChildren is private to Entity, so the Block children are counted through reflection; 3
        // means one block for each time chunk 27 appears.
        Field children = Entity.class.getDeclaredField("mChildren");
        children.setAccessible(true);
        int blocks = 0;
        for (Object child : (List<?>) children.get(game)) {
            if (child instanceof Block) {
                blocks++;
            }
        }
        assertEquals(3, blocks);
    }

    @Test
    public void aPickupCountsOnce() throws Exception {
        GameScene game = level(1);
        play.run("tap 400 240");
        // Finishing level 1 must leave the score at exactly the chunks' total, so no pickup is
        // counted twice.
        play.run("wait 12");
        assertEquals("ScoreScene", GameJobsTest.scene());
        assertEquals(game.TotalPoint(1), field(game, "score"));
    }
}
