/*
 * Times a block with Koin's nanosecond clock: measure returns the block's result paired with the
 * elapsed milliseconds, elapsedMillis keeps just the time, and timed repacks the same two values
 * into a new Pair.
 */
package app.timing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTimeTools;

import kotlin.Pair;

public abstract class Timing {
   public static final double elapsedMillis(Function0 code) {
      Intrinsics.checkNotNullParameter(code, "code");
      return ((Number)measure(code).getSecond()).doubleValue();
   }

   public static final Pair timed(Function0 code) {
      Intrinsics.checkNotNullParameter(code, "code");
      Pair measured = measure(code);
      Object result = measured.component1();
      double millis = ((Number)measured.component2()).doubleValue();
      return new Pair(result, millis);
   }

   // Runs the action and pairs its result with the elapsed time in milliseconds.
   public static final Pair measure(Function0 code) {
      KoinPlatformTimeTools clock = KoinPlatformTimeTools.INSTANCE;
      long start = clock.getTimeInNanoSeconds();
      // If the block throws, the exception propagates and no time is reported.
      Object result = code.invoke();
      long end = clock.getTimeInNanoSeconds();
      // Dividing as doubles keeps fractions: 2,500,000 ns becomes 2.5 ms.
      return new Pair(result, (double)(end - start) / (double)1000000L);
   }
}
