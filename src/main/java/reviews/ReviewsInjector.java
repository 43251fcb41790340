/*
 * ReviewsAllFragmentBase casts its generated component to this type to inject the fragment.
 */
package reviews;

import ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewsAllFragment;

/**
 * Injects ReviewsAllFragment; implemented by the fragment component.
 */
public interface ReviewsInjector {

    void inject(ReviewsAllFragment fragment);
}
