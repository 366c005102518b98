/*
 * One click listener class covers all twenty-three option handlers of TorraFenShareDialog. Each
 * instance stores the dialog and an index that onClick maps to a handler. Indices 0 through 21
 * pick the first through twenty-second handler in order, and the default branch sends every other
 * value to onTwentyThirdOptionClick.
 */
package com.torrafen.refactor.views.dialogs;

import android.view.View;

public final class TorraFenShareClickListener implements View.OnClickListener {
  public final TorraFenShareDialog dialog;

  /**
   * Index of the option this listener stands for; it is fixed at construction, so one instance
   * always calls the same handler.
   */
  public final int switching_field;

  public TorraFenShareClickListener(TorraFenShareDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // The mapping is offset by one: case n calls the handler for option n+1, so index 4 calls
    // onFifthOptionClick.
    switch (switching_field) {
      case 0:
        TorraFenShareDialog.onFirstOptionClick(this.dialog,view);
        break;
      case 1:
        TorraFenShareDialog.onSecondOptionClick(this.dialog,view);
        break;
      case 2:
        TorraFenShareDialog.onThirdOptionClick(this.dialog,view);
        break;
      case 3:
        TorraFenShareDialog.onFourthOptionClick(this.dialog,view);
        break;
      case 4:
        TorraFenShareDialog.onFifthOptionClick(this.dialog,view);
        break;
      case 5:
        TorraFenShareDialog.onSixthOptionClick(this.dialog,view);
        break;
      case 6:
        TorraFenShareDialog.onSeventhOptionClick(this.dialog,view);
        break;
      case 7:
        TorraFenShareDialog.onEighthOptionClick(this.dialog,view);
        break;
      case 8:
        TorraFenShareDialog.onNinthOptionClick(this.dialog,view);
        break;
      case 9:
        TorraFenShareDialog.onTenthOptionClick(this.dialog,view);
        break;
      case 10:
        TorraFenShareDialog.onEleventhOptionClick(this.dialog,view);
        break;
      case 11:
        TorraFenShareDialog.onTwelfthOptionClick(this.dialog,view);
        break;
      case 12:
        TorraFenShareDialog.onThirteenthOptionClick(this.dialog,view);
        break;
      case 13:
        TorraFenShareDialog.onFourteenthOptionClick(this.dialog,view);
        break;
      case 14:
        TorraFenShareDialog.onFifteenthOptionClick(this.dialog,view);
        break;
      case 15:
        TorraFenShareDialog.onSixteenthOptionClick(this.dialog,view);
        break;
      case 16:
        TorraFenShareDialog.onSeventeenthOptionClick(this.dialog,view);
        break;
      case 17:
        TorraFenShareDialog.onEighteenthOptionClick(this.dialog,view);
        break;
      case 18:
        TorraFenShareDialog.onNineteenthOptionClick(this.dialog,view);
        break;
      case 19:
        TorraFenShareDialog.onTwentiethOptionClick(this.dialog,view);
        break;
      case 20:
        TorraFenShareDialog.onTwentyFirstOptionClick(this.dialog,view);
        break;
      case 21:
        TorraFenShareDialog.onTwentySecondOptionClick(this.dialog,view);
        break;
      // Index 22 lands here, and so does any value above 22 or below 0, so an out-of-range index
      // acts as the twenty-third option instead of failing.
      default:
        TorraFenShareDialog.onTwentyThirdOptionClick(this.dialog,view);
        break;
    }
  }
}
