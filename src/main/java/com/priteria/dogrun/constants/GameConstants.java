/*
 * Holds the game's tuning tables and values as fields of an interface, so each one is implicitly
 * public, static and final and any class can implement the interface or name it to read them. The
 * arrays are final references only: their contents can still be written, and a write is seen by
 * every reader. Groups cover level layout, collision filter bits, entity type tags, camera size,
 * physics, speeds, scores and background paddings.
 */
package com.priteria.dogrun.constants;

public interface GameConstants {
    // ===========================================================
    // CONSTANTS
    // ===========================================================

    float PIXEL_TO_METER_RATIO_DEFAULT = 96.0F;

    /**
     * Five columns by two rows gives 10 slots per screen, so the 50 entries counted by LEVELS fill
     * exactly 5 screens of that grid.
     */
    int LEVEL_COLUMNS_PER_SCREEN = 5;
    int LEVEL_ROWS_PER_SCREEN = 2;
    int LEVEL_PADDING_X = 25;
    int LEVEL_PADDING_Y = 60;
    /**
     * Has 43 entries, indices 0 to 42, ranging from 400 to 1700.
     */
    int[] TOTAL_WIDTH = {
            700, 500, 700,
            600, 700, 600,
            1000, 600, 1000,
            700, 900, 1000,
            1100, 900, 600,
            600, 700, 600,
            700, 700, 1000,
            600, 900, 800,
            900, 1700, 1600,
            1100, 1100, 1100,
            400, 700, 600,
            1000, 900, 400,
            400, 700, 700,
            800, 800, 900,
            1500};

    /**
     * Also has 43 entries, and two of them are 0.
     */
    int[] TOTAL_POINT = new int[]{
            120, 150, 100,
            110, 120, 40,
            160, 90, 280,
            250, 100, 130,
            200, 150, 140,
            140, 120, 40,
            100, 0,
            120, 90, 80,
            40, 80, 120,
            120, 80, 10,
            100, 50, 80,
            80, 40, 80,
            30, 30, 90,
            30, 130, 0,
            70, 90};


    /**
     * Equals the row count of LEVEL, which is 50, so adding or removing a row there needs this
     * value changed too.
     */
    int LEVELS = 50;

