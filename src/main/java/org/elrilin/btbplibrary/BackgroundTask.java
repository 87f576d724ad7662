/*
 * A Runnable whose run method does nothing when it is executed.
 */
package org.elrilin.btbplibrary;

public class BackgroundTask implements Runnable {

	@Override
	public void run() {
	}
}
