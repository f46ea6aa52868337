package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

import rx.Emitter;
import rx.Observable;

/**
 * Stand-in for ReactiveLocation's ReactiveLocationProvider (pl.charmas.android:
 * android-reactive-location, not served): the geocode observable hands on to
 * android.location.Geocoder when subscribed, through its listener form (API 33, which the host
 * runs); a lookup error goes to onError as an IOException.
 */
public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<List<Address>> getGeocodeObservable(String locationName, int maxResults) {
        return Observable.create(emitter -> new Geocoder(context).getFromLocationName(locationName, maxResults,
                new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        emitter.onNext(addresses);
                        emitter.onCompleted();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        emitter.onError(new IOException(errorMessage));
                    }
                }), Emitter.BackpressureMode.NONE);
    }
}
