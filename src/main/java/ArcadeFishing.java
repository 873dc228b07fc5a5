/*
 * Runs a fishing arcade game on a MIDP canvas. run() is the loop of whatever thread is handed this
 * Runnable: it steps the play state about every 50 ms and repaints, while key events, under the
 * same lock, move between screens and steer the boat and the hook. All play state lives in static
 * fields and in the eleven entity arrays of groups. step() moves the boat with the swell and the
 * line with the keys, lets the empty hook take what it touches, applies the shark and jellyfish
 * hazards, updates every entity and runs the level clock. Entities and the saved game read and
 * write that state through the static getters and setters; timed messages end through runTask().
 */
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

// The game screen: the game loop, the game's state, its screens and its rules
final class ArcadeFishing extends Canvas implements Runnable {
   /**
    * Frames per second the loop aims for: run() gives each frame 1000 / 20 = 50 ms, and
    * secondTimer counts 20 frames to one clock second.
    */
   static final int FPS = 20;
   // getTick() wraps here: above the bait glints' 112, below every spawn chance
   static final int TICK_BOUND = 120;

   /**
    * Values of screen: paint() and keyPressed() switch on them, and step() runs only while screen
    * is PLAY and running is true.
    */
   static final int LANGUAGE = 0;
   static final int TITLE = 1;
   static final int MENU = 2;
   static final int OPTIONS = 3;
   static final int SCORES = 4;
   static final int HELP = 5;
   static final int ABOUT = 6;
   static final int PLAY = 7;
   static final int PAUSE = 8;
   static final int LEVEL_DONE = 9;
   static final int GAME_OVER = 10;
   static final int NAME = 11;

   // the entity arrays, in the saved game's order
   static final int FISH_A = 0;
   static final int FISH_B = 1;
   static final int FISH_C = 2;
   static final int TARGETS = 3;
   static final int DROPS = 4;
   static final int DROPS_B = 5;
   static final int JUNK = 6;
   static final int GRAB_BAITS = 7;
   static final int BAITS = 8;
   static final int SHARKS = 9;
   static final int JELLIES = 10;
   /**
    * Every group starts as an empty array, so the loops in step() and paint() do nothing until
    * startLevel() or a loaded game fills the groups through make().
    */
   static final Entity[][] groups = new Entity[11][0];

   // sprite sheets: frames side by side, each frame the size of its entity's box
   private static final String[] SHEET_FILES = {"fishA", "fishAHooked", "shark", "fishC", "fishCHooked", "fishCJump", "splash", "fishB", "fishBHooked", "crate", "crateB", "crateOpen", "junk", "junkB", "item", "baitNet", "baitPower", "baitGrab", "glint", "baitTaken", "treasureA", "treasureB", "treasureC", "treasureD", "jelly", "grab", "net", "boat", "hook", "effect", "font"};
   /**
    * Width and height pairs, one pair per sheet: sheet n's frame width is at 2n and its height at
    * 2n + 1. Example: FONT (30) reads entries 60 and 61, a 6 by 11 frame, which matches the 6
    * pixel step in drawText.
    */
   private static final int[] SHEET_SIZES = {21, 21, 15, 21, 48, 21, 22, 22, 10, 18, 22, 22, 22, 10, 25, 26, 9, 18, 16, 14, 16, 14, 16, 14, 17, 13, 19, 17, 23, 11, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 10, 11, 12, 11, 16, 16, 7, 8, 33, 17, 13, 13, 28, 12, 48, 16, 5, 7, 12, 12, 6, 11};
   /**
    * Indexes into SHEET_FILES and sheets; drawFrame doubles them to find the size pair.
    */
   private static final int FISH_A_SHEET = 0;
   private static final int FISH_A_HOOKED = 1;
   private static final int SHARK = 2;
   private static final int FISH_C_SHEET = 3;
   private static final int FISH_C_HOOKED = 4;
   private static final int FISH_C_JUMP = 5;
   private static final int SPLASH = 6;
   private static final int FISH_B_SHEET = 7;
   private static final int FISH_B_HOOKED = 8;
   private static final int CRATE = 9;
   private static final int CRATE_B = 10;
   private static final int CRATE_OPEN = 11;
   private static final int JUNK_SHEET = 12;
   private static final int JUNK_B = 13;
   private static final int ITEM = 14;
   private static final int BAIT_NET = 15;
   private static final int BAIT_POWER = 16;
   private static final int BAIT_GRAB = 17;
   private static final int GLINT = 18;
   private static final int BAIT_TAKEN = 19;
   private static final int TREASURE_A = 20;
   private static final int TREASURE_B = 21;
   private static final int TREASURE_C = 22;
   private static final int TREASURE_D = 23;
   private static final int JELLY = 24;
   private static final int GRAB = 25;
   private static final int NET = 26;
   private static final int BOAT = 27;
   private static final int HOOK = 28;
   private static final int EFFECT = 29;
   private static final int FONT = 30;
   /**
    * An entry stays null when its image failed to load, and drawFrame then draws nothing for that
    * sheet.
    */
   private static final Image[] sheets = new Image[SHEET_FILES.length];

   // the sheet frame drawn at each animation step
   private static final int[] FISH_A_FRAMES = {0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 1, 1, 0};
   private static final int[] FISH_C_FRAMES = {0, 0, 1, 1, 2, 2, 3, 3, 3, 3, 2, 2, 1, 1, 0, 0, 0};
   private static final int[] FISH_B_FRAMES = {0, 1, 2, 3, 2, 1};
   private static final int[] SHARK_FRAMES = {0, 1, 2, 1};
   private static final int[] JELLY_FRAMES = {0, 1, 2, 3, 2, 1};
   private static final int[] JUMP_FRAMES_A = {0, 1, 1, 2, 2};
   private static final int[] JUMP_FRAMES_B = {2, 3, 3};
   private static final int[] JUMP_FRAMES_C = {3, 4, 4, 5, 5};
   private static final int[] RISE_FRAMES = {0, 0, 0};
   private static final int[] DIVE_FRAMES = {5, 5, 5};
   private static final int[] SPLASH_FRAMES = {0, 1, 2, 3};
   private static final int[] OPEN_FRAMES = {0, 1, 2, 3, 3};

   // the catch kinds the help's guide draws, with their points; then the items with captions
   private static final int[] GUIDE_POINTS = {0, 100, 2, 300, 3, 5000, 6, 0, 7, 0, 8, 0, 13, 250, 14, 1000, 15, 3000, 19, 250};
   private static final int[] GUIDE_ITEMS = {10, 11, 12, 1, 16};
   /**
    * The 37 characters a name letter cycles through; '.' stands for a blank and becomes a space
    * when the name is stored.
    */
   private static final char[] NAME_LETTERS = ".ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

   /**
    * The one canvas, set in the constructor; make() builds entities with it, so no group can be
    * made before a canvas exists.
    */
   static ArcadeFishing game;
   static GameSettings settings;
   static HighScores highScores;
   static LanguageText text;
   private static final Random random = new Random();
   private static final Timer timer = new Timer();
   /**
    * The name being entered: eight characters, kept between games and edited in place on the NAME
    * screen.
    */
   private static final char[] nameChars = "........".toCharArray();
   private static Player music;
   /**
    * One player per sound id, created on first use and reused for later plays of that id.
    */
   private static final Player[] sounds = new Player[13];
   private static int screenWidth;
   private static int screenHeight;

   // the running game
   public static boolean running;
   /**
    * Set when catchOnHook() takes something; while it is true the hook takes nothing more.
    */
   public static boolean hookBusy;
   /**
    * Recomputed every step as hookDepth == 0.
    */
   public static boolean hookReeledIn;
   public static boolean powerUpSpawned;
   public static boolean reelSpawned;
   public static int boatX;
   public static int boatY;
   /**
    * Compared with the length of the FISH_C group: reaching it ends the level.
    */
   public static int caughtCount;
   public static int effectX;
   public static int effectY;
   private static int score;
   private static int level;
   private static int timeLeft;
   /**
    * Pixels of line below the rod tip; 0 means reeled in, and step() clamps it so the hook stops
    * at the seabed.
    */
   private static int hookDepth;
   private static int hookX;
   private static int hookY;
   private static int powerUpCount;
   private static int fishBSpawnCount;
   private static int attachmentStock;
   /**
    * Frame counter, 0 to 119, used for flashing and handed to entities through getTick().
    */
   private static int tick;
   private static int swell;
   /**
    * Counts down from effectLength while the hit effect plays.
    */
   private static int effectTimer;
   /**
    * While above 0 the boat and line are frozen and the line flashes.
    */
   private static int stingTimer;
   /**
    * Index in FISH_C of the fish last given startJump(), or -1 from startLevel().
    */
   private static int jumper;
   /**
    * hookGroup and hookIndex name the entity catchOnHook() took; hazards() checks they still fit
    * the arrays before using them.
    */
   private static int hookGroup;
   private static int hookIndex;
   /**
    * Points of the last addScore() call, shown in the caught message.
    */
   private static int lastPoints;
   private static int netCount;
   /**
    * Score as drawn during play; step() counts it up towards score.
    */
   private static int shownScore;
   private static int waterY;
   private static int hookTop;
   private static int boatBaseY;
   /**
    * reel and attachment live outside groups and are updated and painted separately after the
    * groups.
    */
   private static Entity reel;
   private static Entity attachment;
   // per level: swim ranges, the seabed, spawn chances
   private static int fishAMinX;
   private static int fishAMaxX;
   private static int fishCMinX;
   private static int fishCMaxX;
   private static int fishCRangeY;
   private static int fishBMinX;
   private static int fishBMaxX;
   private static int junkMinX;
   private static int junkMaxX;
   private static int baitMinX;
   private static int baitMaxX;
   private static int floatMinX;
   private static int floatMaxX;
   private static int floatRangeY;
   private static int seabedY;
   /**
    * Each chance is worked out per level in startLevel() with a floor; the entities read them
    * through getters.
    */
   private static int fishCSpawnChance;
   private static int fishBSpawnChance;
   private static int junkSpawnChance;
   private static int attachmentSpawnChance;
   private static int reelSpawnChance;
   private static int powerUpSpawnChance;
   private static int jumpChance;
   // the saved game reads and writes these directly
   static boolean caughtShown; // the "caught" message shows
   static boolean netCatchShown; // the "net catch" message shows
   static boolean debugDraw; // hit boxes are drawn
   static boolean hookSinking; // the hook is sinking
   static boolean hookRising; // the hook is being reeled in
   static boolean extraTimeShown; // the "extra time" message shows
   static boolean levelBannerShown; // the level's banner shows
   static int secondTimer; // frames left of the clock's current second
   static int smallFishTimer; // frames until landed small fish swim again
   static int effectLength; // frames the hit effect lasts
   static int rodOffsetX; // the rod tip's x, from the boat's
   static int lineSpeed; // pixels the line runs a frame
   static int boatSpeed; // pixels the boat moves a frame
   static int boatMinX; // the boat's left bound
   static int boatMaxX; // the boat's right bound
   static int powerUpSeconds; // seconds a power-up adds
   static int stingLength; // frames a jellyfish sting holds the hook
   static int smallFishDelay; // frames before landed small fish come back
   static int leapSpeed; // a leap's start speed
   static int swellStep; // the swell's angle step a frame
   static int swellHeight; // the swell's height
   static int levelSeconds; // the seconds a level gives
   static int skyColor; // the sky's colour
   private static boolean savedGame;
   /**
    * True from newGame() or continueGame() until gameOver(); leave() saves only while it holds.
    */
   private static boolean inProgress;
   /**
    * Cursor row the menu opens on when a saved game exists; setContinueOffered() sets it.
    */
   private static int menuStart;

