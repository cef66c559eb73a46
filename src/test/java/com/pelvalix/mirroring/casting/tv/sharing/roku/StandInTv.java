package com.pelvalix.mirroring.casting.tv.sharing.roku;

import android.os.Looper;

import devices.roku.RokuTvStandIn;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Roku stand-in for a test. The app dials port 8060 (fixed in its code), so test runs on
 * this machine take turns: a file lock is held while the port is in use.
 */
final class StandInTv implements AutoCloseable {
    private final FileChannel channel;
    private final FileLock lock;
    RokuTvStandIn tv;
    private ServerSocket refuser;

    /** Holds the port: with start the stand-in listens on 127.0.0.1:8060, else nothing there answers HTTP. */
    StandInTv(boolean start) throws Exception {
        channel = FileChannel.open(new File(System.getProperty("java.io.tmpdir"), "roku-standin-8060.lock").toPath(),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        FileLock held = null;
        long end = System.currentTimeMillis() + 180_000;
        while (held == null && System.currentTimeMillis() < end) {
            held = channel.tryLock();
            if (held == null) {
                Thread.sleep(100);
            }
        }
        if (held == null) {
            channel.close();
            throw new IOException("port 8060 stayed in use by another test run");
        }
        lock = held;
        // a stand-in started by hand beside the app may hold the port for a while
        while (tv == null && refuser == null) {
            try {
                if (start) {
                    tv = new RokuTvStandIn(8060, 0);
                } else {
                    refuser = refuse();
                }
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    close();
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (tv != null) {
            tv.close();
        }
        if (refuser != null) {
            refuser.close();
        }
        lock.release();
        channel.close();
    }

    /** Takes 127.0.0.1:8060 and drops every connection at once. */
    private static ServerSocket refuse() throws IOException {
        ServerSocket server = new ServerSocket(8060, 8, InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
        Thread drop = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    server.accept().close();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "roku-port-holder");
        drop.setDaemon(true);
        drop.start();
        return server;
    }

    /** Runs the main looper until the condition holds (the app's HTTP work runs on a worker thread). */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
