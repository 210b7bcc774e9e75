/*
 * Runs the countdown on the forgot-password code button, one tick per second through the host's
 * handler, and shares countdownSeconds with the host. Each run shows the current count. At zero it
 * resets the count to 60, makes the button clickable again and stops rescheduling.
 */
package com.renvavan.cncnews.function.account;

import android.graphics.Color;
import android.view.View;

import com.renvavan.cncnews.R;

/**
 * 发送验证码倒计时器
 *
 */
class ForgetCodeTimer implements Runnable {
    final AccountForgetGetCodeActivity host;

    ForgetCodeTimer(AccountForgetGetCodeActivity activity) {
        this.host = activity;
    }

    @Override
    public void run() {
        host.getCodeButton.setText(host.countdownSeconds + "");
        host.getCodeButton.setBackgroundResource(R.drawable.next_step_bypress);
        host.countdownText.setVisibility(View.VISIBLE);
        host.countdownText.setBackgroundResource(R.drawable.next_step_bypress);

        if (host.countdownSeconds == 0) {
            host.countdownSeconds = 60;
            host.getCodeButton.setClickable(true);
            host.getCodeButton.setText("获取验证码");
            host.getCodeButton.setTextColor(Color.BLACK);
            host.getCodeButton.setBackgroundColor(Color.TRANSPARENT);
            host.countdownText.setVisibility(View.GONE);
            host.countdownText.setBackgroundColor(Color.TRANSPARENT);
            // Removes any pending post of this runnable so no further tick runs.
            host.handler.removeCallbacks(this);
        } else {
            // Reschedules before decrementing, so the next run shows the lower value. Starting
            // from 3, the button shows 3, 2, 1 and 0, and it resets on the run that shows 0.
            host.handler.postDelayed(this, 1000L);
            host.countdownSeconds--;
        }
    }
}
