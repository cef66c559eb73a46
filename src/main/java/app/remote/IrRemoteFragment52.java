/*
 * Shows a TV remote screen and sends an infrared code for each button the user taps. On the first
 * view creation the fragment inflates its layout, looks up the buttons, converts one fixed hex
 * code per button into a comma-separated pattern with toIrPattern and stores it in irCommands
 * keyed by view id. A tap goes from onClick to pressKey to sendCommand, which parses the stored
 * pattern back into a carrier frequency and an int array and hands them to irTransmitter; pressKey
 * then vibrates briefly. The numpad button sends nothing and only swaps which of two layouts is
 * visible. The fields are filled by onCreateView, so the click path assumes that method has
 * already run.
 */
package app.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import java.util.ArrayList;
import java.util.Arrays;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * The fragment registers itself as the click listener of each button view, so a single onClick
 * sorts every tap by its view id.
 */
public class IrRemoteFragment52 extends Fragment implements View.OnClickListener {
    /**
     * These views are looked up once in onCreateView from the inflated layout and stay null until
     * then; each one gets this fragment as its click listener.
     */
    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteView, avTvView, channelListView, indexView, oneView, twoView, threeView, fourView, fiveView,
            sixView, sevenView, eightView, nineView, zeroView, arrowUpView, arrowLeftView, arrowRightView, arrowDownView, arrowOkView, menuView, redView,
            greenView, numpadView, yellowView, blueView;
    /**
     * These two containers are swapped by the numpad button in onClick: the toggle hides one and
     * shows the other.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Keyed by the view's resource id. Each value is the string toIrPattern returned, which is
     * "carrier,duration,...," or the raw hex input when conversion failed. onCreateView writes it
     * once and sendCommand reads it on every tap.
     */
    public SparseArray<String> irCommands;
    /**
     * Reassigned on every onCreateView call, even when the cached view is returned, and later read
     * by pressKey to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * A non-null value marks setup as done: later onCreateView calls return this same view without
     * rebuilding the views, the map or the listeners.
     */
    public View rootView;
    /**
     * Built in onCreateView and used by sendCommand whenever a code cannot be sent.
     */
    public IrErrorNotifier fallbackNotifier;
    /**
     * Created in onCreateView; sendCommand asks it for emitter support and passes it the parsed
     * pattern.
     */
    public IrTransmitter irTransmitter;


    /**
     * Turns a space-separated hex code into "carrier,duration,duration,...," for sendCommand.
     * Example: "0000 0064 0001 0000 0010 0020" gives "41451,386,772,".
     */
    public final String toIrPattern(String data) {
        // On failure the input is returned unchanged
        String irPattern = data;
        // Every parsing step sits in one try, so any failure returns the input as it came in. An
        // empty string splits to a single empty token, the second remove throws
        // IndexOutOfBoundsException, and "" is returned; a null input fails at split and null is
        // returned. A frequency word of 0 throws nothing: every duration becomes 0, 1E06 / 0.0 is
        // Infinity, and the int cast turns that into Integer.MAX_VALUE. The carrier is truncated
        // by that cast while durations are rounded, so 1E06 / 24.1246 = 41451.6 becomes 41451.
        try {
            // The copy into an ArrayList is needed because Arrays.asList is fixed-size. Calling
            // remove on it directly would throw UnsupportedOperationException, which the catch
            // would swallow, and every call would then return its input unchanged.
            ArrayList<String> hexBurst = new ArrayList<>(Arrays.asList(data.split(" ")));
            // Remove first element which is a constant
            hexBurst.remove(0);
            // Remove the element specifying the frequency
            int encodingFrequency = Integer.parseInt(hexBurst.remove(0), 16);
            // Remove the two burst pair counts
            hexBurst.remove(0);
            // The two count words are thrown away and never checked, so every token after the
            // fourth becomes a duration whatever the counts say, and a count that does not match
            // the number of tokens causes no failure. Input with fewer than four tokens makes one
            // of these removes throw, and the input is returned as it was.
            hexBurst.remove(0);
            // Convert elements to base-10 and scale by the carrier period
            for (int i = 0; i < hexBurst.size(); i++) {
                // The period is encodingFrequency * 0.241246 µs. For example, with 0x64 0x10 = 16
                // becomes 386 and 0x20 = 32 becomes 772.
                hexBurst.set(i, Integer.toString((int) Math.round(Integer.parseInt(hexBurst.get(i), 16) * encodingFrequency * 0.241246)));
            }
            // Derive the carrier frequency in Hz from the encoding frequency
            int carrierFrequency = (int) (1E06 / (encodingFrequency * 0.241246));
            // Finally insert the carrier frequency at the beginning of the data
            hexBurst.add(0, Integer.toString(carrierFrequency));

            // irPattern is cleared only after every token has converted, so an exception inside
            // the conversion loop still leaves the original input as the result and never a
            // half-built list.
            irPattern = "";
            // Each value is followed by a comma, so the result always ends with one. In
            // sendCommand, String.split drops trailing empty strings, so "41451,386,772," yields
            // exactly three fields and no empty duration.
            for (String s : hexBurst) {
                irPattern += s + ",";
            }
            // Resulting string has the form: "carrierFrequency,duration,duration,...,"
        } catch (Exception ex) {
        }
        // A failed conversion is only visible in the value itself, which still holds spaces and
        // hex digits; sendCommand's parseInt then rejects it and the user sees the error notice.
        return irPattern;
    }


