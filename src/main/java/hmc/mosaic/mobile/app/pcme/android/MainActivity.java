/*
 * Launches the Cordova web app when this activity is created.
 */
package hmc.mosaic.mobile.app.pcme.android;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity 
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so Cordova's setup is done before launchUrl loads.
        loadUrl(launchUrl);
    }
}
