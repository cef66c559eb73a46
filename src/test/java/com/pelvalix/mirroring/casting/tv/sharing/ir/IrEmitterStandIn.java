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
 * refuses durations that are not positive. Without install(), the app sees a phone with no emitter.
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

    public static IrEmitterStandIn install() {
        IrEmitterStandIn emitter = new IrEmitterStandIn();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        return emitter;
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
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }
}
