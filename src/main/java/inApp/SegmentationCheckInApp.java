/*
 * Holds a status string and a list of customer segmentations, both required non-null. The list has
 * a getter, while status is read through the public field. equals, hashCode and toString cover
 * both fields.
 */
package inApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SegmentationCheckInApp {
	public final List customerSegmentations;
	public final String status;

	/**
	 * Parameters come status first, list second, the reverse of the field declaration order.
	 */
	public SegmentationCheckInApp(String status2, List customerSegmentations2) {
		Intrinsics.checkNotNullParameter(status2, "status");
		Intrinsics.checkNotNullParameter(customerSegmentations2, "customerSegmentations");
		this.status = status2;
		this.customerSegmentations = customerSegmentations2;
	}

	public final List getCustomerSegmentations() {
		return this.customerSegmentations;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SegmentationCheckInApp)) {
			return false;
		}
		SegmentationCheckInApp segmentationCheckInApp = (SegmentationCheckInApp) o;
		if (!Intrinsics.areEqual((Object) this.status, (Object) segmentationCheckInApp.status)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.customerSegmentations, (Object) segmentationCheckInApp.customerSegmentations)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Computes status*31 + list; hashes 2 and 5 give 67.
		return (this.status.hashCode() * 31) + this.customerSegmentations.hashCode();
	}

	@Override
	public String toString() {
		return "SegmentationCheckInApp(status=" + this.status + ", customerSegmentations=" + this.customerSegmentations + ')';
	}
}
