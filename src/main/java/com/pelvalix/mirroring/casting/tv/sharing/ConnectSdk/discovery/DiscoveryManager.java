/*
 * Keeps one process-wide manager, made by init() and fetched by getInstance(), which throws until
 * init has run. registerDefaultDeviceTypes() adds the two providers once; start() runs each
 * provider's search on its own daemon thread, and found() merges results by device id. The devices
 * map and searches list are guarded by the manager's lock. Listeners sit in a copy-on-write list
 * and are called outside the lock, on the search threads. A working order is init, register,
 * start; stop() asks providers to stop, waits, then clears.
 */
package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.discovery;

import android.content.Context;

import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.device.ConnectableDevice;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds TVs on the network. init() only keeps the context; start() runs one search round of
 * each registered provider (SSDP for Roku, mDNS for Cast devices) on background threads and
 * reports new devices to the listeners (onDeviceAdded) and known ones again (onDeviceUpdated).
 * A listener added later first gets every device found so far; stop() forgets them.
 */
public class DiscoveryManager {
    /** Whether devices that need pairing are offered. */
    public enum PairingLevel {
        OFF,
        ON
    }

    /**
     * The static methods below are synchronized on the class, which guards this field.
     */
    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryProvider> providers = new ArrayList<>();
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final List<Thread> searches = new ArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new DiscoveryManager(context.getApplicationContext());
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public synchronized void registerDefaultDeviceTypes() {
        // The isEmpty check makes repeated calls add nothing.
        if (providers.isEmpty()) {
            providers.add(new SsdpDiscoveryProvider());
            providers.add(new MdnsDiscoveryProvider());
        }
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        List<ConnectableDevice> known;
        // The devices are copied under the lock and replayed outside it. Adding the same listener
        // twice replays the devices twice but registers the listener once.
        synchronized (this) {
            known = new ArrayList<>(devices.values());
        }
        for (ConnectableDevice device : known) {
            listener.onDeviceAdded(this, device);
        }
        listeners.addIfAbsent(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Starts a search round, unless one is still running. */
    public synchronized void start() {
        // If any thread of the last round is still alive, the whole call returns. Before the first
        // start the list is empty, and with no providers registered no thread starts.
        for (Thread search : searches) {
            if (search.isAlive()) {
                return;
            }
        }
        searches.clear();
        for (final DiscoveryProvider provider : providers) {
            Thread search = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        provider.search(new DiscoveryProvider.Found() {
                            @Override
                            public void onFound(ConnectableDevice device) {
                                found(device);
                            }
                        });
                    } catch (Exception e) {
                        // A failing provider reports onDiscoveryFailed to every listener; the
                        // other providers' threads keep running.
                        ServiceCommandError error = new ServiceCommandError("discovery failed", e);
                        for (DiscoveryManagerListener listener : listeners) {
                            listener.onDiscoveryFailed(DiscoveryManager.this, error);
                        }
                    }
                }
            }, "discovery-" + provider.getClass().getSimpleName());
            // As daemon threads, the searches do not keep the process alive.
            search.setDaemon(true);
            searches.add(search);
            search.start();
        }
    }

    /** Ends the running search round and forgets the devices found. */
    public void stop() {
        List<Thread> running;
        synchronized (this) {
            for (DiscoveryProvider provider : providers) {
                provider.stop();
            }
            running = new ArrayList<>(searches);
        }
        // The join is outside the lock because found() needs the lock; joining while holding it
        // would make a thread inside found() wait out the full second. The wait is up to one
        // second per thread, for example two seconds for the two default providers.
        for (Thread search : running) {
            try {
                search.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            searches.removeAll(running);
            devices.clear();
        }
    }

    /**
     * Suppose the same id arrives twice. The first arrival is stored and reported with
     * onDeviceAdded. The second only copies its non-null name and model into the stored device,
     * and onDeviceUpdated reports the stored object, not the new one.
     */
    private void found(ConnectableDevice device) {
        ConnectableDevice known;
        synchronized (this) {
            known = devices.get(device.getId());
            if (known == null) {
                devices.put(device.getId(), device);
            } else {
                known.update(device);
            }
        }
        for (DiscoveryManagerListener listener : listeners) {
            if (known == null) {
                listener.onDeviceAdded(this, device);
            } else {
                listener.onDeviceUpdated(this, known);
            }
        }
    }
}