   private final MIDlet midlet;
   /**
    * run() checks this once per pass; stop() clears it.
    */
   private boolean looping = true;
   int screen = LANGUAGE;
   /**
    * Highlighted row in drawList(), and the option row on the OPTIONS screen.
    */
   int cursor;
   /**
    * Help page 0 to 4 on HELP, letter position 0 to 7 on NAME.
    */
   int page;
   /**
    * Bit 1 means left is held, bit 2 right; keyPressed sets them in play, keyReleased clears them,
    * step() reads them.
    */
   private int held;
   private final char[][] languageNames = new char[2][];
   /**
    * One entity per catch in GUIDE_POINTS plus one per item: 10 + 5 = 15.
    */
   private final Entity[] guide = new Entity[GUIDE_POINTS.length / 2 + GUIDE_ITEMS.length];

   /**
    * Sets up what is made only once: the sheets, the help guide, settings, high scores, the reel
    * and attachment, and both language names. It neither starts a game nor the loop.
    */
   ArcadeFishing(MIDlet midlet) {
      this.midlet = midlet;
      game = this;
      // Full-screen mode is requested before the size is read, so screenWidth and screenHeight
      // describe the full-screen canvas.
      this.setFullScreenMode(true);
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();

      for(int index = 0; index < sheets.length; ++index) {
         try {
            // A missing or unreadable image is swallowed and leaves a null sheet.
            sheets[index] = Image.createImage("/" + SHEET_FILES[index] + ".png");
         } catch (Exception e) {
         }
      }

      // the help's guide: the catches in two columns with their points, then the items
      for(int index = 0; index < this.guide.length; ++index) {
         this.guide[index] = new Entity(this);
         if(index < GUIDE_POINTS.length / 2) {
            int kind = GUIDE_POINTS[index * 2];
            // Column x is 6 for even entries and 94 for odd, rows 36 pixels apart from y 20.
            // Example: entry 4 is kind 6, row 2: left 6, y 92, and centered(6, 0) is true, so it
            // goes to x 18.
            int left = 6 + index % 2 * 88;
            // Kinds 13 and above get 7 as the fourth reset argument, the other catches 0.
            this.guide[index].reset(centered(kind, 0) ? left + 12 : left, 20 + index / 2 * 36, kind, kind >= 13 ? 7 : 0, false, 1);
         } else {
            // Items form one column at x 6, one row every 36 pixels from y 10.
            this.guide[index].reset(6, 10 + (index - GUIDE_POINTS.length / 2) * 36, GUIDE_ITEMS[index - GUIDE_POINTS.length / 2], 0, false, 1);
         }
      }

      settings = new GameSettings();
      highScores = new HighScores();
      reel = new Entity(this);
      attachment = new Entity(this);
      new AutoSave();
      // String 36 of each language is read once, so the language screen can show both names before
      // text is chosen.
      this.languageNames[0] = new LanguageText(0).getString(36);
      this.languageNames[1] = new LanguageText(1).getString(36);
   }

   /**
    * Each pass steps the game once if playing, repaints, then sleeps for the rest of a 50 ms frame
    * but never under 10 ms. Example: a pass that took 32 ms sleeps 18 ms; one that took 47 ms
    * still sleeps 10 ms.
    */
   public final void run() {
      while(this.looping) {
         long start = System.currentTimeMillis();
         // The step runs under the canvas lock, which keyPressed, keyReleased and pause also take,
         // so key handling cannot land in the middle of a step.
         synchronized(this) {
            if(this.screen == PLAY && running) {
               this.step();
            }
         }

         this.repaint();
         // serviceRepaints waits for the pending paint, so drawing time is counted before the
         // sleep is worked out.
         this.serviceRepaints();
         long rest = 1000 / FPS - (System.currentTimeMillis() - start);

         try {
            Thread.sleep(rest > 10 ? rest : 10);
         } catch (InterruptedException e) {
         }
      }
   }

   /**
    * The loop ends after its current pass; the music player is closed, the sound players are left
    * as they are.
    */
   final void stop() {
      this.looping = false;
      if(music != null) {
         music.close();
      }
   }

   // the phone or the left soft key pauses a game in play
   final synchronized void pause() {
      // On any other screen nothing happens; cursor 0 puts the highlight on the pause screen's
      // first row.
      if(this.screen == PLAY) {
         running = false;
         this.screen = PAUSE;
         this.cursor = 0;
      }
   }

   /**
    * The platform calls this when the canvas stops being shown, so leaving the screen mid-game
    * pauses it.
    */
   protected final void hideNotify() {
      this.pause();
   }

   // the game is saved whenever it is left while in progress
   static void leave() {
      if(inProgress) {
         AutoSave.save();
      }
   }

   /**
    * Resets the whole-game values and sets 90 level seconds before startLevel(), which lowers them
    * only above level 1; marking the game in progress makes leaving save it.
    */
   final void newGame() {
      score = 0;
      shownScore = 0;
      level = 1;
      powerUpCount = 0;
      levelSeconds = 90;
      inProgress = true;
      this.startLevel();
   }

   /**
    * Resumes from fields a loaded game has set; startLevel() is not called, so groups, bounds,
    * chances and the clock must all be loaded first.
    */
   final void continueGame() {
      inProgress = true;
      // messages shown when the game was saved clear as they would have
      for(int id = 0; id < 4; ++id) {
         // Ids 0 to 3 are the caught, net-catch, extra-time and level-banner messages in
         // runTask().
         timer.schedule(new DelayedTask(id), 1000);
      }

      this.screen = PLAY;
      running = true;
   }

