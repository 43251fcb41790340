/*
 * Contract the generated component is cast to for injecting a FragmentEntryPoint.
 */
package app.signin2;

public interface FragmentInjector {
   void inject(FragmentEntryPoint entryPoint);
}
