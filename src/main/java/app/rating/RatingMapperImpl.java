/*
 * Maps a numeric rating to one of three display levels, each bundling a color resource, an
 * outlined background drawable and a progress bar drawable.
 */
package app.rating;

import su.ias.obbevex.R;

public final class RatingMapperImpl implements RatingMapper {

    public enum RatingLevel {
        HIGH_RATING(R.color.colorGreen, R.drawable.rectangle_corners_4_stroke_green, R.drawable.progress_bar_green),
        LOW_RATING(R.color.colorGray2, R.drawable.rectangle_corners_4_stroke_gray, R.drawable.progress_bar_gray),
        NORMAL_RATING(R.color.colorYellow, R.drawable.rectangle_corners_4_stroke_yellow, R.drawable.progress_bar_yellow);

        /**
         * Resource ids from R, set once per constant by the constructor and exposed through the
         * getters below.
         */
        public final int colorRes;
        public final int backgroundRes;
        public final int progressRes;

        RatingLevel(int colorRes, int backgroundRes, int progressRes) {
            this.colorRes = colorRes;
            this.backgroundRes = backgroundRes;
            this.progressRes = progressRes;
        }

        public final int getColorRes() {
            return colorRes;
        }

        public final int getBackgroundRes() {
            return backgroundRes;
        }

        public final int getProgressRes() {
            return progressRes;
        }
    }

    @Override
    public RatingLevel mapRating(float rating) {
        // Bounds are inclusive: 0.0 and 2.5 give LOW_RATING, while 3.0 fails this test and moves
        // on.
        if (0.0f <= rating && rating <= 2.99f) {
            return RatingLevel.LOW_RATING;
        }
        if (3.0f <= rating && rating <= 3.99f) {
            // 3.0 and 3.5 land here and give NORMAL_RATING.
            return RatingLevel.NORMAL_RATING;
        }
        // Any value outside both ranges falls through here, so 4.0 and 4.8 give HIGH_RATING.
        return RatingLevel.HIGH_RATING;
    }
}
