/*
 * Shows a list of quiz templates parsed from a JSON array string passed in the fragment arguments,
 * and opens the form builder on the tapped template. newInstance stores the string under "DATA",
 * and onCreateView parses it and builds the list adapter. On a click, the chosen template object
 * is sent as JSON text to FormBuilderActivity, which is started with request code 1011. When that
 * activity answers with result code 50001, the fragment passes the same result and data up to its
 * host activity and closes it.
 */
package com.torrafen.quiz.views.fragments;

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

public class QuizTemplateFragment extends Fragment {

    public QuizTemplateFragment() {
        // Required empty public constructor
    }

    public static QuizTemplateFragment newInstance(String data, String source) {
        QuizTemplateFragment fragment = new QuizTemplateFragment();
        Bundle args = new Bundle();
        args.putString("DATA", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_fragment_survey_heart_templates, container, false);
        // Without arguments the inflated layout is returned with no adapter, so the list shows
        // nothing.
        if(getArguments() != null) {
            RecyclerView rvTemplates = view.findViewById(R.id.recycler_view_templates);
            rvTemplates.setLayoutManager(new LinearLayoutManager(getContext()));
            rvTemplates.setVisibility(View.VISIBLE);
            try {
                // A malformed DATA string throws JSONException here, and the outer catch then
                // leaves the list with no adapter.
                final JSONArray templatesArray = new JSONArray(getArguments().getString("DATA"));
                // The listener closes over templatesArray, so each click position is read as an
                // index into the same array that was given to the adapter.
                TorraFenTemplateListAdapter templateListAdapter = new TorraFenTemplateListAdapter(getContext(), templatesArray, new IRecyclerViewListener() {
                    @Override
                    public void onItemClickListener(int position, View view) {
                        try {
                            JSONObject jsonObject = templatesArray.getJSONObject(position);
                            Intent formIntent = new Intent(getActivity(), FormBuilderActivity.class);
                            formIntent.putExtra("INTENT_TEMPLATE_FORM", true);
                            formIntent.putExtra("FORM_TYPE", "QUIZ");
                            formIntent.putExtra("INTENT_FORM_DATA", jsonObject.toString());
                            // The activity is started from the fragment, not from its host, so the
                            // result comes back to this fragment's onActivityResult.
                            startActivityForResult(formIntent, 1011);

                            //Add firebase event for opening template
                            Helper.sendFirebaseEvent(getActivity(), "Quiz_template_" + jsonObject.getJSONObject("welcome_screen").getString("title"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                rvTemplates.setAdapter(templateListAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 50001 is handled, whatever the request code; any other result leaves
        // this screen open.
        if(resultCode == 50001) {
            // Forwarding the result lets whoever started the host activity receive the same data
            // intent before the host finishes.
            getActivity().setResult(50001, data);
            getActivity().finish();
        }
    }
}
