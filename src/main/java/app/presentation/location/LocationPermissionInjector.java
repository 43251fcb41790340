/*
 * Injection interface that BaseLocationPermissionSheet casts its generated component to in order
 * to inject a LocationPermissionRequest.
 */
package app.presentation.location;

import ru.eltalin.obbevex.presentation.main.home.location_permission.LocationPermissionRequest;

public interface LocationPermissionInjector {
    void inject(LocationPermissionRequest locationPermissionRequest);
}
