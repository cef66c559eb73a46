package common;

import androidx.lifecycle.MutableLiveData;

/** App-wide "refresh the device search" signal: true asks the discovery screens to search again. */
public final class LiveBus {
    public static final MutableLiveData<Boolean> bus = new MutableLiveData<>();

    private LiveBus() {
    }
}
