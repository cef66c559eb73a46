/*
 * Sends fixed infrared patterns from a grid of remote-control buttons through an IrTransmitter. On
 * first view creation it converts one hex code string per button and stores the results in
 * commandCodes, keyed by that button's view id. It then registers itself as each button's click
 * listener. A click goes onClick → sendAndVibrate → sendCommand, which looks the id up, splits the
 * stored text into a leading frequency value and a list of durations, transmits, and then vibrates
 * briefly. Errors and a missing emitter go to fallbackHandler instead of propagating; the numpad
 * button only swaps two layouts.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IrRemoteFragment86 extends Fragment implements View.OnClickListener {
    /**
     * Host activity, refreshed on every onCreateView call; it supplies the vibrator service in
     * sendAndVibrate and the context for the transmitter and error notifier.
     */
    public FragmentActivity activity;
    /**
     * Inflated once and kept for the life of this fragment instance; while it is non-null,
     * onCreateView skips all setup and returns this same view.
     */
    public View rootView;
    public IrTransmitter irTransmitter;
    /**
     * Filled by onCreateView; each view's id doubles as the key of its code in commandCodes, and
     * each gets this fragment as click listener.
     */
    public ImageView powerView, volumeDownView, volumeUpView, channelUpView, channelDownView, muteView, avTvView, channelListView,oneView, twoView, threeView, fourView, fiveView, sixView, sevenView, eightView, nineView, zeroView,indexView;
    public ImageView arrowUpView,arrowDownView,arrowLeftView,arrowRightView,arrowOkView,numpadView,menuView,rView,gView,yView,bView;
    /**
     * Two containers swapped by the numpad button so that after a press one is visible and the
     * other gone.
     */
    public RelativeLayout dialpadLayout,numbersLayout;

    /**
     * Maps a button's view id to the text produced by convertHexPattern, a comma-separated list
     * whose first entry is used as the frequency and the rest as durations; only String values are
     * put in, despite the raw type.
     */
    public SparseArray commandCodes;

    /**
     * Created during setup; sendCommand calls showError on it when there is no emitter or when any
     * step of parsing or transmitting throws.
     */
    public IrErrorNotifier fallbackHandler;



    /**
     * Empty public no-argument constructor, which the framework requires in order to re-create the
     * fragment by reflection.
     */
    public IrRemoteFragment86() {
    }

    // Turns a hex IR code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    public final String convertHexPattern(String irCode){
        // convertedCode is only cleared after every token has parsed, so any exception (fewer than
        // four tokens, a non-hex token, an empty token from a doubled space) leaves the input
        // returned exactly as given.
        String convertedCode = irCode;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // remove calls below would throw UnsupportedOperationException on it.
            List<String> pattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
            // Tokens are consumed by position: the first is dropped, the second is read as hex for
            // the frequency, the third and fourth are dropped, and everything from the fifth
            // onward is a duration.
            pattern.remove(0);
            int frequency = Integer.parseInt(pattern.remove(0),16);
            pattern.remove(0);
            pattern.remove(0);
            for (int i = 0; i < pattern.size(); i++) {
                // Each remaining hex token is replaced in place by its decimal value times 26; for
                // example "000A" becomes 10*26 = 260 and "0014" becomes 20*26 = 520. Even FFFF
                // gives only 65535*26 = 1703910, well inside int range.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            }
            // The computed value goes to the front of the list. Worked example for "0000 0064 0000
            // 0001 000A 0014": 0x64 is 100, 100*0.241246 = 24.1246, 1E06/24.1246 is about
            // 41451.46, and the int cast truncates to 41451. A second token of "0000" divides by
            // zero in double arithmetic, giving Infinity, which the cast turns into
            // Integer.MAX_VALUE.
            pattern.add(0, Integer.toString((int) (1E06 / (frequency * 0.241246))));
            convertedCode = "";
            // Every entry, the last included, is followed by a comma, so the example yields
            // "41451,260,520,"; the trailing comma does no harm because String.split drops
            // trailing empty strings.
            for (String s : pattern) {
                convertedCode += s + ",";
            }
        }catch (Exception e){
        }
        return convertedCode;

    }

    /**
     * Turns the stored text for buttonId into the two arguments of irTransmitter.transmit: the
     * first comma-separated value as frequency and the rest as an int array. It relies on
     * onCreateView having set irTransmitter, commandCodes and fallbackHandler; exceptions raised
     * in its body are caught and reported through showError rather than passed to the caller.
     */
    public final void sendCommand(int buttonId){
        try {
            // The emitter check is repeated on every press rather than taken once from setup.
            if (irTransmitter.hasIrEmitter()) {
                String delims = ",";
                // For an id with no stored code, this splits the text "null". That gives one
                // element, and parseInt on it throws, which ends in showError.
                String[] pattern = String.valueOf(commandCodes.get(buttonId)).split(delims);
                // One slot fewer than the split result, because element 0 is the frequency;
                // "41451,260,520," gives length 2 and durations {260, 520}. If a code was left
                // unconverted, its text has no commas, the array is empty and parsing element 0
                // with its spaces throws, which also ends in showError.
                int[] patternLong = new int[pattern.length-1];
                for(int i = 0; i < patternLong.length; i++) {
                    patternLong[i] = Integer.parseInt(pattern[i+1]);
                }
                // A malformed entry throws NumberFormatException either in the loop or in the
                // parseInt for the first value here, both evaluated before transmit is entered, so
                // transmit is never called with a partly parsed pattern.
                irTransmitter.transmit(patternLong,Integer.parseInt(pattern[0]));
            }else {
                // Without an emitter nothing is parsed; the press is only logged and reported.
                Log.e("LOG", "not supported options");
                fallbackHandler.showError();

            }
        }catch (Exception e){
            fallbackHandler.showError();
        }
    }

    /**
     * Vibrates after the send whatever its outcome, since every exception from sendCommand is
     * swallowed here; a press on a device without an emitter still gives the 100 ms buzz next to
     * the error from fallbackHandler.
     */
    public final void sendAndVibrate(int id){
        try{
            sendCommand(id);
        }catch (Exception e){
        }

        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect.createOneShot exists only from API 26 (O); older devices take the
        // deprecated vibrate(long) with the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Dispatches on the clicked view's id. Every case but btnNumpad passes its own id on, so a new
     * button needs a case here plus a lookup, listener and commandCodes entry under the same id in
     * onCreateView. An id with no case does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPower:
                sendAndVibrate(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendAndVibrate(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendAndVibrate(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendAndVibrate(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendAndVibrate(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendAndVibrate(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendAndVibrate(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendAndVibrate(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendAndVibrate(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendAndVibrate(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendAndVibrate(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendAndVibrate(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendAndVibrate(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendAndVibrate(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendAndVibrate(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendAndVibrate(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendAndVibrate(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendAndVibrate(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendAndVibrate(R.id.btnZero);
                break;
            case R.id.arrowUp:
                sendAndVibrate(R.id.arrowUp);
                break;
            case R.id.arrowDown:
                sendAndVibrate(R.id.arrowDown);
                break;
            case R.id.arrowLeft:
                sendAndVibrate(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendAndVibrate(R.id.arrowRight);
                break;
            case R.id.arrowOk:
                sendAndVibrate(R.id.arrowOk);
                break;
            case R.id.btnNumpad:
                // isShown is true only when the view and all its ancestors are visible, so the
                // dialpad is shown whenever it is not currently on screen; each press flips which
                // of the two layouts is visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);

                }else{
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnMenu:
                sendAndVibrate(R.id.btnMenu);
                break;
            case R.id.btnB:
                sendAndVibrate(R.id.btnB);
                break;
            case R.id.btnY:
                sendAndVibrate(R.id.btnY);
                break;
            case R.id.btnG:
                sendAndVibrate(R.id.btnG);
                break;
            case R.id.btnR:
                sendAndVibrate(R.id.btnR);
                break;

        }


    }


    /**
     * All setup sits behind the rootView check, so it runs once per fragment instance; later calls
     * hand back the cached view with its listeners, codes and transmitter intact.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before the rootView check, so it follows the current host even on calls that skip
        // setup.
        activity = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any listener is attached, so sendCommand can already report errors on
            // the first click.
            fallbackHandler = new IrErrorNotifier(getActivity());
            powerView = (ImageView) rootView.findViewById(R.id.btnPower);
            volumeDownView = (ImageView) rootView.findViewById(R.id.imgVolumeDown);
            volumeUpView = (ImageView) rootView.findViewById(R.id.imgVolumeUp);
            channelUpView = (ImageView) rootView.findViewById(R.id.imgChannalUp);
            channelDownView = (ImageView) rootView.findViewById(R.id.imgChannalDown);
            muteView = (ImageView) rootView.findViewById(R.id.btnMute);
            avTvView = (ImageView) rootView.findViewById(R.id.btnAvTv);
            channelListView = (ImageView) rootView.findViewById(R.id.btnChanelList);
            indexView = (ImageView) rootView.findViewById(R.id.btnIndex);
            oneView = (ImageView) rootView.findViewById(R.id.btnOne);
            twoView = (ImageView) rootView.findViewById(R.id.btnTwo);
            threeView = (ImageView) rootView.findViewById(R.id.btnThree);
            fourView = (ImageView) rootView.findViewById(R.id.btnFour);
            fiveView = (ImageView) rootView.findViewById(R.id.btnFive);
            sixView = (ImageView) rootView.findViewById(R.id.btnSix);
            sevenView = (ImageView) rootView.findViewById(R.id.btnSeven);
            eightView = (ImageView) rootView.findViewById(R.id.btnEight);
            nineView = (ImageView) rootView.findViewById(R.id.btnNine);
            zeroView = (ImageView) rootView.findViewById(R.id.btnZero);
            dialpadLayout = (RelativeLayout) rootView.findViewById(R.id.rlDialpad);
            numbersLayout = (RelativeLayout) rootView.findViewById(R.id.rlNumbers);
            arrowUpView = (ImageView) rootView.findViewById(R.id.arrowUp);
            arrowLeftView = (ImageView) rootView.findViewById(R.id.arrowLeft);
            arrowRightView=(ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuView = (ImageView) rootView.findViewById(R.id.btnMenu);
            rView = (ImageView) rootView.findViewById(R.id.btnR);
            gView = (ImageView) rootView.findViewById(R.id.btnG);
            numpadView = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yView = (ImageView) rootView.findViewById(R.id.btnY);
            bView = (ImageView) rootView.findViewById(R.id.btnB);



            // Codes are converted once here at setup rather than on each press; a string that
            // fails to convert is stored as its original hex text and later fails in sendCommand.
            commandCodes = new SparseArray<String>();

            // Each string follows the layout convertHexPattern reads by position: four leading
            // tokens, then space-separated hex values, each of which becomes one duration.
            commandCodes.put(R.id.imgVolumeDown,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0678 0156 0055 0015 0E46"));
            commandCodes.put(R.id.imgVolumeUp,convertHexPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E45"));
            commandCodes.put(R.id.imgChannalUp,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
            commandCodes.put(R.id.imgChannalDown,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0678 0156 0055 0015 0E46"));
            commandCodes.put(R.id.btnMute,convertHexPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
            commandCodes.put(R.id.btnAvTv,convertHexPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0157 0055 0015 0676"));
            commandCodes.put(R.id.btnChanelList,convertHexPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));
            commandCodes.put(R.id.btnIndex,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0679 0156 0055 0015 0E48"));
            commandCodes.put(R.id.btnOne,convertHexPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E45"));
            commandCodes.put(R.id.btnTwo,convertHexPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E44"));
            commandCodes.put(R.id.btnThree,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0156 0055 0015 0E44"));
            commandCodes.put(R.id.btnFour,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnFive,convertHexPattern("0000 006D 0022 0002 0155 00AA 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0155 0055 0016 0E38"));
            commandCodes.put(R.id.btnSix,convertHexPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0671 0155 0055 0015 0E3C"));
            commandCodes.put(R.id.btnSeven,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3E"));
            commandCodes.put(R.id.btnEight,convertHexPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
            commandCodes.put(R.id.btnNine,convertHexPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3D"));
            commandCodes.put(R.id.btnZero,convertHexPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0679 0156 0055 0015 0E48"));
            commandCodes.put(R.id.btnPower,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0678 0157 0055 0015 0678"));
            commandCodes.put(R.id.btnMenu,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
            commandCodes.put(R.id.btnR,convertHexPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0674 0155 0055 0016 0674"));
            commandCodes.put(R.id.btnG,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0679 0156 0055 0016 0679"));
            commandCodes.put(R.id.btnY,convertHexPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0677 0156 0055 0016 0677"));
            commandCodes.put(R.id.btnB,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0157 0055 0015 0676"));
            commandCodes.put(R.id.arrowUp,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0015 0E48"));
            commandCodes.put(R.id.arrowLeft,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0015 0E47"));
            commandCodes.put(R.id.arrowRight,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
            commandCodes.put(R.id.arrowDown,convertHexPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
            commandCodes.put(R.id.arrowOk,convertHexPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0679 0156 0055 0015 0E48"));


            // Every button attached here except numpadView has an entry above under the same id;
            // numpadView needs none because onClick handles it without calling sendCommand.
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
            rView.setOnClickListener(this);
            gView.setOnClickListener(this);
            numpadView.setOnClickListener(this);
            yView.setOnClickListener(this);
            bView.setOnClickListener(this);

            ConsumerIrManager mCIR = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);


            // Created after the listeners are attached, but both this method and click handling
            // run on the main thread, so no click is processed before this assignment and
            // sendCommand finds it set.
            irTransmitter = new IrTransmitter(activity);
            // Wrapped so that an exception from the transmitter while probing during setup is
            // dropped and the view is still returned.
            try {
                irTransmitter.hasIrEmitter();

                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange frequencyRange : irTransmitter.getCarrierFrequencies()) {
                        frequencyRange.getMinFrequency();
                        frequencyRange.getMaxFrequency();
                    }
                }
            }catch(Exception e){
            }


        }
        // Returns the same view object on every call for this fragment instance.
        return rootView;
    }

}
