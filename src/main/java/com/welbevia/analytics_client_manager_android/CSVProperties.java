package com.welbevia.analytics_client_manager_android;

import java.util.HashMap;

/**
 * One row of a channel's event sheet: column name to cell value, less the "trigger" column.
 */
public class CSVProperties extends HashMap<String, String> {
}
