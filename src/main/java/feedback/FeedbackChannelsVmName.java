/*
 * Returns a constant fully qualified class name string for FeedbackChannelsVM.
 */
package feedback;

public abstract class FeedbackChannelsVmName {
    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackChannelsVM";
    }
}
