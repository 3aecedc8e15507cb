package com.android.launcher3;

/**
 * The parts of a crash report.
 */
public final class ReportModel {
    private ReportModel() {
    }

    public abstract static class SessionInfo {
        /** The application a session ran in. */
        public abstract static class Application {
            public abstract String getIdentifier();

            public abstract String getVersion();

            public abstract String getDisplayVersion();

            public abstract Organization getOrganization();

            public abstract String getInstallationUuid();

            /** The organization that publishes the application. */
            public abstract static class Organization {
            }
        }
    }
}
