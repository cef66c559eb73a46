package ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import androidx.fragment.app.FragmentActivity;

/**
 * The remotes' way to the phone's infrared emitter: a thin wrapper around ConsumerIrManager. The
 * remotes hand over the pattern first and the carrier frequency second; the framework takes them
 * the other way round. A phone without the consumer-IR service counts as having no emitter.
 */
public class IrTransmitter {
    public final ConsumerIrManager irManager;

    public IrTransmitter(FragmentActivity activity) {
        irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public boolean hasIrEmitter() {
        return irManager != null && irManager.hasIrEmitter();
    }

    public void transmit(int[] pattern, int carrierFrequency) {
        irManager.transmit(carrierFrequency, pattern);
    }

    public ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return irManager.getCarrierFrequencies();
    }
}
