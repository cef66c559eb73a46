/*
 * Takes a typed IP address and queries that host for device info. The button builds baseUrl on
 * port 8060, shows progress, and runs StatusEvents over a ParsedRequest with an XmlParser. Results
 * go to a ConnectionListener that holds this fragment. onCreateView binds the views that
 * onActivityCreated later wires.
 */
package com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import tasks.ConnectionListener;

import parser.XmlParser;

import http.HttpRequest;

import request.ParsedRequest;

import tasks.StatusEvents;

import common.RequestType;

public class ManualConnectionFragment extends Fragment {

    public Button connectButton;
    public EditText ipAddressInput;
    public LinearLayout progressLayout;
    public String baseUrl;
    public TextView errorText;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults the host's result to cancelled, so backing out without a successful connection
        // does not open the remote in ConfigureDeviceFragment.
        getActivity().setResult(Activity.RESULT_CANCELED);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String ip = ipAddressInput.getText().toString();
                baseUrl = "http://" + ip + ":8060";
                // Hides any earlier error and shows progress before the request starts.
                errorText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ManualConnectionFragment fragment = ManualConnectionFragment.this;
                String url = fragment.baseUrl;
                HttpRequest request = new HttpRequest(url, 1);
                ParsedRequest parsedRequest = new ParsedRequest(request, new XmlParser());
                StatusEvents statusEvents = new StatusEvents(parsedRequest, new ConnectionListener(fragment));
                // Sends a single query_device_info request against baseUrl.
                statusEvents.execute(new RequestType[]{RequestType.query_device_info});
            }
        });
        ((InputMethodManager) getActivity().getSystemService("input_method")).showSoftInput(ipAddressInput, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Binds the fields that onActivityCreated dereferences, so it must run first, as the fragment
     * lifecycle ensures.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aa_fragment_manual_connection, container, false);
        ipAddressInput = v.findViewById(R.id.ip_address_text);
        connectButton = v.findViewById(R.id.connect_button);
        progressLayout = v.findViewById(R.id.progress_layout);
        errorText = v.findViewById(R.id.error_text);
        return v;
    }
}
