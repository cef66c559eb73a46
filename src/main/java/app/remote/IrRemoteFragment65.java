/*
 * Drives the phone's infrared emitter as a TV remote. On its first run, onCreateView inflates one
 * layout. It converts a fixed table of hex IR strings into comma-separated
 * "frequency,duration,..." text keyed by button view id, and registers the fragment as click
 * listener on every button. A key click passes its view id to pressKey, which calls sendIrCode to
 * look up that id's text, split it into a frequency and an int pattern, and hand both to
 * IrTransmitter; afterwards pressKey vibrates the phone. The numpad button instead swaps which of
 * two layouts is visible. All state is held in public fields set on the first onCreateView and
 * reused after that.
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
import java.util.List;

import ir.IrErrorNotifier;
import ir.IrTransmitter;

/**
 * Acts as its own click listener, so one onClick serves every button, and each button's view id is
 * also its key in irCodes.
 */
public class IrRemoteFragment65 extends Fragment implements View.OnClickListener {

    /**
     * Cached inflated layout; while it is non-null, onCreateView skips all lookups, table building
     * and listener setup and returns this same view.
     */
    public View rootView;
    /**
     * Reassigned from getActivity on every onCreateView call, while irTransmitter and irFeedback
     * keep the activity they were built with on the first call.
     */
    public FragmentActivity activity;
    public IrTransmitter irTransmitter;
    /**
     * Raw map from button view id to the string built by parseIrCode; entries are read back with
     * String.valueOf in sendIrCode.
     */
    public SparseArray irCodes;
    public IrErrorNotifier irFeedback;
    /**
     * The two layouts toggled by the numpad button; the toggle only inspects dialpadLayout and
     * sets numbersLayout to the opposite state.
     */
    public RelativeLayout dialpadLayout, numbersLayout;


    /**
     * Button views looked up once in onCreateView; each gets this fragment as its click listener
     * there.
     */
    public ImageView btnPowerView,imgVolumeDownView,imgVolumeUpView,imgChannelUpView,imgChannelDownView,btnMuteView,btnAvTvView,btnChannelListView,btnIndexView,btnOneView,
            btnTwoView,btnThreeView,btnFourView,btnFiveView,btnSixView,btnSevenView,btnEightView,btnNineView,btnZeroView;
    public ImageView arrowUpView,arrowLeftView,arrowRightView,arrowDownView,arrowOkView,btnMenuView,btnRView,btnGView,btnYView,btnBView,btnNumpadView;

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    public final String parseIrCode(String irCode) {

        String rotated = irCode;
        try {

            // Tokens must be separated by single spaces; a doubled space gives an empty token, and
            // parsing that as hex throws, so the input is returned unchanged.
            String[] irCodeParts = irCode.split(" ");
            List<String> irCodePieces = new ArrayList<>(Arrays.asList(irCodeParts));
            // Drops the first token, then the next line takes the second token as the hex
            // frequency word; removing from index 0 shifts the list each time.
            irCodePieces.remove(0);
            int frequency = Integer.parseInt(irCodePieces.remove(0), 16);

            // Third and fourth tokens are discarded unread, so every remaining token is kept as a
            // duration no matter what those two header values say.
            irCodePieces.remove(0);
            irCodePieces.remove(0);

            // Each remaining hex word is scaled by this factor, e.g. "0010" is 16, giving 416, and
            // "0020" is 32, giving 832.
            int epsilon = 26;
            for (int i = 0; i < irCodePieces.size(); i++) {
                irCodePieces.set(i, Integer.toString(Integer.parseInt(irCodePieces.get(i), 16) * epsilon));
            }

            // Used only to turn the frequency word into the leading number: for "0064" (100),
            // 1000000 / (100 * 0.241246) = 41451.46, truncated to 41451.
            double cycleTime = 0.241246;

            // The product is a double, so a frequency word of "0000" divides by 0.0, giving
            // Infinity, and the int cast turns that into Integer.MAX_VALUE instead of throwing.
            irCodePieces.add(0, Integer.toString((int) (1000000 / (frequency * cycleTime))));

            // Reset only after every parse has succeeded; any earlier exception leaves rotated as
            // the untouched input, which has no commas.
            rotated = "";
            for (String irCodePiece : irCodePieces) {
                // Leaves a trailing comma, e.g. "41451,416,832,"; String.split drops trailing
                // empty strings, so sendIrCode still sees exactly three tokens.
                rotated += irCodePiece + ",";
            }

        } catch (Exception ex) {
        }
        return rotated;
    }

