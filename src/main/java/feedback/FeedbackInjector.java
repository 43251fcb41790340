/*
 * Declares the injection method that fills a FeedbackFragment's dependencies; HiltFeedbackFragment
 * casts its component to this.
 */
package feedback;

import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackFragment;

public interface FeedbackInjector {
    void inject(FeedbackFragment feedbackFragment);
}
