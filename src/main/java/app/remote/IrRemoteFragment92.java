/*
 * Implements a TV remote screen that sends infrared codes when its buttons are tapped. On first
 * view creation it inflates the layout, binds each button, and builds a table from view id to a
 * raw code string by converting one Pronto hex string per key. It then registers itself as the
 * click listener and creates the IR transmitter. A tap goes through onClick to
 * transmitWithVibration, which calls transmitCode to look up the key's string in codeMap, split it
 * into a frequency and a list of durations, and hand them to the transmitter, then vibrates. The
 * numpad button instead swaps which of two panels is visible, and onCreateView must run before any
 * click since it fills codeMap, notifier, activity and irTransmitter.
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

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fragment is its own click listener for every button, so a single onClick dispatches on view
 * id, and that same id is the key into codeMap, keeping buttons and codes paired without a
 * separate lookup table.
 */
public class IrRemoteFragment92 extends Fragment implements View.OnClickListener {
    /**
     * Bound once in onCreateView; every one of these except numpadButton has a code stored in
     * codeMap under its view id.
     */
    public ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avTvButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, arrowUpButton, arrowLeftButton,
            arrowRightButton, arrowDownButton, arrowOkButton, menuButton, buttonR, buttonG, numpadButton, buttonY, buttonB;
    /**
     * The two panels swapped by the numpad button; after each toggle exactly one of them is
     * VISIBLE and the other GONE.
     */
    public RelativeLayout dialpadLayout, numbersLayout;
    /**
     * Raw SparseArray from view id to the string returned by convertProntoToRaw, filled once in
     * onCreateView and only read afterwards by transmitCode.
     */
    public SparseArray codeMap;
    /**
     * Host activity, reassigned on each onCreateView call and used to reach the vibrator and IR
     * system services.
     */
    public FragmentActivity activity;
    /**
     * Created with the host activity before any listener is attached, so the error paths in
     * transmitCode can use it.
     */
    public IrErrorNotifier notifier;
    /**
     * Cached inflated layout; a non-null value makes onCreateView skip all setup and return it as
     * is.
     */
    public View rootView;
    /**
     * Sends the int pattern at a given frequency and reports whether the device has an emitter;
     * created once in onCreateView.
     */
    public IrTransmitter irTransmitter;


    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    public final String convertProntoToRaw(String pronto) {
        // Accumulates the comma-separated result; on any exception below it is replaced with the
        // input, so callers always get a string back.
        String rawString = "";
        int freq;
        try {
            // Splitting on a single space means a doubled space yields an empty token, which fails
            // hex parsing and makes the method fall back to returning the input.
            ArrayList<String> code = new ArrayList<>(Arrays.asList(pronto.split(" ")));
            // The first word is dropped without checking its value; with fewer than four words one
            // of these removals throws IndexOutOfBoundsException and the catch returns the input.
            code.remove(0); // PRONTO ONLY: Get rid of 0000
            // The second word, read as hex, is the divisor used for the frequency below; for
            // example "0064" gives 100.
            freq = Integer.parseInt(code.remove(0),16);
            // The two count words are discarded unchecked, so the conversion just scales whatever
            // words follow, whatever their number.
            code.remove(0); // Get rid of code length 1
            code.remove(0); // Get rid of code length 2
            // Runs after the four header words are gone, so only the burst words are scaled: each
            // hex word becomes its decimal value times 26, for example "0010" is 16 and becomes
            // "416".
            for (int i=0;i<code.size();i++) code.set(i,Integer.toString(Integer.parseInt(code.get(i),16) * 26));
            // Frequency is 1000000 divided by the word times 0.241246, truncated toward zero: for
            // 100 that is 1000000 / 24.1246, about 41451.46, so 41451. A word of zero divides by
            // 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE rather than
            // throwing.
            freq = (int) (1000000 / (freq * 0.241246));
            // The frequency is put first so transmitCode can read it from index 0 and treat every
            // later field as a duration.
            code.add(0,Integer.toString(freq));
            // Every value gets a trailing comma, so "0000 0064 0001 0000 0010 0020" becomes
            // "41451,416,832,"; the final comma is harmless because split in transmitCode drops
            // trailing empty fields.
            for (String dec : code) rawString = rawString + dec + ",";
        } catch(Exception e) {rawString = pronto;}
        return rawString;
    }

