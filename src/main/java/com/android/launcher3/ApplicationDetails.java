/*
 * Immutable value object carrying an application's identifier, version, display version,
 * organization and installation UUID, exposed through the Application getters it overrides.
 * Equality and hashing use all five fields together: equals accepts any Application whose getters
 * return matching values, and hashCode folds in the same fields, so two equal objects of this
 * class hash alike. Identifier and version must be non-null, since both methods call methods on
 * them directly; the other three fields may be null.
 */
package com.android.launcher3;

import com.android.launcher3.ReportModel.SessionInfo.Application;

public final class ApplicationDetails extends Application {
	public final String identifier;
	public final String version;
	public final String displayVersion;
	public final Application.Organization organization;
	public final String installationUuid;

	public ApplicationDetails(final String identifier, final String version, final String displayVersion,
			final Application.Organization organization, final String installUuid, final Marker marker) {
		super();
		this.identifier = identifier;
		this.version = version;
		this.displayVersion = displayVersion;
		this.organization = organization;
		this.installationUuid = installUuid;
	}

	@Override
	public String getDisplayVersion() {
		return this.displayVersion;
	}

	@Override
	public String getIdentifier() {
		return this.identifier;
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	@Override
	public Application.Organization getOrganization() {
		return this.organization;
	}

	@Override
	public String getInstallationUuid() {
		return this.installationUuid;
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		// Matches any Application, not only this class, by reading the other object's getters;
		// each of the three optional fields counts as equal when both sides are null.
		if (other instanceof Application) {
			final Application application = (Application) other;
			if (this.identifier.equals(application.getIdentifier())
					&& this.version.equals(application.getVersion())
					&& ((this.displayVersion == null) ? (application
							.getDisplayVersion() == null) : this.displayVersion.equals(application
					.getDisplayVersion())) && ((this.organization == null) ? (application
					.getOrganization() == null) : this.organization.equals(application
					.getOrganization())) && ((this.installationUuid == null) ? (application
					.getInstallationUuid() == null) : this.installationUuid.equals(application
					.getInstallationUuid()))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Starts from the identifier hash XOR 0xF4243, which is 1000003, then for each later field
		// multiplies by 1000003 and XORs in that field's hash, with int overflow wrapping. For
		// example, with all three optional fields null the result is n*1000003*1000003*1000003,
		// since XOR with 0 changes nothing.
		final int n = (this.identifier.hashCode() ^ 0xF4243) * 1000003 ^ this.version.hashCode();
		int hashCode;
		if (this.displayVersion == null) {
			hashCode = 0;
		} else {
			hashCode = this.displayVersion.hashCode();
		}
		int hashCode2;
		// A null field adds 0.
		if (this.organization == null) {
			hashCode2 = 0;
		} else {
			hashCode2 = this.organization.hashCode();
		}
		int hashCode3;
		if (this.installationUuid == null) {
			hashCode3 = 0;
		} else {
			hashCode3 = this.installationUuid.hashCode();
		}
		return ((n * 1000003 ^ hashCode) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3;
	}

	@Override
	public String toString() {
		return PrefsUtils.appendTail(PrefsUtils.newBuilder("Application{identifier=").append(this.identifier)
				.append(", version=").append(this.version).append(", displayVersion=").append(this.displayVersion)
				.append(", organization=").append(this.organization).append(", installationUuid="),
				this.installationUuid, "}");
	}

	/**
	 * Tags the constructor of {@link ApplicationDetails}.
	 */
	public static final class Marker implements com.android.launcher3.Marker {
	}
}
