package state;

import ru.tinkoff.acquiring.sdk.models.ScreenEvent;

/**
 * ScreenEvent carrying one package name, which may be null.
 */
public final class PackageResult extends ScreenEvent {
    public final String packageName;

    public PackageResult(String packageName) {
        super();
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