   /**
    * Builds a level from level and levelSeconds: bounds and spawn chances, fresh entity arrays and
    * their starting places, then the clock and the hook, and finally switches to PLAY. Moving
    * groups get getSpeedFactor(), 1 to 4.
    */
   final void startLevel() {
      int width = screenWidth;
      int speed = getSpeedFactor();
      waterY = 48;
      boatBaseY = 30;
      hookTop = 4;
      rodOffsetX = -4;
      boatMinX = 6;
      boatMaxX = width - 52;
      seabedY = screenHeight - 16;
      fishAMinX = 0;
      fishAMaxX = width;
      fishCMinX = -30;
      fishCMaxX = width + 30;
      fishCRangeY = 105;
      fishBMinX = -30;
      fishBMaxX = width + 30;
      junkMinX = -20;
      junkMaxX = width + 20;
      baitMinX = -20;
      baitMaxX = width + 20;
      floatMinX = -50;
      floatMaxX = width + 50;
      // The band's height is the seabed minus 104 pixels; sharks and jellies start at a y from 71
      // to 71 + floatRangeY - 1.
      floatRangeY = seabedY - 21 - 71 - 12;
      // Each chance falls with the level down to a floor. Level 1: fish C 185, fish B 470, junk
      // 245, attachment 280, reel 375, power-up 425, jump 300. Fish C reaches its floor of 120
      // from level 6, where 200 - 90 = 110.
      fishCSpawnChance = Math.max(TICK_BOUND, 200 - 15 * level);
      fishBSpawnChance = Math.max(200, 500 - 30 * level);
      junkSpawnChance = Math.max(TICK_BOUND, 260 - 15 * level);
      attachmentSpawnChance = Math.max(150, 300 - 20 * level);
      reelSpawnChance = Math.max(160, 400 - 25 * level);
      powerUpSpawnChance = Math.max(160, 450 - 25 * level);
      jumpChance = Math.max(100, 320 - 20 * level);
      // Integer division: line and boat speed gain 1 every four levels, so levels 1 to 3 have 3
      // and 2, level 4 has 4 and 3.
      lineSpeed = 3 + level / 4;
      boatSpeed = 2 + level / 4;
      // At level 1 a power-up adds 20 seconds, a sting lasts 22 frames, small fish return after 50
      // frames, the swell height is 2, and leapSpeed is -7 at speed factor 1.
      powerUpSeconds = Math.max(10, 22 - 2 * level);
      stingLength = Math.min(40, 20 + 2 * level);
      smallFishDelay = 40 + 10 * level;
      leapSpeed = -6 - speed;
      swellStep = 6000 + 500 * level;
      swellHeight = Math.min(5, 2 + level / 3);
      // Each level after the first gives 5 seconds fewer than the last, down to 45: 90, 85, 80 and
      // so on from a new game. Level 1 keeps whatever levelSeconds holds.
      if(level > 1) {
         levelSeconds = Math.max(45, levelSeconds - 5);
      }

      int[] skies = {0x87ceeb, 0x9fb8e8, 0xf4a460, 0x7b68ee};
      // The sky cycles through the four colours, level 5 reusing level 1's.
      skyColor = skies[(level - 1) % skies.length];
      // Level 1 has 2 crates and 1 shark, level 3 has 4 and 2, level 5 and above 6 and 3.
      int crates = Math.min(level + 1, 6);
      int sharks = Math.min(1 + (level - 1) / 2, 3);
      // make() replaces each group's array with new entities, so nothing from the previous level
      // carries over.
      make(FISH_A, 3);
      make(FISH_B, 2);
      make(FISH_C, Math.min(level + 2, 12));
      make(TARGETS, crates);
      // With 2 crates this gives 2 DROPS and 4 DROPS_B; with 6 crates, 4 and 10.
      make(DROPS, (crates + 1) / 2 + 1);
      make(DROPS_B, crates / 2 * 3 + 1);
      make(JUNK, 3);
      make(GRAB_BAITS, 1);
      make(BAITS, 2);
      make(SHARKS, sharks);
      make(JELLIES, Math.min(1 + level / 3, 3));
      int index;
      for(index = 0; index < 3; ++index) {
         // The small fish start at a random x from 0 to width - 22 at y 80, 115 and 150, with 0,
         // 1, 0 as the fourth argument; JUNK gets kinds 6, 7 and 8.
         groups[FISH_A][index].reset(Math.abs(random.nextInt()) % (width - 21), 80 + index * 35, 0, index % 2, true, speed);
         groups[JUNK][index].reset(0, 0, 6 + index, 0, false, speed);
      }

      for(index = 0; index < 2; ++index) {
         // FISH_B is kind 3; BAITS are kinds 11 and 12.
         groups[FISH_B][index].reset(0, 0, 3, 0, false, speed);
         groups[BAITS][index].reset(0, 0, 11 + index, 0, false, speed);
      }

      for(index = 0; index < groups[FISH_C].length; ++index) {
         groups[FISH_C][index].reset(0, 0, 2, 0, false, speed);
      }

      // Crates are spread evenly from boatMinX + rodOffsetX = 2 over boatMaxX - boatMinX - 16;
      // crates is at least 2 for any level of 1 or more, so crates - 1 is not zero. Example: width
      // 176 gives a span of 102, and 2 crates sit at x 2 and 104, 14 pixels above the seabed,
      // kinds alternating 4 and 9.
      for(index = 0; index < crates; ++index) {
         groups[TARGETS][index].reset(boatMinX + rodOffsetX + index * (boatMaxX - boatMinX - 16) / (crates - 1), seabedY - 14, index % 2 == 0 ? 4 : 9, 7, true, 1);
      }

      for(index = 0; index < groups[DROPS].length; ++index) {
         groups[DROPS][index].reset(0, 0, 15, 10, false, 1);
      }

      // DROPS_B kinds repeat 13, 19, 14 in that order.
      int[] treasures = {13, 19, 14};
      for(index = 0; index < groups[DROPS_B].length; ++index) {
         groups[DROPS_B][index].reset(0, 0, treasures[index % 3], 10, false, 1);
      }

      groups[GRAB_BAITS][0].reset(0, 0, 10, 0, false, speed);
      // Sharks start in a row off the left, each 90 pixels further out than the last; jellies do
      // the same off the right, 70 pixels apart.
      for(index = 0; index < sharks; ++index) {
         groups[SHARKS][index].reset(floatMinX + 10 - index * 90, 71 + Math.abs(random.nextInt()) % floatRangeY, 1, 0, true, speed);
      }

      for(index = 0; index < groups[JELLIES].length; ++index) {
         groups[JELLIES][index].reset(floatMaxX - 10 + index * 70, 71 + Math.abs(random.nextInt()) % floatRangeY, 16, 1, true, speed);
      }

      reel.reset(0, 0, 18, 7, false, 1);
      attachment.reset(0, 0, 17, 7, false, 1);
      // One attachment per crate at the start; onTargetGrabbed() lowers the stock.
      attachmentStock = crates;
      caughtCount = 0;
      fishBSpawnCount = 0;
      powerUpSpawned = false;
      reelSpawned = false;
      timeLeft = levelSeconds;
      secondTimer = FPS;
      // The boat's sheet is 48 pixels wide, so this centres it.
      boatX = (width - 48) / 2;
      boatY = boatBaseY;
      swell = 0;
      hookDepth = 0;
      hookX = boatX + rodOffsetX;
      hookY = boatY + hookTop;
      hookSinking = false;
      hookRising = false;
      hookBusy = false;
      // The hook starts reeled in at the rod tip, so catchOnHook() stays off until the line goes
      // down.
      hookReeledIn = true;
      stingTimer = 0;
      effectTimer = 0;
      // No fish is recorded as jumping, so isBlocked() is false.
      jumper = -1;
      smallFishTimer = 0;
      levelBannerShown = true;
      // Id 3 reaches runTask()'s default case, hiding the banner 1.5 seconds later.
      timer.schedule(new DelayedTask(3), 1500);
      // Keys held across the level change are forgotten, so the boat does not drift on.
      this.held = 0;
      this.screen = PLAY;
      running = true;
   }

   /**
    * Allocates count new entities built with the current canvas and puts them in place of the
    * group's old array; a count of 0 gives an empty group that every loop skips.
    */
   private static Entity[] make(int group, int count) {
      Entity[] list = new Entity[count];
      for(int index = 0; index < count; ++index) {
         list[index] = new Entity(game);
      }

      groups[group] = list;
      return list;
   }

   // one frame of play
   final void step() {
      // tick runs 0 to 119 and wraps.
      tick = (tick + 1) % TICK_BOUND;
      // The swell angle advances by swellStep and wraps at 411774; boatY moves around boatBaseY by
      // FixedMath's sine of that angle scaled by swellHeight.
      swell = (swell + swellStep) % 411774;
      boatY = boatBaseY + FixedMath.toInteger(FixedMath.sin(swell) * swellHeight);
      // While a sting lasts only the countdown runs: held keys and the line's motion are ignored.
      if(stingTimer > 0) {
         --stingTimer;
      } else {
         if((this.held & 1) != 0) {
            boatX = Math.max(boatMinX, boatX - boatSpeed);
         }

         if((this.held & 2) != 0) {
            boatX = Math.min(boatMaxX, boatX + boatSpeed);
         }

         if(hookSinking) {
            hookDepth += lineSpeed;
         }

         // Reeling stops by itself at depth 0; sinking has no stop here but is clamped below.
         if(hookRising) {
            hookDepth -= lineSpeed;
            if(hookDepth <= 0) {
               hookDepth = 0;
               hookRising = false;
            }
         }
      }

      // Deepest the line may go, so hookY ends at seabedY - 7 and the 7 pixel hook rests on the
      // seabed. It uses this frame's boatY, so it moves with the swell. Example: seabedY 192,
      // boatY 30, hookTop 4 give 151.
      int bottom = seabedY - 7 - boatY - hookTop;
      // The clamp applies during a sting too, because the swell can lift the bottom.
      if(hookDepth >= bottom) {
         hookDepth = bottom;
         hookSinking = false;
      }

      hookX = boatX + rodOffsetX;
      hookY = boatY + hookTop + hookDepth;
      hookReeledIn = hookDepth == 0;
      // Only an empty hook with line out can take something.
      if(!hookBusy && !hookReeledIn) {
         catchOnHook();
      }

      // Hazards see this frame's hook position and the entities as they were before this frame's
      // updates.
      hazards();
      reel.update();
      attachment.update();
      // Groups update in index order, after the reel and the attachment.
      for(int group = 0; group < groups.length; ++group) {
         for(int index = 0; index < groups[group].length; ++index) {
            groups[group][index].update();
         }
      }

      // The decrement happens only while the timer is above 0; on the frame it reaches 0 every
      // inactive small fish is restored and made active again.
      if(smallFishTimer > 0 && --smallFishTimer == 0) {
         for(int index = 0; index < groups[FISH_A].length; ++index) {
            Entity fish = groups[FISH_A][index];
            if(!Entity.isActive(fish)) {
               fish.restore();
               Entity.setActive(fish, true);
            }
         }
      }

      if(effectTimer > 0) {
         --effectTimer;
      }

      // shownScore closes a quarter of the gap each frame, at least 1. Example: from 0 towards
      // 1000 it shows 250, then 437, then 577.
      if(shownScore < score) {
         shownScore += Math.max(1, (score - shownScore) / 4);
      }

      // Every 20 frames a second comes off the clock. When it runs out, a stored power-up buys
      // powerUpSeconds more and shows the extra-time message for 1.5 seconds; otherwise the game
      // ends and the step returns before the level check.
      if(--secondTimer <= 0) {
         secondTimer = FPS;
         if(--timeLeft <= 0) {
            if(powerUpCount > 0) {
               --powerUpCount;
               timeLeft = powerUpSeconds;
               extraTimeShown = true;
               timer.schedule(new DelayedTask(2), 1500);
            } else {
               this.gameOver();
               return;
            }
         }
      }

      // The level is won once caughtCount reaches the number of FISH_C entities.
      if(caughtCount >= getFishCountC()) {
         running = false;
         this.screen = LEVEL_DONE;
      }
   }

