/*
 * Integer codes for device and component types, plus a lookup from a code to a display name. The
 * codes are not contiguous, and the order of declaration does not follow their values.
 * DeviceComponent uses the lookup as the fallback name for a component with no label.
 */
package com.galvoza.magic.common.model;

public class DeviceType {
    public static final int LED_TYPE = 1;
    public static final int COOLER_TYPE = 2;
    public static final int AC_TYPE = 4;
    public static final int FAN_TYPE = 5;
    public static final int PLUG_TYPE = 6;
    public static final int DOWNLIGHT_TYPE = 8;
    public static final int TUBELIGHT_TYPE = 9;
    public static final int SWITCH_SET = 10;
    public static final int POWERSTRIP_TYPE = 12;
    public static final int CHIMNEY_TYPE = 11;
    public static final int GEYSER_TYPE = 13;
    public static final int BATTERY_TYPE = 15;
    public static final int TOUCH_SWITCH_SET = 16;
    public static final int SINGLE_SWITCH = 17;
    public static final int DOOR_SENSOR_TYPE = 18;
    public static final int LED_STRIP_TYPE = 19;
    public static final int WATER_PURIFIER_TYPE = 24;
    public static final int UVC_LED_TYPE = 14;
    public static final int IOT_BRIDGE_TYPE = 100;

    /**
     * Walks an if-else chain and returns the first matching name. Codes without a branch, such as
     * SINGLE_SWITCH, COOLER is covered but SINGLE_SWITCH is not, fall through to "Device". So a
     * switch component with no label or user name is named "Device".
     */
    public static String getDeviceTypeName(int type) {
        if (type == LED_TYPE) {
            return "LED";
        } else if (type == COOLER_TYPE) {
            return "Cooler";
        } else if (type == AC_TYPE) {
            return "AC";
        } else if (type == FAN_TYPE) {
            return "Fan";
        } else if (type == PLUG_TYPE) {
            return "Plug";
        } else if (type == DOWNLIGHT_TYPE) {
            return "Downlight";
        } else if (type == TUBELIGHT_TYPE) {
            return "TubeLight";
        } else if (type == SWITCH_SET) {
            return "Switch Set";
        } else if (type == POWERSTRIP_TYPE) {
            return "Power Strip";
        } else if (type == UVC_LED_TYPE) {
            return "UVC LED";
        } else if (type == CHIMNEY_TYPE) {
            return "Chimney";
        } else if (type == GEYSER_TYPE) {
            return "Geyser";
        } else if (type == BATTERY_TYPE) {
            return "Battery";
        } else if (type == TOUCH_SWITCH_SET) {
            return "Touch Switch";
        } else if (type == LED_STRIP_TYPE) {
            return "LED Strip";
        } else if (type == IOT_BRIDGE_TYPE) {
            // IOT_BRIDGE_TYPE gets the same name as the fallback, so the name alone cannot tell it
            // apart from an unmatched code.
            return "Device";
        } else if (type == DOOR_SENSOR_TYPE) {
            return "Door Sensor";
        }
        else if(type == WATER_PURIFIER_TYPE){
            return "Water Purifier";
        }
        // Any code without a branch, including negative or unknown ones, ends here.
        return "Device";
    }

}
