/*
 * Robolectric test that launches MainActivity through the package's launch intent, checks that its
 * WebView loads the start URL, then checks that the manifest declares the C2D_MESSAGE permission
 * at signature level and also requests it.
 */
package hmc.mosaic.mobile.app.pcme.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Starts MainActivity as the launcher does: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensTheStartPageFromConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        // setup() runs the activity through create, start and resume, so its view exists before
        // the lookup below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs tasks still queued on the main looper, so a load posted during startup happens
        // before the URL is read.
        ShadowLooper.idleMainLooper();
        // Expects the WebView as the first child of the content root; any wrapper layout makes
        // this cast fail.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://localhost/index.html", Shadows.shadowOf(webView).getLastLoadedUrl());

        // GET_PERMISSIONS fills both the declared permissions array and requestedPermissions used
        // below.
        PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Index 0 requires C2D_MESSAGE to be the first permission the manifest declares.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.permissions[0].protectionLevel);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
