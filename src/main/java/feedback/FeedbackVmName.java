/*
 * Returns a constant fully qualified class name string for FeedbackVM.
 */
package feedback;

public abstract class FeedbackVmName {
    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackVM";
    }
}
