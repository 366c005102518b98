/*
 * Shows the user's saved drafts as a list and lets them reopen or delete one. refreshUI loads
 * drafts from DraftRepository into draftForms, reverses them, and gives that same list to the
 * adapter, so list positions from click callbacks index straight into draftForms. A tap opens
 * FormBuilderActivity with the draft's JSON. When that activity returns, the host LaunchActivity's
 * dashboards refresh, and the draft list reloads only if LaunchActivity.isDraftListUpdated was
 * set. A long press asks for confirmation, deletes the draft by its "key" and reloads, while the
 * toolbar shows the first letter of the account email on a colored badge.
 */
package com.torrafen.views.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.models.AccountColorModel;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.repos.DraftRepository;
import com.torrafen.repos.UserRepository;
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.views.activities.LaunchActivity;
import com.torrafen.views.adapters.TorraFenFormDraftAdapter;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as both click listeners on the list only once an adapter exists, which happens on the
 * first load that finds at least one draft.
 */
public class DraftDashboardFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private View fragmentRootView;
    private DraftRepository draftRepository;
    private ListView listView;
    private TorraFenFormDraftAdapter formDraftAdapter;
    /**
     * Drafts in display order, and the list the adapter was last given. It stays null until the
     * first refreshUI.
     */
    private List<JSONObject> draftForms;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentRootView = inflater.inflate(R.layout.layout_survey_heart_forms_draft, container,false);
        initializeUI();
        return fragmentRootView;
    }

    private void initializeUI() {
        draftRepository = new DraftRepository();

        listView = (ListView) fragmentRootView.findViewById(R.id.listView_forms_draft);

        refreshUI();
        initializeActionBar();
    }

    /**
     * Lets the host ask for a reload; does nothing until onCreateView has loaded drafts at least
     * once.
     */
    public void updateDraftList() {
        if(draftForms != null) {
            refreshUI();
        }
    }

    /**
     * Reloads drafts and reverses them in place so the list shows them in reverse of the
     * repository's order. The adapter and item listeners are created only once; later calls pass
     * the new list to the existing adapter. When no drafts are left, the existing adapter gets the
     * empty list and the empty-state text is shown.
     */
    private void refreshUI() {
        draftForms = draftRepository.getAllTorraFenDraftedForms(getContext());

        if(draftForms.size() > 0) {
            // Reversing before the adapter sees the list keeps adapter positions and draftForms
            // indices in agreement.
            Collections.reverse(draftForms);
            if(formDraftAdapter == null) {
                formDraftAdapter = new TorraFenFormDraftAdapter(getActivity(), draftForms);
                listView.setAdapter(formDraftAdapter);
                listView.setOnItemClickListener(this);
                listView.setOnItemLongClickListener(this);
            } else {
                formDraftAdapter.updateDraftList(draftForms);
            }

            fragmentRootView.findViewById(R.id.txt_empty_draft).setVisibility(View.GONE);

        } else {
            // When the first load finds no drafts, no adapter is created, so the list stays empty
            // and only the empty-state text shows.
            if(formDraftAdapter != null) {
                formDraftAdapter.updateDraftList(draftForms);
            }
            fragmentRootView.findViewById(R.id.txt_empty_draft).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // If the draft lacks "key" or "is_quiz" is not a boolean, the JSONException is logged and
        // no screen opens.
        try {
            Intent intent = new Intent(getContext(), FormBuilderActivity.class);
            intent.putExtra("INTENT_DRAFT_FORM", true);
            // position comes from the adapter, which holds this same reversed list.
            JSONObject jsonObject = draftForms.get(position);
            intent.putExtra("DRAFT_KEY", jsonObject.getString("key"));
            intent.putExtra("INTENT_FORM_DATA", jsonObject.toString());

            // "is_quiz" is optional; when it is absent or false, no FORM_TYPE extra is sent.
            if(jsonObject.has("is_quiz") && jsonObject.getBoolean("is_quiz")) {
                intent.putExtra("FORM_TYPE", "QUIZ");
            }

            // onActivityResult does not check this request code and reacts to any returning
            // activity.
            startActivityForResult(intent, 50001);

        } catch ( JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request and result code, and the host must be LaunchActivity or the casts
        // fail. The static flag is cleared before reloading, so one change triggers one reload.
        super.onActivityResult(requestCode, resultCode, data);
        ((LaunchActivity) getActivity()).refreshFormDashboard();
        ((LaunchActivity) getActivity()).refreshQuizDashboard();
        if(LaunchActivity.isDraftListUpdated) {
            LaunchActivity.isDraftListUpdated = false;
            updateDraftList();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {

        displayOptionToDelete(position);
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    private void displayOptionToDelete(final int position) {
        PictureStyleModel model = new PictureStyleModel();
        model.title = getString(R.string.delete);
        model.message = getString(R.string.delete_form_alert);
        model.positiveButtonText = getString(R.string.yes);
        model.negativeButtonText = getString(R.string.no);
        model.imageId = R.drawable.ic_delete_vector;

        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(getContext(), model);

        // Set after the dialog is built so that the callbacks can close that final dialog
        // instance.
        model.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                try {
                    // position was captured when the dialog opened. The delete goes by the draft's
                    // "key", then refreshUI reloads from the repository so the list and draftForms
                    // stay in step.
                    draftRepository.deleteDraftForms(getContext(), draftForms.get(position).getString("key"));
                    refreshUI();
                    Helper.sendFirebaseEvent(getContext(), "SH_used_offline_delete");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissed whether or not the delete succeeded.
                pictureCardStyleDialog.dismiss();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();
    }

    /*
    Initialize menu views
     */
    private void initializeActionBar() {
        // The host must be LaunchActivity for these casts. The search field is looked up but its
        // icon is hidden, so this screen offers no search.
        Toolbar actionBar = (Toolbar)fragmentRootView.findViewById(R.id.tool_bar);
        ((LaunchActivity) getActivity()).setSupportActionBar(actionBar);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)actionBar.findViewById(R.id.edt_toolbar_search);
        //hide search view
        actionBar.findViewById(R.id.img_toolbar_search).setVisibility(View.GONE);

        //open the account dialog
        fragmentRootView.findViewById(R.id.img_account_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LaunchActivity) getActivity()).showAccountDialog();
            }
        });

        updateAccountInfo();
    }

    /*
      Display the account start text
       */
    public void updateAccountInfo() {
        TextView txtView = (TextView)fragmentRootView.findViewById(R.id.img_account_info);
        String accountEmail = UserRepository.getUserAccountEmail(getContext());

        // With an empty email the badge keeps whatever text and color it had. For example, an
        // email starting with "m" shows "m" on the color AccountColorModel returns for "m".
        if(accountEmail.length() > 0) {
            String accountEmailPrefix = String.valueOf(accountEmail.charAt(0));
            txtView.setText(accountEmailPrefix);
            setAccountInfoColor(txtView, accountEmailPrefix);
        }
    }

    /*
    Set the background color for the  textView
     */
    private void setAccountInfoColor(TextView txtView, String accountEmailPrefix) {
        // The badge background must be a state-list drawable whose first child is a
        // GradientDrawable, or these casts throw ClassCastException.
        StateListDrawable stateListDrawable = (StateListDrawable)txtView.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState)stateListDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable gradientDrawable = (GradientDrawable)children[0];
        // mutate() gives this drawable its own state, so recoloring does not change other views
        // that use the same resource.
        gradientDrawable.mutate();

        gradientDrawable.setColor(new AccountColorModel().getAccountColor(accountEmailPrefix));
    }
}