    /**
     * All setup runs synchronously before the view is returned, so by the time any listener can
     * fire, irCommands, fallbackNotifier and irTransmitter are already assigned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed on every call, not only the first, so pressKey uses the activity from the
        // latest view creation.
        activity = getActivity();
        // The guard makes setup run once per fragment instance; a recreated view reuses the cached
        // root along with its listeners and map.
        if (rootView == null) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // The notifier is bound to the activity present at first creation and kept along with
            // the cached view.
            fallbackNotifier = new IrErrorNotifier(getActivity());
            // Each id must exist in the inflated layout; a missing one leaves the field null, and
            // its setOnClickListener call below would throw.
            powerView = rootView.findViewById(R.id.btnPower);
            volumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = rootView.findViewById(R.id.imgChannalUp);
            channelDownView = rootView.findViewById(R.id.imgChannalDown);
            muteView = rootView.findViewById(R.id.btnMute);
            avTvView = rootView.findViewById(R.id.btnAvTv);
            channelListView = rootView.findViewById(R.id.btnChanelList);
            indexView = rootView.findViewById(R.id.btnIndex);
            oneView = rootView.findViewById(R.id.btnOne);
            twoView = rootView.findViewById(R.id.btnTwo);
            threeView = rootView.findViewById(R.id.btnThree);
            fourView = rootView.findViewById(R.id.btnFour);
            fiveView = rootView.findViewById(R.id.btnFive);
            sixView = rootView.findViewById(R.id.btnSix);
            sevenView = rootView.findViewById(R.id.btnSeven);
            eightView = rootView.findViewById(R.id.btnEight);
            nineView = rootView.findViewById(R.id.btnNine);
            zeroView = rootView.findViewById(R.id.btnZero);
            // Container views rather than buttons; only the numpad branch of onClick reads them.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpView = rootView.findViewById(R.id.arrowUp);
            arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            arrowRightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);
            menuView = rootView.findViewById(R.id.btnMenu);
            redView = rootView.findViewById(R.id.btnR);
            greenView = rootView.findViewById(R.id.btnG);
            numpadView = rootView.findViewById(R.id.btnNumpad);
            yellowView = rootView.findViewById(R.id.btnY);
            blueView = rootView.findViewById(R.id.btnB);

            // Every pattern is converted here, once, so a tap only has to split and parse a short
            // decimal list.
            irCommands = new SparseArray<>();

            // Each entry goes through toIrPattern; if one fails to convert, its raw hex string is
            // stored, and only a tap on that button shows the error.
            irCommands.put(R.id.imgVolumeDown, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.imgVolumeUp, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.imgChannalUp, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.imgChannalDown, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnMute, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnAvTv, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCommands.put(R.id.btnChanelList, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
            irCommands.put(R.id.btnIndex, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 067B 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnOne, toIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067B 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnTwo, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4B"));
            irCommands.put(R.id.btnThree, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnFour, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067B 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnFive, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnSix, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnSeven, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnEight, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnNine, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnZero, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.btnPower, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            irCommands.put(R.id.btnMenu, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4B"));
            // toIrPattern drops the third and fourth words whatever their values, so these four
            // entries, whose header words differ from the others, are converted the same way.
            irCommands.put(R.id.btnR, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));
            irCommands.put(R.id.btnG, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
            irCommands.put(R.id.btnY, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
            irCommands.put(R.id.btnB, toIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));
            irCommands.put(R.id.arrowUp, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.arrowLeft, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.arrowRight, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
            irCommands.put(R.id.arrowDown, toIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067B 0155 0055 0015 0E4A"));
            irCommands.put(R.id.arrowOk, toIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067B 0155 0055 0015 0E4A"));

            // Only views registered here reach onClick; a button added to the layout without a
            // line here would do nothing when tapped.
            powerView.setOnClickListener(this);
            volumeDownView.setOnClickListener(this);
            volumeUpView.setOnClickListener(this);
            channelUpView.setOnClickListener(this);
            channelDownView.setOnClickListener(this);
            muteView.setOnClickListener(this);
            avTvView.setOnClickListener(this);
            channelListView.setOnClickListener(this);
            indexView.setOnClickListener(this);
            oneView.setOnClickListener(this);
            twoView.setOnClickListener(this);
            threeView.setOnClickListener(this);
            fourView.setOnClickListener(this);
            fiveView.setOnClickListener(this);
            sixView.setOnClickListener(this);
            sevenView.setOnClickListener(this);
            eightView.setOnClickListener(this);
            nineView.setOnClickListener(this);
            zeroView.setOnClickListener(this);
            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            menuView.setOnClickListener(this);
            redView.setOnClickListener(this);
            greenView.setOnClickListener(this);
            // The numpad view is registered even though irCommands has no entry for it, because
            // onClick handles its id without sending anything.
            numpadView.setOnClickListener(this);
            yellowView.setOnClickListener(this);
            blueView.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);

            // sendCommand depends on this field being non-null; before this line runs, a send
            // fails with an exception that its catch turns into the error notice.
            irTransmitter = new IrTransmitter(activity);
            // Any exception from the emitter query or the frequency listing is swallowed so the
            // view is still returned, and nothing from this block is stored.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {

                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        range.getMinFrequency();
                        range.getMaxFrequency();
                    }
                }

            } catch (Exception e) {

            }
        }
        // After the first call this is always the same instance built above.
        return rootView;

    }


    /**
     * Sends the stored pattern for a view id. It never throws: a missing emitter, an unknown id,
     * an unparsable entry or a transmit exception each end in fallbackNotifier.showError(). If
     * onCreateView has not run, irTransmitter is null and the resulting exception goes to the same
     * catch.
     */
    public final void sendCommand(int btn) {
        // Every failure inside, including a bad parse, ends at the catch below, so no exception
        // from sending reaches pressKey.
        try {
            // Emitter support is queried on each send rather than remembered from onCreateView.
            if (irTransmitter.hasIrEmitter()) {
                // A missing entry gives null from SparseArray.get, which String.valueOf turns into
                // the text "null"; parseInt then throws, which leads to the error notice.
                String irDataInt = String.valueOf(irCommands.get(btn));
                // Trailing empty strings are dropped by split, so the comma at the end of every
                // stored pattern adds no field.
                String[] irData = irDataInt.split(",");
                // The first field is the carrier frequency in Hz, as written there by toIrPattern.
                int carrierFrequency = Integer.parseInt(irData[0]);
                // One slot fewer than the field count, because the carrier is not part of the
                // pattern: "41451,386,772" gives carrier 41451 and pattern {386, 772}. A string
                // holding only a carrier gives an empty array.
                int[] pattern = new int[irData.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(irData[i + 1]);
                }

                // The durations are in microseconds, having been scaled by the carrier period in
                // toIrPattern.
                irTransmitter.transmit(pattern, carrierFrequency);

            } else {
                // Logged under the tag "LOG" before the user-facing error is shown.
                Log.e("LOG", "not supported options");
                // Reached when the device reports no IR emitter; no pattern is parsed in this
                // case.
                fallbackNotifier.showError();
            }

        } catch (Exception ex) {
            // Any exception in the block, thrown by parsing or by the transmitter, leads here
            // without rethrowing.
            fallbackNotifier.showError();
        }
    }

