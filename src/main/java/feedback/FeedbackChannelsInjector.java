/*
 * Declares the injection method that fills a FeedbackBottomSheet's dependencies;
 * HiltBottomSheetFragment casts its component to this.
 */
package feedback;

import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackBottomSheet;

public interface FeedbackChannelsInjector {
    void injectFeedbackChannels(FeedbackBottomSheet bottomSheet);
}
