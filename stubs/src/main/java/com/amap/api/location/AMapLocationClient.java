// Stand-in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient). Fixes come
// from the platform's LocationManager (the newest last-known fix, then updates from the enabled
// providers) and the place (city, address, names) from the platform's Geocoder, else from the
// small place table of the search stand-in; a Robolectric test can set the fixes. Results are
// delivered to the listener on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPois;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    /** Error codes of this stand-in: no provider is enabled, or the app may not read the location. */
    private static final int ERROR_NO_PROVIDER = 1;
    private static final int ERROR_PERMISSION = 2;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            report(fix);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = manager.getProviders(true);
            Location last = null;
            for (String provider : providers) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
            if (last != null) {
                report(last);
                if (option.isOnceLocation()) {
                    return;
                }
            } else if (providers.isEmpty()) {
                fail(ERROR_NO_PROVIDER, "no location provider is enabled");
                return;
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(ERROR_PERMISSION, "no permission to read the location");
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(final Location fix) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                AMapLocation location = new AMapLocation(fix);
                if (option.isNeedAddress()) {
                    describe(location);
                }
                if (option.isOnceLocation()) {
                    stopLocation();
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private void fail(final int code, final String info) {
        started = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(new AMapLocation(code, info));
                }
            }
        });
    }

    /**
     * Fills in the place from the Geocoder or, when it has no answer, from the nearest place of the
     * search table (its city within 50 km, its name and area within 2 km).
     */
    private void describe(AMapLocation location) {
        try {
            List<Address> found = Geocoder.isPresent() ? new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1) : null;
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                String city = address.getLocality() != null ? address.getLocality() : text(address.getAdminArea());
                String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0)
                        : text(address.getAdminArea()) + text(address.getLocality()) + text(address.getSubLocality())
                        + text(address.getThoroughfare()) + text(address.getSubThoroughfare());
                String poi = text(address.getFeatureName());
                location.setPlace(text(address.getAdminArea()), city, text(address.getSubLocality()), line, poi,
                        address.getPremises() != null ? address.getPremises() : poi);
                return;
            }
        } catch (IOException e) {
            // the geocoder could not answer: the table below is asked instead
        }
        PoiItem close = LocalPois.nearest(location.getLatitude(), location.getLongitude(), 2);
        PoiItem near = close != null ? close : LocalPois.nearest(location.getLatitude(), location.getLongitude(), 50);
        if (near != null) {
            String address = near.getSnippet();
            String district = address.contains("区") ? address.substring(0, address.indexOf('区') + 1) : "";
            location.setPlace(near.getCityName(), near.getCityName(), district, near.getCityName() + address,
                    close != null ? close.getTitle() : "", close != null ? close.getBusinessArea() : "");
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
