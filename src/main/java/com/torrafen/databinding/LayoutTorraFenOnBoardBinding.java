/*
 * Connects a layout whose root is a ParallaxRelativeLayout to typed references for its image,
 * title and description views. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the three children by id in order and either builds the binding or throws, naming
 * the first id not found.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import io.github.dreierf.materialintroscreen.parallax.ParallaxRelativeLayout;

/** Generated class from a layout-resource file */
public final class LayoutTorraFenOnBoardBinding implements ViewBinding {
/**
 * Root returned by getRoot. The cast in bind makes any other root type throw ClassCastException,
 * but only after all three children have been found.
 */
@NonNull
private final ParallaxRelativeLayout rootView;

    /** Android view component from the layout file */
    @NonNull
    
    public final ImageView imageviewBoard;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenTextView textviewBoardDescription;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenBoldTextView textviewBoardTitle;
private LayoutTorraFenOnBoardBinding(@NonNull ParallaxRelativeLayout rootView, @NonNull ImageView imageviewBoard, @NonNull TorraFenTextView textviewBoardDescription, @NonNull TorraFenBoldTextView textviewBoardTitle) {
    this.rootView = rootView;
    this.imageviewBoard = imageviewBoard;
    this.textviewBoardDescription = textviewBoardDescription;
    this.textviewBoardTitle = textviewBoardTitle;
  }

  @Override
  @NonNull
  public ParallaxRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind needs. A null
    // parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.layout_survey_heart_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenOnBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the missing view's id.
    // Lookups go image, description, title, so if both text views are missing only
    // textview_board_description is reported.
    missingId: {
      id = R.id.imageview_board;
      ImageView imageviewBoard = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBoard == null) {
        break missingId;
      }

      id = R.id.textview_board_description;
      TorraFenTextView textviewBoardDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewBoardDescription == null) {
        break missingId;
      }

      id = R.id.textview_board_title;
      TorraFenBoldTextView textviewBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBoardTitle == null) {
        break missingId;
      }

      return new LayoutTorraFenOnBoardBinding((ParallaxRelativeLayout) rootView, imageviewBoard,
          textviewBoardDescription, textviewBoardTitle);
    }
    // Converts the last attempted id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
