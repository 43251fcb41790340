/*
 * Describes one in-app entry: a required id, targeting and form, plus minimum and maximum versions
 * that may be null. Equality and hashing cover all five fields, and two null versions compare as
 * equal. Getters exist for id, targeting and form, while the version fields are read directly.
 */
package inApp;

import kotlin.jvm.internal.Intrinsics;

public final class InAppItem {
	public final String id;
	/**
	 * Nullable; a null version is hashed as 0 and printed as null.
	 */
	public final Integer minVersion;
	public final Integer maxVersion;
	public final Targeting targeting;
	public final InAppForm form;

	public InAppItem(
		String id,
		Integer minVersion,
		Integer maxVersion,
		Targeting targeting,
		InAppForm form
	) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(targeting, "targeting");
		Intrinsics.checkNotNullParameter(form, "form");
		this.id = id;
		this.minVersion = minVersion;
		this.maxVersion = maxVersion;
		this.targeting = targeting;
		this.form = form;
	}

	public final InAppForm getForm() {
		return this.form;
	}

	public final String getId() {
		return this.id;
	}

	public final Targeting getTargeting() {
		return this.targeting;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof InAppItem)) {
			return false;
		}
		InAppItem inApp = (InAppItem) o;
		if (!Intrinsics.areEqual((Object) this.id, (Object) inApp.id)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.minVersion, (Object) inApp.minVersion)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.maxVersion, (Object) inApp.maxVersion)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.targeting, (Object) inApp.targeting)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) this.form, (Object) inApp.form)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = this.id.hashCode() * 31;
		Integer num = this.minVersion;
		int i = 0;
		// A null version contributes 0, so an item with both versions null hashes from id,
		// targeting and form alone.
		int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
		Integer num2 = this.maxVersion;
		if (num2 != null) {
			i = num2.hashCode();
		}
		// Fields fold left to right as h*31 + next; with id, targeting and form hashing to 1 and
		// versions null, this gives (((31+0)*31+0)*31+1)*31+1 = 923553.
		return ((((hashCode2 + i) * 31) + this.targeting.hashCode()) * 31) + this.form.hashCode();
	}

	@Override
	public String toString() {
		// Output begins with InApp( and lists all five fields in declaration order.
		StringBuilder append = new StringBuilder().append("InApp(id=").append(this.id).append(", minVersion=").append((Object) this.minVersion).append(", maxVersion=").append((Object) this.maxVersion).append(", targeting=");
		String sb = append.append(this.targeting).append(", form=").append(this.form).append(')').toString();
		return sb;
	}
}