    /**
     * Each row is an ordered list of ids between 1 and 43, with repeats kept as written. The first
     * row holds only 36, and rows grow to as many as 26 ids near the end.
     */
    int[][] LEVEL = {
            {36}, {37}, {39},
            {38}, {1, 36}, {1, 2, 36},
            {1, 2, 37, 39}, {1, 2, 5, 38, 7, 10}, {1, 36, 5, 7, 10, 37, 38},
            {1, 2, 5, 10, 37, 38, 39, 7}, {7, 10, 17, 3, 38, 37, 36, 4}, {3, 4, 6, 5, 10, 36, 37, 38, 2, 1},
            {8, 3, 4, 6, 10, 7, 17, 38, 36, 37, 10}, {18, 8, 8, 18, 2, 17, 1, 37, 39, 5, 7, 10, 17},
            {19, 8, 3, 4, 6, 8, 10, 17, 5, 7, 1, 2, 38, 39}, {20, 18, 19, 8, 6, 4, 3, 39, 38, 37, 2, 5, 7, 17, 18}, {21, 18, 19, 20, 6, 6, 4, 4, 10, 8, 3, 2, 1, 17, 2, 5, 7},
            {8, 8, 8, 8, 8, 8, 1, 10, 17, 4, 9, 6, 6, 4, 3, 7, 1, 2, 5},
            {9, 9, 4, 4, 6, 6, 2, 2, 1, 1, 7, 7, 10, 18, 18, 19, 17, 17, 20},
            {20, 20, 21, 21, 8, 8, 8, 21, 21, 10, 10, 7, 7, 18, 18, 6, 6, 9, 9, 4, 4},
            {22, 22, 8, 19, 20, 21, 22, 12, 5, 7, 10, 17, 39, 38, 37, 36, 19, 18, 20, 21, 6},
            {23, 22, 23, 9, 11, 20, 21, 3, 4, 6, 8, 18, 19, 10, 10, 10, 17, 5, 7, 1, 2, 3, 8, 3, 9, 3},
            {24, 22, 23, 9, 8, 8, 8, 8, 4, 4, 6, 3, 8, 18, 19, 20, 10, 17, 10, 7, 7, 7, 4, 4, 3, 6},
            {31, 22, 23, 24, 11, 23, 24, 22, 20, 21, 21, 8, 8, 3, 3, 2, 2, 1, 1, 7, 7, 10, 10, 7},
            {32, 22, 23, 24, 9, 9, 1, 2, 5, 7, 10, 17, 36, 37, 38, 39, 3, 4, 6, 8, 19, 18, 20, 21, 10, 10, 7},
            {33, 22, 23, 24, 33, 21, 21, 8, 8, 8, 8, 10, 10, 7, 7, 17, 4, 4, 3, 6, 8, 18, 19, 19, 9},
            {34, 22, 23, 24, 9, 11, 33, 32, 31, 34, 8, 6, 18, 19, 20, 21, 17, 10, 10, 4, 3, 4, 6, 8, 18},
            {35, 22, 23, 24, 34, 33, 32, 24, 23, 22, 21, 20, 18, 19, 6, 8, 35, 35, 8, 8, 10, 10, 10, 7, 7},
            {22, 23, 24, 9, 35, 35, 35, 35, 34, 34, 34, 33, 33, 32, 32, 31, 31, 31, 10, 10, 7, 7, 7, 4, 20},
            {9, 11, 11, 25, 26, 27, 28, 29, 27, 27, 23, 24, 20, 21, 21, 1, 2, 5, 7, 10, 33, 33, 32, 32, 31},
            {13, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 1, 1, 2, 2, 5, 5, 7, 7, 10, 10, 38},
            {14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 11, 25, 24, 26, 1, 2, 5, 7, 10, 17, 37},
            {15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 25, 3, 3, 4, 4, 8, 8, 6, 6, 18},
            {16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 1, 2, 5, 7, 10, 17, 37, 38, 39},
            {25, 16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 11, 8, 8, 8, 9, 9, 9, 42},
            {26, 25, 16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 22, 21, 20, 18, 19, 42, 42},
            {27, 26, 25, 16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 11, 1, 2, 42, 42, 43},
            {28, 27, 26, 25, 16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 42, 42, 4, 9, 42},
            {29, 28, 27, 26, 25, 16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 22, 23, 24, 31, 43, 42, 42},
            {34, 34, 38, 36, 35, 34, 33, 14, 13, 18, 19, 20, 21, 22, 23, 24, 11, 11, 9, 9, 12, 42, 42, 42, 42},
            {41, 1, 2, 29, 28, 27, 26, 25, 16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 35, 11, 42},
            {41, 41, 29, 28, 27, 26, 25, 16, 15, 14, 13, 18, 19, 20, 21, 22, 23, 24, 31, 32, 33, 4, 4, 42, 43},
            {41, 41, 41, 29, 28, 27, 26, 25, 16, 15, 11, 11, 9, 9, 23, 24, 31, 23, 24, 31, 32, 22, 42, 42, 43},
            {41, 41, 41, 41, 29, 28, 27, 26, 25, 16, 19, 20, 21, 22, 23, 24, 11, 11, 9, 12, 12, 42, 42, 42, 43},
            {41, 41, 41, 41, 29, 28, 27, 26, 25, 16, 19, 20, 21, 22, 11, 41, 11, 11, 11, 9, 12, 42, 42, 42, 43, 43},
            {41, 41, 41, 41, 11, 11, 14, 15, 16, 9, 12, 26, 25, 16, 21, 22, 11, 9, 12, 42, 42, 42, 42, 43, 43},
            {41, 41, 41, 41, 11, 11, 14, 15, 16, 12, 12, 16, 14, 15, 12, 9, 9, 9, 42, 42, 42, 42, 42, 43, 43},
            {41, 41, 41, 11, 11, 14, 14, 14, 16, 16, 9, 9, 12, 12, 16, 14, 15, 12, 9, 42, 42, 42, 42, 42, 43, 43},
            {41, 41, 41, 41, 11, 11, 14, 14, 16, 16, 16, 9, 9, 12, 12, 12, 12, 12, 42, 42, 42, 42, 42, 43, 43},
            {41, 41, 41, 41, 42, 42, 42, 42, 43, 43, 11, 11, 12, 12, 15, 15, 12, 12, 13, 13, 14, 14, 14, 14, 15, 16}
    };

    // Collision filter categories and masks
    short CATEGORYBIT_PLAYER = 1;
    /**
     * Every category is a distinct power of two from 1 to 256, so each one owns a single bit of
     * the short.
     */
    short CATEGORYBIT_PLAYERBODY = 2;
    short CATEGORYBIT_SLIDE = 4;

    short CATEGORYBIT_ENEMY = 8;
    short CATEGORYBIT_OBSTACLE = 64;

    short CATEGORYBIT_WALL = 32;
    short CATEGORYBIT_BLOCK = 16;
    short CATEGORYBIT_BULLET = 256;
    short CATEGORYBIT_ENEMYBODY = 128;

