/*
 * Sends infrared key codes from a TV-style remote screen. onCreateView inflates the layout once,
 * makes this fragment the click listener of every bound button, and fills mPatternMap with one
 * transmit string per view id by passing each space-separated hex word list through
 * convertPattern. A click reaches onClick, which forwards the clicked view's own id to
 * sendKeyWithFeedback; that calls sendKey and then vibrates for 100 ms whether or not the send
 * worked. sendKey looks up the stored string, splits off its leading frequency and hands the
 * remaining durations to IrTransmitter.transmit. onCreateView must run first, since sendKey and
 * sendKeyWithFeedback read the transmitter, the map, the handler and the activity set there.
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
 * One onClick serves every button, because each bound view gets this fragment as its listener and
 * the cases are told apart only by view id.
 */
public class IrRemoteFragment78 extends Fragment implements View.OnClickListener {

    /**
     * Built only on the first onCreateView call and returned again on later calls, so the bound
     * views, their listeners and the pattern map are made once per fragment instance.
     */
    public View rootView;
    /**
     * Reassigned on every onCreateView call, before the rootView check; sendKeyWithFeedback uses
     * it to reach the vibrator service.
     */
    public FragmentActivity activity;
    /**
     * Created at the end of the first onCreateView pass; sendKey calls its hasIrEmitter and
     * transmit on every send.
     */
    public IrTransmitter mTransmitter;
    /**
     * Keyed by view id, the same id onClick passes on; each value is the comma-joined output of
     * convertPattern with the frequency first and the durations after it.
     */
    public SparseArray<String> mPatternMap;
    /**
     * These button references are used only to attach this fragment as listener; onClick
     * identifies the pressed button by its id, not by these fields.
     */
    public ImageView powerView;
    public ImageView volumeDownView;
    public ImageView volumeUpView;
    public ImageView channelUpView;
    public ImageView channelDownView;
    public ImageView muteView;
    public ImageView avTvView;
    public ImageView channelListView;
    public ImageView indexView;
    public ImageView oneView;
    public ImageView twoView;
    public ImageView threeView;
    public ImageView fourView;
    public ImageView fiveView;
    public ImageView sixView;
    public ImageView sevenView;
    public ImageView eightView;
    public ImageView nineView;
    public ImageView zeroView;
    /**
     * Shown and hidden opposite to numbersLayout by the btnNumpad case in onClick; the two are
     * never set to the same visibility by this class.
     */
    public RelativeLayout dialpadLayout;
    public RelativeLayout numbersLayout;
    public ImageView arrowUpView;
    public ImageView arrowLeftView;
    public ImageView arrowRightView;
    public ImageView arrowDownView;
    public ImageView arrowOkView;
    public ImageView menuView;
    public ImageView rView;
    public ImageView gView;
    public ImageView numpadView;
    public ImageView yView;
    public ImageView bView;
    /**
     * Built from the activity in onCreateView; sendKey calls showError() on it for a missing
     * emitter and for every exception during a send.
     */
    public IrErrorNotifier fallbackHandler;


    /**
     * Turns a space-separated list of hex words into the comma-joined string sendKey parses. The
     * first word is dropped, the second gives the frequency, the third and fourth are dropped, and
     * every later word becomes a duration. The frequency is 1e6 / (word * 0.241246) cut to int, so
     * 0x6D = 109 gives 1e6 / 26.2958, that is 38028. Any failure returns the input unchanged.
     */
    public final String convertPattern(String raw){
        try {
            // Splits on one space only; a doubled space yields an empty word, parseInt then throws
            // and the catch returns the original string.
            String[] df = raw.split(" ");
            List<String> list = new ArrayList<>(Arrays.asList(df));
            // With fewer than four words one of these remove(0) calls throws
            // IndexOutOfBoundsException, which also lands in the catch and returns the input
            // unchanged.
            list.remove(0);
            int head       = Integer.parseInt(list.remove(0), 16);
            // The arithmetic is in double, so a word of 0 gives Infinity rather than an exception,
            // and the int cast turns that into Integer.MAX_VALUE.
            head           = (int) (1e6 / (head * 0.241246));
            list.remove(0);
            list.remove(0);
            // 1e6 / head stays a double, so the period is not truncated before the multiply; only
            // each product is rounded, which keeps 64 periods at 1683 rather than 64 * 26 = 1664.
            for (int i = 0; i < list.size(); i++) {
                // Each hex word becomes a count times the carrier period, 1e6 / head: with 0x6D,
                // 0x15 = 21 gives 552, 0x40 = 64 gives 1683 and 0xAB = 171 gives 4497.
                list.set(i, Integer.toString((int) Math.round(1e6 / head * Integer.parseInt(list.get(i), 16))));
            }
            // The frequency is inserted only after the loop, so it is not scaled as a duration.
            // sendKey relies on it being the first field.
            list.add(0, Integer.toString(head));
            // raw is reused as the output buffer only after every word has parsed, so an exception
            // thrown earlier returns the caller's original text.
            raw = "";
            // Every element, the last included, is followed by a comma: header 006D with first
            // words 00AB 00AB 0015 gives "38028,4497,4497,552," and so on, and split(",") in
            // sendKey drops the trailing empty field.
            for (String s : list) {
                raw += s + ",";
            }
            return raw;
        }catch (Exception e){
            // The returned text is still space-separated, so sendKey's split(",") yields one
            // element, pat is empty and parsing that element as the rate throws into its catch.
            return raw;
        }
    }

