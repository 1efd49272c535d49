/*
 * Supplies two kinds of location data to observers. For the user's position, getUserPosition
 * connects a GoogleApiClient and returns one shared observable; onConnected then emits the last
 * known location, or null, and disconnects, while onConnectionFailed emits null. For shipment
 * addresses, each call gets its own observable and a new thread. That thread asks the platform
 * Geocoder first and, only if that throws, calls the web geocoding API through OkHttp. Either path
 * delivers exactly one success or error result through the observable.
 */
package com.pelranex.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.R;
import com.pelranex.model.Address;
import com.pelranex.model.Coordinates;
import com.pelranex.model.CoordinatesImpl;
import com.pelranex.service.GeolocationService;
import com.pelranex.util.AddressUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class GeolocationServiceImpl implements GeolocationService, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shared by every getUserPosition caller, so a single connection result reaches all current
     * subscribers at once.
     */
    private final SCRATCHObservableImpl<Coordinates> userPositionObservable;

    private final Context context;
    private GoogleApiClient googleApiClient;
    private Geocoder geocoder;

    public GeolocationServiceImpl(Context context) {

        userPositionObservable = new SCRATCHObservableImpl<>(true);

        this.context = context;
        // The client is registered with this object as its callback and failure listener, which is
        // how connect() results reach onConnected or onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // The locale is fixed when the service is constructed; a later change to the default
        // locale is not picked up here.
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Coordinates> getUserPosition() {
        // Each call starts a new connection, and the value arrives later through onConnected.
        // Because onConnected disconnects, the next call connects again and reads a fresh last
        // location.
        googleApiClient.connect();
        return userPositionObservable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Coordinates>> getCoordinatesForShipmentAddress(@Nonnull final Address addressDetail) {
        // A new observable per call keeps the results of concurrent lookups apart.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Coordinates>> observable = new SCRATCHObservableImpl<>(true);

        Runnable runnable = () ->
        {
            try {
                String searchString = createQueryFromPelranexAddress(addressDetail);
                // getFromLocationName blocks on I/O, which is why it runs on the worker thread;
                // asking for at most one result means only the best match is used.
                final List<android.location.Address> results = geocoder.getFromLocationName(searchString, 1);
                if (SCRATCHCollectionUtils.isNotEmpty(results)) {
                    android.location.Address geoAddress = results.get(0);
                    // A geocoder hit can lack coordinates, so both the latitude and longitude
                    // flags must be set before a success is emitted.
                    if (isGeoAddressValid(geoAddress)) {
                        notifyGetCoordinatesSuccess(observable, geoAddress);
                    } else {
                        // Both platform-path errors use code 20001; only the message tells "no
                        // results" apart from "invalid coordinates".
                        notifyGetCoordinatesError(observable, 20001, "The shipment address gave a result but the coordinates are invalid");
                    }
                } else {
                    notifyGetCoordinatesError(observable, 20001, "The shipment address gave no results");
                }
            } catch (Exception e) {
                // Fall back to the web geocoding API when the platform geocoder fails
                getGeoAddressFromAddress(addressDetail, observable);
            }
        };
        // A plain thread is created per call and nothing is pooled. The observable is returned
        // before any result exists, so subscribers are notified later on this worker thread.
        new Thread(runnable).start();


        return observable;
    }

    /**
     * Runs synchronously on the caller's worker thread and reports its outcome through the
     * observable; the String return value is null. Only line1, city and postal code go into this
     * query, unlike the platform query.
     */
    private String getGeoAddressFromAddress(Address addressDetail,
                                            SCRATCHObservableImpl<SCRATCHOperationResult<Coordinates>> observable) {
        // Each part is encoded separately and the parts are joined with an encoded space. For
        // example, line1 "12 Main St" becomes "12+Main+St", giving "address=12+Main+St%20...". The
        // key is read from a string resource.
        String uri = "https://maps.google.com/maps/api/geocode/json?address="
                + encodeQueryPart(addressDetail.line1()) + "%20" + encodeQueryPart(addressDetail.city()) + "%20" + encodeQueryPart(addressDetail.postalCode())
                + "&sensor=false&key=" + context.getString(R.string.geolocation_api_key);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(uri)
                .build();

        try {
            // execute() blocks until the HTTP response arrives; it does not use a callback.
            Response response = client.newCall(request).execute();
            JSONObject jsonObject = new JSONObject(response.body().string());
            // org.json throws when "results" is missing or not an array, and get(0) throws on an
            // empty array. Those cases therefore land in the catch below and emit the same 200000
            // error as the else branch.
            if (!(jsonObject.getJSONArray("results") == null ||
                    (jsonObject.getJSONArray("results").get(0) == null) ||
                    (((JSONObject) jsonObject.getJSONArray("results").get(0))
                            .getJSONObject("geometry") == null) ||
                    (((JSONObject) jsonObject.getJSONArray("results").get(0))
                            .getJSONObject("geometry").getJSONObject("location") == null))) {
                // lat and lng are read with getString and parsed back with Double.valueOf. For
                // example, a numeric 45.5 is read as "45.5" and parsed to 45.5.
                Coordinates coordinates = CoordinatesImpl.builder().latitude(Double.valueOf(((JSONObject) jsonObject.getJSONArray("results").get(0)).getJSONObject("geometry").getJSONObject("location").getString("lat")))
                        .longitude(Double.valueOf((((JSONObject) jsonObject.getJSONArray("results").get(0)).getJSONObject("geometry").getJSONObject("location").getString("lng")))).build();
                observable.notifyEvent(new SCRATCHOperationResultResponse<>(coordinates));
            } else {
                // The web path reports code 200000, which differs from the 20001 used on the
                // platform path, so callers can tell which path failed.
                notifyGetCoordinatesError(observable, 200000, "IO exception while getting coordinates from location name");
            }
        } catch (Exception e) {
            notifyGetCoordinatesError(observable, 200000, "IO exception while getting coordinates from location name");
            e.printStackTrace();
            Log.e("Geocoding", "Unable to geocode with current address info");
        }

        return null;
    }

    /**
     * String.valueOf turns a null part into the text "null" before encoding. UTF-8 is always
     * available, so the raw-value branch is a formality.
     */
    private static String encodeQueryPart(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private void notifyGetCoordinatesSuccess(SCRATCHObservableImpl<SCRATCHOperationResult<Coordinates>> observable,
                                             android.location.Address geoAddress) {
        observable.notifyEvent(new SCRATCHOperationResultResponse<>(createCoordinatesFromAddress(geoAddress)));
    }

    private void notifyGetCoordinatesError(SCRATCHObservableImpl<SCRATCHOperationResult<Coordinates>> observable,
                                           int code,
                                           String errorMessage) {
        observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(code, errorMessage)));
    }

    @SuppressWarnings("deprecation")
    private Coordinates createCoordinatesFromAddress(android.location.Address geoAddress) {
        return CoordinatesImpl.builder()
                .latitude(geoAddress.getLatitude())
                .longitude(geoAddress.getLongitude())
                .build();
    }

    @SuppressWarnings("deprecation")
    private boolean isGeoAddressValid(android.location.Address geoAddress) {
        // Both coordinates must be present, because a partial fix would produce a meaningless
        // point.
        return geoAddress.hasLatitude() && geoAddress.hasLongitude();
    }

    private String createQueryFromPelranexAddress(Address addressDetail) {
        // The parts are joined by spaces, and only the region code is normalised, through
        // AddressUtil.extractRegion. A null part becomes the text "null" by string concatenation.
        return addressDetail.line1() + " " +
                addressDetail.city() + " " +
                AddressUtil.extractRegion(addressDetail.regionCode()) + " " +
                addressDetail.countryCode() + " " +
                addressDetail.postalCode();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The location is read only if fine or coarse permission is granted; either one alone is
        // enough.
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
            userPositionObservable.notifyEvent(null);
        } else {
            // getLastLocation returns null when no cached fix exists, so subscribers get null
            // rather than waiting for a fix.
            Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (location != null) {
                userPositionObservable.notifyEvent(new CoordinatesImpl.Builder().latitude(location.getLatitude()).longitude(location.getLongitude()).build());
            } else {
                userPositionObservable.notifyEvent(null);
            }
        }
        // The disconnect runs on every path through this method, so each getUserPosition call
        // yields one event.
        googleApiClient.disconnect();
    }

    /**
     * Nothing is emitted on suspension, so subscribers receive no value for that connection.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Subscribers receive the same null for a failed connection, missing permission or no
        // cached location, so they cannot tell these cases apart.
        userPositionObservable.notifyEvent(null);
    }
}