    // Function to transmit using infrared led from the device
    public final void transmitCode(int key) {
        // Any failure in lookup, parsing or sending lands in this catch and is reported through
        // notifier instead of propagating to the caller.
        try {
            // Checked on every press before any parsing, so on a device without an emitter the
            // user gets an error, a log line is written, and nothing is sent.
            if(!irTransmitter.hasIrEmitter()) {
                Log.e("LOG", "not supported options");
                notifier.showError();
                return;
            }
            // String.valueOf on the Object from codeMap turns a missing key into "null", and a
            // stored Pronto string whose conversion failed has no commas; both give a single
            // field, so parseInt below throws and the error is shown.
            String[] irInput = String.valueOf(codeMap.get(key)).split(",");
            // One slot fewer than the fields because field 0 is the frequency; for "41451,416,832"
            // this gives [416, 832] with frequency 41451.
            int[] irSendData = new int[irInput.length-1];
            // Durations are copied from field 1 onward, each parsed as a decimal int; a field that
            // is not a number throws and nothing is sent.
            for (int c=0;c<irSendData.length;c++) {irSendData[c] = Integer.parseInt(irInput[c+1]);}
            // The frequency field is parsed only after the whole pattern has been built, and is
            // passed as the second argument.
            irTransmitter.transmit(irSendData,Integer.parseInt(irInput[0]));
        } catch (Exception e) {notifier.showError();}
    }

    // Transmits the code for the key and gives a short vibration as feedback
    public final void transmitWithVibration(int key) {
        try {
            // transmitCode handles its own errors; this extra catch only keeps an unexpected
            // exception from skipping the vibration, which happens whether or not a code went out.
            transmitCode(key);
        } catch (Exception ignored) {}
        // Relies on activity set in onCreateView, so this must not run before the view has been
        // created.
        Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 (O); older releases use the plain duration overload,
        // both for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            vibrator.vibrate(100);
    }

