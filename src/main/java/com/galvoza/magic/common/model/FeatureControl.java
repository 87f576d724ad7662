package com.galvoza.magic.common.model;

/**
 * Commands to control various features of a device
 */
public interface FeatureControl {

    String POWER = "pow"; // To switch power of a device ON/OFF
    /**
     * One key serves brightness for lights and speed elsewhere; FAN_SPEED is a separate key.
     */
    String BRIGHTNESS = "i"; // To control brightness/speed
    String COLOR_RGB = "color"; // To control RGB color of a light
    String COLOR_TEMPERATURE = "colorTemp"; // To control white light temperature of a light
    String TRANSITION = "trans"; // Transition of brightness/color of a light
    String MODE = "mode"; // Mode of operation of a device
    String FAN_SPEED = "fspd"; // Speed of fan
    String OFF_TIMER = "timer"; // Timer to switch off the device
    /**
     * Service and voltage cutoff keys; their value ranges are not defined here.
     */
    String SERVICE_RESET = "reset";
    String LOW_VOLTAGE_CUTOFF = "lv";
    String HIGH_VOLTAGE_CUTOFF = "hv";

    String BUZZER = "buzzer";
}
