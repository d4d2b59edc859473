/*
 * Android activity that adds nothing of its own and inherits all its behavior from Capacitor's
 * BridgeActivity.
 */
package mobi.ralvenex.jroc7xoticbl;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