    @Override
    public final void onClick(View view) {
        // Each transmit case passes the clicked id through unchanged as the codeMap key; ids not
        // listed here, including views that were never given this listener, do nothing.
        switch (view.getId()) {
            case R.id.btnPower -> transmitWithVibration(R.id.btnPower);
            case R.id.imgVolumeDown -> transmitWithVibration(R.id.imgVolumeDown);
            case R.id.imgVolumeUp -> transmitWithVibration(R.id.imgVolumeUp);
            case R.id.imgChannalUp -> transmitWithVibration(R.id.imgChannalUp);
            case R.id.imgChannalDown -> transmitWithVibration(R.id.imgChannalDown);
            case R.id.btnMute -> transmitWithVibration(R.id.btnMute);
            case R.id.btnAvTv -> transmitWithVibration(R.id.btnAvTv);
            case R.id.btnChanelList -> transmitWithVibration(R.id.btnChanelList);
            case R.id.btnIndex -> transmitWithVibration(R.id.btnIndex);
            case R.id.btnOne -> transmitWithVibration(R.id.btnOne);
            case R.id.btnTwo -> transmitWithVibration(R.id.btnTwo);
            case R.id.btnThree -> transmitWithVibration(R.id.btnThree);
            case R.id.btnFour -> transmitWithVibration(R.id.btnFour);
            case R.id.btnFive -> transmitWithVibration(R.id.btnFive);
            case R.id.btnSix -> transmitWithVibration(R.id.btnSix);
            case R.id.btnSeven -> transmitWithVibration(R.id.btnSeven);
            case R.id.btnEight -> transmitWithVibration(R.id.btnEight);
            case R.id.btnNine -> transmitWithVibration(R.id.btnNine);
            case R.id.btnZero -> transmitWithVibration(R.id.btnZero);
            case R.id.arrowUp -> transmitWithVibration(R.id.arrowUp);
            case R.id.arrowLeft -> transmitWithVibration(R.id.arrowLeft);
            case R.id.arrowRight -> transmitWithVibration(R.id.arrowRight);
            case R.id.arrowDown -> transmitWithVibration(R.id.arrowDown);
            case R.id.arrowOk -> transmitWithVibration(R.id.arrowOk);
            case R.id.btnMenu -> transmitWithVibration(R.id.btnMenu);
            case R.id.btnR -> transmitWithVibration(R.id.btnR);
            case R.id.btnG -> transmitWithVibration(R.id.btnG);
            case R.id.btnY -> transmitWithVibration(R.id.btnY);
            case R.id.btnB -> transmitWithVibration(R.id.btnB);
            // The numpad button has no code entry and never transmits or vibrates; it only swaps
            // the two panels.
            case R.id.btnNumpad -> {
                // isShown is true only when the dialpad and all its ancestors are visible, so
                // while the screen itself is hidden this takes the else branch and shows the
                // dialpad; either way the panels end in opposite states.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused, so vibration and service
        // lookups use the current host.
        activity = this.getActivity();
        // Setup runs only while rootView is null; later calls return the same view with its
        // bindings, listeners and codeMap unchanged.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            notifier = new IrErrorNotifier(getActivity());
            // Each id looked up here must exist in the all_ir_fragments layout; a missing one
            // leaves the field null and the setOnClickListener call further down throws.
            powerButton = rootView.findViewById(R.id.btnPower);
            volumeDownButton = rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = rootView.findViewById(R.id.imgChannalDown);
            muteButton = rootView.findViewById(R.id.btnMute);
            avTvButton = rootView.findViewById(R.id.btnAvTv);
            channelListButton = rootView.findViewById(R.id.btnChanelList);
            indexButton = rootView.findViewById(R.id.btnIndex);
            oneButton = rootView.findViewById(R.id.btnOne);
            twoButton = rootView.findViewById(R.id.btnTwo);
            threeButton = rootView.findViewById(R.id.btnThree);
            fourButton = rootView.findViewById(R.id.btnFour);
            fiveButton = rootView.findViewById(R.id.btnFive);
            sixButton = rootView.findViewById(R.id.btnSix);
            sevenButton = rootView.findViewById(R.id.btnSeven);
            eightButton = rootView.findViewById(R.id.btnEight);
            nineButton = rootView.findViewById(R.id.btnNine);
            zeroButton = rootView.findViewById(R.id.btnZero);
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);
            arrowUpButton = rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = rootView.findViewById(R.id.arrowRight);
            arrowDownButton = rootView.findViewById(R.id.arrowDown);
            arrowOkButton = rootView.findViewById(R.id.arrowOk);
            menuButton = rootView.findViewById(R.id.btnMenu);
            buttonR = rootView.findViewById(R.id.btnR);
            buttonG = rootView.findViewById(R.id.btnG);
            numpadButton = rootView.findViewById(R.id.btnNumpad);
            buttonY = rootView.findViewById(R.id.btnY);
            buttonB = rootView.findViewById(R.id.btnB);

            // Filled before any listener is attached, so no click can reach transmitCode while the
            // map is empty. Each code is converted once here rather than on every press, and the
            // stored value is the raw comma string, or the Pronto text itself if conversion
            // failed.
            codeMap = new SparseArray();
            // Keys are exactly the view ids that onClick sends to transmitWithVibration, one entry
            // per transmitting button.
            codeMap.put(R.id.imgVolumeDown, convertProntoToRaw("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0015 0016 0015 0016 0016 0016 0016 0015 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0016 0016 0040 0016 0016 0015 0015 0016 0016 0016 0016 0015 0017 0015 0041 0015 0040 0016 0015 0016 0040 0016 0624 0156 0056 0015 0E4C"));
            codeMap.put(R.id.imgVolumeUp, convertProntoToRaw("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0016 0016 0016 0016 0015 0015 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0016 0015 0041 0015 0015 0016 0016 0016 0015 0015 0041 0015 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0627 0157 0056 0015 0E50"));
            codeMap.put(R.id.imgChannalUp, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E48"));
            codeMap.put(R.id.imgChannalDown, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E49"));
            codeMap.put(R.id.btnMute, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E46"));
            codeMap.put(R.id.btnAvTv, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0016 0624"));
            codeMap.put(R.id.btnChanelList, convertProntoToRaw("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0015 0016 0040 0016 003F 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0041 0015 0041 0015 0016 0016 0015 0016 0016 0015 0040 0015 0015 0016 0040 0016 0625 0156 0055 0015 0E4C"));
            codeMap.put(R.id.btnIndex, convertProntoToRaw("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 003F 0016 0015 0016 0016 0015 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 0016 0016 0016 0016 0040 0016 0015 0016 0040 0016 0626 0156 0056 0015 0E4C"));
            codeMap.put(R.id.btnOne, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0015 0E45"));
            codeMap.put(R.id.btnTwo, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E49"));
            codeMap.put(R.id.btnThree, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E47"));
            codeMap.put(R.id.btnFour, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0624 0156 0055 0016 0E48"));
            codeMap.put(R.id.btnFive, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E49"));
            codeMap.put(R.id.btnSix, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0016 003F 0016 0040 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0040 0016 003F 0016 0623 0156 0055 0015 0E4B"));
            codeMap.put(R.id.btnSeven, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0015 0E45"));
            codeMap.put(R.id.btnEight, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E49"));
            codeMap.put(R.id.btnNine, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E48"));
            codeMap.put(R.id.btnZero, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E47"));
            codeMap.put(R.id.btnPower, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0624 0157 0055 0015 0624"));
            codeMap.put(R.id.btnMenu, convertProntoToRaw("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E48"));
            codeMap.put(R.id.btnR, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
            codeMap.put(R.id.btnG, convertProntoToRaw("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0040 0016 0623 0157 0055 0015 0623"));
            // This string has fewer words than the others; since conversion ignores the count
            // words and scales whatever follows the header, a shorter entry needs no special
            // handling.
            codeMap.put(R.id.btnY, convertProntoToRaw("0000 006D 0014 0002 0159 00AD 0016 0016 0015 0016 0016 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0096 0016 0932 0159 0056 0015 0932"));
            codeMap.put(R.id.btnB, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0016 0623"));
            codeMap.put(R.id.arrowUp, convertProntoToRaw("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0625 0156 0055 0015 0E4A"));
            codeMap.put(R.id.arrowLeft, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0015 0E46"));
            codeMap.put(R.id.arrowRight, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
            codeMap.put(R.id.arrowDown, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 0624 0156 0055 0015 0E49"));
            codeMap.put(R.id.arrowOk, convertProntoToRaw("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));


            // Every bound view, the numpad button included, routes its clicks to this fragment's
            // onClick.
            powerButton.setOnClickListener(this);
            volumeDownButton.setOnClickListener(this);
            volumeUpButton.setOnClickListener(this);
            channelUpButton.setOnClickListener(this);
            channelDownButton.setOnClickListener(this);
            muteButton.setOnClickListener(this);
            avTvButton.setOnClickListener(this);
            channelListButton.setOnClickListener(this);
            indexButton.setOnClickListener(this);
            oneButton.setOnClickListener(this);
            twoButton.setOnClickListener(this);
            threeButton.setOnClickListener(this);
            fourButton.setOnClickListener(this);
            fiveButton.setOnClickListener(this);
            sixButton.setOnClickListener(this);
            sevenButton.setOnClickListener(this);
            eightButton.setOnClickListener(this);
            nineButton.setOnClickListener(this);
            zeroButton.setOnClickListener(this);
            arrowUpButton.setOnClickListener(this);
            arrowLeftButton.setOnClickListener(this);
            arrowRightButton.setOnClickListener(this);
            arrowDownButton.setOnClickListener(this);
            arrowOkButton.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            buttonR.setOnClickListener(this);
            buttonG.setOnClickListener(this);
            numpadButton.setOnClickListener(this);
            buttonY.setOnClickListener(this);
            buttonB.setOnClickListener(this);

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created once with the host activity and kept for all later presses, since
            // transmitCode reads it on each click.
            irTransmitter = new IrTransmitter(activity);
            // The emitter check and carrier range query sit in a try whose catch swallows any
            // exception, so a failure there still lets the view be returned.
            try{
                irTransmitter.hasIrEmitter();
                if(irTransmitter.hasIrEmitter()){
                    ConsumerIrManager.CarrierFrequencyRange[] frequencyRanges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange frequencyRange : frequencyRanges) {
                        frequencyRange.getMinFrequency();
                        frequencyRange.getMaxFrequency();
                    }
                }
            }catch (Exception e){}
        }
        // On later calls this is the cached view, so bound fields and codeMap carry over to each
        // new view creation for as long as this fragment instance lives.
        return rootView;
    }
}
