/*
 * Injection entry point that the Hilt fragment base casts its component to.
 */
package sellario;

public interface SellaRioInjector {

    void injectSellaRio(ru.eltalin.obbevex.presentation.main.profile.shops.shops_map.SellaRioFragment fragment);

}
