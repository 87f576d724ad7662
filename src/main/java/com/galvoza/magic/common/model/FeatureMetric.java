package com.galvoza.magic.common.model;

/**
 * Device metrics that can be used as state report
 */
public interface FeatureMetric {

    /**
     * Metric keys differ from control keys, e.g. power draw is "mp" while power on/off is "pow".
     */
    String VOLTAGE = "mv"; // Voltage consumed by a device
    String CURRENT = "mi"; // Current consumed by a device
    String POWER = "mp"; // Power consumed by a device
    String POWER_FACTOR = "mpf"; // Power factor of a device
    String RSSI = "rssi"; // Signal strength

    String RUNNING_HOURS = "hours";
    String FAULT = "flt";
    String RESTART_REASON = "rst";

    String TEMPERATURE = "temp"; // Sensed temperature
    String HUMIDITY = "humidity";

    String WATER_FLOW = "flow";
    String WATER_LEVEL = "wl";
    String PUMP_STATE = "pump";
    String LPS_STATE = "lps";
    String SOURCE_OF_ACTION ="src";
    String OUTPUT_LITRES = "litres";
    String OUTPUT_TDS = "tdsout";
}
