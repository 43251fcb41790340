package state;

/**
 * Signal carrying one package name, which may be null.
 */
public final class PackageResult extends Signal {
    public final String packageName;

    public PackageResult(String packageName) {
        super(null);
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
