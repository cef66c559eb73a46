package com.pelvalix.mirroring.casting.tv.sharing.ir;

import android.content.Context;
import android.hardware.IConsumerIrService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stands for the phone's infrared emitter (the system's consumer-IR service), which Robolectric
 * lacks. install() publishes it under Context.CONSUMER_IR_SERVICE, so the framework's own
 * ConsumerIrManager talks to it; it records every transmission and, like the real service,
 * refuses durations that are not positive. After uninstall(), the app
 * sees a phone with no emitter.
 */
public final class IrEmitterStandIn extends IConsumerIrService.Stub {
    /** One transmission as the service received it. */
    public static final class Sent {
        public final int frequency;
        public final int[] pattern;

        Sent(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public final List<Sent> sent = new ArrayList<>();
    /** The start command sets it, to print each transmission. */
    public boolean print;

    public static IrEmitterStandIn install() {
        IrEmitterStandIn emitter = new IrEmitterStandIn();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, true);
        return emitter;
    }

    /** A phone without an emitter (the service stays published across tests of one run). */
    public static void uninstall() {
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
    }

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        for (int slice : pattern) {
            if (slice <= 0) throw new IllegalArgumentException("Non-positive IR slice");
        }
        sent.add(new Sent(carrierFrequency, pattern.clone()));
        if (print) {
            System.out.println(">> IR " + carrierFrequency + " Hz, " + pattern.length + " durations: "
                + java.util.Arrays.toString(pattern));
        }
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }
}
