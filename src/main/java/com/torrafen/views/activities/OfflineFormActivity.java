/*
 * Lists locally saved drafts with the most recent first, opens a tapped draft in
 * FormBuilderActivity and deletes a long-pressed draft after a yes/no dialog. draftForms is the
 * state the click handlers share: list positions index straight into it. For that reason refreshUI
 * reloads it and rebinds the adapter every time the drafts may have changed. The selected language
 * is applied to the base context before anything else.
 */
package com.torrafen.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torrafen.R;
import com.torrafen.controllers.util.Helper;
import com.torrafen.repos.DraftRepository;
import com.torrafen.views.adapters.TorraFenFormDraftAdapter;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineFormActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
    private ListView listView = null;
    /**
     * Holds the drafts in display order, so position i in the ListView is draftForms.get(i).
     */
    private List<JSONObject> draftForms = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_survey_heart_forms_draft);

        listView = findViewById(R.id.listView_forms_draft);

        refreshUI();
    }

    private void refreshUI()
    {
        DraftRepository helperClass = new DraftRepository();
        // A fresh repository reads the drafts each time, replacing the list the earlier adapter
        // held.
        draftForms = helperClass.getAllTorraFenDraftedForms(this);

        if (draftForms.size() > 0)
        {
            // Reversed in place, so the draft the repository lists last appears at position 0.
            // Click and delete positions refer to this reversed order.
            Collections.reverse(draftForms);

            // Set the Adapter to the ListView
            TorraFenFormDraftAdapter draftAdapter = new TorraFenFormDraftAdapter(this, draftForms);
            listView.setAdapter(draftAdapter);

            // Enable the Item Click Events
            listView.setOnItemClickListener(this);
            // Listeners are set only when there are drafts. With an empty list no items exist to
            // be clicked.
            listView.setOnItemLongClickListener(this);
        }
        else
        {
            // Clearing the adapter removes the rows left over after the last draft is deleted.
            listView.setAdapter(null);
            findViewById(R.id.txt_empty_draft).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        try
        {
            Intent formBuilderActivity = new Intent(OfflineFormActivity.this, FormBuilderActivity.class);

            formBuilderActivity.putExtra("INTENT_DRAFT_FORM", true);
            // The draft's "key" goes along with the full JSON. A draft without "key" throws
            // JSONException here and nothing is launched.
            formBuilderActivity.putExtra("DRAFT_KEY", draftForms.get(i).getString("key"));
            formBuilderActivity.putExtra("INTENT_FORM_DATA", draftForms.get(i).toString());

            // 50001 is the request code that onActivityResult matches.
            startActivityForResult(formBuilderActivity, 50001);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 50001)
        {
            // Reloads so the list reflects anything changed while the builder was open, then
            // forwards the builder's result code to whoever started this activity.
            refreshUI();
            setResult(resultCode);
        }
    }

    // On click method for exiting the Draft Forms Activity
    public void draftExit(View view)
    {
        onBackPressed();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        displayOptionToDelete(i);
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }

    private void displayOptionToDelete(final int position)
    {
        // Built with the androidx AlertDialog imported here, unlike the platform dialog the SMS
        // screen uses.
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.delete_form_alert));

        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                try
                {
                    DraftRepository helperClass = new DraftRepository();
                    // position was captured when the dialog opened and still indexes the current
                    // draftForms, because the list is rebuilt only after this delete.
                    helperClass.deleteDraftForms(OfflineFormActivity.this, draftForms.get(position).getString("key"));

                    // Refresh the UI
                    refreshUI();

                    Helper.sendFirebaseEvent(OfflineFormActivity.this, "SH_used_offline_delete");

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // Dismissed even if the key lookup failed, so the dialog never stays open.
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });

        builder.show();

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the saved language before super attaches it, so
        // resources loaded later use that locale.
        Context context = Helper.setLocaleLanguage(newBase, Helper.getSelectedLanguage(newBase));
        super.attachBaseContext(context);
    }

}
