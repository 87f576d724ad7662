package com.elrilin;

import android.location.Location;
import android.location.LocationListener;

//A location listener which does nothing with the updates it receives

public class EmptyLocationListener implements LocationListener {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onLocationChanged(Location location) {
    }
}
