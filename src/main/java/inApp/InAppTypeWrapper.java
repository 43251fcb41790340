/*
 * Bundles an in-app type with two no-argument callbacks, one for a click and one for being shown,
 * all required non-null. The fields are final and also exposed through getters. Equality compares
 * the type and both callbacks with their own equals, so wrappers built from different callback
 * objects whose equals is identity differ even when the type matches.
 */
package inApp;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class InAppTypeWrapper {
	public final InAppType inAppType;
	public final Function0 onInAppClick;
	public final Function0 onInAppShown;

	public InAppTypeWrapper(
		InAppType inAppType,
		Function0 onInAppClick,
		Function0 onInAppShown
	) {
		Intrinsics.checkNotNullParameter(inAppType, "inAppType");
		Intrinsics.checkNotNullParameter(onInAppClick, "onInAppClick");
		Intrinsics.checkNotNullParameter(onInAppShown, "onInAppShown");
		this.inAppType = inAppType;
		this.onInAppClick = onInAppClick;
		this.onInAppShown = onInAppShown;
	}

	public final InAppType getInAppType() {
		return this.inAppType;
	}

	public final Function0 getOnInAppClick() {
		return this.onInAppClick;
	}

	public final Function0 getOnInAppShown() {
		return this.onInAppShown;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof InAppTypeWrapper)) {
			return false;
		}
		InAppTypeWrapper inAppTypeWrapper = (InAppTypeWrapper) o;
		if (!Intrinsics.areEqual((Object) this.inAppType, (Object) inAppTypeWrapper.inAppType)) {
			return false;
		}
		// Callbacks are compared by their own equals, not by what they do when invoked.
		if (!Intrinsics.areEqual((Object) this.onInAppClick, (Object) inAppTypeWrapper.onInAppClick)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.onInAppShown, (Object) inAppTypeWrapper.onInAppShown)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the three hashes as (type*31 + click)*31 + shown; hashes 1, 2 and 3 give
		// (31+2)*31+3 = 1026.
		return (((this.inAppType.hashCode() * 31) + this.onInAppClick.hashCode()) * 31) + this.onInAppShown.hashCode();
	}

	@Override
	public String toString() {
		// Each callback prints through its own toString.
		return "InAppTypeWrapper(inAppType=" + this.inAppType + ", onInAppClick=" + this.onInAppClick + ", onInAppShown=" + this.onInAppShown + ')';
	}
}