    /**
     * A missing key would make String.valueOf return "null", and an unparsed input has no commas;
     * both give a one-token array whose parseInt throws, ending in irFeedback.showError.
     */
    public final void sendIrCode(int irCodePosition) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // Splits on commas only, so the text must be in the form built by parseIrCode;
                // token 0 is the frequency and the rest are pattern values.
                String temp[] = String.valueOf(irCodes.get(irCodePosition)).split(",");
                // One shorter than the token count because token 0 is the frequency, not a pattern
                // value; for "41451,416,832," this gives {416, 832}.
                int[] resultIR = new int[temp.length - 1];

                for (int i = 0; i < resultIR.length; i++) {
                    resultIR[i] = Integer.parseInt(temp[i + 1]);//value of dynamic pattern in ir code
                }
                // Exceptions from parsing or from transmit land in the catch below, so a failed
                // key press shows the error notifier instead of crashing the click.
                irTransmitter.transmit(resultIR, Integer.parseInt(temp[0]));//value of Frequency in ir code
            } else {
                // Reached when hasIrEmitter reports no emitter; the user gets the same error
                // feedback as for a parse failure.
                Log.e("LOG", "not supported options");
                irFeedback.showError();
            }
        } catch (Exception e) {
            irFeedback.showError();
        }
    }

    /**
     * Takes a view id, which doubles as the irCodes key, and vibrates after the send attempt even
     * if sending failed or showed an error.
     */
    public final void pressKey(int ir) {
        try {
            // sendIrCode already catches its own failures; this outer catch also absorbs anything
            // thrown while it shows the error, so the vibration below still runs.
            sendIrCode(ir);
        } catch (Exception e) {
        }

        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older devices fall back to the plain duration
        // overload, both lasting 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else v.vibrate(100);
    }

    @Override
    public final void onClick(View v) {

        // Every key case forwards its own id to pressKey; an id with no case, such as a layout,
        // does nothing.
        switch (v.getId()){
            case R.id.btnPower:
                pressKey(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                pressKey(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                pressKey(R.id.imgVolumeUp);
                break;
            // The ids spelled "Channal" and "Chanel" must match the layout resource names exactly,
            // since they are also the irCodes keys.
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
            case R.id.arrowRight:
                pressKey(R.id.arrowRight);
                break;
            case R.id.arrowLeft:
                pressKey(R.id.arrowLeft);
                break;
            case R.id.arrowUp:
                pressKey(R.id.arrowUp);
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
            case R.id.btnY:
                pressKey(R.id.btnY);
                break;
            case R.id.btnB:
                pressKey(R.id.btnB);
                break;
            case R.id.btnNumpad:

                // isShown is true only when the view and all its ancestors are visible, so if a
                // parent is hidden this branch is skipped and the dial pad is set visible.
                if (dialpadLayout.isShown()) {
                    dialpadLayout.setVisibility(View.GONE);//hide dial pad
                    numbersLayout.setVisibility(View.VISIBLE);//show numbers view
                }
                else{
                    dialpadLayout.setVisibility(View.VISIBLE);//show dial pad
                    numbersLayout.setVisibility(View.GONE);//hide numbers view
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the cache check so activity follows the current host even when the cached
        // view is returned.
        activity = getActivity();
        // Keeps the first inflated view across later view creations so the parsed table and
        // listeners are built only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
            // Created before any click can happen, since sendIrCode and pressKey rely on it and on
            // activity being set.
            irFeedback = new IrErrorNotifier(getActivity());

            btnPowerView = rootView.findViewById(R.id.btnPower);
            imgVolumeDownView = rootView.findViewById(R.id.imgVolumeDown);
            imgVolumeUpView = rootView.findViewById(R.id.imgVolumeUp);
            imgChannelUpView = rootView.findViewById(R.id.imgChannalUp);
            imgChannelDownView = rootView.findViewById(R.id.imgChannalDown);
            btnMuteView = rootView.findViewById(R.id.btnMute);
            btnAvTvView = rootView.findViewById(R.id.btnAvTv);
            btnChannelListView = rootView.findViewById(R.id.btnChanelList);
            btnIndexView = rootView.findViewById(R.id.btnIndex);
            btnOneView = rootView.findViewById(R.id.btnOne);
            btnTwoView = rootView.findViewById(R.id.btnTwo);
            btnThreeView = rootView.findViewById(R.id.btnThree);
            btnFourView = rootView.findViewById(R.id.btnFour);
            btnFiveView = rootView.findViewById(R.id.btnFive);
            btnSixView = rootView.findViewById(R.id.btnSix);
            btnSevenView = rootView.findViewById(R.id.btnSeven);
            btnEightView = rootView.findViewById(R.id.btnEight);
            btnNineView = rootView.findViewById(R.id.btnNine);
            btnZeroView = rootView.findViewById(R.id.btnZero);

            // Looked up here so the numpad case in onClick can toggle them; a null result would
            // make that case throw.
            dialpadLayout = rootView.findViewById(R.id.rlDialpad);
            numbersLayout = rootView.findViewById(R.id.rlNumbers);

            arrowUpView = rootView.findViewById(R.id.arrowUp);
            arrowLeftView = rootView.findViewById(R.id.arrowLeft);
            arrowRightView = rootView.findViewById(R.id.arrowRight);
            arrowDownView = rootView.findViewById(R.id.arrowDown);
            arrowOkView = rootView.findViewById(R.id.arrowOk);
            btnMenuView = rootView.findViewById(R.id.btnMenu);
            btnRView = rootView.findViewById(R.id.btnR);
            btnGView = rootView.findViewById(R.id.btnG);
            btnNumpadView = rootView.findViewById(R.id.btnNumpad);
            btnYView = rootView.findViewById(R.id.btnY);
            btnBView = rootView.findViewById(R.id.btnB);

            // Each string is converted once here, so clicks only split and parse decimal text; an
            // entry that fails to parse is stored as the raw hex string and will fail at send
            // time.
            irCodes = new SparseArray();
            // Every key handled in onClick has one put below, keyed by the same view id that
            // onClick passes to pressKey.
            irCodes.put(R.id.imgVolumeDown, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
            irCodes.put(R.id.imgVolumeUp, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
            irCodes.put(R.id.imgChannalUp, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.imgChannalDown, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
            irCodes.put(R.id.btnMute, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
            irCodes.put(R.id.btnAvTv, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E44"));
            irCodes.put(R.id.btnChanelList, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
            irCodes.put(R.id.btnIndex, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.btnOne, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
            irCodes.put(R.id.btnTwo, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnThree, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnFour, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
            irCodes.put(R.id.btnFive, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
            irCodes.put(R.id.btnSix, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnSeven, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
            irCodes.put(R.id.btnEight, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
            irCodes.put(R.id.btnNine, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnZero, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
            irCodes.put(R.id.btnPower, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.btnMenu, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
            // These shorter strings go through the same steps: the first four tokens are consumed
            // as header, so only the remaining words become the pattern.
            irCodes.put(R.id.btnR, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
            irCodes.put(R.id.btnG, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
            irCodes.put(R.id.btnY, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
            irCodes.put(R.id.btnB, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
            irCodes.put(R.id.arrowUp, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.arrowLeft, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
            irCodes.put(R.id.arrowRight, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
            irCodes.put(R.id.arrowDown, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
            irCodes.put(R.id.arrowOk, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));

            // Listeners are set after the table is filled, so no click can reach sendIrCode before
            // irCodes exists.
            btnPowerView.setOnClickListener(this);
            imgVolumeDownView.setOnClickListener(this);
            imgVolumeUpView.setOnClickListener(this);
            imgChannelUpView.setOnClickListener(this);
            imgChannelDownView.setOnClickListener(this);
            btnMuteView.setOnClickListener(this);
            btnAvTvView.setOnClickListener(this);
            btnChannelListView.setOnClickListener(this);
            btnIndexView.setOnClickListener(this);
            btnOneView.setOnClickListener(this);
            btnTwoView.setOnClickListener(this);
            btnThreeView.setOnClickListener(this);
            btnFourView.setOnClickListener(this);
            btnFiveView.setOnClickListener(this);
            btnSixView.setOnClickListener(this);
            btnSevenView.setOnClickListener(this);
            btnEightView.setOnClickListener(this);
            btnNineView.setOnClickListener(this);
            btnZeroView.setOnClickListener(this);

            arrowUpView.setOnClickListener(this);
            arrowLeftView.setOnClickListener(this);
            arrowRightView.setOnClickListener(this);
            arrowDownView.setOnClickListener(this);
            arrowOkView.setOnClickListener(this);
            btnMenuView.setOnClickListener(this);
            btnRView.setOnClickListener(this);
            btnGView.setOnClickListener(this);
            // The numpad button shares this listener; onClick treats it as a layout toggle and
            // never sends a code for it.
            btnNumpadView.setOnClickListener(this);
            btnYView.setOnClickListener(this);
            btnBView.setOnClickListener(this);

            ConsumerIrManager irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Must exist before any key press, since sendIrCode calls hasIrEmitter on it without a
            // null check.
            irTransmitter = new IrTransmitter(activity);

            // Wrapped so that any exception while querying the emitter or its carrier ranges is
            // swallowed and the view is still returned.
            try {
                irTransmitter.hasIrEmitter();
                if (irTransmitter.hasIrEmitter()) {

                    // Only entered when an emitter is reported, since carrier ranges are asked of
                    // the transmitter only in that case.
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {

                        int minFrequency = range.getMinFrequency();
                        int maxFrequency = range.getMaxFrequency();

                    }

                }
            }
            catch (Exception e){

            }


        }
        // Returns the cached view on every call, including ones after the first, where none of the
        // setup above runs again.
        return rootView;
    }


}