   /**
    * inProgress is cleared before AutoSave.save(), so the save sees no game in progress; savedGame
    * is cleared after it, which drops Continue from the menu.
    */
   final void gameOver() {
      running = false;
      inProgress = false;
      AutoSave.save();
      savedGame = false;
      this.screen = GAME_OVER;
   }

   // the empty hook takes what it touches
   private static void catchOnHook() {
      // Groups and entities are scanned in order and the first match is taken, so an earlier group
      // wins when two things touch the hook at once.
      for(int group = 0; group < groups.length; ++group) {
         for(int index = 0; index < groups[group].length; ++index) {
            Entity thing = groups[group][index];
            int kind = Entity.getKind(thing);
            int state = Entity.getState(thing);
            // States 0 and 1 count as swimming; kinds 0, 2 and 3 also need their hookable flag,
            // which startJump() clears.
            boolean swimming = state == 0 || state == 1;
            boolean hookable;
            switch(kind) {
            case 0:
            case 2:
            case 3:
               hookable = swimming && Entity.isHookable(thing);
               break;
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
               hookable = swimming;
               break;
            case 19:
               hookable = (state == 10 || state == 7) && Entity.isReady(thing);
               break;
            case 13:
            case 14:
            case 15:
               hookable = state == 10 || state == 7;
               break;
            default:
               hookable = false;
            }

            // The hook's box is x hookX - 2, 5 wide and 7 high: the hook frame's box when drawn
            // centred on hookX.
            if(hookable && Entity.isActive(thing) && touches(thing, hookX - 2, hookY, 5, 7) && !atCrate(thing)) {
               // Kinds 10 to 12 go to state 8. Everything else keeps its old state as its facing
               // and goes to state 2, which hazards() and centered() treat as on the hook; a fish
               // swimming in state 1 thus keeps facing 1.
               if(kind >= 10 && kind <= 12) {
                  Entity.setState(thing, 8);
               } else {
                  Entity.setFacing(thing, state);
                  Entity.setState(thing, 2);
               }

               // The group and index are kept so hazards() can find the catch in later frames.
               hookBusy = true;
               hookGroup = group;
               hookIndex = index;
               return;
            }
         }
      }
   }

   // the shark eats the catch on the hook; the jellyfish stings the hook
   private static void hazards() {
      Entity onHook = null;
      // onHook stays null unless the stored index still fits and that entity is active in state 2;
      // the bounds check matters after a load has remade arrays.
      if(hookBusy && hookGroup < groups.length && hookIndex < groups[hookGroup].length) {
         onHook = groups[hookGroup][hookIndex];
         if(!Entity.isActive(onHook) || Entity.getState(onHook) != 2) {
            onHook = null;
         }
      }

      for(int index = 0; index < groups[SHARKS].length; ++index) {
         Entity shark = groups[SHARKS][index];
         int state = Entity.getState(shark);
         // Only sharks in states 0 and 1 bite. The bite box is 8 by 2 at y + 9, at x + 37 for
         // state 0 and at x otherwise.
         if(onHook != null && Entity.isActive(shark) && state <= 1 && touches(onHook, Entity.getX(shark) + (state == 0 ? 37 : 0), Entity.getY(shark) + 9, 8, 2)) {
            // State 3 takes the catch; a small fish (kind 0) also starts the small-fish timer.
            Entity.setState(onHook, 3);
            if(Entity.getKind(onHook) == 0) {
               onSwimACaught();
            }

            // Clearing onHook after one bite makes the remaining sharks skip the catch this frame.
            onHook = null;
         }
      }

      for(int index = 0; index < groups[JELLIES].length; ++index) {
         Entity jelly = groups[JELLIES][index];
         // A jelly's box is 33 by 9 from 4 pixels below its y; a new sting starts only once the
         // last one has run out.
         if(stingTimer == 0 && Entity.isActive(jelly) && intersects(hookX - 2, hookY, 5, 7, Entity.getX(jelly), Entity.getY(jelly) + 4, 33, 9)) {
            // The line stops both ways, so the player must press again after the sting.
            stingTimer = stingLength;
            hookSinking = false;
            hookRising = false;
         }
      }
   }

   // an entity's box against a rectangle; the entity code uses getFrameHeight as the width
   private static boolean touches(Entity thing, int left, int top, int width, int height) {
      int kind = Entity.getKind(thing);
      int thingWidth = thing.getFrameHeight(kind);
      int thingLeft = Entity.getX(thing);
      // For centred kinds and for anything on the hook, x is the box's middle, so half the width
      // is taken off.
      if(centered(kind, Entity.getState(thing))) {
         thingLeft -= thingWidth / 2;
      }

      return intersects(thingLeft, Entity.getY(thing), thingWidth, thing.getFrameWidth(kind), left, top, width, height);
   }

   // a closed crate knocks the catch off the hook, so the hook takes nothing that one touches: the thing's box
   // centred on its x, as the hook holds it, with its edges, since the knock counts touching edges
   private static boolean atCrate(Entity thing) {
      // Crates in state 9 are passed over. Example: a thing 20 wide at x 100, y 50 is tested as
      // the box from x 89, y 49, 22 wide and its height plus 2.
      int kind = Entity.getKind(thing);
      int width = thing.getFrameHeight(kind);
      for(int index = 0; index < groups[TARGETS].length; ++index) {
         Entity crate = groups[TARGETS][index];
         if(Entity.isActive(crate) && Entity.getState(crate) != 9 && touches(crate, Entity.getX(thing) - width / 2 - 1, Entity.getY(thing) - 1, width + 2, thing.getFrameWidth(kind) + 2)) {
            return true;
         }
      }

      return false;
   }

   /**
    * True for anything in state 2, for kinds 6 to 8, and for kinds 13 and up except 16 and 18.
    * Example: kind 14 is centred in any state; kind 16 only in state 2.
    */
   private static boolean centered(int kind, int state) {
      return state == 2 || kind >= 6 && kind <= 8 || kind >= 13 && kind != 16 && kind != 18;
   }

