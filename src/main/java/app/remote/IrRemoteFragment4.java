/*
 * Drives a TV-style infrared remote screen: it inflates one shared layout, finds every key view,
 * stores a parsed infrared code for each key view's id, and registers itself as the click listener
 * for all of them. A click runs onClick, which passes the view's own id to sendWithVibration, then
 * to transmitCode, which looks up the stored string, splits it into a frequency and a duration
 * pattern, and hands both to IrTransmitter. onCreateView must run before any send, because it
 * assigns activity, errorNotifier, irCodes and irTransmitter. The number pad key does not
 * transmit; it swaps which of two layouts is visible.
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
 * The fragment is its own View.OnClickListener, so every key registered in onCreateView reports to
 * the single onClick switch below.
 */
public class IrRemoteFragment4 extends Fragment implements View.OnClickListener {

    /**
     * These views are looked up by id in onCreateView and used there only to attach this fragment
     * as their click listener; sending works from the clicked view's id, not from these fields.
     */
    public ImageView powerButton,
            volumeDownButton, volumeUpButton,
            channelDownButton, channelUpButton,
            arrowUpButton, arrowLeftButton, arrowRightButton, arrowDownButton, arrowOkButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton, zeroButton,
            muteButton, avTvButton, channelListButton, indexButton,
            menuButton, rButton, gButton, numpadButton, yButton, bButton;

    /**
     * The number pad key toggles these two layouts so that exactly one of them is set visible
     * after each press.
     */
    public RelativeLayout dialpadLayout, numbersLayout;

    /**
     * Raw SparseArray keyed by the view id of each key, holding the comma string from parseIrCode;
     * transmitCode turns a missing key into the text "null" through String.valueOf, which then
     * fails to parse.
     */
    public SparseArray irCodes;
    /**
     * Created once inside the cached block of onCreateView, so it stays null until the first view
     * is built and a send before then ends in the NullPointerException branch of transmitCode.
     */
    public IrTransmitter irTransmitter;
    /**
     * Refreshed on every onCreateView call, unlike the fields inside the rootView block;
     * sendWithVibration reads it to get the vibrator service.
     */
    public FragmentActivity activity;

    /**
     * Doubles as the "already built" flag: once set, later onCreateView calls skip inflation,
     * lookups, code parsing and transmitter setup and return this same view.
     */
    public View rootView;

    /**
     * Built from the activity in onCreateView; both the no-emitter path and every caught failure
     * in transmitCode call showError on it.
     */
    public IrErrorNotifier errorNotifier;

