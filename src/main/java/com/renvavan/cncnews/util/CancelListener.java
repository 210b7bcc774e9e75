/*
 * Dialog button handler with an empty onClick, so pressing the button only closes the dialog.
 */
package com.renvavan.cncnews.util;

import android.content.DialogInterface;

/**
 * Cancel listener.
 *
 */
final class CancelListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