    /**
     * Looks up the pattern for a view id and sends it. Every failure is caught inside: missing
     * emitter, unmapped id, malformed pattern or an exception from the transmitter. Each one ends
     * in fallbackHandler.showError() and never propagates.
     */
    public final void sendKey(int button) {
        try {
            // Checked on every send; when it is false nothing is transmitted, the message is
            // logged and the error is shown.
            if (mTransmitter.hasIrEmitter()) {
                // An id with no entry gives null, which String.valueOf turns into the text "null";
                // that splits to one element, the loop copies nothing and parseInt("null") throws
                // into the catch.
                String pattern = String.valueOf(mPatternMap.get(button));
                String[] raw   = pattern.split(",");
                // Element 0 is the frequency, so the duration array is one shorter and each index
                // shifts by one: for "38028,4497,4497,552," pat begins {4497, 4497, 552} and rate
                // is 38028.
                int[] pat      = new int[raw.length - 1];
                for (int i = 0; i < raw.length - 1; i++)
                    pat[i] = Integer.parseInt(raw[i + 1]);

                // The rate is parsed after all durations and transmit is called last, so a bad
                // field in any position stops the send before anything is handed to the
                // transmitter.
                int rate = Integer.parseInt(raw[0]);
                mTransmitter.transmit(pat, rate);
            } else {
                Log.e("LOG", "not supported options");
                fallbackHandler.showError();
            }
        } catch (Exception ex) {
            fallbackHandler.showError();
        }
    }
    /**
     * Sends the key and then vibrates for 100 ms; the vibration runs after both success and the
     * error path, since sendKey catches its own failures and this try swallows anything left.
     */
    public final void sendKeyWithFeedback(int keyCode) {
        try {
            sendKey(keyCode);
        } catch (Exception ex) {

        }

        // Uses the activity saved by onCreateView, so a call before the fragment's view has been
        // created has no activity to ask.
        Vibrator v = (Vibrator) activity.getSystemService(
                Context.VIBRATOR_SERVICE);

        // API 26 and later take a VibrationEffect one-shot of 100 ms at the default amplitude;
        // older releases use the plain millisecond overload with the same length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else {

            v.vibrate(100);
        }
    }

    @Override
    public final void onClick(View v) {

        // Each sending case passes the clicked view's own id, which is the key mPatternMap was
        // filled with; an id missing from the map still vibrates and ends in showError via
        // sendKey. Ids with no case do nothing at all.
        switch (v.getId()){
            case R.id.btnPower:
                sendKeyWithFeedback(R.id.btnPower);
                break;
            case R.id.imgVolumeDown:
                sendKeyWithFeedback(R.id.imgVolumeDown);
                break;
            case R.id.imgVolumeUp:
                sendKeyWithFeedback(R.id.imgVolumeUp);
                break;
            case R.id.imgChannalUp:
                sendKeyWithFeedback(R.id.imgChannalUp);
                break;
            case R.id.imgChannalDown:
                sendKeyWithFeedback(R.id.imgChannalDown);
                break;
            case R.id.btnMute:
                sendKeyWithFeedback(R.id.btnMute);
                break;
            case R.id.btnAvTv:
                sendKeyWithFeedback(R.id.btnAvTv);
                break;
            case R.id.btnChanelList:
                sendKeyWithFeedback(R.id.btnChanelList);
                break;
            case R.id.btnIndex:
                sendKeyWithFeedback(R.id.btnIndex);
                break;
            case R.id.btnOne:
                sendKeyWithFeedback(R.id.btnOne);
                break;
            case R.id.btnTwo:
                sendKeyWithFeedback(R.id.btnTwo);
                break;
            case R.id.btnThree:
                sendKeyWithFeedback(R.id.btnThree);
                break;
            case R.id.btnFour:
                sendKeyWithFeedback(R.id.btnFour);
                break;
            case R.id.btnFive:
                sendKeyWithFeedback(R.id.btnFive);
                break;
            case R.id.btnSix:
                sendKeyWithFeedback(R.id.btnSix);
                break;
            case R.id.btnSeven:
                sendKeyWithFeedback(R.id.btnSeven);
                break;
            case R.id.btnEight:
                sendKeyWithFeedback(R.id.btnEight);
                break;
            case R.id.btnNine:
                sendKeyWithFeedback(R.id.btnNine);
                break;
            case R.id.btnZero:
                sendKeyWithFeedback(R.id.btnZero);
                break;
            case R.id.btnNumpad:
                // isShown() is true only while the view and each ancestor are visible, so if the
                // dialpad's tree is hidden the else branch runs and the dialpad is made visible.
                if (dialpadLayout.isShown()){
                    dialpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    dialpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.arrowUp:
                sendKeyWithFeedback(R.id.arrowUp);
                break;
            case R.id.arrowLeft:
                sendKeyWithFeedback(R.id.arrowLeft);
                break;
            case R.id.arrowRight:
                sendKeyWithFeedback(R.id.arrowRight);
                break;
            case R.id.arrowDown:
                sendKeyWithFeedback(R.id.arrowDown);
                break;
            case R.id.arrowOk:
                sendKeyWithFeedback(R.id.arrowOk);
                break;
            case R.id.btnMenu:
                sendKeyWithFeedback(R.id.btnMenu);
                break;
            case R.id.btnR:
                sendKeyWithFeedback(R.id.btnR);
                break;
            case R.id.btnG:
                sendKeyWithFeedback(R.id.btnG);
                break;
            case R.id.btnY:
                sendKeyWithFeedback(R.id.btnY);
                break;
            case R.id.btnB:
                sendKeyWithFeedback(R.id.btnB);
                break;


        }

    }

    /**
     * The first call builds everything under the rootView check; later calls only refresh activity
     * and return the cached view, so the numpad toggle state and the converted patterns carry
     * over.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.all_ir_fragments, container, false);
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
            arrowRightView = (ImageView) rootView.findViewById(R.id.arrowRight);
            arrowDownView = (ImageView) rootView.findViewById(R.id.arrowDown);
            arrowOkView = (ImageView) rootView.findViewById(R.id.arrowOk);
            menuView = (ImageView) rootView.findViewById(R.id.btnMenu);
            rView = (ImageView) rootView.findViewById(R.id.btnR);
            gView = (ImageView) rootView.findViewById(R.id.btnG);
            numpadView = (ImageView) rootView.findViewById(R.id.btnNumpad);
            yView = (ImageView) rootView.findViewById(R.id.btnY);
            bView = (ImageView) rootView.findViewById(R.id.btnB);

            // Every view given a listener below except btnNumpad gets an entry, and each pattern
            // is converted once here instead of on each click. convertPattern ignores the first,
            // third and fourth words, so of the differing headers only the second word changes the
            // resulting frequency.
            mPatternMap = new SparseArray<>();
            mPatternMap.put(R.id.imgVolumeDown, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.imgVolumeUp, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
            mPatternMap.put(R.id.imgChannalUp, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
            mPatternMap.put(R.id.imgChannalDown, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnMute, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnAvTv, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnChanelList, convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
            mPatternMap.put(R.id.btnIndex, convertPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
            mPatternMap.put(R.id.btnOne, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnTwo, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnThree, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnFour, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnFive, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnSix, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
            mPatternMap.put(R.id.btnSeven, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
            mPatternMap.put(R.id.btnEight, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnNine, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
            mPatternMap.put(R.id.btnZero, convertPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AA 00AA 0015 0040 0015 0E44"));
            mPatternMap.put(R.id.btnPower, convertPattern("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
            mPatternMap.put(R.id.btnMenu, convertPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
            mPatternMap.put(R.id.btnR, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
            mPatternMap.put(R.id.btnG, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
            mPatternMap.put(R.id.btnY, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
            mPatternMap.put(R.id.btnB, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
            mPatternMap.put(R.id.arrowUp, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
            mPatternMap.put(R.id.arrowLeft, convertPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            mPatternMap.put(R.id.arrowRight, convertPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
            mPatternMap.put(R.id.arrowDown, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
            mPatternMap.put(R.id.arrowOk, convertPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
            // Thirty views route to onClick; btnNumpad is the single one of them with no pattern
            // entry, matching its case in onClick, which sends nothing.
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
            // Created after the map and listeners; clicks are delivered on the main thread after
            // onCreateView has returned, so sendKey finds it set.
            mTransmitter = new IrTransmitter(activity);
            // Any exception from probing the emitter or reading its carrier frequency ranges is
            // swallowed, so the view is still returned and each later send checks the emitter
            // again on its own.
            try {
                     mTransmitter.hasIrEmitter();
                     boolean transmitter = mTransmitter.hasIrEmitter();
                     if(transmitter){
                         for(ConsumerIrManager.CarrierFrequencyRange range
                                 : mTransmitter.getCarrierFrequencies())
                         {
                             range.getMinFrequency();
                             range.getMaxFrequency();
                         }
                     }
                }catch (Exception e){

            }

        }
        // After the first call this is the same instance every time.
        return rootView;
    }


}