    // Converts a Pronto hex code into "frequency,duration,duration,...";
    // each burst count is scaled by 26 (about one carrier period in microseconds).
    // On a parse error the input (or the partial result) is returned.
    public final String parseIrCode(String irFreq) {
        // Pre-set to the input so that any exception thrown before the rebuild below leaves the
        // method returning the original space-separated text unchanged.
        String fullIrCodeAsString = irFreq;

        try {
            // Tokens are split on single spaces, so the words must be separated by exactly one
            // space; a double space yields an empty token whose hex parse throws and sends control
            // to the catch.
            String[] irCodeAsString = irFreq.split(" ");
            ArrayList<String> irCode = new ArrayList<>(Arrays.asList(irCodeAsString));
            // The list is a mutable copy of the split result, which is why remove and set work;
            // the first word is dropped without being read.
            irCode.remove(0);
            // The second word, read as hex, is kept as the carrier word; for a made-up input "0000
            // 0064 0001 0000 000A 0014", this is 0x64 = 100.
            int frequencyCode = Integer.parseInt(irCode.remove(0), 16);
            // The third and fourth words are discarded without use, so every word after them is
            // converted whatever counts they hold; each code stored in onCreateView goes through
            // this same path.
            irCode.remove(0);
            irCode.remove(0);
            // Each remaining hex word is replaced in place by its decimal value times 26; in the
            // example, 000A becomes 260 and 0014 becomes 520.
            for (int i = 0; i < irCode.size(); i++) {
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16) * 26));
            }
            // The frequency is 1E06 divided by the carrier word times 0.241246, truncated toward
            // zero by the int cast and inserted at index 0; for 100 this gives 1000000 / 24.1246 =
            // 41451.46, stored as 41451. A carrier word of 0 gives an infinite double, which the
            // cast turns into Integer.MAX_VALUE.
            irCode.add(0, Integer.toString((int) (1E06 / (frequencyCode * 0.241246))));

            // The joined text ends with a trailing comma, as in "41451,260,520,"; String.split in
            // transmitCode drops trailing empty strings, so the comma adds no extra element.
            fullIrCodeAsString = "";
            for (String token : irCode) {
                fullIrCodeAsString = fullIrCodeAsString + token + ",";
            }

        } catch (Exception e) {
        }
        // With a token such as "00ZZ", parseInt throws NumberFormatException, and the
        // space-separated input comes back; transmitCode then sees a single comma-split element,
        // builds an empty pattern and fails parsing that whole string as the frequency.
        return fullIrCodeAsString;
    }

    /**
     * Sends the pattern stored under tag. A NullPointerException, such as one from fields not yet
     * set by onCreateView, shows the not-supported notice. Any other failure, such as a tag with
     * no code, a code left unparsed or a pattern the emitter rejects, shows the same notice.
     */
    public final void transmitCode(int tag) {
        try {
            // The emitter check comes first, so the stored code is only read and parsed when
            // IrTransmitter reports an emitter.
            if (irTransmitter.hasIrEmitter()) {
                // The raw SparseArray returns Object, and String.valueOf gives the text "null" for
                // an absent key rather than throwing, so an unknown tag fails later at parseInt
                // instead of here.
                String irCodeAsString = String.valueOf(irCodes.get(tag));
                // The first comma-separated element is the frequency produced by parseIrCode, and
                // the rest are the scaled durations; for "41451,260,520," this gives three
                // elements.
                String[] irCodePre = irCodeAsString.split(",");
                // The pattern is one shorter than the element count, since element 0 is the
                // frequency; three elements give a two-slot array.
                int[] irCode = new int[irCodePre.length - 1];
                for (int i = 0; i < irCode.length; i++) {
                    irCode[i] = Integer.parseInt(irCodePre[i + 1]);
                }
                // Continuing the example, this sends pattern [260, 520] at frequency 41451, with
                // the frequency parsed last so a bad frequency text throws only after the
                // durations have been parsed.
                irTransmitter.transmit(irCode, Integer.parseInt(irCodePre[0]));
            } else {
                // Only this branch logs a fixed message without an exception; the branches below
                // cover failures thrown from the lookup, parsing or the transmit call itself.
                Log.e("LOG", "not supported options");
                errorNotifier.showError();
            }
        } catch (NullPointerException exception){
            errorNotifier.showError();
        } catch (Exception exception) {
            Log.e("LOG", "transmit failed", exception);
            errorNotifier.showError();
        }
    }

    /**
     * Sends the code for tag and then always vibrates for 100 milliseconds, so the user feels the
     * press even when sending failed and a notice was shown.
     */
    public final void sendWithVibration(int tag) {
        try {
            // transmitCode already catches Exception inside, so this outer catch only sees
            // exceptions escaping its own catch blocks, for example from showError; swallowing
            // them here lets the vibration below still run.
            transmitCode(tag);
        } catch (Exception exception) {
        }
        // activity is assigned in onCreateView, so this line needs the view to have been created;
        // the cast assumes the service lookup returns a Vibrator.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // From API 26 the VibrationEffect form is used, where -1 is
        // VibrationEffect.DEFAULT_AMPLITUDE; older releases fall back to the duration-only vibrate
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100L, -1));
        } else {
            v.vibrate(100L);
        }
    }

    /**
     * Dispatches on the clicked view's id and, for every sending key, passes that same id as the
     * tag, which works because onCreateView stores each code under the id of its view. Ids without
     * a case, including any view not registered here, fall through and do nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPower:
                sendWithVibration(R.id.btnPower);
                break;

            case R.id.imgVolumeDown:
                sendWithVibration(R.id.imgVolumeDown);
                break;

            case R.id.imgVolumeUp:
                sendWithVibration(R.id.imgVolumeUp);
                break;

            case R.id.imgChannalUp:
                sendWithVibration(R.id.imgChannalUp);
                break;

            case R.id.imgChannalDown:
                sendWithVibration(R.id.imgChannalDown);
                break;

            case R.id.btnMute:
                sendWithVibration(R.id.btnMute);
                break;

            case R.id.btnAvTv:
                sendWithVibration(R.id.btnAvTv);
                break;

            case R.id.btnChanelList:
                sendWithVibration(R.id.btnChanelList);
                break;

            case R.id.btnIndex:
                sendWithVibration(R.id.btnIndex);
                break;

            case R.id.btnOne:
                sendWithVibration(R.id.btnOne);
                break;

            case R.id.btnTwo:
                sendWithVibration(R.id.btnTwo);
                break;

            case R.id.btnThree:
                sendWithVibration(R.id.btnThree);
                break;

            case R.id.btnFour:
                sendWithVibration(R.id.btnFour);
                break;

            case R.id.btnFive:
                sendWithVibration(R.id.btnFive);
                break;

            case R.id.btnSix:
                sendWithVibration(R.id.btnSix);
                break;

            case R.id.btnSeven:
                sendWithVibration(R.id.btnSeven);
                break;

            case R.id.btnEight:
                sendWithVibration(R.id.btnEight);
                break;

            case R.id.btnNine:
                sendWithVibration(R.id.btnNine);
                break;

            case R.id.btnZero:
                sendWithVibration(R.id.btnZero);
                break;

            case R.id.btnNumpad:
                // isShown is true only when the dialpad and all of its ancestors are visible, so
                // if a parent is hidden the else branch runs and sets the dialpad visible and the
                // numbers layout gone.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.arrowUp:
                sendWithVibration(R.id.arrowUp);
                break;

            case R.id.arrowLeft:
                sendWithVibration(R.id.arrowLeft);
                break;

            case R.id.arrowOk:
                sendWithVibration(R.id.arrowOk);
                break;

            case R.id.arrowRight:
                sendWithVibration(R.id.arrowRight);
                break;

            case R.id.arrowDown:
                sendWithVibration(R.id.arrowDown);
                break;

            case R.id.btnMenu:
                sendWithVibration(R.id.btnMenu);
                break;

            case R.id.btnR:
                sendWithVibration(R.id.btnR);
                break;

            case R.id.btnG:
                sendWithVibration(R.id.btnG);
                break;

            case R.id.btnY:
                sendWithVibration(R.id.btnY);
                break;

            case R.id.btnB:
                sendWithVibration(R.id.btnB);
                break;

        }
    }

    /**
     * Builds the view once and reuses it: activity is updated on every call, but inflation, view
     * lookups, listener registration, code parsing and transmitter setup happen only while
     * rootView is still null.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        // Set before the rootView check so that sendWithVibration reads the current activity even
        // when a cached view is returned.
        activity = getActivity();

        // The whole setup below is guarded by this check, so editing a code or adding a key here
        // only takes effect for a fragment instance whose view has not been built yet.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.all_ir_fragments, container, false);

            // Created before any listener is attached, so a click can always reach showError once
            // this block has run.
            errorNotifier = new IrErrorNotifier(getActivity());


            // Each lookup casts to ImageView, so the layout must use that type, or a subclass, for
            // every one of these ids or this cast throws.
            powerButton = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownButton = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpButton = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpButton = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownButton = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteButton = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvButton = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListButton = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexButton = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneButton = (ImageView) rootView.findViewById(R.id.btnOne);
            twoButton = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeButton = (ImageView) rootView.findViewById(R.id.btnThree);
            fourButton = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveButton = (ImageView) rootView.findViewById(R.id.btnFive);
            sixButton = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenButton = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightButton = (ImageView) rootView.findViewById(R.id.btnEight);
            nineButton = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroButton = (ImageView) rootView.findViewById(R.id.btnZero);

            // Only these two containers are cast to RelativeLayout; onClick toggles their
            // visibility from the number pad key.
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);

            arrowUpButton = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftButton = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightButton = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownButton = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkButton = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuButton = (ImageView) rootView.findViewById(R.id.btnMenu);
            rButton = (ImageView) rootView.findViewById(R.id.btnR);
            gButton = (ImageView) rootView.findViewById(R.id.btnG);
            numpadButton = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yButton = (ImageView) rootView.findViewById(R.id.btnY);
            bButton = (ImageView) rootView.findViewById(R.id.btnB);


            // A new array replaces any earlier one, and each put below runs parseIrCode at view
            // creation, so a malformed string is stored as its unparsed fallback and only fails
            // when its key is pressed.
            irCodes = new SparseArray<>();

            // Keys are the same view ids that onClick passes as tags, so a key added to the layout
            // needs a put here under its own id and a case in onClick to send anything.
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));

            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 05F3 0155 0055 0016 0E39"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E3A"));

            irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E3C"));
            // This entry and the next one have a different header, but parseIrCode still drops the
            // first four words by position and scales all of the rest the same way.
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F4 0155 0055 0015 0E3B"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E39"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E39"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 05F4 0155 0055 0015 0E37"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 05F5 0155 0055 0015 0E3B"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E45"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F6 0155 0055 0015 0E41"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F5 0155 0055 0015 0E3E"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F9 0156 0055 0015 0E43"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F5 0155 0055 0016 0E3D"));

            irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
            irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F7 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnR, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnG, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.btnY, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.btnB, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));


            irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0016 0E37"));
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0016 0E39"));
            irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 0E3B"));
            irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0015 0E38"));
            irCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E3B"));

            // Registering this fragment on each key is what routes presses to onClick; a view
            // found above but not registered here would never send.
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

            rButton.setOnClickListener(this);
            gButton.setOnClickListener(this);
            // The number pad key is registered like the others but has no stored code; onClick
            // handles it by swapping layouts instead of sending.
            numpadButton.setOnClickListener(this);
            yButton.setOnClickListener(this);
            bButton.setOnClickListener(this);


            //IrTransmitter init
            int minFreq;
            int maxFreq;
            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(
                    Context.CONSUMER_IR_SERVICE);
            // Built after the listeners are attached, yet within the same call, so no click can be
            // handled before irTransmitter is set.
            irTransmitter = new IrTransmitter(activity);

            try {
                irTransmitter.hasIrEmitter();
            } catch (Exception e) {
            }

            // Any exception from the emitter check or the frequency query is swallowed here, so
            // view creation still reaches the return; minFreq and maxFreq keep only the last range
            // from the loop.
            try {
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange cr :
                            irTransmitter.getCarrierFrequencies()) {
                        minFreq = cr.getMinFrequency();
                        maxFreq = cr.getMaxFrequency();
                    }
                }
            } catch (Exception e) {
            }
        }

        // Returns the cached view on later calls, skipping all the setup inside the rootView block
        // above.
        return rootView;
    }

}
