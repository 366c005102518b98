/*
 * Shows a list of form templates parsed from a JSON array string passed in as the "DATA" argument.
 * Tapping a row opens FormBuilderActivity with that template's JSON and logs an analytics event
 * named after the template's welcome title. When the builder finishes with result code 50001, the
 * result is passed on to the host activity, which is then closed.
 */
package com.torrafen.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.views.adapters.TorraFenTemplateListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenTemplateFragment extends Fragment {

    /**
     * param1 must be JSON array text. It is stored under "DATA" and parsed only in onCreateView.
     */
    public static TorraFenTemplateFragment newInstance(String param1, String param2) {
        
        TorraFenTemplateFragment fragment = new TorraFenTemplateFragment();
        Bundle args = new Bundle();
        args.putString("DATA", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public TorraFenTemplateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_fragment_survey_heart_templates, container, false);
        // With no "DATA" argument, the recycler view gets no layout manager or adapter and is
        // never made visible.
        if(getArguments() != null && getArguments().getString("DATA") != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_templates);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setVisibility(View.VISIBLE);

            try {
                // If parsing fails, the catch below only logs the error, so the list stays without
                // an adapter.
                final JSONArray templatesArray = new JSONArray(getArguments().getString("DATA"));
                TorraFenTemplateListAdapter searchListAdapter = new TorraFenTemplateListAdapter(getContext(), templatesArray, new IRecyclerViewListener() {
                    @Override
                    public void onItemClickListener(int i, View view) {
                        try {
                            // The clicked position indexes the same array the adapter was built
                            // from, so row i maps to entry i.
                            JSONObject jsonObject = templatesArray.getJSONObject(i);

                            Intent intent = new Intent(getActivity(), FormBuilderActivity.class);
                            intent.putExtra("INTENT_TEMPLATE_FORM", true);
                            intent.putExtra("FORM_TYPE", "GENERAL");
                            intent.putExtra("INTENT_FORM_DATA", jsonObject.toString());
                            // Request code 1011 is not checked in onActivityResult; only the
                            // result code matters there.
                            startActivityForResult(intent, 1011);

                            // The builder is already started here. If the template lacks
                            // welcome_screen or its title, the JSONException skips only this
                            // event.
                            Helper.sendFirebaseEvent(getActivity(), "SH_template_" + jsonObject.getJSONObject("welcome_screen").getString("title"));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                recyclerView.setAdapter(searchListAdapter);
            } catch (JSONException ex){
                ex.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code is ignored. For 50001 the returned intent is forwarded to the host
        // activity before it finishes, so both screens close together.
        if(resultCode == 50001){
            getActivity().setResult(50001, data);
            getActivity().finish();
        }
    }
}
