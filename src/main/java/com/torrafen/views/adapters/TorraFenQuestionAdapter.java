/*
 * Renders the shared static list FormBuilderActivity.currentFormItems of JSON form items as
 * RecyclerView cards, choosing a section card or a question card from each item's "type" value.
 * Question cards are numbered without counting sections, using sectionCountList, which this
 * adapter rebuilds after each change it makes (move, insert, duplicate, remove, update). Taps are
 * passed to the IRecyclerQuestionListViewListener with the tapped view's id. Reordering through
 * the drag callbacks, duplication and deletion are done here on the shared list, followed by the
 * matching notify calls. A move button turns on drag mode for all cards, and
 * refreshQuestionItemstoNormalView turns it off; a newly inserted or duplicated item is clicked
 * automatically once it is bound.
 */
package com.torrafen.views.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IRecyclerQuestionListViewListener;
import com.torrafen.refactor.views.interfaces.RecyclerItemTouchListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenQuestionAdapter extends RecyclerView.Adapter<TorraFenQuestionAdapter.ViewHolder> implements RecyclerItemTouchListener {

    /**
     * Positions of every SECTION item in currentFormItems, rebuilt by getSectionIndexList and read
     * by getSectionCount for numbering; it is static, so every adapter instance shares it and the
     * last rebuild wins.
     */
    public static ArrayList<Integer> sectionCountList = new ArrayList<>();
    public static final String ATTACHEMENT_IMAGE_URL = "image_url";
    public static final String FORM_ITEM_ATTACHMENT = "attachment";
    /**
     * JSON keys read from each form item; a missing key makes getString or getBoolean throw
     * JSONException.
     */
    private final String ITEM_TYPE = "type", IS_REQUIRED = "is_required";
    private Activity activity;
    private String formType;
    private IRecyclerQuestionListViewListener recyclerViewListener;
    private String HINT_SECTION_TITLE, HINT_SECTION_DESCRIPTION;
    /**
     * When true, question cards show the drag handle and hide their control row, separator and
     * image. The move button sets it, and refreshQuestionItemstoNormalView clears it.
     */
    private boolean isDragDropEnabled = false;
    /**
     * insertedItemIndex is -1 when no auto-click is pending; otherwise it is the position that
     * handleItemClickEvent clicks once that card is bound. When responseCount is above zero,
     * deleting a question asks for confirmation first.
     */
    private int insertedItemIndex = -1, responseCount;

    private final String FILE_TYPE = "file_type";

    public TorraFenQuestionAdapter(Activity activity, String formType, int responseCount, IRecyclerQuestionListViewListener recyclerViewListener) {
        this.activity = activity;
        this.formType = formType;
        this.recyclerViewListener = recyclerViewListener;
        // Built at construction so the first bind already numbers correctly; currentFormItems must
        // already be set, because its size is read here.
        sectionCountList = getSectionIndexList();
        HINT_SECTION_TITLE = activity.getString(R.string.section_title);
        HINT_SECTION_DESCRIPTION = activity.getString(R.string.section_description);
        this.responseCount = responseCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout resource id returned by getItemViewType, so it can be
        // inflated directly and handed to ViewHolder to decide which child views to look up.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Positions index the shared static list directly, and getItemCount reads the same list,
        // so every change to it must be followed by a matching notify call.
        JSONObject item = FormBuilderActivity.currentFormItems.get(position);

        try {

            // An item without "type" throws here and is caught below, so the recycled holder keeps
            // whatever it last showed.
            if (item.getString(ITEM_TYPE).equals("SECTION")) {

                setSectionUIElements(holder, item, position);

            } else {

                setQuestionElements(holder, item, position);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetTextI18n")
    private void setQuestionElements(ViewHolder holder, JSONObject item, final int position) {
        try {
            String questionTitle = item.getString("title");
            // The number subtracts the sections that come before this position. For example, with
            // items [SECTION, Q, Q, SECTION, Q] the list is [0, 3], so position 4 shows 4 + 1 - 2
            // = 3 and position 1 shows 1 + 1 - 1 = 1.
            holder.questionTitle.setText(String.valueOf(position + 1 - getSectionCount(position)) + ". " + questionTitle);

            // handle validations

            if (questionTitle.length() == 0) {

                // An empty title error is set first. The choice checks further down only write
                // their own error while this view is hidden, so the title error takes priority.
                holder.formItemErrorText.setVisibility(View.VISIBLE);
                holder.formItemErrorText.setText(R.string.title_required);

            } else {

                holder.formItemErrorText.setVisibility(View.GONE);

            }

            holder.questionTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the bound position, the card root and the clicked view's
                    // id, and tells actions apart by that id.
                    recyclerViewListener.onItemClickListener(position, holder.itemView, view.getId());
                }
            });


            final String type = item.getString(ITEM_TYPE);
            holder.questionItemIcon.setImageResource(Helper.getQuestionIcon(type));
            holder.questionType.setHint(Helper.getItemName(activity, type));



            // In drag mode, attachment handling is skipped entirely, so the image stays hidden
            // whatever the item holds.
            if (isDragDropEnabled) {

                holder.dragFormItemButton.setVisibility(View.VISIBLE);
                holder.questionControlContainer.setVisibility(View.GONE);
                holder.separatorFormItem.setVisibility(View.GONE);
                holder.questionImage.setVisibility(View.GONE);

            } else {

                holder.questionControlContainer.setVisibility(View.VISIBLE);
                holder.separatorFormItem.setVisibility(View.VISIBLE);

                // Visible by default; the attachment branches below narrow this by file type.
                holder.questionImage.setVisibility(View.VISIBLE);

                if (item.has(FORM_ITEM_ATTACHMENT)) {
                    JSONObject attachmentObject = item.getJSONObject(FORM_ITEM_ATTACHMENT);
                    // An attachment without "file_type" throws, and the JSONException then skips
                    // every remaining step of this bind, including the switch and button wiring.
                    if (attachmentObject.getString(FILE_TYPE).equals("IMAGE")) {

                        holder.questionImage.setVisibility(View.VISIBLE);
                        holder.questionAttachmentWebContainer.setVisibility(View.GONE);

                        // An image is loaded only when the URL key exists and is non-empty; the
                        // loading drawable shows until Picasso finishes.
                        if (attachmentObject.has(ATTACHEMENT_IMAGE_URL) && attachmentObject.getString(ATTACHEMENT_IMAGE_URL).length() > 0) {

                            Picasso.get()
                                    .load(attachmentObject.getString(ATTACHEMENT_IMAGE_URL))
                                    .placeholder(R.drawable.loading)
                                    .fit().centerCrop()
                                    .into(holder.questionImage);

                        }

                    } else if (attachmentObject.getString(FILE_TYPE).equals("VIDEO") || attachmentObject.getString(FILE_TYPE).equals("WEBSITE")) {

                        holder.questionImage.setVisibility(View.GONE);
                        // VIDEO and WEBSITE attachments use the link card instead of the large
                        // image. The preview is loaded from image_url when one is present, and
                        // otherwise the generic link icon is shown.
                        holder.questionAttachmentWebContainer.setVisibility(View.VISIBLE);

                        if (attachmentObject.has(ATTACHEMENT_IMAGE_URL) && attachmentObject.getString(ATTACHEMENT_IMAGE_URL).length() > 0) {

                            Picasso.get()
                                    .load(attachmentObject.getString(ATTACHEMENT_IMAGE_URL))
                                    .placeholder(R.drawable.ic_insert_link)
                                    .fit().centerCrop()
                                    .into(holder.questionAttachmentLinkPreview);

                        } else {
                            holder.questionAttachmentLinkPreview.setImageResource(R.drawable.ic_insert_link);
                        }

                        // Title and description are hidden when their key is absent.
                        // showTextDataViewOnlyAvailable also hides them when the text is blank.
                        if (attachmentObject.has("title")) {
                            holder.attachmentWebTitle.setVisibility(View.VISIBLE);
                            showTextDataViewOnlyAvailable(holder.attachmentWebTitle, attachmentObject.getString("title"));
                        } else {
                            holder.attachmentWebTitle.setVisibility(View.GONE);
                        }

                        if (attachmentObject.has("description")) {
                            holder.attachmentWebDescription.setVisibility(View.VISIBLE);
                            showTextDataViewOnlyAvailable(holder.attachmentWebDescription, attachmentObject.getString("description"));
                        } else {
                            holder.attachmentWebDescription.setVisibility(View.GONE);
                        }

                        // "url" is read without a has() check, so a link attachment missing it
                        // throws and skips the rest of the bind.
                        showTextDataViewOnlyAvailable(holder.attachmentWebLink, attachmentObject.getString("url"));

                    }

                } else {

                    // With no attachment, both the image and the link card are hidden.
                    holder.questionAttachmentWebContainer.setVisibility(View.GONE);
                    holder.questionImage.setVisibility(View.GONE);

                }

            }

            // Collects the correct-answer text shown on quiz forms. If it stays empty, the card
            // shows the not_specified string in red.
            String currentApprovalStatus = "";

            // Only the four choice-based types need options. Every other type hides the options
            // button and the answer row here; for QUIZ forms the answer row is shown again further
            // down.
            switch (type) {

                case "MULTIPLE_CHOICE":
                case "CHECKBOX_CHOICE":
                case "DROPDOWN_CHOICE":
                case "STAR_RATING_SCALE":
                    if (item.has("choices")) {

                        // The error is cleared only when the title is non-empty, so an empty-title
                        // error set earlier stays visible.
                        if (questionTitle.length() > 0) {
                            holder.formItemErrorText.setVisibility(View.GONE);
                        }

                        int choiceSize = item.getJSONArray("choices").length();

                        holder.showOptionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                recyclerViewListener.onItemClickListener(position, holder.itemView, view.getId());
                            }
                        });

                        // The button label carries the count. With 3 choices it reads the
                        // show_options string followed by " (3)", and an empty array switches it
                        // to add_options.
                        if (choiceSize > 0) {

                            holder.showOptionButton.setVisibility(View.VISIBLE);
                            holder.showOptionButton.setText(
                                    activity.getString(R.string.show_options) + " (" + choiceSize + ")");

                        } else {

                            // handle Validations

                            if (holder.formItemErrorText.getVisibility() == View.GONE) {
                                // Written only while no error is showing, so an empty title keeps
                                // its own message.
                                holder.formItemErrorText.setVisibility(View.VISIBLE);
                                holder.formItemErrorText.setText(R.string.options_required);
                            }

                            holder.showOptionButton.setVisibility(View.VISIBLE);
                            holder.showOptionButton.setText("" + activity.getString(R.string.add_options));

                        }

                        if (formType.equals("QUIZ")) {

                            // On quiz forms, the text comes from
                            // FormBuilderActivity.getCorrectAnswerText over the choices array.
                            currentApprovalStatus = FormBuilderActivity.getCorrectAnswerText(item.getJSONArray("choices"));

                        }

                    } else {

                        // A choice item with no "choices" key at all is treated the same as an
                        // empty array.
                        holder.showOptionButton.setVisibility(View.VISIBLE);
                        holder.showOptionButton.setText("" + activity.getString(R.string.add_options));

                        if (holder.formItemErrorText.getVisibility() == View.GONE) {
                            holder.formItemErrorText.setVisibility(View.VISIBLE);
                            holder.formItemErrorText.setText(activity.getString(R.string.options_required));
                        }

                    }
                    break;

                default:
                    holder.showOptionButton.setVisibility(View.GONE);

                    holder.correctAnswerContainer.setVisibility(View.GONE);

                    break;
            }

            // Text questions take their answer straight from "correct_answer" instead of from
            // choices.
            if (type.equals("LONG_TEXT") || type.equals("SHORT_TEXT")) {
                if (item.has("correct_answer")) {
                    currentApprovalStatus = item.getString("correct_answer");
                }
            }

            // Quiz forms always show the answer and marks row, even for types whose default branch
            // hid it above.
            if (formType.equals("QUIZ")) {

                holder.correctAnswerContainer.setVisibility(View.VISIBLE);

                if (currentApprovalStatus.length() > 0) {
                    holder.correctAnswerText.setText(currentApprovalStatus);
                    holder.correctAnswerText.setTextColor(activity.getColor(R.color.colorCorrectGreen));
                } else {
                    holder.correctAnswerText.setText(activity.getString(R.string.not_specified));
                    holder.correctAnswerText.setTextColor(activity.getColor(R.color.colorWrongRed));
                }

                String myCustomMarkValue = "";

                if (item.has("marks")) {
                    myCustomMarkValue = item.getString("marks");
                }

                if (myCustomMarkValue.length() > 0) {

                    String myMarkString = "";

                    // Picks singular or plural wording. "2" gives "2 " plus the marks string,
                    // while "1" or "0" gives the singular mark string.
                    if (Integer.parseInt(myCustomMarkValue) > 1) {
                        myMarkString = activity.getString(R.string.marks);
                    } else {
                        myMarkString = activity.getString(R.string.mark);
                    }

                    holder.customMarkText.setText(myCustomMarkValue + " " + myMarkString);
                    holder.customMarkText.setTextColor(activity.getColor(R.color.colorNearlyBlack));
                } else {
                    holder.customMarkText.setText(activity.getString(R.string.no_marks));
                    holder.customMarkText.setTextColor(activity.getColor(R.color.colorWrongRed));
                }

            } else {

                holder.correctAnswerContainer.setVisibility(View.GONE);

            }

            // "is_required" is read with getBoolean, so an item without it throws here and the
            // listeners below are not attached.
            holder.requiredSwitch.setChecked(item.getBoolean(IS_REQUIRED));

            holder.requiredSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs 200 ms after the click, posted to the current thread's
                    // looper, and receives the switch's id so it can tell this action apart.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerViewListener.onItemClickListener(position, holder.itemView, holder.requiredSwitch.getId());
                        }
                    }, 200);
                }
            });

            holder.moveQuestionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Turning on drag mode rebinds every item so all cards switch to their drag
                    // layout at once. Pressing the button again while drag mode is on does
                    // nothing.
                    if (!isDragDropEnabled) {
                        isDragDropEnabled = true;
                        notifyItemRangeChanged(0, FormBuilderActivity.currentFormItems.size());
                    }
                }
            });

            holder.deleteQuestionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check uses the position captured at bind time. When responses
                    // have already been collected, a confirmation dialog comes before removal.
                    if (position < FormBuilderActivity.currentFormItems.size()) {
                        if (responseCount > 0) {
                            showItemDeleteAlert(position);
                        } else {
                            removeQuestionCard(position);
                        }
                    }
                }
            });

            holder.duplicateQuestionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    duplicateFormItem(position);
                }
            });

            // Wires the whole card's click handler and may schedule the automatic click for a
            // freshly inserted item.
            handleItemClickEvent(holder, position, type);

            holder.questionParentContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // A long press only records an analytics event and a preference flag.
                    // Returning false leaves the long click unconsumed, so other long-press
                    // handling still receives it.
                    Helper.sendFirebaseEvent(activity, "used_long_press_drag");

                    PreferenceStorage.setPreferenceBoolean(activity, "LONG_PRESS_FEATURE_KEY", true);

                    return false;
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts the section indexes strictly below toPosition. Only question cards call this, so a
     * section is never counted against its own position.
     */
    private int getSectionCount(int toPosition) {
        int sectionCount = 0;
        for (int i = 0; i < sectionCountList.size(); i++) {
            if (toPosition > sectionCountList.get(i)) {
                sectionCount++;
            }
        }
        return sectionCount;
    }

    private void setSectionUIElements(ViewHolder holder, JSONObject item, final int position) {
        try {

            // Section cards show their title and description, with the localized hints loaded in
            // the constructor standing in for empty values.
            holder.sectionTitle.setText(item.getString("title"));

            if (item.getString("title").length() > 0) {
                // validations
                holder.formItemErrorText.setVisibility(View.GONE);

            } else {
                holder.sectionTitle.setHint(HINT_SECTION_TITLE);

                // validations
                holder.formItemErrorText.setVisibility(View.VISIBLE);
                holder.formItemErrorText.setText(activity.getString(R.string.title_required));
            }

            // A section without "description" throws here, so no description hint is set, but the
            // click wiring below still runs because it sits outside the try.
            holder.sectionDescription.setText(item.getString("description"));
            if (item.getString("description").length() == 0) {
                holder.sectionDescription.setHint(HINT_SECTION_DESCRIPTION);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handleItemClickEvent(holder, position, "SECTION");
    }

    /**
     * Card taps go to the listener. While an insertion is pending, the title view's id is reported
     * instead of the container's, so the listener treats the tap as a title tap.
     */
    private void handleItemClickEvent(ViewHolder holder, final int position, final String questionType) {
        holder.questionParentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (insertedItemIndex > -1) {
                    if (questionType.equals("SECTION")) {

                        recyclerViewListener.onItemClickListener(position, holder.itemView, holder.sectionTitle.getId());

                    } else {

                        recyclerViewListener.onItemClickListener(position, holder.itemView, holder.questionTitle.getId());
                    }
                } else {
                    recyclerViewListener.onItemClickListener(position, holder.itemView, v.getId());
                }
            }
        });

        // When the pending inserted position is bound, a click is simulated 500 ms later.
        // performClick runs before the reset, so it goes through the title-id branch above, and
        // only then is the pending index cleared.
        if (insertedItemIndex == position) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.questionParentContainer.performClick();
                    insertedItemIndex = -1;
                }
            }, 500);
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Returns the layout id as the view type. Any non-SECTION item, or one whose type
            // cannot be read, gets the question layout.
            if (FormBuilderActivity.currentFormItems.get(position).getString(ITEM_TYPE).equals("SECTION")) {
                return R.layout.layout_inflate_survey_heart_form_item_section_preview;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return R.layout.layout_inflate_survey_heart_form_item_preview;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return FormBuilderActivity.currentFormItems.size();
    }

    /**
     * One holder class serves both layouts. Fields belonging to the other layout stay null, so
     * each bind path may only touch the fields of its own layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View questionParentContainer;

        LinearLayout questionParent;
        TorraFenTextView questionTitle, formItemErrorText, questionType;
        Switch otherAnswerSwitch, requiredSwitch;
        TorraFenBoldTextView showOptionButton;
        ImageView deleteQuestionButton;
        ImageView moveQuestionButton;
        ImageView duplicateQuestionButton;
        LinearLayout questionControlContainer;
        ImageView questionItemIcon, dragFormItemButton;
        ImageView questionImage;
        ImageView questionAttachmentLinkPreview;
        View separatorFormItem;

        LinearLayout questionAttachmentWebContainer;
        TorraFenTextView attachmentWebTitle, attachmentWebDescription, attachmentWebLink;

        // quiz

        LinearLayout correctAnswerContainer;
        TorraFenTextView correctAnswerText, customMarkText;

        TorraFenTextView sectionTitle, sectionDescription;
        LinearLayout deleteSectionButton;

        ViewHolder(View itemView, int viewType) {
            super(itemView);

            // Looked up for both layouts, because both bind paths attach the card click handler to
            // this view.
            questionParentContainer = itemView.findViewById(R.id.card_view_question_container);

            if (viewType == R.layout.layout_inflate_survey_heart_form_item_section_preview) {
                sectionTitle = itemView.findViewById(R.id.txt_form_item_section_title);
                sectionDescription = itemView.findViewById(R.id.txt_form_item_section_description);
                formItemErrorText = itemView.findViewById(R.id.txt_form_item_section_error);

            } else {

                questionParent = itemView.findViewById(R.id.linear_layout_question_parent);
                questionTitle = itemView.findViewById(R.id.edt_form_item_question_title);
                formItemErrorText = itemView.findViewById(R.id.txt_form_item_question_error);
                questionType = itemView.findViewById(R.id.edt_form_item_hint);
                deleteQuestionButton = itemView.findViewById(R.id.btn_delete_form_item);
                moveQuestionButton = itemView.findViewById(R.id.btn_drag_drop_form_item);
                duplicateQuestionButton = itemView.findViewById(R.id.btn_duplicate_form_item);
                requiredSwitch = itemView.findViewById(R.id.switch_form_item);

                // otherAnswerSwitch is looked up only for this layout id.
                if (viewType == R.layout.layout_inflate_survey_heart_form_item_options) {
                    otherAnswerSwitch = itemView.findViewById(R.id.switch_form_add_other_option);
                }

                showOptionButton = itemView.findViewById(R.id.btn_form_item_show_option);
                questionControlContainer = itemView.findViewById(R.id.linear_layout_question_control_container);
                dragFormItemButton = itemView.findViewById(R.id.btn_drag_form_item);
                questionItemIcon = itemView.findViewById(R.id.img_form_item_icon);
                questionImage = itemView.findViewById(R.id.img_form_item_attachment_link);
                questionAttachmentLinkPreview = itemView.findViewById(R.id.img_form_item_attachment_web_link_preview);
                separatorFormItem = itemView.findViewById(R.id.separator_form_item);

                questionAttachmentWebContainer = itemView.findViewById(R.id.linear_layout_attachment_web_container);
                attachmentWebTitle = itemView.findViewById(R.id.txt_attachment_web_title);
                attachmentWebDescription = itemView.findViewById(R.id.txt_attachment_web_description);
                attachmentWebLink = itemView.findViewById(R.id.txt_attachment_web_link);

                correctAnswerContainer = itemView.findViewById(R.id.linear_layout_form_item_answer_container);
                correctAnswerText = itemView.findViewById(R.id.txt_quiz_correct_answer_selected);
                customMarkText = itemView.findViewById(R.id.txt_quiz_custom_mark_preview);
            }

        }
    }

    @Override
    public void onItemDragStarted() {

    }

    @Override
    public void onItemDragging(boolean isDragging, RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Runs when a drag ends. It leaves drag mode and rebinds everything so question numbers and
     * captured positions reflect the new order.
     */
    @Override
    public void onItemMoved(int fromPosition) {

        refreshQuestionItemstoNormalView();

    }

    /**
     * Moves the item by repeated adjacent swaps so the items in between shift by one. For example,
     * moving index 1 to 3 in [A, B, C, D] swaps (1,2) and then (2,3), giving [A, C, D, B].
     */
    @Override
    public boolean onItemMove(RecyclerView.ViewHolder source, int fromPosition, int toPosition) {

        if (fromPosition < toPosition) {

            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(FormBuilderActivity.currentFormItems, i, i + 1);
            }

        } else {

            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(FormBuilderActivity.currentFormItems, i, i - 1);
            }
        }

        sectionCountList = getSectionIndexList();
        // Only the move itself is notified here; numbering is refreshed when onItemMoved rebinds
        // all items at the end of the drag.
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }


    /**
     * Rebuilds the section positions and rebinds everything, for when the shared list was changed
     * outside this adapter.
     */
    public void updateAllData() {
        sectionCountList = getSectionIndexList();
        notifyDataSetChanged();
    }

    /**
     * Rebinds one changed item, then leaves drag mode and rebinds all items so numbering stays
     * consistent.
     */
    public void updateQuestionCard(int position) {
        sectionCountList = getSectionIndexList();
        notifyItemChanged(position);
        refreshQuestionItemstoNormalView();
    }

    /**
     * The caller must already have added the item to currentFormItems at this position. The index
     * is stored so the card is clicked automatically once bound.
     */
    public void insertQuestionCard(int position) {
        insertedItemIndex = position;
        sectionCountList = getSectionIndexList();
        notifyItemInserted(position);
        refreshQuestionItemstoNormalView();
    }

    private void showItemDeleteAlert(final int position) {
        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        pictureStyleModel.title = activity.getString(R.string.delete_question);

        // The dialog text depends on whether an existing form is being edited.
        if (FormBuilderActivity.isEditForm) {
            pictureStyleModel.message = activity.getString(R.string.delete_response_collected_question_alert);
        } else {
            pictureStyleModel.message = activity.getString(R.string.delete_question_alert);
        }

        pictureStyleModel.positiveButtonText = activity.getString(R.string.yes);
        pictureStyleModel.negativeButtonText = activity.getString(R.string.cancel);
        pictureStyleModel.imageId = R.drawable.ic_delete_vector;

        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(activity, pictureStyleModel);
        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                // Removal happens only through the positive button; both buttons close the dialog.
                removeQuestionCard(position);
                pictureCardStyleDialog.dismiss();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };
        pictureCardStyleDialog.show();
    }

    private void duplicateFormItem(int position) {

        try {
            // Round-tripping through toString creates an independent copy, so later edits to the
            // duplicate do not touch the original item.
            JSONObject realObject = new JSONObject(FormBuilderActivity.currentFormItems.get(position).toString());

            // The copy loses "_id" on the item and on each of its choices.
            JSONObject duplicatedObject = removeQuestionIds(realObject);

            FormBuilderActivity.currentFormItems.add(position + 1, duplicatedObject);

            sectionCountList = getSectionIndexList();

            // Marks the copy for the automatic click once it is bound.
            insertedItemIndex = position + 1;

            notifyItemInserted(position + 1);

            // Rebinds from the original position onward so later items get their new numbers and
            // captured positions.
            notifyItemRangeChanged(position, FormBuilderActivity.currentFormItems.size());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates and returns the object it is given. A choice-type item without a "choices" array
     * throws JSONException, which the caller catches, and the duplicate is then never added.
     */
    private JSONObject removeQuestionIds(JSONObject realObject) throws JSONException {

        realObject.remove("_id");

        if (realObject.getString(ITEM_TYPE).equals("MULTIPLE_CHOICE") ||
                realObject.getString(ITEM_TYPE).equals("DROPDOWN_CHOICE") ||
                realObject.getString(ITEM_TYPE).equals("CHECKBOX_CHOICE") ||
                realObject.getString(ITEM_TYPE).equals("STAR_RATING_SCALE")) {
            JSONArray optionsArray = realObject.getJSONArray("choices");

            for (int j = 0; j < optionsArray.length(); j++) {
                if (optionsArray.getJSONObject(j).has("_id")) {
                    optionsArray.getJSONObject(j).remove("_id");
                }
            }
            realObject.put("choices", optionsArray);
        }
        return realObject;
    }

    public void removeQuestionCard(int position) {
        try {
            // An out-of-range position is swallowed below, and then neither the section list nor
            // any notification is updated.
            FormBuilderActivity.currentFormItems.remove(position);
            sectionCountList = getSectionIndexList();
            notifyItemRemoved(position);
            // Every item is rebound because removing one item shifts the numbers and captured
            // positions of the items after it.
            notifyItemRangeChanged(0, FormBuilderActivity.currentFormItems.size());
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    /**
     * Leaves drag mode and rebinds all items so every card returns to its normal layout with
     * up-to-date numbering.
     */
    private void refreshQuestionItemstoNormalView() {
        isDragDropEnabled = false;
        sectionCountList = getSectionIndexList();
        notifyItemRangeChanged(0, FormBuilderActivity.currentFormItems.size());
    }

    /**
     * Scans the shared list in order. If an item's type cannot be read, the scan stops and only
     * the section positions found before it are returned.
     */
    private ArrayList<Integer> getSectionIndexList() {
        ArrayList<Integer> sectionCountList = new ArrayList<>();
        try {
            for (int i = 0; i < FormBuilderActivity.currentFormItems.size(); i++) {
                if (FormBuilderActivity.currentFormItems.get(i).getString(ITEM_TYPE).equals("SECTION")) {
                    sectionCountList.add(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sectionCountList;
    }

    private void showTextDataViewOnlyAvailable(TextView textView, String stringData) {
        // Text that is empty or only whitespace hides the view instead of showing a blank line.
        if (stringData.trim().length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(stringData);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
