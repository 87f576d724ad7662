/*
 * Loads trigger definitions from a comma-separated raw resource into a map from each trigger name
 * to the other column values of its row.
 */
package com.welbevia.analytics_client_manager_android;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticsUtility {

    // Reads a CSV raw resource; the first row is the header and each later row is keyed by its "trigger" column.
    public static HashMap<String, CSVProperties> readCsvTriggers(Resources res, int csvId) {
        List<String[]> csvData = new ArrayList<>();
        InputStream inputStream = null;
        try {
            inputStream = res.openRawResource(csvId);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // A plain comma split: quoted fields are not handled, and split drops trailing
                // empty fields, so a row ending in commas comes out shorter than the header.
                String[] row = line.split(",");
                csvData.add(row);
            }
        } catch (IOException e) {
            // A read failure yields null, as does an empty resource below, so callers must check
            // for null.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException("Error while closing input stream: " + e);
                }
            }
        }
        HashMap<String, CSVProperties> triggerPropertiesMap = new HashMap<>();
        if (csvData.size() <= 0) return null;
        String[] header = csvData.get(0);
        for (int i = 1; i < csvData.size(); i++) {
            String[] row = csvData.get(i);
            CSVProperties csvProperties = new CSVProperties();
            // Stops at the shorter of header and row; empty cells are left out, so a missing
            // column is absent rather than empty.
            for (int p = 0; p < header.length && p < row.length; p++) {
                if(row[p] != null && row[p].length() > 0)
                    csvProperties.put(header[p], row[p]);
            }
            // Rows without a trigger value are dropped, and a repeated trigger keeps the last row.
            // Example: header trigger,name and row open,Open give open mapped to name=Open.
            if(csvProperties.containsKey("trigger")) {
                String trigger = csvProperties.get("trigger");
                csvProperties.remove("trigger");
                triggerPropertiesMap.put(trigger, csvProperties);
            }
        }
        return  triggerPropertiesMap;
    }



}
