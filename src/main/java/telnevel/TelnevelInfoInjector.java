package telnevel;

/**
 * Injects dependencies into a TelnevelInfoBottomSheet.
 */
public interface TelnevelInfoInjector {
    void inject(TelnevelInfoBottomSheet bottomSheet);
}
