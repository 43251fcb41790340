/*
 * Pairs a list of in-app entries with a list of monitoring entries, both required non-null. copy
 * builds a new instance, and copy$default fills each argument whose mask bit is set from the
 * receiver. equals, hashCode and toString compare, hash and print both lists by value.
 */
package inApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InAppConfig {
	public final List inApps;
	public final List monitoring;

	public InAppConfig(List inApps2, List monitoring2) {
		Intrinsics.checkNotNullParameter(inApps2, "inApps");
		Intrinsics.checkNotNullParameter(monitoring2, "monitoring");
		this.inApps = inApps2;
		this.monitoring = monitoring2;
	}

	/**
	 * Bit 1 keeps inApps and bit 2 keeps monitoring; for example mask 2 with a new list gives a
	 * copy with that list as inApps and the old monitoring.
	 */
	public static InAppConfig copy$default(InAppConfig inAppConfig, List list, List list2, int i, Object obj) {
		if ((i & 1) != 0) {
			list = inAppConfig.inApps;
		}
		if ((i & 2) != 0) {
			list2 = inAppConfig.monitoring;
		}
		return inAppConfig.copy(list, list2);
	}

	public final InAppConfig copy(List list, List list2) {
		Intrinsics.checkNotNullParameter(list, "inApps");
		Intrinsics.checkNotNullParameter(list2, "monitoring");
		InAppConfig inAppConfig = new InAppConfig(list, list2);
		return inAppConfig;
	}

	public final List getInApps() {
		return this.inApps;
	}

	public final List getMonitoring() {
		return this.monitoring;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof InAppConfig)) {
			return false;
		}
		InAppConfig inAppConfig = (InAppConfig) o;
		if (!Intrinsics.areEqual((Object) this.inApps, (Object) inAppConfig.inApps)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.monitoring, (Object) inAppConfig.monitoring)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the two list hashes with 31; list hashes 5 and 7 give 5*31+7 = 162.
		int hashCode = this.inApps.hashCode();
		return (hashCode * 31) + this.monitoring.hashCode();
	}

	@Override
	public String toString() {
		return "InAppConfig(inApps=" + this.inApps + ", monitoring=" + this.monitoring + ')';
	}
}
