/*
 * Serializable bundle of display and feedback preferences whose defaults sit in field
 * initializers, except the two colour triples, which the constructor writes.
 */
package org.elrilin.btbplibrary.Models;

import java.io.Serializable;

public class Settings implements Serializable{

    public boolean notificationsEnabled = false;
    public boolean soundEnabled = false;
    public boolean vibrationEnabled = false;
    public float overlayAlpha = 0.33f;
    public float contrastLevel = 0.5f;
    public boolean cropEnabled = false;

    public float scaleFactor = 0.3f;
    public boolean mirrorEnabled = false;
    public float smoothingFactor = 0.3f;

    /**
     * Three slots each; a Settings read back through Java deserialization gets the stored arrays,
     * because its constructor and initializers do not run then.
     */
    public int[] primaryColor = new int[3];
    public int[] backgroundColor = new int[3];

    public boolean autoRotate = true;
    public boolean debugMode = false;

    public Settings(){
        primaryColor[0] = 142;
        primaryColor[1] = 0;
        primaryColor[2] = 0;

        backgroundColor[0] = 237;
        backgroundColor[1] = 215;
        backgroundColor[2] = 200;
    }
}
