/*
 * Declares mapping of a float rating to one RatingLevel display style.
 */
package app.rating;

public interface RatingMapper {

    public abstract RatingMapperImpl.RatingLevel mapRating(float rating);
}
