/*
 * Touch listener that scrolls a target view while the finger rests near the edges of the listening
 * view. Each down or move event turns the finger's distance from the edges into an edge strength,
 * then into a signed velocity in pixels per millisecond stored in ScrollState. If no scroll is
 * running and that direction can scroll, startAnimation hands off to ScrollRunnable. After the
 * activation delay, that runnable starts the ramp and calls the subclass's scrollBy once per
 * animation frame. Up or cancel events request a stop, which lets the speed decay to zero.
 */
package widget.compat;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public abstract class AutoScroller implements View.OnTouchListener {
   public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
   /**
    * True from startAnimation until the runnable finds nothing to scroll, or until a stop arrives
    * before scrolling began; onTouch starts a new run only while it is false.
    */
   public boolean active;
   public int activationDelay;
   /**
    * This class never sets it, so onTouch consumes no events unless a caller or subclass assigns
    * it.
    */
   public boolean consumeEvents;
   /**
    * Cleared on each down event, so only the first activation in a gesture waits for
    * activationDelay.
    */
   public boolean delaySent;
   public int edgeType;
   /**
    * Starts false, so onTouch ignores every event until setEnabled(true) is called.
    */
   public boolean enabled;
   public final Interpolator edgeInterpolator;
   /**
    * Set on down so the runnable sends one cancel event to the target during that gesture.
    */
   public boolean needsCancel;
   public float[] relativeVelocity;
   public Runnable scrollRunnable;
   public final ScrollState scroller;
   /**
    * True between startAnimation and the runnable's first run, while the scroller has not started;
    * requestStop uses it to cancel a pending start.
    */
   public boolean scrolling;
   public final View target;
   /**
    * Index 0 is horizontal and 1 vertical; each value is the edge zone's size as a fraction of the
    * view size.
    */
   public float[] minEdges = new float[]{0.0F, 0.0F};
   /**
    * Per-axis upper limit on the edge zone, in pixels.
    */
   public float[] maxEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
   /**
    * Per-axis lower bound on speed magnitude, in pixels per millisecond.
    */
   public float[] minVelocity = new float[]{0.0F, 0.0F};
   /**
    * Per-axis upper bound on speed magnitude, in pixels per millisecond.
    */
   public float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

   public AutoScroller(View target) {
      this.target = target;
      this.scroller = new ScrollState();
      this.edgeInterpolator = new AccelerateInterpolator();
      this.relativeVelocity = new float[]{0.0F, 0.0F};
      float density = Resources.getSystem().getDisplayMetrics().density;
      // Speeds scale with system density. At density 2, 1575 becomes 3150 px/s, stored as 3.15
      // px/ms, and the minimum of 315 becomes 0.63 px/ms.
      float velocity = (int)(1575.0F * density + 0.5F);
      this.setMaxVelocity(velocity, velocity);
      velocity = (int)(density * 315.0F + 0.5F);
      this.setMinVelocity(velocity, velocity);
      this.setEdgeType(1);
      this.setMaxEdges(Float.MAX_VALUE, Float.MAX_VALUE);
      // The edge zone on each side is 20% of the view size, with no pixel cap.
      this.setMinEdges(0.2F, 0.2F);
      // Stored as 0.001 per ms, so the unclamped speed is one target size per second times the
      // edge strength.
      this.setRelativeVelocity(1.0F, 1.0F);
      this.setActivationDelay(TAP_TIMEOUT);
      this.setRampUpDuration(500);
      this.setMaxDuration(500);
   }

   /**
    * Returns a signed velocity for one axis. The edge strength is measured against the listening
    * view's size and scales relativeVelocity times the target size. The magnitude is clamped into
    * the min and max bounds while the sign is kept. With density 2, a 1000 px view and a 1000 px
    * target, a strength of -0.5625 gives 0.5625 px/ms, which is raised to the 0.63 minimum and
    * returned as -0.63.
    */
   public final float computeTargetVelocity(int direction, float coordinate, float srcSize, float dstSize) {
      float edgeValue = this.getEdgeValue(this.minEdges[direction], srcSize, this.maxEdges[direction], coordinate);
      // Zero strength must return zero rather than the minimum, because any nonzero speed lets
      // canScroll start a scroll.
      if (edgeValue == 0.0F) {
         return 0.0F;
      }

      float relative = this.relativeVelocity[direction];
      float min = this.minVelocity[direction];
      float max = this.maxVelocity[direction];
      float scaled = relative * dstSize;
      if (edgeValue > 0.0F) {
         return constrain(edgeValue * scaled, min, max);
      }

      return -constrain(-edgeValue * scaled, min, max);
   }

   /**
    * Maps a distance from one edge to a strength for that edge; leading is the zone size. Types 0
    * and 1 give 1 - current/leading inside the zone, so 50 px into a 200 px zone gives 0.75. A
    * negative distance, meaning outside the view, gives 1 only for type 1 while active. Type 2
    * gives strength only outside the view, as distance/leading. Other types give 0.
    */
   public final float constrainEdgeValue(float current, float leading) {
      // A zero-sized zone disables edge scrolling and avoids dividing by zero.
      if (leading == 0.0F) {
         return 0.0F;
      } else {
         int type = this.edgeType;
         if (type != 0 && type != 1) {
            return type != 2 ? 0.0F : (current < 0.0F ? current / -leading : 0.0F);
         } else if (current < leading) {
            if (current >= 0.0F) {
               return 1.0F - current / leading;
            } else {
               return this.active && type == 1 ? 1.0F : 0.0F;
            }
         } else {
            return 0.0F;
         }
      }
   }

   /**
    * Subtracts the leading edge's strength from the trailing edge's, so positions near the start
    * give negative values (scroll backward) and positions near the end give positive ones. With
    * size 1000, zone 200 and current 50: leading is 0.75 and trailing is 0, so the value is -0.75.
    * The accelerate curve squares that to -0.5625. The final clamp bounds type 2 values that
    * exceed 1.
    */
   public final float getEdgeValue(float relativeValue, float size, float maxValue, float current) {
      float edgeSize = constrain(relativeValue * size, 0.0F, maxValue);
      float valueLeading = this.constrainEdgeValue(current, edgeSize);
      float value = this.constrainEdgeValue(size - current, edgeSize) - valueLeading;
      float interpolated;
      if (value < 0.0F) {
         interpolated = -this.edgeInterpolator.getInterpolation(-value);
      } else {
         if (!(value > 0.0F)) {
            return 0.0F;
         }

         interpolated = this.edgeInterpolator.getInterpolation(value);
      }

      return constrain(interpolated, -1.0F, 1.0F);
   }

   /**
    * Clamps a value into the range, testing max before min.
    */
   public static float constrain(float value, float min, float max) {
      if (value > max) {
         value = max;
      } else if (value < min) {
         value = min;
      }

      return value;
   }

   public static int constrain(int value, int min, int max) {
      if (value > max) {
         return max;
      }

      if (value < min) {
         return min;
      }

      return value;
   }

   /**
    * While scrolling is still true the scroller has not started, so clearing active makes the
    * pending runnable do nothing. Otherwise the scroller starts decaying, and the runnable stops
    * once isFinished reports true.
    */
   public final void requestStop() {
      if (this.scrolling) {
         this.active = false;
      } else {
         this.scroller.startDecay();
      }

   }

   public void sendCancelEvent() {
      long now = SystemClock.uptimeMillis();
      // Action 3 is ACTION_CANCEL; delivering it makes the target drop its own handling of the
      // current gesture once auto-scrolling takes over.
      MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
      this.target.onTouchEvent(event);
      event.recycle();
   }

   public AutoScroller setActivationDelay(int delay) {
      this.activationDelay = delay;
      return this;
   }

   public AutoScroller setEdgeType(int type) {
      this.edgeType = type;
      return this;
   }

   public AutoScroller setEnabled(boolean enabled) {
      // Disabling during a scroll stops it first, since onTouch will no longer pass on the up
      // event that would stop it.
      if (this.enabled && !enabled) {
         this.requestStop();
      }

      this.enabled = enabled;
      return this;
   }

   public AutoScroller setMaxEdges(float horizontal, float vertical) {
      float[] edges = this.maxEdges;
      edges[0] = horizontal;
      edges[1] = vertical;
      return this;
   }

   /**
    * Takes pixels per second and stores pixels per millisecond, the unit computeScrollDelta
    * multiplies by elapsed milliseconds.
    */
   public AutoScroller setMaxVelocity(float horizontal, float vertical) {
      float[] velocity = this.maxVelocity;
      velocity[0] = horizontal / 1000.0F;
      velocity[1] = vertical / 1000.0F;
      return this;
   }

   public AutoScroller setMinVelocity(float horizontal, float vertical) {
      float[] velocity = this.minVelocity;
      velocity[0] = horizontal / 1000.0F;
      velocity[1] = vertical / 1000.0F;
      return this;
   }

   public AutoScroller setMaxDuration(int duration) {
      this.scroller.setMaxDuration(duration);
      return this;
   }

   public AutoScroller setRampUpDuration(int duration) {
      this.scroller.setRampUpDuration(duration);
      return this;
   }

   /**
    * Fractions of the view size; these are not divided by 1000.
    */
   public AutoScroller setMinEdges(float horizontal, float vertical) {
      float[] edges = this.minEdges;
      edges[0] = horizontal;
      edges[1] = vertical;
      return this;
   }

   /**
    * Also divided by 1000, so the argument means target sizes per second.
    */
   public AutoScroller setRelativeVelocity(float horizontal, float vertical) {
      float[] velocity = this.relativeVelocity;
      velocity[0] = horizontal / 1000.0F;
      velocity[1] = vertical / 1000.0F;
      return this;
   }

   /**
    * Directions come from the velocity signs, and a direction of 0 is skipped. Scrolling therefore
    * needs a nonzero velocity on an axis the subclass can move along.
    */
   public boolean canScroll() {
      ScrollState state = this.scroller;
      int directionY = state.getDirectionY();
      int directionX = state.getDirectionX();
      return directionY != 0 && this.canScrollVertically(directionY) || directionX != 0 && this.canScrollHorizontally(directionX);
   }

   /**
    * The runnable is created once and reused. The first activation in a gesture is posted after
    * activationDelay, so a tap that lifts sooner only clears active through requestStop. Later
    * activations in the same gesture run at once.
    */
   public final void startAnimation() {
      if (this.scrollRunnable == null) {
         this.scrollRunnable = new ScrollRunnable();
      }

      this.active = true;
      this.scrolling = true;
      if (!this.delaySent && this.activationDelay > 0) {
         ViewCompat.postOnAnimationDelayed(this.target, this.scrollRunnable, this.activationDelay);
      } else {
         this.scrollRunnable.run();
      }

      this.delaySent = true;
   }

   public abstract boolean canScrollHorizontally(int direction);

   public abstract boolean canScrollVertically(int direction);

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if (!this.enabled) {
         return false;
      }

      int action = event.getActionMasked();
      // A down event resets the per-gesture flags and then, like a move, falls through to the
      // velocity update. Up and cancel events request a stop, and other actions change nothing.
      if (action != 0) {
         if (action == 1) {
            this.requestStop();
            // Events are consumed only when consumeEvents is set and a scroll is active.
            return this.consumeEvents && this.active;
         }

         if (action != 2) {
            if (action != 3) {
               return this.consumeEvents && this.active;
            }

            this.requestStop();
            return this.consumeEvents && this.active;
         }
      } else {
         this.needsCancel = true;
         this.delaySent = false;
      }

      // Down and move events both update the scroll velocity.
      float velocityX = this.computeTargetVelocity(0, event.getX(), v.getWidth(), this.target.getWidth());
      // The edge position is measured against the listening view, while the speed scales with the
      // target's size.
      float velocityY = this.computeTargetVelocity(1, event.getY(), v.getHeight(), this.target.getHeight());
      this.scroller.setVelocity(velocityX, velocityY);
      // A running scroll only has its velocity replaced; a new scroll starts when none is active
      // and the new direction can scroll.
      if (!this.active && this.canScroll()) {
         this.startAnimation();
      }

      return this.consumeEvents && this.active;
   }

   public abstract void scrollBy(int dx, int dy);

   /**
    * Holds the velocity and timing of one scroll. The runnable calls start once, then
    * computeScrollDelta on every frame until isFinished is true.
    */
   public static class ScrollState {
      public int decayDuration;
      public int deltaX;
      public int deltaY;
      public int maxDuration;
      public int rampUpDuration;
      public float velocityX;
      public float velocityY;
      public float decay;
      public long decayStartTime;
      public long lastUpdateTime;
      public long startTime;

      public ScrollState() {
         // A lastUpdateTime of 0 marks the state as not started and makes computeScrollDelta
         // throw; a decayStartTime of -1 means no decay has begun.
         this.startTime = Long.MIN_VALUE;
         this.decayStartTime = -1L;
         this.lastUpdateTime = 0L;
      }

      /**
       * Converts progress to a speed factor: 0 at 0, a peak of 1 at 0.5, and 0 at 1. For example,
       * 0.25 and 0.75 both give 0.75.
       */
      public final float parabolic(float value) {
         return -4.0F * value * value + value * 4.0F;
      }

      /**
       * Moves by velocity times elapsed milliseconds times the speed factor, truncated to int. At
       * 0.63 px/ms over 16 ms with factor 1 this is 10.08, so 10 px.
       */
      public void computeScrollDelta() {
         if (this.lastUpdateTime == 0L) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
         } else {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float value = this.parabolic(this.computeRampProgress(now));
            long elapsed = now - this.lastUpdateTime;
            this.lastUpdateTime = now;
            float scale = elapsed * value;
            this.deltaX = (int)(this.velocityX * scale);
            this.deltaY = (int)(scale * this.velocityY);
         }
      }

      public int getDeltaX() {
         return this.deltaX;
      }

      public int getDeltaY() {
         return this.deltaY;
      }

      /**
       * Sign of the velocity: -0.63 gives -1, while zero gives 0/0, which is NaN and casts to 0.
       */
      public int getDirectionX() {
         float velocity = this.velocityX;
         return (int)(velocity / Math.abs(velocity));
      }

      public int getDirectionY() {
         float velocity = this.velocityY;
         return (int)(velocity / Math.abs(velocity));
      }

      /**
       * True only after a decay has started and run its full duration.
       */
      public boolean isFinished() {
         return this.decayStartTime > 0L && AnimationUtils.currentAnimationTimeMillis() > this.decayStartTime + this.decayDuration;
      }

      // Ramps up to 0.5 after start, then moves towards 1 once the decay has begun.
      public final float computeRampProgress(long currentTime) {
         long start = this.startTime;
         if (currentTime < start) {
            return 0.0F;
         }

         long decayStart = this.decayStartTime;
         // During a decay, progress climbs from 1 - decay to 1 over decayDuration, so the speed
         // falls to zero.
         if (decayStart >= 0L && currentTime >= decayStart) {
            float decay = this.decay;
            return 1.0F - decay + decay * AutoScroller.constrain((float)(currentTime - decayStart) / this.decayDuration, 0.0F, 1.0F);
         }

         // During the ramp, progress reaches 0.5 at rampUpDuration, where the parabola peaks, so
         // the speed reaches full.
         return AutoScroller.constrain((float)(currentTime - start) / this.rampUpDuration, 0.0F, 1.0F) * 0.5F;
      }

      public void setMaxDuration(int duration) {
         this.maxDuration = duration;
      }

      public void setRampUpDuration(int duration) {
         this.rampUpDuration = duration;
      }

      public void setVelocity(float xvel, float yvel) {
         this.velocityX = xvel;
         this.velocityY = yvel;
      }

      public void start() {
         // Timing begins at the runnable's first run, after any activation delay; decay is reset
         // here and replaced by startDecay.
         long now = this.startTime = AnimationUtils.currentAnimationTimeMillis();
         this.decayStartTime = -1L;
         this.lastUpdateTime = now;
         this.decay = 0.5F;
         this.deltaX = 0;
         this.deltaY = 0;
      }

      /**
       * Starts slowing from the current point, with decay set to the progress reached so the speed
       * does not jump. Stopping 250 ms into a 500 ms ramp gives progress 0.25 and speed 0.75. The
       * decay then begins at progress 0.75, which is also speed 0.75, and lasts 250 ms: the time
       * since start, capped by maxDuration.
       */
      public void startDecay() {
         long now = AnimationUtils.currentAnimationTimeMillis();
         this.decayDuration = AutoScroller.constrain((int)(now - this.startTime), 0, this.maxDuration);
         this.decay = this.computeRampProgress(now);
         this.decayStartTime = now;
      }
   }

   /**
    * Drives the scroll loop on animation frames. Each run scrolls once and posts itself again,
    * until the scroller finishes, scrolling is blocked or active is cleared.
    */
   public class ScrollRunnable implements Runnable {
      @Override
      public void run() {
         if (AutoScroller.this.active) {
            // On the first run after startAnimation, timing starts here so the ramp begins after
            // the activation delay.
            if (AutoScroller.this.scrolling) {
               AutoScroller.this.scrolling = false;
               AutoScroller.this.scroller.start();
            }

            ScrollState state = AutoScroller.this.scroller;
            if (!state.isFinished() && AutoScroller.this.canScroll()) {
               // The cancel goes out once per gesture, on the first frame that actually scrolls.
               if (AutoScroller.this.needsCancel) {
                  AutoScroller.this.needsCancel = false;
                  AutoScroller.this.sendCancelEvent();
               }

               state.computeScrollDelta();
               int dx = state.getDeltaX();
               int dy = state.getDeltaY();
               AutoScroller.this.scrollBy(dx, dy);
               ViewCompat.postOnAnimation(AutoScroller.this.target, this);
               return;
            }

            // Clearing active lets the next touch event start a new scroll.
            AutoScroller.this.active = false;
         }

      }
   }
}
