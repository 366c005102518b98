/*
 * Dispatches clicks from AddCollaboratorDialog to one of three static handlers, chosen by the type
 * passed in. Type 0 runs onSeeRolesClicked, 1 runs onAddClicked, and any other value, including
 * negatives, runs onCloseClicked.
 */
package com.torrafen.refactor.views.dialogs;

import android.view.View;

public final class AddCollaboratorClickListener implements View.OnClickListener {
  public final AddCollaboratorDialog dialog;

  public final int switching_field;

  public AddCollaboratorClickListener(AddCollaboratorDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        AddCollaboratorDialog.onSeeRolesClicked(this.dialog,view);
        break;
      case 1:
        AddCollaboratorDialog.onAddClicked(this.dialog,view);
        break;
      default:
        AddCollaboratorDialog.onCloseClicked(this.dialog,view);
        break;
    }
  }
}
