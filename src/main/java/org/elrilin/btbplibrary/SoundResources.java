/*
 * Holds integer resource identifiers for four sounds, exposed as plain static constants.
 */
package org.elrilin.btbplibrary;

public final class SoundResources {
    public static final int beep = 2131886082;
    public static final int camera_click = 2131886084;
    public static final int camera_click_old = 2131886085;
    public static final int double_beep = 2131886090;
}