    /**
     * Sends the code for one view id and then vibrates for 100 ms; the vibration happens whether
     * or not the send worked.
     */
    public final void pressKey(int btn) {
        // sendCommand catches its own errors, but the showError call in its catch could itself
        // throw, for example while fallbackNotifier is still null; this try stops that from
        // skipping the vibration.
        try {
            sendCommand(btn);
        } catch (Exception e) {

        }
        // Relies on activity having been set by onCreateView; with a null activity this line
        // throws, and nothing here catches it.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 (O), so older devices take the long-duration overload
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A single 100 ms pulse at the device's default strength.
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }
    }

    /**
     * Each key case passes its own id to pressKey, so the id looked up in irCommands always
     * matches the tapped view; ids not listed in the switch are ignored.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // The case order does not matter, since every case ends in break and no two ids are
            // shared.
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                pressKey(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                pressKey(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                pressKey(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                pressKey(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                pressKey(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                pressKey(R.id.btnIndex);
                break;
            case R.id.btnOne:
                pressKey(R.id.btnOne);
                break;
            case R.id.btnTwo:
                pressKey(R.id.btnTwo);
                break;
            case R.id.btnThree:
                pressKey(R.id.btnThree);
                break;
            case R.id.btnFour:
                pressKey(R.id.btnFour);
                break;
            case R.id.btnFive:
                pressKey(R.id.btnFive);
                break;
            case R.id.btnSix:
                pressKey(R.id.btnSix);
                break;
            case R.id.btnSeven:
                pressKey(R.id.btnSeven);
                break;
            case R.id.btnEight:
                pressKey(R.id.btnEight);
                break;
            case R.id.btnNine:
                pressKey(R.id.btnNine);
                break;
            case R.id.btnZero:
                pressKey(R.id.btnZero);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                pressKey(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                pressKey(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                pressKey(R.id.btnMenu);
                break;
            case R.id.btnR:
                pressKey(R.id.btnR);
                break;
            case R.id.btnG:
                pressKey(R.id.btnG);
                break;
            // The one case that transmits nothing; it switches between the dialpad and the number
            // pad.
            case R.id.btnNumpad:
                // isShown is true only when the view and all of its ancestors are visible and
                // attached. A shown dialpad is hidden and the numbers appear; otherwise the
                // dialpad is shown and the numbers are hidden.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                // Without this break the tap would fall through into the btnY case and also send
                // that code.
                break;
            // The colour keys are sent like any other button; their ids are looked up in
            // irCommands just as the number keys are.
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                // The last case; its break leaves the switch, so any other id reaching onClick
                // does nothing.
                break;
        }
    }
}
