/*
 * Exposes the app-specific C2D_MESSAGE permission name as a string constant.
 */
package hmc.mosaic.mobile.app.pcme.android;

public final class Manifest {
    public final static class permission {
        public static final java.lang.String C2D_MESSAGE="hmc.mosaic.mobile.app.pcme.android.permission.C2D_MESSAGE";
    }
}
