/*
 * Runs one game object whose behaviour depends on an integer kind. Going by their draw helpers,
 * the kinds cover swimming fish, a shark, a jelly, floating junk and bait, sinking rare catches,
 * crates, a grab marker and a net on a line. The owner calls update once per tick to step a
 * per-kind state machine. It calls paint and paintOverlay to draw through static ArcadeFishing
 * helpers, and both the draw paths and update share frameCounter and frameIndex. Objects affect
 * each other only through shared ArcadeFishing state: hookBusy, hookReeledIn, the effect position,
 * score, the reel and the crate-drop arrays. reset, restore, save and load set up, rewind and
 * persist every field except owner.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;

final class Entity {
   /**
    * Index into getSplashFrames(); it steps once per update while animating and returns to 0 when
    * the splash ends.
    */
   private int arcFrame;
   /**
    * While true, updateFishC never starts a leap; swim states 0 and 1 clear it on their next
    * update.
    */
   private boolean turning;
   /**
    * Splash position, fixed when a leap starts or lands, so the splash stays put while the fish
    * keeps moving.
    */
   private int anchorX;
   private int anchorY;
   /**
    * True while a splash is playing. Each splash step ends it after the last splash frame.
    */
   private boolean animating;
   /**
    * Leap stage 1, 2 or 3 in states 4 and 5; it picks jump frame set A, B or C. Construction and
    * restore set it back to 1.
    */
   private int phase;
   /**
    * Multiplier on every per-update move, e.g. the rise of 4 + (speed - 1) pixels.
    */
   private int speed;
   /**
    * Vertical leap speed. Each jump step adds 1 to it before adding it to y, so the fish
    * accelerates downward.
    */
   private int fallVelocity;
   /**
    * For kind 2, false while the fish is hooked or carried by the reel and true again once freed.
    * The leap test requires it. isHookable reads it.
    */
   private boolean active;
   /**
    * Horizontal offset from the reel's x that a carried fish keeps while the reel is still
    * descending.
    */
   private int carryOffset;
   /**
    * Kind 19 sets this after ten sinking updates and when it comes to rest; crates clear it on
    * each drop they release.
    */
   private boolean ready;
   /**
    * Counts sinking updates for kind 19 and wraps to 0 at 10.
    */
   private int tick;
   /**
    * Kind 8 stores its swim direction here, 0 or 1. Fish captured by the reel store their state
    * from just before capture, and some kinds set it to 13 when landed.
    */
   private int facing;
   private int frameIndex;
   /**
    * Index into the current jump frame array, separate from frameIndex so a leap can run its own
    * frame sequence.
    */
   private int subFrame;
   /**
    * Counts 0 to 3 between swim frame steps. Bait kinds in state 8 reuse it as the count of
    * painted pickup frames.
    */
   private int frameCounter;
   private int kind;
   private int x;
   /**
    * Depth a leaping fish sinks back to in states 16 and 17 before it swims again. It is set
    * through setRestY.
    */
   private int restY;
   private int y;
   private boolean alive;
   private int state;
   /**
    * Position and state recorded by reset and brought back by restore.
    */
   private int originX;
   private int originY;
   private int originState;
   /**
    * Passed to the frame-table getters that need the game instance.
    */
   private final ArcadeFishing owner;

   /**
    * Moves the object without touching its origin, so restore still returns it to the position
    * given to reset.
    */
   public final void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
   }

   /**
    * Draws the main layer by kind only while alive. Each helper picks its sprite from the current
    * state and adds a green debug box when isDebugDraw() is set.
    */
   public final void paint(Graphics g) {
      if(this.alive) {
         // Kind 5 and any kind above 19 reach default and draw nothing. Kind 17 has no overlay, so
         // it draws only here.
         switch(this.kind) {
         case 0:
            drawFishA(g);
            break;
         case 1:
            drawShark(g);
            break;
         case 2:
            drawFishC(g);
            break;
         case 3:
            drawFishB(g);
            break;
         case 4:
            drawCrate(g);
            break;
         case 6:
            drawJunk(g);
            break;
         case 7:
            drawJunkB(g);
            break;
         case 8:
            drawItem(g);
            break;
         case 9:
            drawCrateB(g);
            break;
         case 10:
            drawBaitC(g);
            break;
         case 11:
            drawBait(g);
            break;
         case 12:
            drawBaitB(g);
            break;
         case 13:
            drawFishRareC(g);
            break;
         case 14:
            drawFishRare(g);
            break;
         case 15:
            drawFishRareB(g);
            break;
         case 16:
            drawJelly(g);
            break;
         case 17:
            drawGrab(g);
            break;
         case 18:
            drawNet(g);
            break;
         case 19:
            drawFishRareD(g);
            break;
         default:
            break;
         }
      }

   }

   /**
    * Draws a second layer chosen by kind. Unlike paint it does not test alive, so the caller
    * decides whether a dead object's overlay is drawn. For kinds 0 to 3 and 16 it also advances
    * the frameCounter and frameIndex that update advances, so when both run in one tick the swim
    * animation steps twice.
    */
   public final void paintOverlay(Graphics g) {
      switch(this.kind) {
      case 0:
         drawFishAOverlay(g);
         break;
      case 1:
         drawSharkOverlay(g);
         break;
      case 2:
         drawFishCOverlay(g);
         break;
      case 3:
         drawFishBOverlay(g);
         break;
      case 6:
         drawSpriteB(g);
         break;
      case 7:
         drawSpriteC(g);
         break;
      case 8:
         drawSpriteA(g);
         break;
      case 10:
         drawLureC(g);
         break;
      case 11:
         drawLureA(g);
         break;
      case 12:
         drawLureB(g);
         break;
      case 13:
         drawWaveD(g);
         break;
      case 14:
         drawWaveC(g);
         break;
      case 15:
         drawWaveB(g);
         break;
      case 16:
         drawJellyOverlay(g);
         break;
      case 19:
         drawWaveA(g);
         break;
      default:
         break;
      }

   }

   /**
    * Overlay for kind 8, which draws item frame 1 whatever the state is.
    */
   private void drawSpriteA(Graphics g) {
      ArcadeFishing.drawItemSprite(g, this.x, this.y, 1);
   }

   private void drawSpriteB(Graphics g) {
      ArcadeFishing.drawJunkSprite(g, this.x, this.y);
   }

   private void drawSpriteC(Graphics g) {
      ArcadeFishing.drawJunkSpriteB(g, this.x, this.y);
   }

   /**
    * In states 2, 7 and 10 it draws the D rare sprite again. Each call picks frame 1 when a fresh
    * random value modulo 90 equals 3, which is a 1 in 90 chance, and frame 0 otherwise, so the
    * alternate frame shows only briefly.
    */
   private void drawWaveA(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            ArcadeFishing.drawRareFishSpriteD(g, this.x, this.y, 1);
         } else {
            ArcadeFishing.drawRareFishSpriteD(g, this.x, this.y, 0);
         }
      default:
         break;
      }
   }

   /**
    * Same 1 in 90 frame choice as drawWaveA, using the B rare sprite for kind 15 in states 2, 7
    * and 10.
    */
   private void drawWaveB(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            ArcadeFishing.drawRareFishSpriteB(g, this.x, this.y, 1);
         } else {
            ArcadeFishing.drawRareFishSpriteB(g, this.x, this.y, 0);
         }
      default:
         break;
      }
   }

   /**
    * Same 1 in 90 frame choice as drawWaveA, using the plain rare sprite for kind 14.
    */
   private void drawWaveC(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            ArcadeFishing.drawRareFishSprite(g, this.x, this.y, 1);
         } else {
            ArcadeFishing.drawRareFishSprite(g, this.x, this.y, 0);
         }
      default:
         break;
      }
   }

   /**
    * Same 1 in 90 frame choice as drawWaveA, using the C rare sprite for kind 13.
    */
   private void drawWaveD(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            ArcadeFishing.drawRareFishSpriteC(g, this.x, this.y, 1);
         } else {
            ArcadeFishing.drawRareFishSpriteC(g, this.x, this.y, 0);
         }
      default:
         break;
      }
   }

   /**
    * Overlay for kind 11. While floating in states 0, 1 or 7 it swaps in the glint on ticks
    * divisible by 87 or 88. In state 8 it counts one pickup frame, and updateBoatB ends the pickup
    * once the count reaches 3.
    */
   private void drawLureA(Graphics g) {
      switch(this.state) {
      case 0:
      case 1:
      case 7:
         // Tick 0 is divisible by every number, so it is tested first to keep the plain sprite
         // instead of a glint at the start.
         if(ArcadeFishing.getTick() == 0) {
            ArcadeFishing.drawBaitSprite(g, this.x, this.y);
         } else if(ArcadeFishing.getTick() % 87 != 0 && ArcadeFishing.getTick() % 88 != 0) {
            ArcadeFishing.drawBaitSprite(g, this.x, this.y);
         } else {
            ArcadeFishing.drawBaitGlint(g, this.x, this.y);
         }
      default:
         break;
      case 8:
         ++this.frameCounter;
         ArcadeFishing.drawBaitTaken(g, this.x, this.y);
      }

   }

   /**
    * Overlay for kind 12. It glints on ticks divisible by 110, 111 or 112, e.g. tick 330 (3 × 110)
    * glints and tick 331 shows the bait. State 8 counts pickup frames for updateBoatC.
    */
   private void drawLureB(Graphics g) {
      switch(this.state) {
      case 0:
      case 1:
      case 7:
         if(ArcadeFishing.getTick() == 0) {
            ArcadeFishing.drawBaitSpriteB(g, this.x, this.y);
         } else if(ArcadeFishing.getTick() % 110 != 0 && ArcadeFishing.getTick() % 111 != 0 && ArcadeFishing.getTick() % 112 != 0) {
            ArcadeFishing.drawBaitSpriteB(g, this.x, this.y);
         } else {
            ArcadeFishing.drawBaitGlint(g, this.x, this.y);
         }
      default:
         break;
      case 8:
         ++this.frameCounter;
         ArcadeFishing.drawBaitTaken(g, this.x, this.y);
      }

   }

   /**
    * Overlay for kind 10, with glints on multiples of 98 or 99. It has no state 8 branch, so for
    * this kind only drawBaitC advances the pickup count.
    */
   private void drawLureC(Graphics g) {
      switch(this.state) {
      case 0:
      case 1:
      case 7:
         if(ArcadeFishing.getTick() == 0) {
            ArcadeFishing.drawBaitSpriteC(g, this.x, this.y);
         } else if(ArcadeFishing.getTick() % 98 != 0 && ArcadeFishing.getTick() % 99 != 0) {
            ArcadeFishing.drawBaitSpriteC(g, this.x, this.y);
         } else {
            ArcadeFishing.drawBaitGlint(g, this.x, this.y);
         }
      default:
         break;
      }

   }

   /**
    * Draws the kind 3 swim frame from getFishBFrames(owner)[frameIndex], facing by state 0 or 1.
    * It then steps the shared animation whatever the state.
    */
   private void drawFishBOverlay(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawFishBSprite(g, this.x, this.y, 0, ArcadeFishing.getFishBFrames(this.owner)[this.frameIndex]);
         break;
      case 1:
         ArcadeFishing.drawFishBSprite(g, this.x, this.y, 1, ArcadeFishing.getFishBFrames(this.owner)[this.frameIndex]);
      }

      // Each frame lasts four calls: the counter goes 0, 1, 2, 3, and the fourth call resets it
      // and moves frameIndex on. With six frames, index 5 wraps to 0.
      if(this.frameCounter < 3) {
         ++this.frameCounter;
      } else {
         this.frameCounter = 0;
         if(this.frameIndex < ArcadeFishing.getFishBFrames(this.owner).length - 1) {
            ++this.frameIndex;
         } else {
            this.frameIndex = 0;
         }
      }

   }

   /**
    * Jelly overlay for states 0 and 1, with the same four-call frame step over
    * getJellyFrames(owner).
    */
   private void drawJellyOverlay(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawJellySprite(g, this.x, this.y, 0, ArcadeFishing.getJellyFrames(this.owner)[this.frameIndex]);
         break;
      case 1:
         ArcadeFishing.drawJellySprite(g, this.x, this.y, 1, ArcadeFishing.getJellyFrames(this.owner)[this.frameIndex]);
      }

      if(this.frameCounter < 3) {
         ++this.frameCounter;
      } else {
         this.frameCounter = 0;
         if(this.frameIndex < ArcadeFishing.getJellyFrames(this.owner).length - 1) {
            ++this.frameIndex;
         } else {
            this.frameIndex = 0;
         }
      }

   }

   /**
    * Kind 2 overlay. getFishCFrames() takes no owner here, unlike the other frame getters, and the
    * four-call step is the same.
    */
   private void drawFishCOverlay(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawFishCSprite(g, this.x, this.y, 0, ArcadeFishing.getFishCFrames()[this.frameIndex]);
         break;
      case 1:
         ArcadeFishing.drawFishCSprite(g, this.x, this.y, 1, ArcadeFishing.getFishCFrames()[this.frameIndex]);
      }

      if(this.frameCounter < 3) {
         ++this.frameCounter;
      } else {
         this.frameCounter = 0;
         if(this.frameIndex < ArcadeFishing.getFishCFrames().length - 1) {
            ++this.frameIndex;
         } else {
            this.frameIndex = 0;
         }
      }

   }

   /**
    * Shark overlay, drawn with the frame from getSharkFrames(owner) and the same four-call step.
    */
   private void drawSharkOverlay(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawSharkSprite(g, this.x, this.y, 0, ArcadeFishing.getSharkFrames(this.owner)[this.frameIndex]);
         break;
      case 1:
         ArcadeFishing.drawSharkSprite(g, this.x, this.y, 1, ArcadeFishing.getSharkFrames(this.owner)[this.frameIndex]);
      }

      if(this.frameCounter < 3) {
         ++this.frameCounter;
      } else {
         this.frameCounter = 0;
         if(this.frameIndex < ArcadeFishing.getSharkFrames(this.owner).length - 1) {
            ++this.frameIndex;
         } else {
            this.frameIndex = 0;
         }
      }

   }

   /**
    * Kind 0 overlay, drawn with the frame from getFishAFrames(owner) and the same four-call step.
    */
   private void drawFishAOverlay(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawFishASprite(g, this.x, this.y, 0, ArcadeFishing.getFishAFrames(this.owner)[this.frameIndex]);
         break;
      case 1:
         ArcadeFishing.drawFishASprite(g, this.x, this.y, 1, ArcadeFishing.getFishAFrames(this.owner)[this.frameIndex]);
      }

      if(this.frameCounter < 3) {
         ++this.frameCounter;
      } else {
         this.frameCounter = 0;
         if(this.frameIndex < ArcadeFishing.getFishAFrames(this.owner).length - 1) {
            ++this.frameIndex;
         } else {
            this.frameIndex = 0;
         }
      }

   }

   /**
    * Draws kind 17 only in state 7. Painting also sets hookBusy, so the hook stays busy on every
    * frame this marker is drawn, as well as in updateGrab.
    */
   private void drawGrab(Graphics g) {
      switch(this.state) {
      case 7:
         ArcadeFishing.drawGrabSprite(g, this.x, this.y);
         ArcadeFishing.hookBusy = true;
      default:
      }
   }

   /**
    * Kind 18 is drawn parked in state 7. States 11 and 12 draw the line down to the current y
    * first so the net sprite lies on top. Frame 0 is used while updateReel lowers it (11) and
    * frame 1 while it rises (12).
    */
   private void drawNet(Graphics g) {
      switch(this.state) {
      case 7:
         ArcadeFishing.drawNetSprite(g, this.x, this.y, 0);
         break;
      case 11:
         ArcadeFishing.drawFishingLine(g, this.y);
         ArcadeFishing.drawNetSprite(g, this.x, this.y, 0);
         break;
      case 12:
         ArcadeFishing.drawFishingLine(g, this.y);
         ArcadeFishing.drawNetSprite(g, this.x, this.y, 1);
         break;
      default:
         break;
      }

   }

   /**
    * Kind 11 main layer. While running it matches drawLureA's glint timing and adds the debug box.
    * When not running it draws the plain bait with no glint, and in state 8 it does not advance
    * the pickup count.
    */
   private void drawBait(Graphics g) {
      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
         case 7:
            if(ArcadeFishing.getTick() == 0) {
               ArcadeFishing.drawBaitSprite(g, this.x, this.y);
            } else if(ArcadeFishing.getTick() % 87 != 0 && ArcadeFishing.getTick() % 88 != 0) {
               ArcadeFishing.drawBaitSprite(g, this.x, this.y);
            } else {
               ArcadeFishing.drawBaitGlint(g, this.x, this.y);
            }

            if(ArcadeFishing.isDebugDraw()) {
               g.setColor(0, 255, 2);
               // The box takes getFrameHeight as its width and getFrameWidth as its height, the
               // same axis pairing collidesWith uses. For kinds 10 to 12 both values are 14.
               g.drawRect(this.x, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
            }
         default:
            break;
         case 8:
            ++this.frameCounter;
            ArcadeFishing.drawBaitTaken(g, this.x, this.y);
         }
      } else {
         switch(this.state) {
         case 0:
         case 1:
         case 7:
            ArcadeFishing.drawBaitSprite(g, this.x, this.y);
         default:
            break;
         case 8:
            ArcadeFishing.drawBaitTaken(g, this.x, this.y);
         }
      }

   }

   /**
    * Kind 12 main layer, with drawLureB's glint ticks of 110, 111 and 112 while running and a
    * plain sprite otherwise.
    */
   private void drawBaitB(Graphics g) {
      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
         case 7:
            if(ArcadeFishing.getTick() == 0) {
               ArcadeFishing.drawBaitSpriteB(g, this.x, this.y);
            } else if(ArcadeFishing.getTick() % 110 != 0 && ArcadeFishing.getTick() % 111 != 0 && ArcadeFishing.getTick() % 112 != 0) {
               ArcadeFishing.drawBaitSpriteB(g, this.x, this.y);
            } else {
               ArcadeFishing.drawBaitGlint(g, this.x, this.y);
            }

            if(ArcadeFishing.isDebugDraw()) {
               g.setColor(0, 255, 2);
               g.drawRect(this.x, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
            }
         default:
            break;
         case 8:
            ++this.frameCounter;
            ArcadeFishing.drawBaitTaken(g, this.x, this.y);
         }
      } else {
         switch(this.state) {
         case 0:
         case 1:
         case 7:
            ArcadeFishing.drawBaitSpriteB(g, this.x, this.y);
         default:
            break;
         case 8:
            ArcadeFishing.drawBaitTaken(g, this.x, this.y);
         }
      }

   }

   /**
    * Kind 10 main layer, with glints on multiples of 98 or 99. In state 8 it also claims the hook,
    * even when not running.
    */
   private void drawBaitC(Graphics g) {
      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
         case 7:
            if(ArcadeFishing.getTick() == 0) {
               ArcadeFishing.drawBaitSpriteC(g, this.x, this.y);
            } else if(ArcadeFishing.getTick() % 98 != 0 && ArcadeFishing.getTick() % 99 != 0) {
               ArcadeFishing.drawBaitSpriteC(g, this.x, this.y);
            } else {
               ArcadeFishing.drawBaitGlint(g, this.x, this.y);
            }

            if(ArcadeFishing.isDebugDraw()) {
               g.setColor(0, 255, 2);
               g.drawRect(this.x, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
            }
         default:
            break;
         case 8:
            // The hook is held busy while the pickup plays, until updateBoatMove hands it to the
            // hook attachment.
            ArcadeFishing.hookBusy = true;
            ++this.frameCounter;
            ArcadeFishing.drawBaitTaken(g, this.x, this.y);
         }
      } else {
         switch(this.state) {
         case 0:
         case 1:
         case 7:
            ArcadeFishing.drawBaitSpriteC(g, this.x, this.y);
         default:
            break;
         case 8:
            ArcadeFishing.hookBusy = true;
            ArcadeFishing.drawBaitTaken(g, this.x, this.y);
         }
      }

   }

   /**
    * Kind 8 main layer. In state 2 the frame comes from facing, which updateSwimB writes only
    * while swimming, so a hooked item keeps the direction it last swam.
    */
   private void drawItem(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawItemSprite(g, this.x, this.y, 0);
         break;
      case 1:
         ArcadeFishing.drawItemSprite(g, this.x, this.y, 1);
         break;
      case 2:
         if(this.facing == 1) {
            ArcadeFishing.drawItemSprite(g, this.x, this.y, 1);
         } else {
            ArcadeFishing.drawItemSprite(g, this.x, this.y, 0);
         }
      }

      if(ArcadeFishing.isDebugDraw()) {
         g.setColor(0, 255, 2);
         // The box is centred on x by taking half of getFrameHeight off the left edge, the same
         // centring collidesWith applies.
         g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
      }

   }

   /**
    * Kind 6 uses one undirected sprite for swimming and hooked states. Reeled-in state 3 draws
    * nothing.
    */
   private void drawJunk(Graphics g) {
      switch(this.state) {
      case 0:
      case 1:
      case 2:
         ArcadeFishing.drawJunkSprite(g, this.x, this.y);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
         }
      default:
         break;
      }

   }

   /**
    * Kind 7 behaves like drawJunk but with the B junk sprite.
    */
   private void drawJunkB(Graphics g) {
      switch(this.state) {
      case 0:
      case 1:
      case 2:
         ArcadeFishing.drawJunkSpriteB(g, this.x, this.y);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
         }
      default:
         break;
      }

   }

   /**
    * Kind 14 main layer. frameIndex is set each update by updateSwimG to 0 or, with a 1 in 90
    * chance, 1. States 0 and 1 draw nothing, and updateSwimG has no case for them, so the object
    * only appears hooked, sinking or resting.
    */
   private void drawFishRare(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         ArcadeFishing.drawRareFishSprite(g, this.x, this.y, this.frameIndex);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
         }
      default:
         break;
      }

   }

   /**
    * Kind 15 draws the same way as drawFishRare, with frames from updateSwimF.
    */
   private void drawFishRareB(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         ArcadeFishing.drawRareFishSpriteB(g, this.x, this.y, this.frameIndex);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
         }
      default:
         break;
      }

   }

   /**
    * Kind 13 draws the same way as drawFishRare, with frames from updateSwimE.
    */
   private void drawFishRareC(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         ArcadeFishing.drawRareFishSpriteC(g, this.x, this.y, this.frameIndex);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
         }
      default:
         break;
      }

   }

   /**
    * Kind 19 draws the same way as drawFishRare, with frames from updateSwimH.
    */
   private void drawFishRareD(Graphics g) {
      switch(this.state) {
      case 2:
      case 7:
      case 10:
         ArcadeFishing.drawRareFishSpriteD(g, this.x, this.y, this.frameIndex);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameWidth(this.kind));
         }
      default:
         break;
      }

   }

   /**
    * Kind 0 main layer. States 0 and 1 swim right and left, state 2 is hooked and state 13 is
    * carried by the reel. State 3, the last update before removal, draws nothing.
    */
   private void drawFishA(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawFishASprite(g, this.x, this.y, 0, ArcadeFishing.getFishAFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            // Box over the front of the 21-pixel frame when facing right: 6 wide, starting 2
            // pixels in from the nose. At x = 40 it spans 53 to 58.
            g.drawRect(this.x + 21 - 6 - 2, this.y + 5, 6, 10);
         }
         break;
      case 1:
         ArcadeFishing.drawFishASprite(g, this.x, this.y, 1, ArcadeFishing.getFishAFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            // Facing left, the same 6 × 10 box sits at the left edge, where the front now is.
            g.drawRect(this.x, this.y + 5, 6, 10);
         }
         break;
      case 2:
         ArcadeFishing.drawFishAHooked(g, this.x, this.y, 0);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameHeight(this.kind));
         }
         break;
      case 13:
         // A carried fish is drawn as a still frame 0. The direction comes from facing, which
         // updateReel filled with the state the fish was in when caught.
         if(this.facing == 1) {
            ArcadeFishing.drawFishASprite(g, this.x, this.y, 1, 0);
         } else {
            ArcadeFishing.drawFishASprite(g, this.x, this.y, 0, 0);
         }
      case 3:
      }

   }

   /**
    * Kind 2 main layer, which covers most states: swimming (0, 1), hooked (2), the two-way leap
    * (4, 5), carried (13), rising (14, 15) and diving back (16, 17).
    */
   private void drawFishC(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawFishCSprite(g, this.x, this.y, 0, ArcadeFishing.getFishCFrames()[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x + 22 - 8 - 2, this.y + 5, 8, 11);
         }
         break;
      case 1:
         ArcadeFishing.drawFishCSprite(g, this.x, this.y, 1, ArcadeFishing.getFishCFrames()[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x, this.y + 5, 8, 11);
         }
         break;
      case 2:
         // The left-facing hooked frame is used unless facing holds 0 or 15.
         if(this.facing != 0 && this.facing != 15) {
            ArcadeFishing.drawFishCHooked(g, this.x, this.y, 1);
         } else {
            ArcadeFishing.drawFishCHooked(g, this.x, this.y, 0);
         }

         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameHeight(this.kind));
         }
         break;
      case 3:
         break;
      case 4:
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x + 1, this.y + 7, 10, 8);
         }

         // In leap state 4 the phase picks frame set A, B or C. The launch splash is drawn only in
         // phase 1 and only while animating, at the fixed anchor.
         switch(this.phase) {
         case 1:
            ArcadeFishing.drawFishCJump(g, this.x, this.y, 1, ArcadeFishing.getJumpFramesA()[this.subFrame]);
            if(this.animating) {
               ArcadeFishing.drawSplash(g, this.anchorX, this.anchorY, ArcadeFishing.getSplashFrames()[this.arcFrame]);
               return;
            }
            break;
         case 2:
            ArcadeFishing.drawFishCJump(g, this.x, this.y, 1, ArcadeFishing.getJumpFramesB()[this.subFrame]);
            return;
         case 3:
            ArcadeFishing.drawFishCJump(g, this.x, this.y, 1, ArcadeFishing.getJumpFramesC()[this.subFrame]);
         }
         break;
      case 5:
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x + 11, this.y + 7, 11, 8);
         }

         // State 5 mirrors state 4 with direction 0, matching updateFishC moving the fish right in
         // this state.
         switch(this.phase) {
         case 1:
            ArcadeFishing.drawFishCJump(g, this.x, this.y, 0, ArcadeFishing.getJumpFramesA()[this.subFrame]);
            if(this.animating) {
               ArcadeFishing.drawSplash(g, this.anchorX, this.anchorY, ArcadeFishing.getSplashFrames()[this.arcFrame]);
               return;
            }
            break;
         case 2:
            ArcadeFishing.drawFishCJump(g, this.x, this.y, 0, ArcadeFishing.getJumpFramesB()[this.subFrame]);
            return;
         case 3:
            ArcadeFishing.drawFishCJump(g, this.x, this.y, 0, ArcadeFishing.getJumpFramesC()[this.subFrame]);
         }
         break;
      default:
         break;
      case 13:
         if(this.facing == 1) {
            ArcadeFishing.drawFishCSprite(g, this.x, this.y, 1, 0);
         } else {
            ArcadeFishing.drawFishCSprite(g, this.x, this.y, 0, 0);
         }
         break;
      case 14:
         // Rising states use getRiseFrames(). State 14 draws direction 1, and updateFishC turns it
         // into leap state 4.
         ArcadeFishing.drawFishCJump(g, this.x, this.y, 1, ArcadeFishing.getRiseFrames()[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(10, 255, 100);
            g.drawRect(this.x + 4, this.y + 1, 11, 5);
         }
         break;
      case 15:
         ArcadeFishing.drawFishCJump(g, this.x, this.y, 0, ArcadeFishing.getRiseFrames()[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x + 4, this.y + 1, 11, 5);
         }
         break;
      case 16:
         // Diving back after a leap, with the landing splash drawn at the anchor while it plays.
         ArcadeFishing.drawFishCJump(g, this.x, this.y, 1, ArcadeFishing.getDiveFrames()[this.frameIndex]);
         if(this.animating) {
            ArcadeFishing.drawSplash(g, this.anchorX, this.anchorY, ArcadeFishing.getSplashFrames()[this.arcFrame]);
         }
         break;
      case 17:
         ArcadeFishing.drawFishCJump(g, this.x, this.y, 0, ArcadeFishing.getDiveFrames()[this.frameIndex]);
         if(this.animating) {
            ArcadeFishing.drawSplash(g, this.anchorX, this.anchorY, ArcadeFishing.getSplashFrames()[this.arcFrame]);
         }
      }

   }

   /**
    * Kind 3 main layer. States 0 and 1 swim, state 2 is hooked and state 13 is carried.
    */
   private void drawFishB(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawFishBSprite(g, this.x, this.y, 0, ArcadeFishing.getFishBFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            // Front box at the nose of the 25-pixel frame: x + 19, 4 wide and 12 high.
            g.drawRect(this.x + 25 - 4 - 2, this.y + 6, 4, 12);
         }
         break;
      case 1:
         ArcadeFishing.drawFishBSprite(g, this.x, this.y, 1, ArcadeFishing.getFishBFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x, this.y + 6, 4, 12);
         }
         break;
      case 2:
         ArcadeFishing.drawFishBHooked(g, this.x, this.y);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x - this.getFrameHeight(this.kind) / 2, this.y, this.getFrameHeight(this.kind), this.getFrameHeight(this.kind));
         }
         break;
      case 13:
         if(this.facing == 1) {
            ArcadeFishing.drawFishBSprite(g, this.x, this.y, 1, 0);
         } else {
            ArcadeFishing.drawFishBSprite(g, this.x, this.y, 0, 0);
         }
      case 3:
      }

   }

   /**
    * Shark main layer, drawn only in swim states 0 and 1. updateShark has no other states.
    */
   private void drawShark(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawSharkSprite(g, this.x, this.y, 0, ArcadeFishing.getSharkFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            // Thin 8 × 2 box at the front of the shark: x + 37 when facing right, x when facing
            // left.
            g.drawRect(this.x + 37, this.y + 10 - 1, 8, 2);
         }
         break;
      case 1:
         ArcadeFishing.drawSharkSprite(g, this.x, this.y, 1, ArcadeFishing.getSharkFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x, this.y + 10 - 1, 8, 2);
         }
      default:
         break;
      }

   }

   /**
    * Jelly main layer. The debug box is the same 33 × 9 strip in both directions.
    */
   private void drawJelly(Graphics g) {
      switch(this.state) {
      case 0:
         ArcadeFishing.drawJellySprite(g, this.x, this.y, 0, ArcadeFishing.getJellyFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x, this.y + 4, 33, 9);
         }
         break;
      case 1:
         ArcadeFishing.drawJellySprite(g, this.x, this.y, 1, ArcadeFishing.getJellyFrames(this.owner)[this.frameIndex]);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x, this.y + 4, 33, 9);
         }
      default:
         break;
      }

   }

   /**
    * Kind 4 is drawn closed in state 7. In state 9 it shows the opening sequence, with frameIndex
    * advanced by updateCrate.
    */
   private void drawCrate(Graphics g) {
      switch(this.state) {
      case 7:
         ArcadeFishing.drawCrateSprite(g, this.x, this.y);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x, this.y, 16, 14);
         }
         break;
      case 9:
         ArcadeFishing.drawCrateOpening(g, this.x, this.y, ArcadeFishing.getOpenFrames()[this.frameIndex]);
      default:
      }

   }

   /**
    * Kind 9 uses its own closed sprite and the same opening frames as kind 4.
    */
   private void drawCrateB(Graphics g) {
      switch(this.state) {
      case 7:
         ArcadeFishing.drawCrateSpriteB(g, this.x, this.y);
         if(ArcadeFishing.isDebugDraw()) {
            g.setColor(0, 255, 2);
            g.drawRect(this.x, this.y, 16, 14);
         }
         break;
      case 9:
         ArcadeFishing.drawCrateOpening(g, this.x, this.y, ArcadeFishing.getOpenFrames()[this.frameIndex]);
      default:
      }

   }

   /**
    * Steps this object once per tick. Alive objects run their kind's state machine. Dead objects
    * of kinds 2, 3, 6 to 8 and 10 to 12 may spawn, and other kinds stay dead until reset or
    * setActive.
    */
   public final void update() {
      if(this.alive) {
         switch(this.kind) {
         case 0:
            this.updateFishA();
            break;
         case 1:
            this.updateShark();
            break;
         case 2:
            this.updateFishC();
            break;
         case 3:
            this.updateFishB();
            break;
         case 4:
            this.updateCrate();
            break;
         case 6:
            this.updateSwimD();
            break;
         case 7:
            this.updateSwimC();
            break;
         case 8:
            this.updateSwimB();
            break;
         case 9:
            this.updateCrateB();
            break;
         case 10:
            this.updateBoatMove();
            break;
         case 11:
            this.updateBoatB();
            break;
         case 12:
            this.updateBoatC();
            break;
         case 13:
            this.updateSwimE();
            break;
         case 14:
            this.updateSwimG();
            break;
         case 15:
            this.updateSwimF();
            break;
         case 16:
            this.updateJelly();
            break;
         case 17:
            this.updateGrab();
            break;
         case 18:
            this.updateReel();
            break;
         case 19:
            this.updateSwimH();
            break;
         default:
            break;
         }
      } else {
         // inactive objects spawn at random ticks
         switch(this.kind) {
         case 2:
            // A spawn happens only when a fresh random value modulo the chance equals the current
            // tick. Once the tick reaches the chance value no spawn can happen; e.g. with chance
            // 200, tick 50 has a 1 in 200 chance per update and tick 250 has none.
            if(ArcadeFishing.getTick() == Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFishCSpawnChance()) {
               this.alive = true;
               // Kind 2 alone also re-enables active here, so a respawned fish can leap and be
               // hooked again. Its y falls in 72 to 176.
               this.active = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 72 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 105;
               if(this.state == 1) {
                  // State 1 moves left, so it enters 10 pixels inside the right bound; state 0
                  // enters 10 inside the left bound.
                  this.x = ArcadeFishing.getFishCMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFishCMinX() + 10;
               }
            }
            break;
         case 3:
            // Kind 3 spawns at most twice, counted by getFishBSpawnCount(), which
            // addFishBSpawnCount raises. It always swims 26 pixels above the seabed.
            if(ArcadeFishing.getTick() == Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFishBSpawnChance() && ArcadeFishing.getFishBSpawnCount() < 2) {
               this.alive = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = ArcadeFishing.getSeabedY() - 26;
               ArcadeFishing.addFishBSpawnCount();
               if(this.state == 1) {
                  this.x = ArcadeFishing.getFishBMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFishBMinX() + 10;
               }
            }
            break;
         default:
            break;
         case 6:
         case 7:
         case 8:
            // Kinds 6, 7 and 8 share one spawn chance and appear at a random y from 63 to 177.
            if(ArcadeFishing.getTick() == Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getJunkSpawnChance()) {
               this.alive = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 63 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
               if(this.state == 1) {
                  this.x = ArcadeFishing.getJunkMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getJunkMinX() + 10;
               }
            }
            break;
         case 10:
            // Kind 10 needs attachment stock and no live hook attachment, so only one can lead to
            // an attachment at a time.
            if(ArcadeFishing.getTick() == Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getAttachmentSpawnChance() && ArcadeFishing.getAttachmentStock() > 0 && !ArcadeFishing.getHookAttachment().alive) {
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
               this.alive = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               if(this.state == 1) {
                  this.x = ArcadeFishing.getBaitMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getBaitMinX() + 10;
               }
            }
            break;
         case 11:
            // Kind 11 spawns only while reelSpawned is false, and it sets the flag, so no more
            // spawn until the flag is cleared again.
            if(ArcadeFishing.getTick() == Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getReelSpawnChance() && !ArcadeFishing.getReel().alive && !ArcadeFishing.reelSpawned) {
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.alive = true;
               ArcadeFishing.reelSpawned = true;
               if(this.state == 1) {
                  this.x = ArcadeFishing.getBaitMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getBaitMinX() + 10;
               }
            }
            break;
         case 12:
            // Kind 12 spawns only while powerUpSpawned is false and fewer than 9 power-ups are
            // held. It also sets powerUpSpawned.
            if(ArcadeFishing.getTick() == Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getPowerUpSpawnChance() && !ArcadeFishing.powerUpSpawned && ArcadeFishing.getPowerUpCount() < 9) {
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
               this.alive = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               ArcadeFishing.powerUpSpawned = true;
               if(this.state == 1) {
                  this.x = ArcadeFishing.getBaitMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getBaitMinX() + 10;
               }
            }
            break;
         }
      }

   }

   /**
    * Kind 17 in state 7 follows the hook each update and keeps it busy. The first target it
    * overlaps is put into state 9, which updateCrate and updateCrateB use to open the crate. The
    * hook is freed, the hook attachment removed and sound 8 played.
    */
   private void updateGrab() {
      switch(this.state) {
      case 7:
         this.x = ArcadeFishing.getHookX();
         this.y = ArcadeFishing.getHookY();
         ArcadeFishing.hookBusy = true;
         boolean found = false;

         // The found flag ends the scan after the first hit, so one grab opens only one target.
         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               ArcadeFishing.hookBusy = false;
               ArcadeFishing.getTargets()[i].state = 9;
               ArcadeFishing.onTargetGrabbed();
               this.frameIndex = 0;
               ArcadeFishing.getHookAttachment().alive = false;
               ArcadeFishing.playSound(8, 1);
            }
         }
      default:
      }
   }

   /**
    * Kind 18 sits at the boat in state 7, descends in state 11 while catching fish it passes, then
    * rises in state 12 and disappears at the boat.
    */
   private void updateReel() {
      switch(this.state) {
      case 7:
         // Parked 24 pixels (38 - 14) right of the boat's x and 5 below its y. updateBoatB uses
         // the same spot when it launches the reel.
         this.x = ArcadeFishing.boatX + 38 - 14;
         this.y = ArcadeFishing.boatY + 5;
         return;
      default:
         break;
      case 11:
         // It descends 2 pixels per update while y is at most seabedY - 29. With seabedY 200 it
         // keeps going until y passes 171, then turns to state 12.
         if(this.y <= ArcadeFishing.getSeabedY() - 29) {
            this.y += 2;
            this.x = ArcadeFishing.boatX + 38 - 14 + 1;

            int i;
            for(i = 0; i < ArcadeFishing.getFishCountA(); ++i) {
               // The reel's 4 × 4 hook point at (x + 12, y + 4) is tested against a 13 × 21 body
               // box. Fish already hooked (2) or carried (13) are skipped so no fish is caught
               // twice.
               if(ArcadeFishing.getFishA()[i].state != 2 && ArcadeFishing.getFishA()[i].state != 13 && ArcadeFishing.getFishA()[i].alive && ArcadeFishing.intersects(this.x + 12, this.y + 4, 4, 4, ArcadeFishing.getFishA()[i].x + 11, ArcadeFishing.getFishA()[i].y, 13, 21)) {
                  // The fish's direction is kept in facing before state 13 replaces it, so
                  // drawFishA can still draw it facing the right way.
                  ArcadeFishing.getFishA()[i].facing = ArcadeFishing.getFishA()[i].state;
                  ArcadeFishing.getFishA()[i].state = 13;
                  // The offset is clamped so the fish hangs near the net. With both reel x values
                  // at 100, a fish at x 80 gets -14, a fish at x 95 (95 + 21 > 114) gets -5, and a
                  // fish at x 90 keeps its own -10.
                  if(ArcadeFishing.getFishA()[i].x < ArcadeFishing.getReel().x - 14) {
                     ArcadeFishing.getFishA()[i].carryOffset = -14;
                  } else if(ArcadeFishing.getFishA()[i].x + 21 > ArcadeFishing.getReel().x + 14) {
                     ArcadeFishing.getFishA()[i].carryOffset = -5;
                  } else {
                     ArcadeFishing.getFishA()[i].carryOffset = ArcadeFishing.getFishA()[i].x - this.x;
                  }
               }
            }

            for(i = 0; i < ArcadeFishing.getFishCountB(); ++i) {
               // Kind 3 uses a smaller 11 × 12 body box starting 18 pixels in, and the same
               // clamping with its 25-pixel width.
               if(ArcadeFishing.getFishB()[i].state != 2 && ArcadeFishing.getFishB()[i].state != 13 && ArcadeFishing.getFishB()[i].alive && ArcadeFishing.intersects(this.x + 12, this.y + 4, 4, 4, ArcadeFishing.getFishB()[i].x + 18, ArcadeFishing.getFishB()[i].y + 6, 11, 12)) {
                  ArcadeFishing.getFishB()[i].facing = ArcadeFishing.getFishB()[i].state;
                  ArcadeFishing.getFishB()[i].state = 13;
                  if(ArcadeFishing.getFishB()[i].x < ArcadeFishing.getReel().x - 14) {
                     ArcadeFishing.getFishB()[i].carryOffset = -14;
                  } else if(ArcadeFishing.getFishB()[i].x + 25 > ArcadeFishing.getReel().x + 14) {
                     ArcadeFishing.getFishB()[i].carryOffset = -5;
                  } else {
                     ArcadeFishing.getFishB()[i].carryOffset = ArcadeFishing.getFishB()[i].x - this.x;
                  }
               }
            }

            // Kind 2 can be caught while swimming (15 × 22 box) or leaping up or diving (10 × 18
            // box). Hooked, carried and mid-air states 4 and 5 are not caught.
            for(i = 0; i < ArcadeFishing.getFishCountC(); ++i) {
               if(ArcadeFishing.getFishC()[i].alive) {
                  switch(ArcadeFishing.getFishC()[i].state) {
                  case 0:
                  case 1:
                     if(ArcadeFishing.intersects(this.x + 12, this.y + 5, 4, 4, ArcadeFishing.getFishC()[i].x + 10, ArcadeFishing.getFishC()[i].y, 15, 22)) {
                        ArcadeFishing.getFishC()[i].facing = ArcadeFishing.getFishC()[i].state;
                        ArcadeFishing.getFishC()[i].state = 13;
                        ArcadeFishing.getFishC()[i].state = 13;
                        if(ArcadeFishing.getFishC()[i].x < ArcadeFishing.getReel().x - 14) {
                           ArcadeFishing.getFishC()[i].carryOffset = -14;
                        } else if(ArcadeFishing.getFishC()[i].x + 22 > ArcadeFishing.getReel().x + 14) {
                           ArcadeFishing.getFishC()[i].carryOffset = -5;
                        } else {
                           ArcadeFishing.getFishC()[i].carryOffset = ArcadeFishing.getFishC()[i].x - this.x;
                        }
                     }
                     break;
                  case 14:
                  case 15:
                  case 16:
                  case 17:
                     if(ArcadeFishing.intersects(this.x + 12, this.y + 5, 4, 4, ArcadeFishing.getFishC()[i].x + 10, ArcadeFishing.getFishC()[i].y, 10, 18)) {
                        ArcadeFishing.getFishC()[i].facing = ArcadeFishing.getFishC()[i].state;
                        ArcadeFishing.getFishC()[i].state = 13;
                        ArcadeFishing.getFishC()[i].state = 13;
                        if(ArcadeFishing.getFishC()[i].x < ArcadeFishing.getReel().x - 14) {
                           ArcadeFishing.getFishC()[i].carryOffset = -14;
                        } else if(ArcadeFishing.getFishC()[i].x + 22 > ArcadeFishing.getReel().x + 14) {
                           ArcadeFishing.getFishC()[i].carryOffset = -5;
                        } else {
                           ArcadeFishing.getFishC()[i].carryOffset = ArcadeFishing.getFishC()[i].x - this.x;
                        }
                     }
                     break;
                  default:
                     break;
                  }
               }
            }

            return;
         }

         // Past the lowest point, the next update starts the climb back.
         this.state = 12;
         return;
      case 12:
         // It rises 2 pixels per update, tracking the boat's x, and is removed once y is above
         // boatY + 5. Carried fish land when they see the reel at or above that line.
         if(this.y < ArcadeFishing.boatY + 5) {
            this.alive = false;
            return;
         }

         this.x = ArcadeFishing.boatX + 38 - 14 + 1;
         this.y -= 2;
      }

   }

   /**
    * Moves the jelly speed pixels per update. On reaching either bound it respawns at a random
    * side and depth, y = 71 + r % getFloatRangeY(), instead of turning around.
    */
   private void updateJelly() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            // The right-edge test uses x + 48, so the jelly respawns once its x is within 48
            // pixels of the right bound.
            if(this.x + 48 >= ArcadeFishing.getFloatMaxX()) {
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 71 + Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFloatRangeY();
               if(this.state == 1) {
                  this.x = ArcadeFishing.getFloatMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFloatMinX() + 10;
               }
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getFloatMinX()) {
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 71 + Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFloatRangeY();
               if(this.state == 1) {
                  this.x = ArcadeFishing.getFloatMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFloatMinX() + 10;
               }
            } else {
               this.x -= 1 * this.speed;
            }
         }
      }

      // The swim frame steps only in states 0 and 1 and only while running, four updates per
      // frame.
      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
            if(this.frameCounter < 3) {
               ++this.frameCounter;
            } else {
               this.frameCounter = 0;
               if(this.frameIndex < ArcadeFishing.getJellyFrames(this.owner).length - 1) {
                  ++this.frameIndex;
               } else {
                  this.frameIndex = 0;
               }
            }
         default:
         }
      }
   }

   /**
    * Same move-and-respawn loop as updateJelly. After the right-edge test its new x comes from the
    * kind 2 bounds, while the left-edge test uses the float bounds.
    */
   private void updateShark() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            if(this.x + 48 >= ArcadeFishing.getFloatMaxX()) {
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 71 + Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFloatRangeY();
               if(this.state == 1) {
                  this.x = ArcadeFishing.getFishCMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFishCMinX() + 10;
               }
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getFloatMinX()) {
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 71 + Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFloatRangeY();
               if(this.state == 1) {
                  this.x = ArcadeFishing.getFloatMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFloatMinX() + 10;
               }
            } else {
               this.x -= 1 * this.speed;
            }
         }
      }

      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
            if(this.frameCounter < 3) {
               ++this.frameCounter;
            } else {
               this.frameCounter = 0;
               if(this.frameIndex < ArcadeFishing.getSharkFrames(this.owner).length - 1) {
                  ++this.frameIndex;
               } else {
                  this.frameIndex = 0;
               }
            }
         default:
         }
      }
   }

   /**
    * Kind 2 state machine, with swimming, hooked, the two-way leap, rising, diving back and
    * carried states. After the state step it advances the animation and may start a random leap
    * through ArcadeFishing.startJump.
    */
   private void updateFishC() {
      switch(this.state) {
      case 0:
         if(this.turning) {
            this.turning = false;
         }

         if(ArcadeFishing.running) {
            // Reaching either bound respawns the fish at a random side and a depth of 72 + r %
            // getFishCRangeY().
            if(this.x + 22 >= ArcadeFishing.getFishCMaxX()) {
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 72 + Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFishCRangeY();
               if(this.state == 1) {
                  this.x = ArcadeFishing.getFishCMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFishCMinX() + 10;
               }
            } else {
               // stroke speed follows the swim animation frame
               switch(this.frameIndex) {
               case 0:
               case 1:
                  // At speed 2, frames 2, 3, 10 and 11 move it 6 pixels per update, frames 4 to 9
                  // and 12 move it 4, and frames 0, 1 and 13 to 16 move it 2. Frames above 16 do
                  // not move it.
                  this.x += 1 * this.speed;
                  break;
               case 2:
               case 3:
                  this.x += 3 * this.speed;
                  break;
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
                  this.x += 2 * this.speed;
                  break;
               case 10:
               case 11:
                  this.x += 3 * this.speed;
                  break;
               case 12:
                  this.x += 2 * this.speed;
                  break;
               case 13:
               case 14:
               case 15:
               case 16:
                  this.x += 1 * this.speed;
               }
            }
         }
         break;
      case 1:
         if(this.turning) {
            this.turning = false;
         }

         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getFishCMinX()) {
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.y = 72 + Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getFishCRangeY();
               if(this.state == 1) {
                  this.x = ArcadeFishing.getFishCMaxX() - 10;
               } else {
                  this.x = ArcadeFishing.getFishCMinX() + 10;
               }
            } else {
               switch(this.frameIndex) {
               case 0:
               case 1:
                  this.x -= 1 * this.speed;
                  break;
               case 2:
               case 3:
                  this.x -= 3 * this.speed;
                  break;
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
                  this.x -= 2 * this.speed;
                  break;
               case 10:
               case 11:
                  this.x -= 3 * this.speed;
                  break;
               case 12:
                  this.x -= 2 * this.speed;
                  break;
               case 13:
               case 14:
               case 15:
               case 16:
                  this.x -= 1 * this.speed;
               }
            }
         }
         break;
      case 2:
         // While hooked the fish stays 7 pixels below the hook and is kept inactive, so it cannot
         // leap.
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX();
         this.y = ArcadeFishing.getHookY() + 7;
         this.active = false;
         // Reeling in counts the catch, marks it caught, adds 300 and plays sound 9. The fish is
         // removed on the next update through state 3.
         if(ArcadeFishing.hookReeledIn) {
            ++ArcadeFishing.caughtCount;
            this.state = 3;
            ArcadeFishing.setCaught(true);
            if(ArcadeFishing.caughtCount <= ArcadeFishing.getFishCountC()) {
            }

            ArcadeFishing.addScore(300);
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         // A hooked fish that touches a live target not already in state 9 slips off: it picks a
         // random direction, becomes active again, frees the hook and plays sound 12.
         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(this.collidesWith(ArcadeFishing.getTargets()[i]) && ArcadeFishing.getTargets()[i].alive && ArcadeFishing.getTargets()[i].state != 9) {
               found = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               this.active = true;
               // The effect is placed on the side where the target is. With the target at y 90 and
               // the fish at 100, 97 <= 100, so effectY is 91.
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y - 9;
               } else {
                  ArcadeFishing.effectY = this.y;
               }

               if(ArcadeFishing.getTargets()[i].x + 8 <= this.x) {
                  ArcadeFishing.effectX = this.x - 5;
               } else {
                  ArcadeFishing.effectX = this.x;
               }

               ArcadeFishing.startEffect(5);
               ArcadeFishing.hookBusy = false;
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         // State 3 lasts one update. It releases the hook and removes the fish, which a later
         // spawn check can bring back.
         ArcadeFishing.hookBusy = false;
         this.alive = false;
         break;
      case 4:
         if(ArcadeFishing.running) {
            switch(this.phase) {
            case 1:
               // Velocity grows by one before each move. Starting from 0 the fish falls 1, 2, 3
               // pixels; if it starts at -3 it moves -2, -1, 0, 1, first rising and then falling.
               // Meanwhile it drifts 5 pixels left per update.
               ++this.fallVelocity;
               this.y += this.fallVelocity;
               this.x -= 5;
               if(this.animating) {
                  // The launch splash plays only during phase 1 and is cut short if phase 1 ends
                  // before it does.
                  if(this.arcFrame < ArcadeFishing.getSplashFrames().length - 1) {
                     this.animating = true;
                     ++this.arcFrame;
                  } else {
                     this.animating = false;
                     this.arcFrame = 0;
                  }
               }

               // Each phase runs through its own frame array on subFrame, then hands over: A to B,
               // B to C, and C ends the leap.
               if(this.subFrame < ArcadeFishing.getJumpFramesA().length - 1) {
                  ++this.subFrame;
               } else {
                  this.subFrame = 0;
                  this.phase = 2;
               }
               break;
            case 2:
               ++this.fallVelocity;
               this.y += this.fallVelocity;
               this.x -= 5;
               if(this.subFrame < ArcadeFishing.getJumpFramesB().length - 1) {
                  ++this.subFrame;
               } else {
                  this.subFrame = 0;
                  this.phase = 3;
               }
               break;
            case 3:
               ++this.fallVelocity;
               this.y += this.fallVelocity;
               this.x -= 5;
               if(this.subFrame < ArcadeFishing.getJumpFramesC().length - 1) {
                  ++this.subFrame;
               } else {
                  // Landing in state 16 resets velocity and starts a new splash 15 pixels (22 - 27
                  // - 10) above the fish's y.
                  this.phase = 1;
                  this.subFrame = 0;
                  this.phase = 1;
                  this.state = 16;
                  this.fallVelocity = 0;
                  this.animating = true;
                  this.arcFrame = 0;
                  this.anchorX = this.x;
                  this.anchorY = this.y + 22 - 27 - 10;
               }
            }
         }
         break;
      // State 5 is the rightward mirror of state 4: it moves x by +5 and lands in state 17.
      case 5:
         if(ArcadeFishing.running) {
            switch(this.phase) {
            case 1:
               ++this.fallVelocity;
               this.y += this.fallVelocity;
               this.x += 5;
               if(this.animating) {
                  if(this.arcFrame < ArcadeFishing.getSplashFrames().length - 1) {
                     this.animating = true;
                     ++this.arcFrame;
                  } else {
                     this.animating = false;
                     this.arcFrame = 0;
                  }
               }

               if(this.subFrame < ArcadeFishing.getJumpFramesA().length - 1) {
                  ++this.subFrame;
               } else {
                  this.subFrame = 0;
                  this.phase = 2;
               }
               break;
            case 2:
               ++this.fallVelocity;
               this.y += this.fallVelocity;
               this.x += 5;
               if(this.subFrame < ArcadeFishing.getJumpFramesB().length - 1) {
                  ++this.subFrame;
               } else {
                  this.subFrame = 0;
                  this.phase = 3;
               }
               break;
            case 3:
               ++this.fallVelocity;
               this.y += this.fallVelocity;
               this.x += 5;
               if(this.subFrame < ArcadeFishing.getJumpFramesC().length - 1) {
                  ++this.subFrame;
               } else {
                  this.phase = 1;
                  this.subFrame = 0;
                  this.state = 17;
                  this.fallVelocity = 0;
                  this.animating = true;
                  this.arcFrame = 0;
                  this.anchorX = this.x;
                  this.anchorY = this.y + 22 - 27 - 10;
               }
            }
         }
         break;
      case 13:
         // While the reel still descends the fish rides at its carry offset, 4 pixels below the
         // reel. Once the reel turns back it hangs at a fixed spot 10 pixels left and 2 below.
         if(ArcadeFishing.getReel().state == 11) {
            this.x = ArcadeFishing.getReel().x + this.carryOffset;
            this.y = ArcadeFishing.getReel().y + 4;
            this.active = false;
         } else {
            this.x = ArcadeFishing.getReel().x - 10;
            this.y = ArcadeFishing.getReel().y + 2;
            // When the reel gets up to the boat line the catch is counted, 300 is added, the reel
            // catch is flagged, and state 3 removes the fish next update.
            if(ArcadeFishing.getReel().y <= ArcadeFishing.boatY + 5) {
               ++ArcadeFishing.caughtCount;
               if(!ArcadeFishing.isCaught()) {
                  ArcadeFishing.setCaught(true);
               }

               if(ArcadeFishing.caughtCount <= ArcadeFishing.getFishCountC()) {
               }

               ArcadeFishing.addScore(300);
               ArcadeFishing.setReelCatch(true);
               this.state = 3;
            }
         }
         break;
      case 14:
         if(ArcadeFishing.running) {
            // The fish rises 3 + speed pixels per update until y is at most 42. At speed 1 from y
            // 60 it passes 56, 52, 48, 44 and 40, and on the next update it starts leap state 4.
            if(this.y > 42) {
               this.y -= 4 + (this.speed - 1);
            } else {
               this.state = 4;
               this.animating = true;
               this.arcFrame = 0;
               this.anchorX = this.x;
               // The launch splash is anchored 4 pixels (22 - 16 - 10) above the fish.
               this.anchorY = this.y + 22 - 16 - 10;
               if(this.subFrame > 0) {
                  this.subFrame = 0;
               }

               this.frameIndex = 1;
            }
         }
         break;
      case 15:
         if(ArcadeFishing.running) {
            if(this.y > 42) {
               this.y -= 4 + (this.speed - 1);
            } else {
               this.animating = true;
               this.arcFrame = 0;
               this.anchorX = this.x;
               this.anchorY = this.y + 22 - 16 - 10;
               this.state = 5;
               if(this.subFrame > 0) {
                  this.subFrame = 0;
               }

               this.frameIndex = 1;
            }
         }
         break;
      case 16:
         if(ArcadeFishing.running) {
            if(this.animating) {
               if(this.arcFrame < ArcadeFishing.getSplashFrames().length - 1) {
                  this.animating = true;
                  ++this.arcFrame;
               } else {
                  this.animating = false;
                  this.arcFrame = 0;
               }
            }

            if(!this.active) {
               this.active = true;
            }

            // The fish sinks 3 + speed pixels per update until it reaches restY, then swims left
            // in state 1 from frame 0.
            if(this.y < this.restY) {
               this.y += 4 + (this.speed - 1);
            } else {
               this.state = 1;
               if(this.subFrame > 0) {
                  this.subFrame = 0;
               }

               this.frameIndex = 0;
            }
         }
         break;
      case 17:
         if(ArcadeFishing.running) {
            if(this.animating) {
               if(this.arcFrame < ArcadeFishing.getSplashFrames().length - 1) {
                  this.animating = true;
                  ++this.arcFrame;
               } else {
                  this.animating = false;
                  this.arcFrame = 0;
               }
            }

            if(!this.active) {
               this.active = true;
            }

            if(this.y < this.restY) {
               this.y += 4 + (this.speed - 1);
            } else {
               // State 17 came from a rightward leap, so the fish goes back to swimming right in
               // state 0.
               this.state = 0;
               if(this.subFrame > 0) {
                  this.subFrame = 0;
               }

               this.frameIndex = 0;
            }
         }
      }

      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
            if(this.frameCounter < 3) {
               ++this.frameCounter;
            } else {
               this.frameCounter = 0;
               if(this.frameIndex < ArcadeFishing.getFishCFrames().length - 1) {
                  ++this.frameIndex;
               } else {
                  this.frameIndex = 0;
               }
            }
            break;
         case 14:
         case 15:
            if(ArcadeFishing.running) {
               if(this.frameIndex == ArcadeFishing.getRiseFrames().length - 1) {
                  ++this.frameIndex;
               } else {
                  this.frameIndex = 1;
               }
            }
            break;
         case 16:
         case 17:
            if(ArcadeFishing.running) {
               if(this.frameIndex == ArcadeFishing.getDiveFrames().length - 1) {
                  ++this.frameIndex;
               } else {
                  this.frameIndex = 1;
               }
            }
         }
      }

      // random chance to leap out of the water while on screen
      if(ArcadeFishing.running && !this.turning && !ArcadeFishing.isBlocked() && this.alive && this.active && this.x > 0 && this.x <= ArcadeFishing.getScreenWidth() - 11 && (Math.abs(400 / ArcadeFishing.getSpeedFactor()) - Math.abs(ArcadeFishing.getRandom().nextInt()) % (500 / ArcadeFishing.getSpeedFactor()) == 120 / ArcadeFishing.getSpeedFactor() || Math.abs(ArcadeFishing.getRandom().nextInt()) % ArcadeFishing.getJumpChance() == 2)) {
         // This needs all of the following: running, not turning, not blocked, alive, active, and
         // x above 0 and at most screen width - 11. One of two random tests must also pass. With
         // speed factor 1 the first is 400 - r % 500 == 120, true when r % 500 is 280, a 1 in 500
         // chance; with factor 2 it becomes 200 - r % 250 == 60. The second test passes when a
         // fresh value modulo getJumpChance() is 2.
         ArcadeFishing.startJump(this);
      }

   }

   /**
    * Kind 3 swims across once and is removed at either bound rather than turning or respawning.
    * When hooked it is worth 5000.
    */
   private void updateFishB() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            if(this.x + 25 >= ArcadeFishing.getFishBMaxX()) {
               this.alive = false;
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getFishBMinX()) {
               this.alive = false;
            } else {
               this.x -= 1 * this.speed;
            }
         }
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX();
         this.y = ArcadeFishing.getHookY() + 7;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.addScore(5000);
            ArcadeFishing.setCaught(true);
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            // On a slip-off the effect's x comes from the hook's x when the target is not to the
            // left of the fish.
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               ArcadeFishing.startEffect(5);
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y - 9;
               } else {
                  ArcadeFishing.effectY = this.y;
               }

               if(ArcadeFishing.getTargets()[i].x + 8 <= this.x) {
                  ArcadeFishing.effectX = this.x - 4;
               } else {
                  ArcadeFishing.effectX = ArcadeFishing.getHookX();
               }

               ArcadeFishing.hookBusy = false;
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         ArcadeFishing.hookBusy = false;
         this.alive = false;
         break;
      case 13:
         if(ArcadeFishing.getReel().state == 11) {
            this.x = ArcadeFishing.getReel().x + this.carryOffset;
            this.y = ArcadeFishing.getReel().y + 4;
         } else {
            this.x = ArcadeFishing.getReel().x - 10;
            this.y = ArcadeFishing.getReel().y + 2;
            if(ArcadeFishing.getReel().y <= ArcadeFishing.boatY + 5) {
               // facing becomes 13 on landing. drawFishB's state 13 branch then draws the
               // right-facing frame, since facing is no longer 1.
               this.facing = 13;
               ArcadeFishing.setReelCatch(true);
               ArcadeFishing.addScore(5000);
               if(!ArcadeFishing.isCaught()) {
                  ArcadeFishing.setCaught(true);
               }

               this.state = 3;
            }
         }
      }

      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
            if(this.frameCounter < 3) {
               ++this.frameCounter;
            } else {
               this.frameCounter = 0;
               if(this.frameIndex < ArcadeFishing.getFishBFrames(this.owner).length - 1) {
                  ++this.frameIndex;
               } else {
                  this.frameIndex = 0;
               }
            }
         default:
         }
      }
   }

   /**
    * Kind 0 bounces between its bounds, turning at each edge without a new depth. Hooked or
    * carried it is worth 100 and also calls onSwimACaught.
    */
   private void updateFishA() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            // The right-edge test adds the 21-pixel frame width so the fish turns before it passes
            // the bound.
            if(this.x + 21 >= ArcadeFishing.getFishAMaxX()) {
               this.state = 1;
            } else {
               switch(this.frameIndex) {
               case 0:
               case 1:
                  // Stroke speed follows the frame: 1×, 3×, 2× and then 1× speed for frames 0-1,
                  // 2-3, 4-6 and 7-12. Frames above 12 do not move it.
                  this.x += 1 * this.speed;
                  break;
               case 2:
               case 3:
                  this.x += 3 * this.speed;
                  break;
               case 4:
               case 5:
               case 6:
                  this.x += 2 * this.speed;
                  break;
               case 7:
               case 8:
               case 9:
               case 10:
               case 11:
               case 12:
                  this.x += 1 * this.speed;
               }
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getFishAMinX()) {
               this.state = 0;
            } else {
               switch(this.frameIndex) {
               case 0:
               case 1:
                  this.x -= 1 * this.speed;
                  break;
               case 2:
               case 3:
                  this.x -= 3 * this.speed;
                  break;
               case 4:
               case 5:
               case 6:
                  this.x -= 2 * this.speed;
                  break;
               case 7:
               case 8:
               case 9:
               case 10:
               case 11:
               case 12:
                  this.x -= 1 * this.speed;
               }
            }
         }
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX();
         this.y = ArcadeFishing.getHookY() + 7;
         if(ArcadeFishing.hookReeledIn) {
            // onSwimACaught runs before the score and state change, and the same call appears in
            // the reel landing path.
            ArcadeFishing.onSwimACaught();
            this.state = 3;
            ArcadeFishing.addScore(100);
            ArcadeFishing.setCaught(true);
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               ArcadeFishing.startEffect(5);
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y - 7;
               } else {
                  ArcadeFishing.effectY = this.y;
               }

               if(ArcadeFishing.getTargets()[i].x + 8 <= this.x) {
                  ArcadeFishing.effectX = this.x - 7;
               } else {
                  ArcadeFishing.effectX = this.x;
               }

               ArcadeFishing.hookBusy = false;
               // Clearing frameCounter after a slip-off starts the next swim frame's four-update
               // count from zero.
               this.frameCounter = 0;
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         ArcadeFishing.hookBusy = false;
         this.alive = false;
         break;
      case 13:
         if(ArcadeFishing.getReel().state == 11) {
            this.x = ArcadeFishing.getReel().x + this.carryOffset;
            this.y = ArcadeFishing.getReel().y + 4;
         } else {
            this.x = ArcadeFishing.getReel().x - 10;
            this.y = ArcadeFishing.getReel().y + 2;
            if(ArcadeFishing.getReel().y <= ArcadeFishing.boatY + 5) {
               ArcadeFishing.onSwimACaught();
               this.facing = 13;
               ArcadeFishing.setReelCatch(true);
               ArcadeFishing.addScore(100);
               if(!ArcadeFishing.isCaught()) {
                  ArcadeFishing.setCaught(true);
               }

               this.state = 3;
            }
         }
      }

      if(ArcadeFishing.running) {
         switch(this.state) {
         case 0:
         case 1:
            if(this.frameCounter < 3) {
               ++this.frameCounter;
            } else {
               this.frameCounter = 0;
               if(this.frameIndex < ArcadeFishing.getFishAFrames(this.owner).length - 1) {
                  ++this.frameIndex;
               } else {
                  this.frameIndex = 0;
               }
            }
         default:
         }
      }
   }

   /**
    * Kind 8 drifts between the junk bounds and picks a new depth from 61 to 175 at each turn. Its
    * swim direction is written to facing every update for drawItem. Reeling it in adds no score.
    */
   private void updateSwimB() {
      switch(this.state) {
      case 0:
         this.facing = 0;
         if(ArcadeFishing.running) {
            if(this.x >= ArcadeFishing.getJunkMaxX()) {
               this.state = 1;
               this.y = 61 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         this.facing = 1;
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getJunkMinX()) {
               this.state = 0;
               this.y = 61 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x -= 1 * this.speed;
            }
         }
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX();
         // Hooked items hang 2 pixels below the hook, closer than the fish, which hang 7 below.
         this.y = ArcadeFishing.getHookY() + 2;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            // collidesWith already requires the target to be alive, so this test covers the same
            // targets as the other kinds' alive checks.
            if(ArcadeFishing.getTargets()[i].state != 9 && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               ArcadeFishing.hookBusy = false;
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y;
               } else {
                  ArcadeFishing.effectY = this.y + 5;
               }

               ArcadeFishing.effectX = this.x;
               ArcadeFishing.startEffect(5);
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         this.alive = false;
         ArcadeFishing.hookBusy = false;
      }

   }

   /**
    * Kind 7 drift, with a depth from 67 to 181 picked at each turn and no score when reeled in.
    */
   private void updateSwimC() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            if(this.x >= ArcadeFishing.getJunkMaxX()) {
               this.y = 67 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
               this.state = 1;
            } else {
               this.x += this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getJunkMinX()) {
               this.state = 0;
               this.y = 67 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x -= this.speed;
            }
         }
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX();
         this.y = ArcadeFishing.getHookY() + 2;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               ArcadeFishing.hookBusy = false;
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y;
               } else {
                  ArcadeFishing.effectY = this.y + 8;
               }

               ArcadeFishing.effectX = this.x;
               ArcadeFishing.startEffect(5);
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         ArcadeFishing.hookBusy = false;
         this.alive = false;
      }

   }

   /**
    * Kind 6 drift, with a depth from 50 to 164 at each turn and no score when reeled in.
    */
   private void updateSwimD() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            if(this.x >= ArcadeFishing.getJunkMaxX()) {
               this.y = 50 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
               this.state = 1;
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getJunkMinX()) {
               this.y = 50 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
               this.state = 0;
            } else {
               this.x -= 1 * this.speed;
            }
         }
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX();
         this.y = ArcadeFishing.getHookY() + 2;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = Math.abs(ArcadeFishing.getRandom().nextInt()) % 2;
               ArcadeFishing.hookBusy = false;
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y;
               } else {
                  ArcadeFishing.effectY = this.y + 6;
               }

               ArcadeFishing.effectX = this.x;
               ArcadeFishing.startEffect(5);
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         this.alive = false;
         ArcadeFishing.hookBusy = false;
      }

   }

   /**
    * Kind 13 never swims. It is hooked (2), reeled in for 250 (3), or knocked off by a target into
    * sinking state 10. It then sinks 1 pixel per update until 11 above the seabed and rests in
    * state 7.
    */
   private void updateSwimE() {
      switch(this.state) {
      default:
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX() - 2;
         this.y = ArcadeFishing.getHookY() + 1;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.addScore(250);
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = 10;
               ArcadeFishing.hookBusy = false;
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y;
               } else {
                  ArcadeFishing.effectY = this.y + 5;
               }

               ArcadeFishing.effectX = this.x;
               ArcadeFishing.startEffect(5);
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         ArcadeFishing.hookBusy = false;
         this.alive = false;
         break;
      case 10:
         if(ArcadeFishing.running) {
            if(this.y >= ArcadeFishing.getSeabedY() - 11) {
               this.state = 7;
            } else {
               ++this.y;
            }
         }
      }

      if(ArcadeFishing.running) {
         // With a 1 in 90 chance per running update frame 1 shows, and frame 0 otherwise. When not
         // running it holds frame 0.
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            this.frameIndex = 1;
         } else {
            this.frameIndex = 0;
         }
      } else {
         this.frameIndex = 0;
      }

   }

   /**
    * Kind 15 follows the same pattern as updateSwimE, with 3000 on reel-in and a resting depth 16
    * above the seabed.
    */
   private void updateSwimF() {
      switch(this.state) {
      default:
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX() - 2;
         this.y = ArcadeFishing.getHookY() + 1;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.addScore(3000);
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = 10;
               if(ArcadeFishing.getTargets()[i].y + 7 <= this.y) {
                  ArcadeFishing.effectY = this.y;
               } else {
                  ArcadeFishing.effectY = this.y + 8;
               }

               ArcadeFishing.effectX = this.x;
               ArcadeFishing.startEffect(5);
               ArcadeFishing.hookBusy = false;
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         ArcadeFishing.hookBusy = false;
         this.alive = false;
         break;
      case 10:
         if(ArcadeFishing.running) {
            if(this.y >= ArcadeFishing.getSeabedY() - 16) {
               this.state = 7;
            } else {
               ++this.y;
            }
         }
      }

      if(ArcadeFishing.running) {
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            this.frameIndex = 1;
         } else {
            this.frameIndex = 0;
         }
      } else {
         this.frameIndex = 0;
      }

   }

   /**
    * Kind 14 follows the same pattern, worth 1000. Its slip-off effect is placed from the hook's
    * position, 12 pixels left when the target is left of the hook.
    */
   private void updateSwimG() {
      switch(this.state) {
      default:
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX() - 2;
         this.y = ArcadeFishing.getHookY() + 1;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.addScore(1000);
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = 10;
               this.frameCounter = 0;
               if(ArcadeFishing.getTargets()[i].y + 7 <= ArcadeFishing.getHookY()) {
                  ArcadeFishing.effectY = ArcadeFishing.getHookY() - 3;
               } else {
                  ArcadeFishing.effectY = ArcadeFishing.getHookY() + 3;
               }

               if(ArcadeFishing.getTargets()[i].x + 8 <= ArcadeFishing.getHookX()) {
                  ArcadeFishing.effectX = ArcadeFishing.getHookX() - 12;
               } else {
                  ArcadeFishing.effectX = ArcadeFishing.getHookX();
               }

               ArcadeFishing.startEffect(5);
               ArcadeFishing.hookBusy = false;
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         ArcadeFishing.hookBusy = false;
         this.alive = false;
         break;
      case 10:
         if(ArcadeFishing.running) {
            if(this.y >= ArcadeFishing.getSeabedY() - 11) {
               this.state = 7;
            } else {
               ++this.y;
            }
         }
      }

      if(ArcadeFishing.running) {
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            this.frameIndex = 1;
         } else {
            this.frameIndex = 0;
         }
      } else {
         this.frameIndex = 0;
      }

   }

   /**
    * Kind 19 follows the same pattern, worth 250, resting 8 above the seabed. It also sets ready
    * at each tenth sinking update and when it comes to rest.
    */
   private void updateSwimH() {
      switch(this.state) {
      default:
         break;
      case 2:
         ArcadeFishing.hookBusy = true;
         this.x = ArcadeFishing.getHookX() - 2;
         this.y = ArcadeFishing.getHookY() + 1 + 1;
         if(ArcadeFishing.hookReeledIn) {
            this.state = 3;
            ArcadeFishing.addScore(250);
            ArcadeFishing.playSound(9, 1);
         }

         boolean found = false;

         for(int i = 0; i < ArcadeFishing.getTargetCount() && !found; ++i) {
            if(ArcadeFishing.getTargets()[i].state != 9 && ArcadeFishing.getTargets()[i].alive && this.collidesWith(ArcadeFishing.getTargets()[i])) {
               found = true;
               this.state = 10;
               if(ArcadeFishing.getTargets()[i].y + 7 <= ArcadeFishing.getHookY()) {
                  ArcadeFishing.effectY = this.y;
               } else {
                  ArcadeFishing.effectY = this.y + 4;
               }

               ArcadeFishing.effectX = this.x;
               ArcadeFishing.startEffect(5);
               ArcadeFishing.hookBusy = false;
               ArcadeFishing.playSound(12, 1);
            }
         }
         break;
      case 3:
         ArcadeFishing.hookBusy = false;
         this.alive = false;
         break;
      case 7:
         if(!this.ready) {
            this.ready = true;
         }
         break;
      case 10:
         if(ArcadeFishing.running) {
            ++this.tick;
            // tick counts sinking updates. At 10 it sets ready and wraps, so a drop whose ready
            // was cleared becomes ready again ten running updates after it starts sinking.
            if(this.tick == 10) {
               this.ready = true;
               this.tick = 0;
            }

            if(this.y >= ArcadeFishing.getSeabedY() - 8) {
               this.state = 7;
            } else {
               ++this.y;
            }
         }
      }

      if(ArcadeFishing.running) {
         if(3 == Math.abs(ArcadeFishing.getRandom().nextInt()) % 90) {
            this.frameIndex = 1;
         } else {
            this.frameIndex = 0;
         }
      } else {
         this.frameIndex = 0;
      }

   }

   /**
    * Kind 10 drifts between the bait bounds with a new depth from 64 to 178 at each turn. In state
    * 8 it waits until its pickup count reaches 3, then turns on the hook attachment at the hook
    * and removes itself.
    */
   private void updateBoatMove() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            if(this.x >= ArcadeFishing.getBaitMaxX()) {
               this.state = 1;
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getBaitMinX()) {
               this.state = 0;
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x -= 1 * this.speed;
            }
         }
         break;
      default:
         break;
      case 8:
         ArcadeFishing.hookBusy = true;
         // frameCounter is advanced by drawBaitC while painting, so the pickup ends after three
         // painted frames rather than after a number of updates.
         if(this.frameCounter >= 3) {
            ArcadeFishing.getHookAttachment().alive = true;
            ArcadeFishing.getHookAttachment().x = ArcadeFishing.getHookX();
            ArcadeFishing.getHookAttachment().y = ArcadeFishing.getHookY();
            ArcadeFishing.hookBusy = true;
            this.alive = false;
            this.frameCounter = 0;
         }
      }

   }

   /**
    * Kind 11 drift. After three pickup frames, counted by drawBait and drawLureA, it frees the
    * hook and launches the reel from its boat spot in state 7.
    */
   private void updateBoatB() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            if(this.x >= ArcadeFishing.getBaitMaxX()) {
               this.state = 1;
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getBaitMinX()) {
               this.state = 0;
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x -= 1 * this.speed;
            }
         }
         break;
      default:
         break;
      case 8:
         if(this.frameCounter >= 3) {
            ArcadeFishing.hookBusy = false;
            ArcadeFishing.getReel().x = ArcadeFishing.boatX + 38 - 14;
            ArcadeFishing.getReel().y = ArcadeFishing.boatY + 5;
            this.alive = false;
            this.frameCounter = 0;
            ArcadeFishing.getReel().alive = true;
            ArcadeFishing.getReel().state = 7;
         }
      }

   }

   /**
    * Kind 12 drift. After three pickup frames it adds one power-up, up to 9, frees the hook and
    * removes itself.
    */
   private void updateBoatC() {
      switch(this.state) {
      case 0:
         if(ArcadeFishing.running) {
            if(this.x >= ArcadeFishing.getBaitMaxX()) {
               this.state = 1;
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x += 1 * this.speed;
            }
         }
         break;
      case 1:
         if(ArcadeFishing.running) {
            if(this.x <= ArcadeFishing.getBaitMinX()) {
               this.state = 0;
               this.y = 64 + Math.abs(ArcadeFishing.getRandom().nextInt()) % 115;
            } else {
               this.x -= 1 * this.speed;
            }
         }
         break;
      default:
         break;
      case 8:
         if(this.frameCounter >= 3) {
            if(ArcadeFishing.getPowerUpCount() < 9) {
               ArcadeFishing.addPowerUp();
            }

            ArcadeFishing.hookBusy = false;
            this.alive = false;
            this.frameCounter = 0;
         }
      }

   }

   /**
    * Kind 4 in state 9 plays the opening frames one per update. After the last frame it releases
    * one drop in sinking state 10 and removes both itself and the hook attachment.
    */
   private void updateCrate() {
      switch(this.state) {
      case 9:
         if(this.frameIndex < ArcadeFishing.getOpenFrames().length - 1) {
            ++this.frameIndex;
         } else {
            // take the first free drop slot
            boolean found = false;
            int slot = 0;

            // If every slot before the last is alive, the search stops at the last index and that
            // slot is used whether it is free or not.
            while(!found && slot < ArcadeFishing.getCrateDrops().length - 1) {
               if(!ArcadeFishing.getCrateDrops()[slot].alive) {
                  found = true;
               } else {
                  ++slot;
               }
            }

            ArcadeFishing.getCrateDrops()[slot].state = 10;
            // The drop appears 5 pixels right of and 7 below the crate's corner. Its ready flag is
            // cleared so it starts not ready.
            ArcadeFishing.getCrateDrops()[slot].x = this.x + 5;
            ArcadeFishing.getCrateDrops()[slot].y = this.y + 7;
            ArcadeFishing.getCrateDrops()[slot].frameCounter = 0;
            ArcadeFishing.getCrateDrops()[slot].ready = false;
            ArcadeFishing.getCrateDrops()[slot].alive = true;
            this.frameIndex = 0;
            this.alive = false;
            ArcadeFishing.getHookAttachment().alive = false;
         }
      default:
      }
   }

   /**
    * Kind 9 works like updateCrate but releases three drops into free slots. They are spread out
    * horizontally, all at the crate's y + 7.
    */
   private void updateCrateB() {
      switch(this.state) {
      case 9:
         if(this.frameIndex < ArcadeFishing.getOpenFrames().length - 1) {
            ++this.frameIndex;
         } else {
            // release three drops side by side into free slots
            boolean found = false;
            int slot = 0;

            while(!found && slot < ArcadeFishing.getCrateDropsB().length - 1) {
               if(!ArcadeFishing.getCrateDropsB()[slot].alive) {
                  found = true;
               } else {
                  ++slot;
               }
            }

            // The first drop sits at x + 13 and the others 8 pixels either side of it. A crate at
            // x 50, y 100 puts drops at 63, 71 and 55, all at y 107.
            int first = slot;
            ArcadeFishing.getCrateDropsB()[first].x = this.x + 13;
            ArcadeFishing.getCrateDropsB()[first].y = this.y + 7;
            ArcadeFishing.getCrateDropsB()[first].state = 10;
            ArcadeFishing.getCrateDropsB()[first].frameCounter = 0;
            ArcadeFishing.getCrateDropsB()[first].alive = true;
            ArcadeFishing.getCrateDropsB()[first].ready = false;
            // Each later search starts after the slot just filled, so the three drops go into
            // separate slots.
            ++slot;
            found = false;

            while(!found && slot < ArcadeFishing.getCrateDropsB().length - 1) {
               if(!ArcadeFishing.getCrateDropsB()[slot].alive) {
                  found = true;
               } else {
                  ++slot;
               }
            }

            ArcadeFishing.getCrateDropsB()[slot].x = ArcadeFishing.getCrateDropsB()[first].x + 8;
            ArcadeFishing.getCrateDropsB()[slot].y = this.y + 7;
            ArcadeFishing.getCrateDropsB()[slot].state = 10;
            ArcadeFishing.getCrateDropsB()[slot].frameCounter = 0;
            ArcadeFishing.getCrateDropsB()[slot].alive = true;
            ArcadeFishing.getCrateDropsB()[slot].ready = false;
            ++slot;
            found = false;

            while(!found && slot < ArcadeFishing.getCrateDropsB().length - 1) {
               if(!ArcadeFishing.getCrateDropsB()[slot].alive) {
                  found = true;
               } else {
                  ++slot;
               }
            }

            ArcadeFishing.getCrateDropsB()[slot].x = ArcadeFishing.getCrateDropsB()[first].x - 8;
            ArcadeFishing.getCrateDropsB()[slot].y = this.y + 7;
            ArcadeFishing.getCrateDropsB()[slot].state = 10;
            ArcadeFishing.getCrateDropsB()[slot].frameCounter = 0;
            ArcadeFishing.getCrateDropsB()[slot].alive = true;
            ArcadeFishing.getCrateDropsB()[slot].ready = false;
            this.alive = false;
            ArcadeFishing.getHookAttachment().alive = false;
            this.frameIndex = 0;
         }
      default:
      }
   }

   /**
    * Looks up the horizontal frame offset for the given kind, keyed by this object's own state
    * even when type is not its kind. Kinds and states not listed give 0.
    */
   public final int getFrameOffsetX(int type) {
      int value = 0;
      switch(type) {
      case 0:
         switch(this.state) {
         case 0:
         case 1:
            value = 10;
            break;
         case 2:
            value = 0;
         }
         break;
      case 1:
         switch(this.state) {
         case 0:
         case 1:
            value = 2;
         }
         break;
      case 2:
         switch(this.state) {
         case 0:
         case 1:
            value = 11;
            break;
         case 2:
            value = 18;
         }
         break;
      case 3:
         switch(this.state) {
         case 0:
         case 1:
            value = 12;
            break;
         case 2:
            value = 18;
         }
         break;
      case 16:
         switch(this.state) {
         case 0:
         case 1:
            value = 9;
         default:
            break;
         }
      }

      return value;
   }

   /**
    * Vertical offsets: kinds 0 and 1 use a fixed value in every state, and the others depend on
    * state as in getFrameOffsetX.
    */
   public final int getFrameOffsetY(int type) {
      int value = 0;
      switch(type) {
      case 0:
         value = 6;
         break;
      case 1:
         value = 8;
         break;
      case 2:
         switch(this.state) {
         case 0:
         case 1:
            value = 8;
            break;
         case 2:
            value = 10;
         }
         break;
      case 3:
         switch(this.state) {
         case 0:
         case 1:
            value = 4;
            break;
         case 2:
            value = 18;
         }
         break;
      case 16:
         switch(this.state) {
         case 0:
         case 1:
            value = 33;
         default:
            break;
         }
      }

      return value;
   }

   /**
    * Frame width by kind and state, with 0 for anything not listed. Crates (4, 9) have a size only
    * in state 7, so once opening they have a zero-size box in collidesWith. collidesWith uses this
    * value as the vertical extent.
    */
   public final int getFrameWidth(int type) {
      int value = 0;
      switch(type) {
      case 0:
         switch(this.state) {
         case 0:
         case 1:
            value = 21;
            break;
         case 2:
            value = 21;
         }
         break;
      case 1:
         switch(this.state) {
         case 0:
         case 1:
            value = 21;
         }
         break;
      case 2:
         switch(this.state) {
         case 0:
         case 1:
            value = 22;
            break;
         case 2:
            value = 18;
         }
         break;
      case 3:
         switch(this.state) {
         case 0:
         case 1:
            value = 26;
            break;
         case 2:
            value = 18;
         }
         break;
      case 4:
         switch(this.state) {
         case 7:
            value = 14;
         }
         break;
      default:
         break;
      case 6:
         value = 13;
         break;
      case 7:
         value = 17;
         break;
      case 8:
         value = 11;
         break;
      case 9:
         switch(this.state) {
         case 7:
            value = 14;
         }
         break;
      case 10:
      case 11:
      case 12:
         value = 14;
         break;
      case 13:
         value = 11;
         break;
      case 14:
         value = 11;
         break;
      case 15:
         value = 16;
         break;
      case 16:
         switch(this.state) {
         case 0:
         case 1:
            value = 17;
         }
         break;
      case 17:
         value = 13;
         break;
      case 19:
         value = 8;
      }

      return value;
   }

   /**
    * Frame height by kind and state, with 0 for anything not listed. collidesWith uses it as the
    * horizontal extent, centred on x.
    */
   public final int getFrameHeight(int type) {
      int value = 0;
      switch(type) {
      case 0:
         switch(this.state) {
         case 0:
         case 1:
            value = 21;
            break;
         case 2:
            value = 15;
         }
         break;
      case 1:
         switch(this.state) {
         case 0:
         case 1:
            value = 48;
         }
         break;
      case 2:
         switch(this.state) {
         case 0:
         case 1:
            value = 22;
            break;
         case 2:
            value = 10;
         }
         break;
      case 3:
         switch(this.state) {
         case 0:
         case 1:
            value = 25;
            break;
         case 2:
            value = 9;
         }
         break;
      case 4:
         switch(this.state) {
         case 7:
            value = 16;
         }
         break;
      default:
         break;
      case 6:
         value = 17;
         break;
      case 7:
         value = 19;
         break;
      case 8:
         value = 23;
         break;
      case 9:
         switch(this.state) {
         case 7:
            value = 16;
         }
         break;
      case 10:
      case 11:
      case 12:
         value = 14;
         break;
      case 13:
         value = 10;
         break;
      case 14:
         value = 12;
         break;
      case 15:
         value = 16;
         break;
      case 16:
         switch(this.state) {
         case 0:
         case 1:
            value = 33;
         }
         break;
      case 17:
         value = 13;
         break;
      case 19:
         value = 7;
      }

      return value;
   }

   // only crates (kinds 4 and 9) and the hook hit marker (kind 17) can be hit
   private boolean collidesWith(Entity other) {
      // Only live targets of kinds 4, 9 or 17 can return true. Every other kind gives false
      // without a size test.
      boolean hit = false;
      int otherKind = other.kind;
      if(other.alive && (otherKind == 4 || otherKind == 17 || otherKind == 9)) {
         int otherFrameHeight = other.getFrameHeight(otherKind);
         int otherFrameWidth = other.getFrameWidth(otherKind);
         int frameWidth = this.getFrameWidth(this.kind);
         int frameHeight = this.getFrameHeight(this.kind);
         // Boxes span y to y + width vertically and x - height / 2 to x + height / 2 horizontally.
         // Kind 8 at (100, 80) covers 89 to 112 and 80 to 91. A kind 4 crate in state 7 at (105,
         // 85) covers 105 to 121 and 85 to 99, so every edge test holds and the result is true.
         // Touching edges also count.
         if(this.y + frameWidth >= other.y && this.y <= other.y + otherFrameWidth && this.x - frameHeight / 2 + frameHeight >= other.x && this.x - frameHeight / 2 <= other.x + otherFrameHeight) {
            hit = true;
         }
      }

      return hit;
   }

   /**
    * Despite its name this reads alive, the flag that decides whether update moves the object and
    * paint draws it.
    */
   static boolean isActive(Entity target) {
      return target.alive;
   }

   static int getState(Entity target) {
      return target.state;
   }

   /**
    * Reads active, the flag kind 2 clears while hooked or carried and that the leap test requires.
    */
   static boolean isHookable(Entity target) {
      return target.active;
   }

   /**
    * Static setters return the value they store, so a caller can assign and use it in one
    * expression.
    */
   static int setState(Entity target, int value) {
      target.state = value;
      return value;
   }

   static boolean setReady(Entity target, boolean value) {
      target.ready = value;
      return value;
   }

   /**
    * Writes alive, not active. Setting it true skips the random spawn path.
    */
   static boolean setActive(Entity target, boolean value) {
      target.alive = value;
      return value;
   }

   static int setY(Entity target, int value) {
      target.y = value;
      return value;
   }

   /**
    * Writes active, the leap and hook flag read by isHookable.
    */
   static boolean setHookable(Entity target, boolean value) {
      target.active = value;
      return value;
   }

   static int setFacing(Entity target, int value) {
      target.facing = value;
      return value;
   }

   static int getKind(Entity target) {
      return target.kind;
   }

   static int getX(Entity target) {
      return target.x;
   }

   static int setFallVelocity(Entity target, int value) {
      target.fallVelocity = value;
      return value;
   }

   static int getY(Entity target) {
      return target.y;
   }

   static boolean isReady(Entity target) {
      return target.ready;
   }

   static int setRestY(Entity target, int value) {
      target.restY = value;
      return value;
   }

   static int setFrameIndex(Entity target, int value) {
      target.frameIndex = value;
      return value;
   }

   static int setSubFrame(Entity target, int value) {
      target.subFrame = value;
      return value;
   }

   static boolean setTurning(Entity target, boolean value) {
      target.turning = value;
      return value;
   }

   /**
    * Creates a dead object of kind 0 at (0, 0). The origin fields copy those defaults, so restore
    * returns to zero until reset records a real origin.
    */
   public Entity(ArcadeFishing owner) {
      this.owner = owner;
      this.arcFrame = 0;
      this.turning = false;
      this.animating = false;
      this.phase = 1;
      this.speed = 1;
      this.fallVelocity = 0;
      this.active = true;
      this.carryOffset = 0;
      this.ready = true;
      this.tick = 0;
      this.facing = 0;
      this.frameIndex = 0;
      this.subFrame = 0;
      this.frameCounter = 0;
      this.originX = this.x;
      this.originY = this.y;
      this.originState = this.state;
      this.alive = false;
      this.ready = true;
      this.tick = 0;
   }

   /**
    * Sets position, kind, state, liveness and speed, and records them as the origin for restore.
    * It leaves phase, frameCounter, fallVelocity, facing, ready, tick, carryOffset and the splash
    * fields as they were.
    */
   public final void reset(int x, int y, int kind, int state, boolean alive, int speed) {
      this.x = x;
      this.y = y;
      this.kind = kind;
      this.state = state;
      this.alive = alive;
      this.originX = x;
      this.originY = y;
      this.originState = state;
      this.frameIndex = 0;
      this.subFrame = 0;
      this.active = true;
      this.speed = speed;
      this.turning = false;
   }

   /**
    * Returns to the origin recorded by reset and restarts frames, tick, ready and the leap phase.
    * It leaves alive, kind, speed, active, frameCounter and fallVelocity unchanged.
    */
   public final void restore() {
      this.x = this.originX;
      this.y = this.originY;
      this.state = this.originState;
      this.frameIndex = 0;
      this.subFrame = 0;
      this.tick = 0;
      this.ready = true;
      this.phase = 1;
   }

   /**
    * Reads fields in exactly the order save writes them: 20 ints and 5 booleans, 85 bytes per
    * object with DataInputStream. Any change to one side must match the other. owner is not stored
    * and stays as constructed.
    */
   public final void load(DataInputStream stream) throws Exception {
      this.arcFrame = stream.readInt();
      this.turning = stream.readBoolean();
      this.anchorX = stream.readInt();
      this.anchorY = stream.readInt();
      this.animating = stream.readBoolean();
      this.phase = stream.readInt();
      this.speed = stream.readInt();
      this.fallVelocity = stream.readInt();
      this.active = stream.readBoolean();
      this.carryOffset = stream.readInt();
      this.ready = stream.readBoolean();
      this.tick = stream.readInt();
      this.facing = stream.readInt();
      this.frameIndex = stream.readInt();
      this.subFrame = stream.readInt();
      this.frameCounter = stream.readInt();
      this.kind = stream.readInt();
      this.x = stream.readInt();
      this.restY = stream.readInt();
      this.y = stream.readInt();
      this.alive = stream.readBoolean();
      this.state = stream.readInt();
      this.originX = stream.readInt();
      this.originY = stream.readInt();
      this.originState = stream.readInt();
   }

   /**
    * Writes the full state in the order load expects, with kind in the middle of the record rather
    * than first. A reader must consume the whole record before it knows the kind.
    */
   public final void save(DataOutputStream stream) throws Exception {
      stream.writeInt(this.arcFrame);
      stream.writeBoolean(this.turning);
      stream.writeInt(this.anchorX);
      stream.writeInt(this.anchorY);
      stream.writeBoolean(this.animating);
      stream.writeInt(this.phase);
      stream.writeInt(this.speed);
      stream.writeInt(this.fallVelocity);
      stream.writeBoolean(this.active);
      stream.writeInt(this.carryOffset);
      stream.writeBoolean(this.ready);
      stream.writeInt(this.tick);
      stream.writeInt(this.facing);
      stream.writeInt(this.frameIndex);
      stream.writeInt(this.subFrame);
      stream.writeInt(this.frameCounter);
      stream.writeInt(this.kind);
      stream.writeInt(this.x);
      stream.writeInt(this.restY);
      stream.writeInt(this.y);
      stream.writeBoolean(this.alive);
      stream.writeInt(this.state);
      stream.writeInt(this.originX);
      stream.writeInt(this.originY);
      stream.writeInt(this.originState);
   }
}
