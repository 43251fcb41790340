package mainfragment;

/**
 * Injector of an activity entry point that the activity component (app.base.AppComponentBase)
 * lists. No screen in the tree injects through it yet, so it has no inject method yet.
 */
public interface MainFragmentInjector {
}
