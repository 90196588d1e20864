/*
 * Android activity that hosts the Capacitor bridge, inheriting all behavior from BridgeActivity
 * unchanged.
 */
package app.offdays.crew;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