    /**
     * Masks are built with +, which equals a bitwise OR only because no category is added twice; a
     * repeated term would carry into another bit. Here 1+8+16+32+64+256 gives 377.
     */
    short MASKBITS_PLAYER =(short)(CATEGORYBIT_PLAYER + CATEGORYBIT_ENEMY + CATEGORYBIT_BLOCK + CATEGORYBIT_WALL + CATEGORYBIT_OBSTACLE + CATEGORYBIT_BULLET);
    /**
     * Works out to 2+8+16+32+64 = 122. It includes its own category bit 2 but not PLAYER's bit 1,
     * and it omits BULLET, unlike the mask above.
     */
    short MASKBITS_PLAYERBODY =(short)( CATEGORYBIT_PLAYERBODY + CATEGORYBIT_ENEMY + CATEGORYBIT_BLOCK + CATEGORYBIT_WALL + CATEGORYBIT_OBSTACLE);
    /**
     * Has the same terms as MASKBITS_PLAYER, so it is also 377.
     */
    short MASKBITS_SLIDE =(short)(CATEGORYBIT_PLAYER +  CATEGORYBIT_ENEMY + CATEGORYBIT_BLOCK + CATEGORYBIT_WALL + CATEGORYBIT_OBSTACLE + CATEGORYBIT_BULLET);
    /**
     * ~0 is the int -1, and the cast keeps all 16 bits set, so this mask covers every category
     * bit.
     */
    short MASKBITS_BULLET =(short)(~0);
    /**
     * Works out to 1+4+16+32+64 = 117. It leaves out ENEMY's own bit 8 and BULLET's bit 256.
     */
    short MASKBITS_ENEMY =(short)( CATEGORYBIT_PLAYER + CATEGORYBIT_SLIDE + CATEGORYBIT_BLOCK + CATEGORYBIT_WALL + CATEGORYBIT_OBSTACLE);
    /**
     * Works out to 1+4+8 = 13, which covers only the player, slide and enemy bits.
     */
    short MASKBITS_OBSTACLE =(short)(CATEGORYBIT_PLAYER + CATEGORYBIT_SLIDE + CATEGORYBIT_ENEMY);

    short MASKBITS_BLOCK =(short)(~0);
    short MASKBITS_WALL =(short)(~0);

    /**
     * Works out to 1+4+16+32 = 53. Unlike MASKBITS_ENEMY, it has no OBSTACLE bit.
     */
    short MASKBITS_ENEMYBODY =(short)( CATEGORYBIT_PLAYER + CATEGORYBIT_SLIDE + CATEGORYBIT_BLOCK + CATEGORYBIT_WALL);


    /**
     * These tags are typed as Object even though each holds a String. Code that reads them should
     * compare with equals, since == would test identity.
     */
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND = "ground";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND_L = "lground";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GROUND_R = "rground";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BRIKSDOWN = "briksdown";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BRIKS = "briks";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLOCK = "block";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLOCKLINE = "blockline";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BLOCKDOWN = "blockdown";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BONE = "bone";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_MACARON = "macaron";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COOKIES = "cookies";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CACTUS = "cactus";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HYDRANT = "hydrant";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CAKE = "cake";
    /**
     * The stored value is "bom", so a lookup must match that string and not the constant's name.
     */
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TOWER= "bom";

    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";

    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_MONSTER= "monster";
    Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE= "levelComplete";
    // Camera
    int TARGET_MEDIUM = 400;
    int TARGET_SMALL = 700;

    /**
     * The 800 by 480 size gives a 5:3 aspect ratio.
     */
    int CAMERA_WIDTH = 800;
    int CAMERA_HEIGHT = 480;


    /**
     * 9.80665 is the standard value of gravity in metres per second squared.
     */
    float GRAVITY_EARTH = 9.80665f;

    /**
     * speed for monster run
     */
    int ENEMY_VELOCITY = 3;
    /**
     * speed for player run
     */
    int PLAYER_VELOCITY = 10;


    /**
     * A bone is worth 100, ten times each of the other three pickups at 10.
     */
    int BoneScore = 100;
    int MacaronScore = 10;
    int CookiesScore = 10;
    int CakeScore = 10;
    /**
     * The five background paddings step down from 5 to 3 as the number rises.
     */
    int PADDING_BACKGROUND1 = 5;
    int PADDING_BACKGROUND2 = 5;
    int PADDING_BACKGROUND3 = 4;
    int PADDING_BACKGROUND4 = 4;
    int PADDING_BACKGROUND5 = 3;
    int PADDINGHOME = 5;
}