   /**
    * Strict comparisons: boxes that only share an edge do not intersect, so x 0 width 5 and x 5 do
    * not meet.
    */
   static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
      return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
   }

   // ---- keys
   private int actionOf(int keyCode, boolean play) {
      // Outside play both the number keys and the game actions work; in play mode 1 uses only keys
      // 2, 4, 5, 6 and 8, mode 0 only game actions. getGameAction throws for an invalid code,
      // which is caught, and 0 means no action.
      if(!play || settings.controlMode == 1) {
         switch(keyCode) {
         case KEY_NUM2:
            return UP;
         case KEY_NUM4:
            return LEFT;
         case KEY_NUM5:
            return FIRE;
         case KEY_NUM6:
            return RIGHT;
         case KEY_NUM8:
            return DOWN;
         default:
            break;
         }
      }

      if(!play || settings.controlMode == 0) {
         try {
            return this.getGameAction(keyCode);
         } catch (Exception e) {
         }
      }

      return 0;
   }

   protected final synchronized void keyReleased(int keyCode) {
      // Only left and right are tracked, mapped as in play, so releasing clears the matching held
      // bit.
      int action = this.actionOf(keyCode, true);
      if(action == LEFT) {
         this.held &= ~1;
      } else if(action == RIGHT) {
         this.held &= ~2;
      }
   }

   protected final synchronized void keyPressed(int keyCode) {
      // Codes -6 and -7 are read as the left and right soft keys; the left one also counts as
      // choosing.
      boolean softLeft = keyCode == -6;
      boolean softRight = keyCode == -7;
      int action = this.actionOf(keyCode, this.screen == PLAY);
      boolean choose = action == FIRE || softLeft;
      // On list screens UP and DOWN move the cursor with wrap-around before the screen is handled.
      // Example: with 6 menu rows, UP from row 0 goes to row 5.
      int items = this.itemCount();
      if(items > 0) {
         if(action == UP) {
            this.cursor = (this.cursor + items - 1) % items;
         } else if(action == DOWN) {
            this.cursor = (this.cursor + 1) % items;
         }
      }

      switch(this.screen) {
      case LANGUAGE:
         if(choose) {
            // The cursor row is the language index; music starts here, once settings exist.
            text = new LanguageText(this.cursor);
            this.screen = TITLE;
            updateMusic();
         }
         break;
      case TITLE:
         if(choose) {
            this.openMenu();
         }
         break;
      case MENU:
         if(choose) {
            this.menuChoice(this.menuItems()[this.cursor]);
         }
         break;
      case OPTIONS:
         // Row 4 is the back row; leaving by it or by the right soft key saves the settings and
         // applies the music setting.
         if(softRight || choose && this.cursor == 4) {
            settings.save();
            updateMusic();
            this.openMenu();
         } else if(this.cursor < 4 && (choose || action == LEFT || action == RIGHT)) {
            this.changeOption(action == LEFT ? -1 : 1);
         }
         break;
      case SCORES:
      case ABOUT:
         if(choose || softRight) {
            this.openMenu();
         }
         break;
      case HELP:
         // Five help pages, 0 to 4: choosing moves on and leaves from the last one.
         if(softRight || choose && this.page == 4) {
            this.openMenu();
         } else if(choose || action == RIGHT) {
            this.page = Math.min(4, this.page + 1);
         } else if(action == LEFT) {
            this.page = Math.max(0, this.page - 1);
         }
         break;
      case PLAY:
         if(softLeft) {
            this.pause();
         } else if(keyCode == KEY_STAR) {
            // Star toggles drawing of hit boxes.
            debugDraw = !debugDraw;
         } else if(action == LEFT) {
            this.held |= 1;
         } else if(action == RIGHT) {
            this.held |= 2;
         } else if(action == DOWN) {
            hookSinking = !hookSinking;
            hookRising = false;
         } else if(action == UP) {
            hookRising = !hookRising;
            hookSinking = false;
         } else if(action == FIRE && Entity.isActive(reel) && Entity.getState(reel) == 7) {
            Entity.setState(reel, 11);
         }
         break;
      case PAUSE:
         // Row 0 resumes; row 1 saves and goes to the menu with the game still in progress.
         if(choose && this.cursor == 0) {
            this.screen = PLAY;
            running = true;
         } else if(choose) {
            AutoSave.save();
            this.openMenu();
         }
         break;
      case LEVEL_DONE:
         if(choose) {
            ++level;
            this.startLevel();
         }
         break;
      case GAME_OVER:
         if(choose) {
            this.page = 0;
            // A score that places in the table leads to name entry, otherwise straight to the
            // table; page 0 puts the name cursor on the first letter.
            this.screen = highScores.rankOf(score) >= 0 ? NAME : SCORES;
         }
         break;
      case NAME:
         if(choose) {
            highScores.addScore(score, new String(nameChars).replace('.', ' '));
            this.screen = SCORES;
         } else if(action == LEFT || action == RIGHT) {
            // LEFT adds 7 modulo 8, a step back with wrap: position 0 goes to 7.
            this.page = (this.page + (action == LEFT ? 7 : 1)) % 8;
         } else if(action == UP || action == DOWN) {
            // Example: UP on 'Z' gives '0'; DOWN on '.' gives '9', since (0 + 36) % 37 = 36.
            int letter = new String(NAME_LETTERS).indexOf(nameChars[this.page]);
            nameChars[this.page] = NAME_LETTERS[(letter + (action == UP ? 1 : NAME_LETTERS.length - 1)) % NAME_LETTERS.length];
         }
         break;
      default:
         break;
      }
   }

   /**
    * Screens without a list return 0, so UP and DOWN leave the cursor alone there.
    */
   private int itemCount() {
      switch(this.screen) {
      case LANGUAGE:
      case PAUSE:
         return 2;
      case MENU:
         return this.menuItems().length;
      case OPTIONS:
         return 5;
      default:
         return 0;
      }
   }

   // the main menu's texts: Continue only while a game is saved
   final int[] menuItems() {
      // The numbers serve as string ids for paint() and as choices for menuChoice(), 7 falling to
      // its exit default. Without a saved game every row after New moves up one.
      return savedGame ? new int[] {1, 2, 3, 4, 5, 6, 7} : new int[] {1, 3, 4, 5, 6, 7};
   }

   private void openMenu() {
      this.screen = MENU;
      // menuStart 1 lands on Continue, row 1 of the longer list.
      this.cursor = savedGame ? menuStart : 0;
   }

   private void menuChoice(int item) {
      // Cursor and page reset so the next screen starts at its first row or page.
      this.cursor = 0;
      this.page = 0;
      switch(item) {
      case 1:
         this.newGame();
         break;
      case 2:
         this.continueGame();
         break;
      case 3:
         this.screen = OPTIONS;
         break;
      case 4:
         this.screen = SCORES;
         break;
      case 5:
         this.screen = HELP;
         break;
      case 6:
         this.screen = ABOUT;
         break;
      default:
         // leave() saves a game in progress before the loop stops and the MIDlet is destroyed.
         leave();
         this.stop();
         if(this.midlet != null) {
            this.midlet.notifyDestroyed();
         }
      }
   }

   /**
    * Rows 0 to 2 flip between 0 and 1; row 3 steps speedLevel through 0 to 3 with wrap, so 0 minus
    * 1 gives 3. Music is applied at once; the other rows take effect where they are read.
    */
   private void changeOption(int change) {
      switch(this.cursor) {
      case 0:
         settings.soundOn = 1 - settings.soundOn;
         break;
      case 1:
         settings.musicOn = 1 - settings.musicOn;
         updateMusic();
         break;
      case 2:
         settings.controlMode = 1 - settings.controlMode;
         break;
      default:
         settings.speedLevel = (settings.speedLevel + change + 4) % 4;
      }
   }

   // ---- sound
   static void playSound(int id, int loops) {
      // With sound off nothing plays. A player is made and realized on first use or once closed;
      // each play then stops, rewinds, sets the loop count and starts it, so a repeated call
      // restarts the sound. Failures are ignored.
      if(settings.soundOn == 1) {
         try {
            if(sounds[id] == null || sounds[id].getState() == Player.CLOSED) {
               sounds[id] = Manager.createPlayer(ArcadeFishing.class.getResourceAsStream("/sound" + id + ".wav"), "audio/x-wav");
               sounds[id].realize();
            }

            sounds[id].stop();
            sounds[id].setMediaTime(0);
            sounds[id].setLoopCount(loops);
            sounds[id].start();
         } catch (Exception e) {
         }
      }
   }

   /**
    * A loop count of -1 repeats the music without end. With music off the player is only stopped,
    * so switching music on again starts the same player. Errors are ignored.
    */
   static void updateMusic() {
      try {
         if(settings.musicOn == 1) {
            if(music == null || music.getState() == Player.CLOSED) {
               // a player that only says it is closed (MicroEmulator's always does) may still play
               if(music != null) {
                  music.close();
               }

               music = Manager.createPlayer(ArcadeFishing.class.getResourceAsStream("/music.wav"), "audio/x-wav");
               music.setLoopCount(-1);
            }

            music.start();
         } else if(music != null) {
            music.stop();
         }
      } catch (Exception e) {
      }
   }

   // ---- drawing
   protected final void paint(Graphics gr) {
      // Every screen starts from the dark blue fill; PAUSE, LEVEL_DONE and GAME_OVER draw the play
      // field under a panel.
      gr.setColor(0x103050);
      gr.fillRect(0, 0, screenWidth, screenHeight);
      switch(this.screen) {
      case LANGUAGE:
         this.drawList(gr, this.languageNames, 90);
         break;
      case TITLE:
         drawText(gr, text.getString(0), screenWidth / 2, 80, Graphics.HCENTER);
         drawText(gr, text.getString(35), screenWidth / 2, 130, Graphics.HCENTER);
         break;
      case MENU:
         int[] items = this.menuItems();
         char[][] lines = new char[items.length][];
         for(int index = 0; index < items.length; ++index) {
            lines[index] = text.getString(items[index]);
         }

         drawText(gr, text.getString(0), screenWidth / 2, 12, Graphics.HCENTER);
         this.drawList(gr, lines, 50);
         this.drawSoftKeys(gr, 16, -1);
         break;
      case OPTIONS:
         char[][] options = new char[5][];
         // Sound and music show 1 minus the setting, so "on" picks part 0 of string 12; the
         // control and speed rows pick parts of strings 13 and 14.
         int[] values = {1 - settings.soundOn, 1 - settings.musicOn, settings.controlMode, settings.speedLevel};
         for(int index = 0; index < 4; ++index) {
            options[index] = (new String(text.getString(8 + index)) + ": " + new String(text.getStringPart(index < 2 ? 12 : 11 + index, values[index]))).toCharArray();
         }

         options[4] = text.getString(15);
         drawText(gr, text.getString(3), screenWidth / 2, 12, Graphics.HCENTER);
         this.drawList(gr, options, 50);
         this.drawSoftKeys(gr, 16, 15);
         break;
      case SCORES:
         drawText(gr, text.getString(4), screenWidth / 2, 12, Graphics.HCENTER);
         for(int index = 0; index < highScores.names.length; ++index) {
            drawText(gr, highScores.names[index].toCharArray(), 20, 50 + index * 20, Graphics.LEFT);
            drawText(gr, String.valueOf(highScores.scores[index]).toCharArray(), screenWidth - 20, 50 + index * 20, Graphics.RIGHT);
         }

         this.drawSoftKeys(gr, -1, 15);
         break;
      case HELP:
         this.paintHelp(gr);
         this.drawSoftKeys(gr, -1, 15);
         break;
      case ABOUT:
         for(int index = 0; index < 3; ++index) {
            drawText(gr, text.getStringPart(34, index), screenWidth / 2, 60 + index * 20, Graphics.HCENTER);
         }

         this.drawSoftKeys(gr, -1, 15);
         break;
      case PLAY:
         this.paintPlay(gr);
         break;
      case PAUSE:
         this.paintPlay(gr);
         gr.setColor(0x103050);
         gr.fillRect(10, 62, screenWidth - 20, 84);
         drawText(gr, text.getString(18), screenWidth / 2, 70, Graphics.HCENTER);
         this.drawList(gr, new char[][] {text.getString(19), text.getString(20)}, 100);
         break;
      case LEVEL_DONE:
         this.paintPlay(gr);
         gr.setColor(0x103050);
         gr.fillRect(10, 62, screenWidth - 20, 84);
         drawText(gr, text.getString(24), screenWidth / 2, 80, Graphics.HCENTER);
         drawText(gr, text.getString(35), screenWidth / 2, 110, Graphics.HCENTER);
         break;
      case GAME_OVER:
         this.paintPlay(gr);
         gr.setColor(0x103050);
         gr.fillRect(10, 62, screenWidth - 20, 84);
         drawText(gr, text.getString(25), screenWidth / 2, 80, Graphics.HCENTER);
         drawText(gr, (new String(text.getString(22)) + " " + score).toCharArray(), screenWidth / 2, 100, Graphics.HCENTER);
         drawText(gr, text.getString(35), screenWidth / 2, 130, Graphics.HCENTER);
         break;
      case NAME:
         drawText(gr, text.getStringPart(27, 0), screenWidth / 2, 50, Graphics.HCENTER);
         drawText(gr, text.getStringPart(27, 1), screenWidth / 2, 70, Graphics.HCENTER);
         drawText(gr, nameChars, screenWidth / 2 - 24, 110, Graphics.LEFT);
         gr.setColor(0xffffff);
         gr.fillRect(screenWidth / 2 - 24 + this.page * 6, 122, 5, 2);
         break;
      default:
         break;
      }
   }

   /**
    * Rows are 16 pixels apart; the cursor row gets a highlight bar from 3 pixels above its text.
    */
   private void drawList(Graphics gr, char[][] lines, int top) {
      for(int index = 0; index < lines.length; ++index) {
         if(index == this.cursor) {
            gr.setColor(0x3070b0);
            gr.fillRect(10, top + index * 16 - 3, screenWidth - 20, 16);
         }

         drawText(gr, lines[index], screenWidth / 2, top + index * 16, Graphics.HCENTER);
      }
   }

   /**
    * A side given as -1 stays empty; otherwise that string id is drawn in its bottom corner.
    */
   private void drawSoftKeys(Graphics gr, int left, int right) {
      if(left >= 0) {
         drawText(gr, text.getString(left), 2, screenHeight - 12, Graphics.LEFT);
      }

      if(right >= 0) {
         drawText(gr, text.getString(right), screenWidth - 2, screenHeight - 12, Graphics.RIGHT);
      }
   }

   /**
    * Pages 0 to 2 show eight lines each from strings 30 to 32; page 3 the catch guide with points;
    * page 4 the items with captions from string 33.
    */
   private void paintHelp(Graphics gr) {
      if(this.page < 3) {
         for(int line = 0; line < 8; ++line) {
            drawText(gr, text.getStringPart(30 + this.page, line), 4, 10 + line * 14, Graphics.LEFT);
         }
      } else if(this.page == 3) {
         drawText(gr, text.getStringPart(33, 0), screenWidth / 2, 4, Graphics.HCENTER);
         for(int index = 0; index < GUIDE_POINTS.length / 2; ++index) {
            this.guide[index].paintOverlay(gr);
            // Points are written at x 36 or 124, 6 pixels below the guide entity's row.
            drawText(gr, String.valueOf(GUIDE_POINTS[index * 2 + 1]).toCharArray(), 36 + index % 2 * 88, 26 + index / 2 * 36, Graphics.LEFT);
         }
      } else {
         for(int index = 0; index < GUIDE_ITEMS.length; ++index) {
            this.guide[GUIDE_POINTS.length / 2 + index].paintOverlay(gr);
            drawText(gr, text.getStringPart(33, index + 1), 60, 14 + index * 36, Graphics.LEFT);
         }
      }
   }

   /**
    * Draw order is sky, water, seabed, boat, rod, line, hook, groups, reel, attachment, effect and
    * then the text, so later items cover earlier ones.
    */
   private void paintPlay(Graphics gr) {
      gr.setColor(skyColor);
      gr.fillRect(0, 0, screenWidth, waterY);
      gr.setColor(0x1060a0);
      gr.fillRect(0, waterY, screenWidth, seabedY - waterY);
      gr.setColor(0xc2a060);
      gr.fillRect(0, seabedY, screenWidth, screenHeight - seabedY);
      drawFrame(gr, BOAT, 0, 0, boatX, boatY, false);
      gr.setColor(0x402010);
      // The rod runs from the boat to the rod tip, 10 pixels above the boat's top.
      gr.drawLine(boatX + 12, boatY + 2, hookX, boatY - 10);
      // During a sting the line changes colour every two frames.
      gr.setColor(stingTimer > 0 && tick % 4 < 2 ? 0xff40ff : 0xe0e0e0);
      gr.drawLine(hookX, boatY - 10, hookX, hookY);
      drawFrame(gr, HOOK, 0, 0, hookX, hookY, true);
      for(int group = 0; group < groups.length; ++group) {
         for(int index = 0; index < groups[group].length; ++index) {
            groups[group][index].paint(gr);
         }
      }

      reel.paint(gr);
      attachment.paint(gr);
      if(effectTimer > 0) {
         // The effect steps through frames 0 to 2 over its length. Example with effectLength 9:
         // timer 9 gives frame 0, 6 gives 1, 1 gives 2.
         drawFrame(gr, EFFECT, (effectLength - effectTimer) * 3 / effectLength, 0, effectX, effectY, false);
      }

      int middle = screenWidth / 2;
      // The counting shownScore shows while running; pause and end screens show the exact score.
      drawText(gr, (new String(text.getString(22)) + " " + (running ? shownScore : score)).toCharArray(), 2, 1, Graphics.LEFT);
      drawText(gr, (new String(text.getString(21)) + " " + level).toCharArray(), screenWidth - 2, 1, Graphics.RIGHT);
      drawText(gr, (new String(text.getString(23)) + " " + timeLeft).toCharArray(), 2, 12, Graphics.LEFT);
      drawText(gr, (new String(text.getStringPart(37, 0)) + " " + caughtCount + " " + new String(text.getStringPart(37, 1)) + " " + getFishCountC()).toCharArray(), screenWidth - 2, 12, Graphics.RIGHT);
      drawText(gr, text.getString(17), 2, screenHeight - 12, Graphics.LEFT);
      // The power-up icon sits in the bottom right corner with its stock count.
      drawFrame(gr, BAIT_POWER, 0, 0, screenWidth - 34, screenHeight - 14, false);
      drawText(gr, ("x" + powerUpCount).toCharArray(), screenWidth - 2, screenHeight - 12, Graphics.RIGHT);
      if(levelBannerShown) {
         drawText(gr, (new String(text.getString(21)) + " " + level).toCharArray(), middle, 70, Graphics.HCENTER);
      }

      if(caughtShown) {
         drawText(gr, (new String(text.getString(28)) + " +" + lastPoints).toCharArray(), middle, 86, Graphics.HCENTER);
      }

      if(netCatchShown) {
         drawText(gr, (new String(text.getString(29)) + " x" + netCount).toCharArray(), middle, 100, Graphics.HCENTER);
      }

      if(extraTimeShown) {
         drawText(gr, text.getString(26), middle, 114, Graphics.HCENTER);
      }
   }

   // a line of text in the bitmap font
   static void drawText(Graphics gr, char[] line, int left, int top, int anchor) {
      // Each character takes 6 pixels; HCENTER moves the start left by half the width, RIGHT by
      // all of it. Codes 33 to 126 pick font frame code - 32, others leave a gap. Example: "AB"
      // centred on 88 starts at 82, 'A' being frame 33.
      if(anchor == Graphics.HCENTER) {
         left -= line.length * 3;
      } else if(anchor == Graphics.RIGHT) {
         left -= line.length * 6;
      }

      for(int index = 0; index < line.length; ++index) {
         if(line[index] > 32 && line[index] < 127) {
            drawFrame(gr, FONT, line[index] - 32, 0, left + index * 6, top, false);
         }
      }
   }

   // one frame of a sheet; direction 1 mirrored; centered: x is the frame's middle
   private static void drawFrame(Graphics gr, int sheet, int frame, int direction, int left, int top, boolean centered) {
      // The frame width is read from SHEET_SIZES at sheet * 2; nothing is drawn when the image is
      // missing or the frame lies past its right edge. Centring takes half the width off: the 5
      // pixel HOOK centred on hookX is drawn from hookX - 2.
      int width = SHEET_SIZES[sheet * 2];
      if(sheets[sheet] != null && (frame + 1) * width <= sheets[sheet].getWidth()) {
         gr.drawRegion(sheets[sheet], frame * width, 0, width, SHEET_SIZES[sheet * 2 + 1], direction == 1 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, centered ? left - width / 2 : left, top, Graphics.TOP | Graphics.LEFT);
      }
   }

   static void drawFishASprite(Graphics gr, int left, int top, int direction, int frame) {
      drawFrame(gr, FISH_A_SHEET, frame, direction, left, top, false);
   }

   static void drawFishAHooked(Graphics gr, int left, int top, int direction) {
      // Hooked sprites are drawn centred on x, as centered() treats state 2.
      drawFrame(gr, FISH_A_HOOKED, 0, direction, left, top, true);
   }

   static void drawSharkSprite(Graphics gr, int left, int top, int direction, int frame) {
      drawFrame(gr, SHARK, frame, direction, left, top, false);
   }

   static void drawFishCSprite(Graphics gr, int left, int top, int direction, int frame) {
      drawFrame(gr, FISH_C_SHEET, frame, direction, left, top, false);
   }

   static void drawFishCHooked(Graphics gr, int left, int top, int direction) {
      drawFrame(gr, FISH_C_HOOKED, 0, direction, left, top, true);
   }

   static void drawFishCJump(Graphics gr, int left, int top, int direction, int frame) {
      drawFrame(gr, FISH_C_JUMP, frame, direction, left, top, false);
   }

   static void drawSplash(Graphics gr, int left, int top, int frame) {
      drawFrame(gr, SPLASH, frame, 0, left, top, false);
   }

   static void drawFishBSprite(Graphics gr, int left, int top, int direction, int frame) {
      drawFrame(gr, FISH_B_SHEET, frame, direction, left, top, false);
   }

   static void drawFishBHooked(Graphics gr, int left, int top) {
      // This one is always drawn unmirrored.
      drawFrame(gr, FISH_B_HOOKED, 0, 0, left, top, true);
   }

   static void drawCrateSprite(Graphics gr, int left, int top) {
      drawFrame(gr, CRATE, 0, 0, left, top, false);
   }

   static void drawCrateSpriteB(Graphics gr, int left, int top) {
      drawFrame(gr, CRATE_B, 0, 0, left, top, false);
   }

   static void drawCrateOpening(Graphics gr, int left, int top, int frame) {
      drawFrame(gr, CRATE_OPEN, frame, 0, left, top, false);
   }

   static void drawJunkSprite(Graphics gr, int left, int top) {
      // Junk is drawn centred on x, as centered() treats kinds 6 to 8.
      drawFrame(gr, JUNK_SHEET, 0, 0, left, top, true);
   }

   static void drawJunkSpriteB(Graphics gr, int left, int top) {
      drawFrame(gr, JUNK_B, 0, 0, left, top, true);
   }

   static void drawItemSprite(Graphics gr, int left, int top, int direction) {
      drawFrame(gr, ITEM, 0, direction, left, top, true);
   }

   static void drawBaitSprite(Graphics gr, int left, int top) {
      drawFrame(gr, BAIT_NET, 0, 0, left, top, false);
   }

   static void drawBaitSpriteB(Graphics gr, int left, int top) {
      drawFrame(gr, BAIT_POWER, 0, 0, left, top, false);
   }

   static void drawBaitSpriteC(Graphics gr, int left, int top) {
      drawFrame(gr, BAIT_GRAB, 0, 0, left, top, false);
   }

   static void drawBaitGlint(Graphics gr, int left, int top) {
      drawFrame(gr, GLINT, 0, 0, left, top, false);
   }

   static void drawBaitTaken(Graphics gr, int left, int top) {
      drawFrame(gr, BAIT_TAKEN, 0, 0, left, top, false);
   }

   static void drawRareFishSpriteC(Graphics gr, int left, int top, int frame) {
      drawFrame(gr, TREASURE_A, frame, 0, left, top, true);
   }

   static void drawRareFishSprite(Graphics gr, int left, int top, int frame) {
      drawFrame(gr, TREASURE_B, frame, 0, left, top, true);
   }

   static void drawRareFishSpriteB(Graphics gr, int left, int top, int frame) {
      drawFrame(gr, TREASURE_C, frame, 0, left, top, true);
   }

   static void drawRareFishSpriteD(Graphics gr, int left, int top, int frame) {
      drawFrame(gr, TREASURE_D, frame, 0, left, top, true);
   }

   static void drawJellySprite(Graphics gr, int left, int top, int direction, int frame) {
      drawFrame(gr, JELLY, frame, direction, left, top, false);
   }

   static void drawGrabSprite(Graphics gr, int left, int top) {
      drawFrame(gr, GRAB, 0, 0, left, top, true);
   }

   // the net
   static void drawNetSprite(Graphics gr, int left, int top, int frame) {
      drawFrame(gr, NET, frame, 0, left, top, false);
   }

   // the net's rope
   static void drawFishingLine(Graphics gr, int bottom) {
      // The rope hangs 38 pixels right of the boat's x from 5 below its top, so it follows the
      // boat and the swell.
      gr.setColor(0xf0e0b0);
      gr.drawLine(boatX + 38, boatY + 5, boatX + 38, bottom);
   }

   // ---- what the entities ask of the game
   static int getTick() {
      return tick;
   }

   static Random getRandom() {
      return random;
   }

   static int getSpeedFactor() {
      // speedLevel wraps within 0 to 3, so this gives 1 to 4.
      return 1 + settings.speedLevel;
   }

   static int getScreenWidth() {
      return screenWidth;
   }

   static boolean isDebugDraw() {
      return debugDraw;
   }

   // a DelayedTask fired: its message is over
   static void runTask(int taskId) {
      // Any id other than 0 to 2 clears the banner; id 1 also zeroes netCount, so the next
      // net-catch count starts from 1.
      switch(taskId) {
      case 0:
         caughtShown = false;
         break;
      case 1:
         netCatchShown = false;
         netCount = 0;
         break;
      case 2:
         extraTimeShown = false;
         break;
      default:
         levelBannerShown = false;
      }
   }

   static int getHookX() {
      return hookX;
   }

   static int getHookY() {
      return hookY;
   }

   static void addScore(int points) {
      // lastPoints is what the caught message shows.
      score += points;
      lastPoints = points;
   }

   static void setCaught(boolean shown) {
      caughtShown = shown;
      if(shown) {
         // Each call that shows the message schedules its clearing 1 second later.
         timer.schedule(new DelayedTask(0), 1000);
      }
   }

   static boolean isCaught() {
      return caughtShown;
   }

   static void setReelCatch(boolean shown) {
      netCatchShown = shown;
      if(shown) {
         // Every call counts one more net catch for the xN in the message.
         ++netCount;
         timer.schedule(new DelayedTask(1), 1000);
      }
   }

   // a small fish was landed (or eaten): the small fish swim again a little later
   static void onSwimACaught() {
      // Each call restarts the countdown from smallFishDelay.
      smallFishTimer = smallFishDelay;
   }

   static void onTargetGrabbed() {
      // The stock is lowered with no bound here.
      --attachmentStock;
   }

   static Entity[] getFishA() {
      return groups[FISH_A];
   }

   static int getFishCountA() {
      return groups[FISH_A].length;
   }

   static Entity[] getFishB() {
      return groups[FISH_B];
   }

   static int getFishCountB() {
      return groups[FISH_B].length;
   }

   static Entity[] getFishC() {
      return groups[FISH_C];
   }

   static int getFishCountC() {
      // The FISH_C count is the level's catch target in step() and in the text.
      return groups[FISH_C].length;
   }

   static Entity[] getTargets() {
      return groups[TARGETS];
   }

   static int getTargetCount() {
      return groups[TARGETS].length;
   }

   static Entity[] getCrateDrops() {
      return groups[DROPS];
   }

   static Entity[] getCrateDropsB() {
      return groups[DROPS_B];
   }

   static Entity getHookAttachment() {
      return attachment;
   }

   static Entity getReel() {
      return reel;
   }

   static int getFishAMinX() {
      return fishAMinX;
   }

   static int getFishAMaxX() {
      return fishAMaxX;
   }

   static int getFishCMinX() {
      return fishCMinX;
   }

   static int getFishCMaxX() {
      return fishCMaxX;
   }

   static int getFishCRangeY() {
      return fishCRangeY;
   }

   static int getFishBMinX() {
      return fishBMinX;
   }

   static int getFishBMaxX() {
      return fishBMaxX;
   }

   static int getJunkMinX() {
      return junkMinX;
   }

   static int getJunkMaxX() {
      return junkMaxX;
   }

   static int getBaitMinX() {
      return baitMinX;
   }

   static int getBaitMaxX() {
      return baitMaxX;
   }

   static int getFloatMinX() {
      return floatMinX;
   }

   static int getFloatMaxX() {
      return floatMaxX;
   }

   static int getFloatRangeY() {
      return floatRangeY;
   }

   static int getSeabedY() {
      return seabedY;
   }

   static int getFishCSpawnChance() {
      return fishCSpawnChance;
   }

   static int getFishBSpawnChance() {
      return fishBSpawnChance;
   }

   static int getJunkSpawnChance() {
      return junkSpawnChance;
   }

   static int getAttachmentSpawnChance() {
      return attachmentSpawnChance;
   }

   static int getReelSpawnChance() {
      return reelSpawnChance;
   }

   static int getPowerUpSpawnChance() {
      return powerUpSpawnChance;
   }

   static int getJumpChance() {
      return jumpChance;
   }

   static int getFishBSpawnCount() {
      return fishBSpawnCount;
   }

   static void addFishBSpawnCount() {
      ++fishBSpawnCount;
   }

   static int getPowerUpCount() {
      return powerUpCount;
   }

   static void addPowerUp() {
      ++powerUpCount;
   }

   static int getAttachmentStock() {
      return attachmentStock;
   }

   static void startEffect(int frames) {
      // effectLength is kept beside the timer so paintPlay() can work out the effect's frame.
      effectTimer = frames;
      effectLength = frames;
   }

   // a jumping fish leaps: it rises to the surface, flies and dives back to its depth
   static void startJump(Entity fish) {
      // The current y becomes the rest depth; facing state 1 gives state 14, any other 15, with
      // leapSpeed, a negative value, as the start velocity. The fish cannot be hooked meanwhile.
      Entity.setRestY(fish, Entity.getY(fish));
      Entity.setState(fish, Entity.getState(fish) == 1 ? 14 : 15);
      Entity.setFallVelocity(fish, leapSpeed);
      Entity.setSubFrame(fish, 0);
      Entity.setFrameIndex(fish, 0);
      Entity.setHookable(fish, false);
      Entity.setTurning(fish, true);
      // Found by identity; a fish not in FISH_C leaves jumper unchanged.
      for(int index = 0; index < groups[FISH_C].length; ++index) {
         if(groups[FISH_C][index] == fish) {
            jumper = index;
         }
      }
   }

   static boolean isBlocked() {
      // False with no jumper, or when the index no longer fits after the array was remade.
      if(jumper < 0 || jumper >= groups[FISH_C].length) {
         return false;
      }

      int state = Entity.getState(groups[FISH_C][jumper]);
      // Blocked while the recorded jumper is in state 4, 5, or 14 and above.
      return state == 4 || state == 5 || state >= 14;
   }

   static int[] getFishAFrames(ArcadeFishing owner) {
      // The owner argument is not used.
      return FISH_A_FRAMES;
   }

   static int[] getFishCFrames() {
      return FISH_C_FRAMES;
   }

   static int[] getFishBFrames(ArcadeFishing owner) {
      return FISH_B_FRAMES;
   }

   static int[] getSharkFrames(ArcadeFishing owner) {
      return SHARK_FRAMES;
   }

   static int[] getJellyFrames(ArcadeFishing owner) {
      return JELLY_FRAMES;
   }

   static int[] getJumpFramesA() {
      return JUMP_FRAMES_A;
   }

   static int[] getJumpFramesB() {
      return JUMP_FRAMES_B;
   }

   static int[] getJumpFramesC() {
      return JUMP_FRAMES_C;
   }

   static int[] getRiseFrames() {
      return RISE_FRAMES;
   }

   static int[] getDiveFrames() {
      return DIVE_FRAMES;
   }

   static int[] getSplashFrames() {
      return SPLASH_FRAMES;
   }

   static int[] getOpenFrames() {
      return OPEN_FRAMES;
   }

   // the default control mode: the joystick
   static int getDefaultControlMode() {
      // Mode 0 makes actionOf() use game actions in play.
      return 0;
   }

   static char[] getNameChars() {
      return nameChars;
   }

   // ---- the saved game (AutoSave): save's getter, load's setter, one value each
   static boolean isInProgress() {
      return inProgress;
   }

   static void setInProgress(boolean playing) {
      inProgress = playing;
   }

   static void setSavedGame(boolean saved) {
      savedGame = saved;
   }

   static boolean hasSavedGame() {
      return savedGame;
   }

   // a loaded game is offered: the menu opens on Continue
   static void setContinueOffered(boolean offered) {
      // Row 1 of the saved-game menu is Continue.
      menuStart = offered ? 1 : 0;
   }

   static int getScore() {
      return score;
   }

   static void setScore(int value) {
      // shownScore is set too, so a loaded score does not count up from zero.
      score = value;
      shownScore = value;
   }

   static int getLevel() {
      return level;
   }

   static void setLevel(int value) {
      // Must be 1 or more before startLevel(), whose crate spacing divides by crates - 1.
      level = value;
   }

   static int getTimeLeft() {
      return timeLeft;
   }

   static void setTimeLeft(int value) {
      timeLeft = value;
   }

   static int getBoatX() {
      return boatX;
   }

   static void setBoatX(int value) {
      boatX = value;
   }

   static int getBoatY() {
      return boatY;
   }

   static void setBoatY(int value) {
      boatY = value;
   }

   static int getHookDepth() {
      return hookDepth;
   }

   static void setHookDepth(int value) {
      hookDepth = value;
   }

   static void setPowerUpCount(int value) {
      powerUpCount = value;
   }

   static boolean isHookBusy() {
      return hookBusy;
   }

   static void setHookBusy(boolean value) {
      hookBusy = value;
   }

   static boolean isHookReeledIn() {
      return hookReeledIn;
   }

   static void setHookReeledIn(boolean value) {
      hookReeledIn = value;
   }

   static void setFishAMinX(int value) {
      fishAMinX = value;
   }

   static void setFishAMaxX(int value) {
      fishAMaxX = value;
   }

   static void setFishCMinX(int value) {
      fishCMinX = value;
   }

   static void setFishCMaxX(int value) {
      fishCMaxX = value;
   }

   static void setFishCRangeY(int value) {
      fishCRangeY = value;
   }

   static void setFishBMinX(int value) {
      fishBMinX = value;
   }

   static void setFishBMaxX(int value) {
      fishBMaxX = value;
   }

   static void setJunkMinX(int value) {
      junkMinX = value;
   }

   static void setJunkMaxX(int value) {
      junkMaxX = value;
   }

   static void setBaitMinX(int value) {
      baitMinX = value;
   }

   static void setBaitMaxX(int value) {
      baitMaxX = value;
   }

   static void setFloatMinX(int value) {
      floatMinX = value;
   }

   static void setFloatMaxX(int value) {
      floatMaxX = value;
   }

   static void setFloatRangeY(int value) {
      floatRangeY = value;
   }

   static void setSeabedY(int value) {
      seabedY = value;
   }

   static void setFishCSpawnChance(int value) {
      fishCSpawnChance = value;
   }

   static void setFishBSpawnChance(int value) {
      fishBSpawnChance = value;
   }

   static void setJunkSpawnChance(int value) {
      junkSpawnChance = value;
   }

   static void setAttachmentSpawnChance(int value) {
      attachmentSpawnChance = value;
   }

   static void setReelSpawnChance(int value) {
      reelSpawnChance = value;
   }

   static void setPowerUpSpawnChance(int value) {
      powerUpSpawnChance = value;
   }

   static void setJumpChance(int value) {
      jumpChance = value;
   }

   static int getCaughtCount() {
      return caughtCount;
   }

   static void setCaughtCount(int value) {
      caughtCount = value;
   }

   static void setFishBSpawnCount(int value) {
      fishBSpawnCount = value;
   }

   static void setAttachmentStock(int value) {
      attachmentStock = value;
   }

   static void setTick(int value) {
      tick = value;
   }

   static int getSwell() {
      return swell;
   }

   static void setSwell(int value) {
      swell = value;
   }

   static int getEffectX() {
      return effectX;
   }

   static void setEffectX(int value) {
      effectX = value;
   }

   static int getEffectY() {
      return effectY;
   }

   static void setEffectY(int value) {
      effectY = value;
   }

   static int getEffectTimer() {
      return effectTimer;
   }

   static void setEffectTimer(int value) {
      effectTimer = value;
   }

   static int getStingTimer() {
      return stingTimer;
   }

   static void setStingTimer(int value) {
      stingTimer = value;
   }

   static void setHookX(int value) {
      hookX = value;
   }

   static void setHookY(int value) {
      hookY = value;
   }

   static int getJumper() {
      return jumper;
   }

   static void setJumper(int value) {
      jumper = value;
   }

   static int getHookGroup() {
      return hookGroup;
   }

   static void setHookGroup(int value) {
      hookGroup = value;
   }

   static int getHookIndex() {
      return hookIndex;
   }

   static void setHookIndex(int value) {
      hookIndex = value;
   }

   static int getLastPoints() {
      return lastPoints;
   }

   static void setLastPoints(int value) {
      lastPoints = value;
   }

   static int getNetCount() {
      return netCount;
   }

   static void setNetCount(int value) {
      netCount = value;
   }

   static int getShownScore() {
      return shownScore;
   }

   static void setShownScore(int value) {
      shownScore = value;
   }

   static boolean isPowerUpSpawned() {
      return powerUpSpawned;
   }

   static void setPowerUpSpawned(boolean value) {
      powerUpSpawned = value;
   }

   static boolean isReelSpawned() {
      return reelSpawned;
   }

   static void setReelSpawned(boolean value) {
      reelSpawned = value;
   }

   static int getWaterY() {
      return waterY;
   }

   static void setWaterY(int value) {
      waterY = value;
   }

   static int getHookTop() {
      return hookTop;
   }

   static void setHookTop(int value) {
      hookTop = value;
   }

   static int getBoatBaseY() {
      return boatBaseY;
   }

   static void setBoatBaseY(int value) {
      boatBaseY = value;
   }

   // the eleven arrays and their counts; a loaded count makes its array anew
   static void setFishCountA(int count) {
      // Each count setter replaces the group with fresh entities, so the count has to be set
      // before that group's entities are loaded, and entities held from before are no longer in
      // the group.
      make(FISH_A, count);
   }

   static void setFishCountB(int count) {
      make(FISH_B, count);
   }

   static void setFishCountC(int count) {
      make(FISH_C, count);
   }

   static void setTargetCount(int count) {
      make(TARGETS, count);
   }

   static int getCrateDropCount() {
      return groups[DROPS].length;
   }

   static void setCrateDropCount(int count) {
      make(DROPS, count);
   }

   static int getCrateDropCountB() {
      return groups[DROPS_B].length;
   }

   static void setCrateDropCountB(int count) {
      make(DROPS_B, count);
   }

   static int getJunkCount() {
      return groups[JUNK].length;
   }

   static void setJunkCount(int count) {
      make(JUNK, count);
   }

   static Entity[] getJunk() {
      return groups[JUNK];
   }

   static int getGrabBaitCount() {
      return groups[GRAB_BAITS].length;
   }

   static void setGrabBaitCount(int count) {
      make(GRAB_BAITS, count);
   }

   static Entity[] getGrabBaits() {
      return groups[GRAB_BAITS];
   }

   static int getBaitCount() {
      return groups[BAITS].length;
   }

   static void setBaitCount(int count) {
      make(BAITS, count);
   }

   static Entity[] getBaits() {
      return groups[BAITS];
   }

   static int getSharkCount() {
      return groups[SHARKS].length;
   }

   static void setSharkCount(int count) {
      make(SHARKS, count);
   }

   static Entity[] getSharks() {
      return groups[SHARKS];
   }

   static int getJellyCount() {
      return groups[JELLIES].length;
   }

   static void setJellyCount(int count) {
      make(JELLIES, count);
   }

   static Entity[] getJellies() {
      // Returns the group's own array, so changes made to its entities act on the running game.
      return groups[JELLIES];
   }
}
