package app.timing;

import ff.Function0;

import gf.Intrinsics;

import oj.Clock;

import se.Pair;

/**
 * Timing helpers that run a block once and report wall time in milliseconds from the nanosecond
 * clock.
 */
public abstract class Timing {
   public static final double elapsedMillis(Function0 code) {
      Intrinsics.checkNotNullParameter(code, "code");
      // Reads the second element of the pair as the elapsed milliseconds and discards the block's
      // result.
      return ((Number)measure(code).d()).doubleValue();
   }

   public static final Pair timed(Function0 code) {
      Intrinsics.checkNotNullParameter(code, "code");
      Pair measured = measure(code);
      Object result = measured.a();
      double millis = ((Number)measured.b()).doubleValue();
      return new Pair(result, millis);
   }

   // Runs the action and pairs its result with the elapsed time in milliseconds.
   public static final Pair measure(Function0 code) {
      Clock clock = Clock.INSTANCE;
      long start = clock.timeNanos();
      Object result = code.invoke();
      long end = clock.timeNanos();
      // Nanoseconds divided by 1,000,000 as a double keeps sub-millisecond precision, so 1,500,000
      // ns gives 1.5 ms.
      return new Pair(result, (double)(end - start) / (double)1000000L);
   }
}
